package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase;

import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Handler;
import android.os.Looper;

import androidx.room.Room;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.FavPairDataBaseOperationsListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.FavPairModelClass;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Favourite pairs. Each operation runs on one background thread, in call order, and reports to
 * its listener on the main thread.
 */
public class FavPairsDatabase {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static FavPairsDatabase instance;
    private final Context appContext;
    private final FavPairRoomDatabase roomDatabase;

    private FavPairsDatabase(Context appContext) {
        this.appContext = appContext;
        roomDatabase = Room.databaseBuilder(appContext, FavPairRoomDatabase.class, "fav_pairs.db").build();
    }

    /**
     * One instance per application. A process normally hosts one application; a test runner that
     * starts a new one per test gets an instance for each.
     */
    public static synchronized FavPairsDatabase getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (instance == null || instance.appContext != applicationContext) {
            if (instance != null) {
                // Closed after the operations already queued on it
                EXECUTOR.execute(instance.roomDatabase::close);
            }
            instance = new FavPairsDatabase(applicationContext);
        }
        return instance;
    }

    /**
     * The insert fails when the pair is already stored in this direction.
     */
    public void addFavPair(FavPairModelClass pair, FavPairDataBaseOperationsListener listener) {
        execute(listener, helper -> {
            try {
                helper.addFavPair(pair);
            } catch (SQLiteConstraintException e) {
                post(() -> listener.onFavPairAddFailed("Pair already in favourites"));
                return;
            }
            post(listener::onFavPairAdded);
        });
    }

    /**
     * Deletes the pair as stored in this direction; deleting nothing counts as a failure.
     */
    public void deleteFavPair(FavPairModelClass pair, FavPairDataBaseOperationsListener listener) {
        execute(listener, helper -> {
            if (helper.deleteFavPair(pair) > 0) {
                post(listener::onFavPairDeleted);
            } else {
                post(() -> listener.onFavPairDeleteFailed("Pair not in favourites"));
            }
        });
    }

    public void getAllFavPairs(FavPairDataBaseOperationsListener listener) {
        execute(listener, helper -> {
            List<FavPairModelClass> pairs = helper.getAllFavPairs();
            post(() -> listener.onFavPairsFetched(pairs));
        });
    }

    /**
     * Reports whether the pair is stored in either direction.
     */
    public void isFavPairExist(FavPairModelClass pair, FavPairDataBaseOperationsListener listener) {
        execute(listener, helper -> {
            boolean exists = !helper.isPairExist(pair.getConvertFromCurrency(), pair.getConvertToCurrency()).isEmpty();
            post(() -> listener.onIsPairExistResult(exists));
        });
    }

    private interface Operation {
        void run(FavPairDatabaseHelper helper);
    }

    /**
     * Opens the database, then runs the operation. An open failure goes to onDbOpenFailed, any
     * other exception to onGenericError.
     */
    private void execute(FavPairDataBaseOperationsListener listener, Operation operation) {
        EXECUTOR.execute(() -> {
            try {
                roomDatabase.getOpenHelper().getWritableDatabase();
            } catch (Exception e) {
                post(listener::onDbOpenFailed);
                return;
            }
            try {
                operation.run(roomDatabase.favPairDatabaseHelper());
            } catch (Exception e) {
                post(() -> listener.onGenericError(e.getMessage()));
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
