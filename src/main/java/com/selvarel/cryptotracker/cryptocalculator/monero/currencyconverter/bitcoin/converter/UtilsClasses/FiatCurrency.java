package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.SpinnerItem;

import java.util.HashMap;

/**
 * The fiat currencies of the supported currency table.
 */
public class FiatCurrency {

    /**
     * Code to name of every fiat currency.
     */
    public static HashMap<String, String> getCurrencyData() {
        HashMap<String, String> currencies = new HashMap<>();
        for (SpinnerItem item : Util.getSpinnerItems()) {
            if (Util.getCurrencyType(item.getCurrencyCode()).equals("fiat")) {
                currencies.put(item.getCurrencyCode(), item.getCurrencyName());
            }
        }
        return currencies;
    }
}
