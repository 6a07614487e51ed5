/*
 * Immutable name and code pair. Util.getSpinnerItems builds one for each table row and passes the
 * display name first and the code second.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses;

/**
 * One row of the currency picker.
 */
public class SpinnerItem {
    private final String currencyName;
    private final String currencyCode;

    public SpinnerItem(String currencyName, String currencyCode) {
        this.currencyName = currencyName;
        this.currencyCode = currencyCode;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }
}
