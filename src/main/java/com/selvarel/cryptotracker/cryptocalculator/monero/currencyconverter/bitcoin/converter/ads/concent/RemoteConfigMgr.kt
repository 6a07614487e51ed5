/*
 * Loads Firebase Remote Config and copies its ad switches into RemoteConfigUtils, where the rest
 * of the app reads them. A single lazily built FirebaseRemoteConfig instance serves every call.
 * fetchAndActivateAsync fetches and activates, and on success runs getRemoteConfigValue before the
 * caller's callback, so the new flags are already set when the callback fires. getString and
 * getBoolean read whatever values are active at the time.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent

import android.content.Context
import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

object RemoteConfigMgr {

    var TAG = "RemoteConfigMgr"
    /**
     * Built on first access. The 3600-second minimum fetch interval means a fetch within an hour
     * of the last one is answered from cached values.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy {
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(remoteConfigSettings {
                minimumFetchIntervalInSeconds = 3600
            })
        }
    }
    fun init(mContext:  Context){
        // The context is not used, and the empty callback discards the result.
        fetchAndActivateAsync {}
    }
    fun fetchAndActivateAsync(callback: (Boolean) -> Unit) {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    Log.e(TAG, "success in fetching remote config data" )
                    getRemoteConfigValue()
                    callback(true)
                } else {
                    Log.e(TAG, "failed in fetching remote config data" )
                    callback(false)
                }
            }
    }
    fun getRemoteConfigValue(){
        // Skipped when a fetch fails, so RemoteConfigUtils keeps its earlier values.
        RemoteConfigUtils.adEnabled = RemoteConfigMgr.getBoolean(RemoteConfigIDs.adEnabled)
        RemoteConfigUtils.shouldLoadNativeAdMainMenu = RemoteConfigMgr.getBoolean(RemoteConfigIDs.shouldLoadNativeAdMainMenu)
        RemoteConfigUtils.loadIntertitialAd = RemoteConfigMgr.getBoolean(RemoteConfigIDs.loadIntertitialAd)
        RemoteConfigUtils.shouldReloadIntertitialAd = RemoteConfigMgr.getBoolean(RemoteConfigIDs.shouldReloadIntertitialAd)
        RemoteConfigUtils.shouldShowAppOpenAd = RemoteConfigMgr.getBoolean(RemoteConfigIDs.shouldShowAppOpenAd)
        RemoteConfigUtils.shouldShowBanner = RemoteConfigMgr.getBoolean(RemoteConfigIDs.shouldShowBanner)
    }
    fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key)
     }

}
