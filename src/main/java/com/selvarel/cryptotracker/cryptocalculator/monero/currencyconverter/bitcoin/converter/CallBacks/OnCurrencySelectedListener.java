/*
 * Single callback that delivers a selected SpinnerItem along with the int id of the text view it
 * concerns.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.SpinnerItem;

public interface OnCurrencySelectedListener {
    void onCurrencySelected(SpinnerItem item, int textViewId);
}
