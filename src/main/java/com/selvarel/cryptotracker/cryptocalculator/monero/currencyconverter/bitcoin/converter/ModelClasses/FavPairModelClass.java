/*
 * Mutable holder for a from and a to currency code. The empty constructor and setters let it be
 * filled field by field, and the two-argument constructor builds it in one step.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses;

/**
 * A favourite pair of currency codes. The pair as a whole is the table's key.
 */
public class FavPairModelClass {
    private String convertFromCurrency;
    private String convertToCurrency;

    /**
     * Both codes stay null until the setters run.
     */
    public FavPairModelClass() {
    }

    public FavPairModelClass(String convertFromCurrency, String convertToCurrency) {
        this.convertFromCurrency = convertFromCurrency;
        this.convertToCurrency = convertToCurrency;
    }

    public String getConvertFromCurrency() {
        return convertFromCurrency;
    }

    public void setConvertFromCurrency(String convertFromCurrency) {
        this.convertFromCurrency = convertFromCurrency;
    }

    public String getConvertToCurrency() {
        return convertToCurrency;
    }

    public void setConvertToCurrency(String convertToCurrency) {
        this.convertToCurrency = convertToCurrency;
    }
}
