package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks;

public interface MarketDatabaseListener {
    /**
     * Carries only pass or fail, with no error detail.
     */
    void onDbStatus(boolean isGood);
}
