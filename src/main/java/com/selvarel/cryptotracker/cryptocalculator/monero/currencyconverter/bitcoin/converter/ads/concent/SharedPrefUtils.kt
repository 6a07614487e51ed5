/*
 * Stores app settings in one private SharedPreferences file named by PREFS_NAME: the first-run
 * flag, token, product id, premium state, per-index prices, GDPR consent, and generic int, long
 * and boolean values. Companion functions take a Context on every call and need no instance.
 * Instance methods use the application context captured by getInstance, though several also take a
 * Context argument and use that one instead. Every write goes through apply, which updates the
 * in-memory copy at once and writes to disk asynchronously.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent

import android.content.Context

class SharedPrefUtils(private val context: Context) {

    companion object {
        private const val premiumKey = "PREMIUM"
        private const val premiumCheck = "CHECK"
        /**
         * Key under which the token string is stored. Both the companion and the instance token
         * functions use it, so they share one value.
         */
        private var token = "TOKEN"
        private const val key = "isFirstTime"
        @Volatile
        private var instance: SharedPrefUtils? = null
        private const val GDPR_CONSENT = "gdpr_consent"
        /**
         * Double-checked locking: the volatile field is read first without a lock, and only when
         * it is null is it checked again inside synchronized, so concurrent callers end up with
         * one instance. Keeping the application context stops the singleton from holding on to an
         * Activity.
         */
        fun getInstance(context: Context): SharedPrefUtils {
            return instance ?: synchronized(this) {
                instance ?: SharedPrefUtils(context.applicationContext).also { instance = it }
            }
        }

        const val PREFS_NAME = "ai_assistant_pref"
        fun setFirstTime(context: Context, value: Boolean) {
            val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            editor.putBoolean(key, value)
            editor.apply()
        }

        /**
         * Defaults to true when nothing is stored, so a fresh install reads as first time until
         * setFirstTime(context, false) is called.
         */
        fun isFirstTime(context: Context): Boolean {
            val pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            return pref.getBoolean(key, true)
        }

        fun setToken(value: String, context: Context) {
            val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            editor.putString(token, value)
            editor.apply()
        }

        fun getToken(context: Context): String? {
            val pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            // Returns "Free" when no token has been saved.
            return pref.getString(token, "Free")
        }

        fun setProductId(value: String, context: Context) {
            val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            editor.putString(premiumKey, value)
            editor.apply()

        }

        fun getProductId(context: Context): String? {
            val pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            return pref.getString(premiumKey, "Free")
        }

         /**
          * Each price is stored under its index written as a decimal string, e.g. index 2 goes
          * under "2". getPremiumItemPrice returns "__" for an index that was never set.
          */
         fun setPremiumItemPrice( index: Int ,value: String, context: Context) {
            val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            editor.putString(index.toString(), value)
            editor.apply()

        }

        fun getPremiumItemPrice(context: Context, index:Int):String?{
            val pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            return pref.getString(index.toString(), "__")
        }

        fun setPremium(context: Context, value: Boolean) {
            val editor1 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            editor1.putBoolean(premiumCheck, value)
            editor1.apply()
        }

        /**
         * False until setPremium stores true.
         */
        fun isPremium(context: Context): Boolean {
            val pref1 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            return pref1.getBoolean(premiumCheck, false)
        }
    }

    fun setInt(key:String?,value:Int){
        val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        editor.putInt(key,value)
        editor.apply()
    }
    /**
     * Returns defaultValue when the key is absent.
     */
    fun getInt(key:String?,defaultValue:Int):Int{
        val pref = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE)
        return pref.getInt(key,defaultValue)
    }

    fun setProductId(key:String?,value:String?){
        val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        editor.putString(key,value)
        editor.apply()
    }

    /**
     * Uses the passed context rather than the stored one. It writes the same file and key as the
     * companion version, so both read one value.
     */
    fun setToken(value: String, context: Context) {
        val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        editor.putString(token, value)
        editor.apply()
    }

    fun getToken(context: Context): String? {
        val pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return pref.getString(token, "Free")
    }

    fun getProductId(context: Context): String? {
        val pref = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE)
        return pref.getString(key,"")
    }

    fun setLong(key:String?,value:Long?){
        val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        editor.putLong(key,value!!)
        editor.apply()
    }

   fun getLong(key:String?,defaultValue: Long):Long{
        val pref = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE)
        return pref.getLong(key ,defaultValue)
    }

    fun setBool(key:String? , value: Boolean){
        val editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        editor.putBoolean(key,value)
        editor.apply()
    }

    /**
     * Unlike the two-argument overload, this one returns true for an absent key.
     */
    fun getBool(key:String?):Boolean{
        val pref = context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE)
        return pref.getBoolean(key,true)
    }

    fun getBool(key:String?,defaultValue:Boolean):Boolean{
        val pref  = context.getSharedPreferences(PREFS_NAME ,Context.MODE_PRIVATE)
        return pref.getBoolean(key ,defaultValue)
    }

    /**
     * Writes the same premiumCheck key as the companion setPremium, so the two forms can be used
     * interchangeably.
     */
    fun setPremium(context: Context, value: Boolean) {
        val editor1 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
        editor1.putBoolean(premiumCheck, value)
        editor1.apply()
    }

    fun isPremium(context: Context): Boolean {
        val pref1 = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return pref1.getBoolean(premiumCheck, false)
    }

    /**
     * SplashRepo writes this once ads can be requested after the consent flow, and reads it to
     * tell a returning user from one asked just now.
     */
    fun setGDPRConsent(context: Context, value: Boolean) {
        context.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        ).edit().putBoolean(GDPR_CONSENT, value).apply()
    }

    /**
     * False until it is set, so the first consent flow reports ASKED_FOR_CONSENT.
     */
    fun isGDPRConsent(context: Context): Boolean {
        return context.getSharedPreferences(
            PREFS_NAME,
            Context.MODE_PRIVATE
        ).getBoolean(GDPR_CONSENT, false)
    }
}
