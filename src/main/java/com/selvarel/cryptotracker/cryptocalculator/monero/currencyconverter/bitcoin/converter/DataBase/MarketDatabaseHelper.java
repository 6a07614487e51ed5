/*
 * Declares storage for coin price records: add a list of them at once, read them all either
 * directly or as LiveData to observe, or fetch the single record for a symbol.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase;

import androidx.lifecycle.LiveData;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.CoinPricesModelClass;

import java.util.List;

public interface MarketDatabaseHelper {
    void addCoinPrices(List<CoinPricesModelClass> coinPricesModelClassList);

    List<CoinPricesModelClass> getAllCoinPrices();

    LiveData<List<CoinPricesModelClass>> getAllCoinPricesLive();

    CoinPricesModelClass getCoinPricesFor(String symbol);

}
