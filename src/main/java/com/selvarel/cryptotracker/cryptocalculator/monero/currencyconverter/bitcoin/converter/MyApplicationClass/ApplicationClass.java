package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.MyApplicationClass;

import android.app.Application;
import android.content.Context;

/**
 * The manifest's Application. It keeps the application context so helpers without a context of
 * their own (ad views, native ad population) can reach system services.
 */
public class ApplicationClass extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Returns null until the application has been created.
     */
    public static Context getContext() {
        return context;
    }
}
