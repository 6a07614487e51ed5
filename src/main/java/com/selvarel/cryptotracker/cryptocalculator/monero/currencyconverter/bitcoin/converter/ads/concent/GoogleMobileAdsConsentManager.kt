/*
 * Wraps the User Messaging Platform's ConsentInformation in a single process-wide instance.
 * gatherConsent first refreshes the consent info and then lets the UMP load and show the consent
 * form if it judges one necessary. The listener is called with null on success, or with the
 * FormError from whichever step failed. The properties read live values, so canRequestAds reflects
 * the latest refresh only after gatherConsent has completed. showPrivacyOptionsForm reopens the
 * privacy form, and callers can check isPrivacyOptionsRequired before offering it.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent

import android.app.Activity
import android.content.Context

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * The constructor is private; instances come only from getInstance.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
    /**
     * As a fun interface it can be passed as a Kotlin lambda.
     */
    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }
    var TAG = "GoogleMobileAdsConsentManager"

    // status
    val consentStatus: Int
        get() = consentInformation.consentStatus

    // Consent form is available or Not
    val isConsentFormAvailable: Boolean
        get() = consentInformation.isConsentFormAvailable

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    val isPrivacyOptionsRequired: Boolean
        get() = (consentInformation.privacyOptionsRequirementStatus
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)

    fun gatherConsent(
        activity: Activity, onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        // Requests are sent as not tagged for users under the age of consent.
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        if (params != null) {
            // The first lambda runs when the update succeeds and chains to the form; the trailing
            // lambda handles a failed update, so the listener hears from exactly one of the two
            // paths.
            consentInformation.requestConsentInfoUpdate(
                activity, params, {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        activity
                    ) { loadAndShowError ->
                        onConsentGatheringCompleteListener.consentGatheringComplete(
                            loadAndShowError
                        )
                    }
                }) { requestConsentError ->
                onConsentGatheringCompleteListener.consentGatheringComplete(
                    requestConsentError
                )
            }
        }
    }

    fun showPrivacyOptionsForm(
        activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null
        fun getInstance(context: Context): GoogleMobileAdsConsentManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = GoogleMobileAdsConsentManager(context)
                    }
                }
            }
            return instance!!
        }
    }
}
