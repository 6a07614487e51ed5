package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.MarketDatabaseListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.CoinPricesModelClass;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stored market prices. The Room database is built on first use from the application context. The
 * synchronous methods query the database and must not run on the main thread.
 */
public class MarketDatabase {
    private static MarketDatabase instance;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private MarketRoomDatabase roomDatabase;
    private Context appContext;

    public static synchronized MarketDatabase getInstance() {
        if (instance == null) {
            instance = new MarketDatabase();
        }
        return instance;
    }

    /**
     * One database per application. A process normally hosts one application; a test runner that
     * starts a new one per test gets a database for each.
     */
    private synchronized MarketDatabaseHelper getHelper(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (roomDatabase == null || appContext != applicationContext) {
            if (roomDatabase != null) {
                // Closed after the queued status checks
                executor.execute(roomDatabase::close);
            }
            appContext = applicationContext;
            roomDatabase = Room.databaseBuilder(applicationContext, MarketRoomDatabase.class, "market_prices.db").build();
        }
        return roomDatabase.marketDatabaseHelper();
    }

    /**
     * All stored prices, updated whenever the table changes. Room runs the query off the main
     * thread.
     */
    public LiveData<List<CoinPricesModelClass>> getAllCoinPricesLive(Application application) {
        return getHelper(application).getAllCoinPricesLive();
    }

    /**
     * Checks in the background whether no price is stored yet, and reports true in that case on
     * the main thread.
     */
    public void getDbStatus(Context context, MarketDatabaseListener listener) {
        MarketDatabaseHelper helper = getHelper(context);
        executor.execute(() -> {
            boolean isEmpty = helper.getAllCoinPrices().isEmpty();
            new Handler(Looper.getMainLooper()).post(() -> listener.onDbStatus(isEmpty));
        });
    }

    /**
     * Stores the prices, replacing the stored row of each coin.
     */
    public void addCoinPrices(Context context, List<CoinPricesModelClass> coinPrices) {
        getHelper(context).addCoinPrices(coinPrices);
    }

    /**
     * Returns null when no price is stored for the coin.
     */
    public CoinPricesModelClass getCoinPricesFor(Context context, String coinCode) {
        return getHelper(context).getCoinPricesFor(coinCode);
    }
}
