/*
 * Holds the LiveData of all coin price rows, fetched once from the MarketDatabase singleton when
 * the view model is built, so every observer shares one source for as long as the view model
 * lives.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase.MarketDatabase;

import java.util.List;

public class MarketPricesViewModel extends AndroidViewModel {
    private final LiveData<List<CoinPricesModelClass>> allCoinPricesLive;

    public MarketPricesViewModel(Application application) {
        super(application);

        allCoinPricesLive = MarketDatabase.getInstance().getAllCoinPricesLive(getApplication());
    }

    public LiveData<List<CoinPricesModelClass>> getAllCoinPricesLive() {
        return allCoinPricesLive;
    }

}
