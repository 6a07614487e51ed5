package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses;

public class Constants {
    /**
     * Number of interstitials actually shown in this process; AdsManager increments it.
     */
    public static int adCheckCounter = 0;
}
