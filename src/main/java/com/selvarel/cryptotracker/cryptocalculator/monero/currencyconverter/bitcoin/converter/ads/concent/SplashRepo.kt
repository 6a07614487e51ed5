/*
 * Runs the ad-consent step at startup and reports its outcome to the caller as a GdprResponse.
 * showConsentForm gets the shared GoogleMobileAdsConsentManager, logs the current consent status,
 * and then hands control to gatherConsent. The callback passed to gatherConsent picks the response
 * from the error, isConsentFormAvailable and canRequestAds. The GDPR flag stored through
 * SharedPrefUtils separates a user who consented in an earlier session from one asked now.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentInformation

class SplashRepo {
    /**
     * Assigned at the start of showConsentForm. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    var gdprConsentAlreadyObtained = false
    var TAG = "SplashRepo"
    fun showConsentForm(
        activity: Activity ,
        gdprCallback: (GdprResponse) -> Unit
    ) {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(activity)
        // This when only logs, except that an OBTAINED status also sets
        // gdprConsentAlreadyObtained.
        when (googleMobileAdsConsentManager.consentStatus) {

            ConsentInformation.ConsentStatus.UNKNOWN -> {
                Log.e(TAG, "consent UNKNOWN: "+googleMobileAdsConsentManager.consentStatus )

            }

            ConsentInformation.ConsentStatus.REQUIRED -> {
                Log.e(TAG, "consent REQ: "+googleMobileAdsConsentManager.consentStatus )

            }

            ConsentInformation.ConsentStatus.OBTAINED -> {
                gdprConsentAlreadyObtained = true
                Log.e(TAG, "consent OBTAINED: "+googleMobileAdsConsentManager.consentStatus )

            }

            ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                Log.e(TAG, "consent Not REQ: "+googleMobileAdsConsentManager.consentStatus )

            }
        }
        googleMobileAdsConsentManager.gatherConsent(activity) { error ->
            if (error != null) {
                // Consent not obtained in current session.
                Log.e(TAG, "Consent Error " + error.errorCode)
                // On error the flow stops here with ERROR, and nothing is stored.
                gdprCallback(GdprResponse.ERROR)
                return@gatherConsent
            }

            // If a form is available but canRequestAds is false, the inner check fails and
            // gdprCallback is not called at all.
            if (googleMobileAdsConsentManager.isConsentFormAvailable) {
                Log.e(TAG, "Consent Accepted/Rejected")
                // First check if we can show ads.
                if (googleMobileAdsConsentManager.canRequestAds) {
                    Log.e(TAG, "Consent has been gathered consentInformation.canRequestAds: 878")
                    gdprConsentAlreadyObtained = true
                    var consentStatus =
                        googleMobileAdsConsentManager.consentStatus // 3 is for all ok
                    Log.e(TAG, "Consent status: $consentStatus")
                    // The callback runs before the flag is saved below. So the first successful
                    // run sends ASKED_FOR_CONSENT, and every later run, once the stored flag is
                    // true, sends ALREADY_CONSENT.
                    with(SharedPrefUtils.getInstance(activity)){
                        val gdprConsent = isGDPRConsent(activity)
                        Log.e(TAG,"showConsentForm: "+ gdprConsent)
                        if (gdprConsent) {
                            Log.e(TAG,"testing splash initRemoteConfig 680")
                            gdprCallback(GdprResponse.ALREADY_CONSENT)
                        } else {
                            Log.e(TAG,"testing splash initRemoteConfig ASKED_FOR_CONSENT 79")
                            gdprCallback(GdprResponse.ASKED_FOR_CONSENT)
                        }
                        if (gdprConsentAlreadyObtained) {
                            Log.e(TAG, "Consent yes can request ads")
                            SharedPrefUtils.getInstance(activity)
                                .setGDPRConsent(activity, true)
                        } else {
                            Log.e(TAG, "Consent already no")
                        }
                    }

                }
            } else {
                // Reached when no form is available. If ads also cannot be requested, gdprCallback
                // is never called, and a caller waiting on it gets no response.
                if (googleMobileAdsConsentManager.canRequestAds) {
                    Log.e(TAG, "No need for Consent bcz non UK/EU..")
                    Log.e(TAG,"testing splash initRemoteConfig 699")
                    gdprCallback(GdprResponse.NON_GDPR_LOCATION)
                } else {
                    Log.e(TAG, "Consent 192: " + googleMobileAdsConsentManager.canRequestAds)
                }
            }
        }
    }
}
