/*
 * Declares the storage operations for favourite currency pairs: add one pair, delete one pair,
 * list every stored pair, and look up a pair by its two currency strings.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.FavPairModelClass;

import java.util.List;

public interface FavPairDatabaseHelper {
    long addFavPair(FavPairModelClass pairModelClass);

    int deleteFavPair(FavPairModelClass pairModelClass);

    List<FavPairModelClass> getAllFavPairs();

    // Matches the pair in either direction
    List<FavPairModelClass> isPairExist(String fromCurrency,String toCurrency);
}
