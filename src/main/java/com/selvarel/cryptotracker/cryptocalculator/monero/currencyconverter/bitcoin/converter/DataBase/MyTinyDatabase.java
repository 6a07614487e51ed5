package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A small key/value store over its own SharedPreferences file.
 */
public class MyTinyDatabase {
    private final SharedPreferences preferences;

    public MyTinyDatabase(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("tiny_db", Context.MODE_PRIVATE);
    }
}
