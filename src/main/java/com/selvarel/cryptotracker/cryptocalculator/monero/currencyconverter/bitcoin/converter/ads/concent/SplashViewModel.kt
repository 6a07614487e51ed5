/*
 * Runs consent first, then remote config: gdprConsent has the repository show the consent form,
 * its callback passes the GdprResponse to fetchRemoteConfigValues, and when the fetch finishes the
 * response and fetch status are posted together to rConfigAndGdprResponseData.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent

import android.app.Activity
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {
    val rConfigAndGdprResponseData = MutableLiveData<remoteConfigGdprResponseModel>()
    var TAG = "SplashViewModel"

    data class remoteConfigGdprResponseModel(
        val gdprResponse: GdprResponse?,
        val remoteConfigStatus: Boolean?
    )

    fun fetchRemoteConfigValues(gdprResponse: GdprResponse) {
        //start remote config from here
        RemoteConfigMgr.fetchAndActivateAsync {
            Log.e(TAG, "remote config values fetched and gdpr response is:$gdprResponse")
            val newData = remoteConfigGdprResponseModel(gdprResponse, it)
            // postValue may be called from any thread; observers receive the newest value on the
            // main thread.
            rConfigAndGdprResponseData.postValue(newData)

        }
    }

    fun gdprConsent(activityContext: Activity, repository: SplashRepo) {
        repository.showConsentForm(activityContext) {
            fetchRemoteConfigValues(it)
        }
    }
}
