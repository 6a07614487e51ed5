/*
 * Two hooks: one reports a finished call with an int, and the other requests a call for two item
 * strings.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks;

public interface FetchDataListener {
    void onCurrentApiCallFinished(int num);

    void executeApiCall(String fromItem, String toItem);
}
