/*
 * Wraps one private preferences file with typed getters and setters, and each getter supplies its
 * own default for a key that was never written: 0 sessions, "USD" and false. Setters commit with
 * apply(), so a getter sees the new value at once while the disk write finishes in the background.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.HelperClasses;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings kept in one SharedPreferences file: the session count, the fiat currency the market
 * list shows (USD until one is chosen) and whether the long-press-to-delete hint was shown.
 */
public class SharedPrefManager {
    private static final String PREF_NAME = "app_settings";
    private static final String KEY_SESSION_COUNT = "session_count";
    private static final String KEY_DEFAULT_CURRENCY = "default_currency";
    private static final String KEY_FAV_DELETE_MESSAGE_SHOWN = "fav_delete_message_shown";
    private final SharedPreferences preferences;

    public SharedPrefManager(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public int getSessionCount() {
        return preferences.getInt(KEY_SESSION_COUNT, 0);
    }

    /**
     * Stores the value exactly as given; raising the count, as in getSessionCount() + 1, is left
     * to the caller.
     */
    public void setSessionCount(int sessionCount) {
        preferences.edit().putInt(KEY_SESSION_COUNT, sessionCount).apply();
    }

    public String getDefaultCurrency() {
        return preferences.getString(KEY_DEFAULT_CURRENCY, "USD");
    }

    public void setDefaultCurrency(String currencyCode) {
        preferences.edit().putString(KEY_DEFAULT_CURRENCY, currencyCode).apply();
    }

    /**
     * False until setFavDeleteMessageShown(true) has run once, which lets a caller show the hint a
     * single time.
     */
    public boolean isFavDeleteMessageShown() {
        return preferences.getBoolean(KEY_FAV_DELETE_MESSAGE_SHOWN, false);
    }

    public void setFavDeleteMessageShown(boolean shown) {
        preferences.edit().putBoolean(KEY_FAV_DELETE_MESSAGE_SHOWN, shown).apply();
    }
}
