/*
 * Holds the key string update_counter in a public, non-final static field.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.adsModule;

public class AdsConfiguration {

    public static String Updatecounter = "update_counter";


}
