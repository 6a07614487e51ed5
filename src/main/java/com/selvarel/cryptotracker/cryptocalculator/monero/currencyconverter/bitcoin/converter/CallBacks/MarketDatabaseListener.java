package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks;

public interface MarketDatabaseListener {
    /**
     * Carries only whether the database is empty, with no error detail.
     */
    void onDbStatus(boolean isEmpty);
}
