/*
 * Callback pair for a favorites dialog: one method signals that the dialog was dismissed, and the
 * other delivers the chosen FavPairModelClass.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.FavPairModelClass;

public interface FavoriteDialogOperationsListener {
    void onFavDialogDismissed();

    void onFavPairSelected(FavPairModelClass favPairModelClass);

}
