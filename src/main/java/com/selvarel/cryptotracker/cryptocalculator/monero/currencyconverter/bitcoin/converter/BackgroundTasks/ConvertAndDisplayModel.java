/*
 * Immutable request object: ConvertCurrencyAndDisplay reads only the first one it is given and
 * converts its amount using the stored prices of both codes.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.BackgroundTasks;

import java.math.BigDecimal;

/**
 * One conversion request: amount of convertFrom to express in convertTo (currency codes).
 */
public class ConvertAndDisplayModel {
    private final String convertFrom;
    private final String convertTo;
    private final BigDecimal amount;

    /**
     * No checks here; a null code or amount makes the converter show err_data_na.
     */
    public ConvertAndDisplayModel(String convertFrom, String convertTo, BigDecimal amount) {
        this.convertFrom = convertFrom;
        this.convertTo = convertTo;
        this.amount = amount;
    }

    public String getConvertFrom() {
        return convertFrom;
    }

    public String getConvertTo() {
        return convertTo;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
