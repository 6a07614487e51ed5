// Stand-in for the UMP SDK's UserMessagingPlatform: a consent service for a device outside the
// consent region. By default every update succeeds, consent is NOT_REQUIRED, no form is available,
// ads may be requested and no privacy options are required. A test's own call to the
// ...ForTest setters below may set another state; resetForTest restores the default.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {

    private static int consentStatus;
    private static boolean consentFormAvailable;
    private static boolean canRequestAds;
    private static FormError updateError;

    static {
        resetForTest();
    }

    private static final ConsentInformation CONSENT_INFORMATION = new ConsentInformation() {
        @Override
        public int getConsentStatus() {
            return consentStatus;
        }

        @Override
        public boolean isConsentFormAvailable() {
            return consentFormAvailable;
        }

        @Override
        public boolean canRequestAds() {
            return canRequestAds;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        }

        /** Answers on the main thread: the failure listener when an update error is set. */
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            FormError error = updateError;
            post(() -> {
                if (error != null) {
                    onFailure.onConsentInfoUpdateFailure(error);
                } else {
                    onSuccess.onConsentInfoUpdateSuccess();
                }
            });
        }
    };

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return CONSENT_INFORMATION;
    }

    /** No form needs to be shown here, so the listener is told at once that it closed cleanly. */
    public static void loadAndShowConsentFormIfRequired(
            Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> listener.onConsentFormDismissed(null));
    }

    public static void showPrivacyOptionsForm(
            Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        post(() -> listener.onConsentFormDismissed(null));
    }

    /** One of ConsentInformation.ConsentStatus. */
    public static void setConsentStatusForTest(int status) {
        consentStatus = status;
    }

    public static void setConsentFormAvailableForTest(boolean available) {
        consentFormAvailable = available;
    }

    public static void setCanRequestAdsForTest(boolean canRequest) {
        canRequestAds = canRequest;
    }

    /** A non-null error makes every later update fail with it. */
    public static void setUpdateErrorForTest(FormError error) {
        updateError = error;
    }

    public static void resetForTest() {
        consentStatus = ConsentInformation.ConsentStatus.NOT_REQUIRED;
        consentFormAvailable = false;
        canRequestAds = true;
        updateError = null;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
