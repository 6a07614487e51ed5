/*
 * Single callback that passes a search query string to the implementer.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks;

public interface RVSearchListener {
    void onSearch(String query);
}
