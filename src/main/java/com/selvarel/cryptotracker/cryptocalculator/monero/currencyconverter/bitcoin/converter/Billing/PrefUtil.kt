package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Billing

import android.content.Context

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.SharedPrefUtils

/**
 * The plan price texts and the premium state. Both live in SharedPrefUtils' file; premium is its
 * premium flag, so PrefUtil and SharedPrefUtils always answer alike.
 */
class PrefUtil(private val context: Context) {

    /**
     * The text stored under key, or "" when none was stored. The plans' prices are under key0
     * (monthly), key1 (weekly) and key2 (yearly).
     */
    fun getString(key: String): String {
        return prefs().getString(key, "") ?: ""
    }

    fun setString(key: String, value: String) {
        prefs().edit().putString(key, value).apply()
    }

    private fun prefs() = context.getSharedPreferences(SharedPrefUtils.PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        fun isPremium(context: Context): Boolean {
            return SharedPrefUtils.isPremium(context)
        }

        /**
         * The monthly plan's price text (key0), the plan the paywall starts with.
         */
        fun getPremiumString(context: Context): String {
            return PrefUtil(context).getString("key0")
        }
    }
}
