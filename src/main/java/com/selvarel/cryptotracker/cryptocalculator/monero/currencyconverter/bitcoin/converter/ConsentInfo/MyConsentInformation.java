package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ConsentInfo;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

public class MyConsentInformation {

    private String tag = "ConsentTag";
    /**
     * One guard per instance. Up to three paths below call initializeMobileAdsSdk, but the
     * listener fires only once.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * Static so isPrivacyOptionsRequired can read it without an instance. Each new instance
     * overwrites it.
     */
    private static ConsentInformation consentInformation;
    private ConsentRequestParameters params;

    public MyConsentInformation(Activity activity, MyConsentInterface myConsentInterface) {
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();

        // The update completes asynchronously, so these callbacks can run after the constructor
        // returns.
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            activity, loadAndShowError -> {
                                // A form error does not stop the flow. Ads may still be allowed
                                // from earlier consent.
                                if (loadAndShowError != null) {
                                    // Consent gathering failed.
                                    Log.w(tag, String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }

                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    Log.d(tag, "UserMessagingPlatform:  if (consentInformation.canRequestAds())");
                                    // Only this path reports true. It is ignored if the
                                    // synchronous check below already fired with false.
                                    initializeMobileAdsSdk(myConsentInterface, true);
                                }
                            }
                    );
                },
                formError -> {
                    // Handle the error.
                    Log.w(tag, String.format("%s: %s",
                            formError.getErrorCode(),
                            formError.getMessage()));

                    // If the update fails, the listener is still notified with false, without
                    // checking canRequestAds.
                    initializeMobileAdsSdk(myConsentInterface, false);
                });
        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            Log.d(tag, "consentInformation:  if (consentInformation.canRequestAds())");
            initializeMobileAdsSdk(myConsentInterface, false);
        }
    }

    /**
     * Returns false until the first instance has been constructed.
     */
    public static boolean isPrivacyOptionsRequired() {
        // Return true if a privacy options entry point is required. You should use true
        // to determine whether or not to show a privacy options entry point in your app.
        return consentInformation != null && consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    private void initializeMobileAdsSdk(MyConsentInterface myConsentInterface, Boolean isConsentRequired) {
        // getAndSet claims the first call atomically, so concurrent callbacks cannot both notify.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            Log.d(tag, "initializeMobileAdsSdk: if (isMobileAdsInitializeCalled.getAndSet(true))");
            return;
        }
        // Notify the listener only once per instance.
        myConsentInterface.myConsentIsGathered(isConsentRequired);
    }
}
