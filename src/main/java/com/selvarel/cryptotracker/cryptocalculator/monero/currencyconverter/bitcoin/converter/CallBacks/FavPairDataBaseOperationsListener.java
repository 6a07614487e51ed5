package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.FavPairModelClass;

import java.util.List;

/**
 * Results of FavPairsDatabase operations, always delivered on the main thread.
 */
public interface FavPairDataBaseOperationsListener {
    void onDbOpenFailed();

    // True when the pair is stored in either direction
    void onIsPairExistResult(boolean isExist);

    void onFavPairAdded();

    void onFavPairAddFailed(String message);

    void onFavPairDeleted();

    // Called when no stored pair matched
    void onFavPairDeleteFailed(String message);

    void onGenericError(String message);

    void onFavPairsFetched(List<FavPairModelClass> favPairModelClassList);
}
