/*
 * Loads and shows AdMob ads: an adaptive banner placed into a caller's LinearLayout, and an
 * interstitial kept in a static field until it is shown. Both load methods first call
 * VerifyAppFunction and do nothing unless the installer package is one of the two it accepts.
 * LoadAdmobInterstitial stores the loaded ad; ShowAdmobInterstitial shows it, and on dismissal
 * clears it, starts the next load and then calls the caller's listener. The interstitial state
 * lives in static fields and in Constants.adCheckCounter, so it is shared beyond the single
 * instance.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.Constants;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdsManager {

    private static AdsManager ourInstance;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static AdsManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new AdsManager();
        }
        return ourInstance;
    }

    /**
     * Overwritten by each VerifyAppFunction call, so it holds the result of the latest check.
     */
    public boolean isAppVerified = false;
    private static String TAG = "AdsManager";

    /**
     * The interstitial ready to show; null until a load succeeds, and null again once a shown ad
     * is dismissed.
     */
    public static InterstitialAd mAdmobInterstitialAd;
    public static InterstitialAd mAdmobInterstitialAd2;
    private static NativeAd mAdmobNativeAd;
    private AdLoader adLoader;

    /**
     * True from onAdShowedFullScreenContent until the ad is dismissed or fails to show.
     */
    public static boolean isInterstitialShowing = false;
    /**
     * Set by the interstitial load callbacks: true on success, false on failure.
     */
    public static boolean isAdLoaded;

    public void LoadAdmobBanner(Activity activity, final LinearLayout bannerContainer) {
        // Returns before touching the container when the installer check fails, so the layout
        // stays as it was.
        if (!VerifyAppFunction(activity)) return;
        bannerContainer.setGravity(Gravity.TOP);
        final AdView mAdmobBanner = new AdView(activity);
        // The width comes from getAdSize, which fits the banner to the current screen width.
        mAdmobBanner.setAdSize(getAdSize(activity));
        mAdmobBanner.setAdUnitId(AdIds.AdmobBannerId());
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdmobBanner.loadAd(adRequest);
        mAdmobBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded: Banner");
                super.onAdLoaded();
                // Clearing first keeps a single banner in the container; a later successful load
                // replaces the earlier view.
                bannerContainer.removeAllViews();
                bannerContainer.addView(mAdmobBanner);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e(TAG, "Admob Banner Ad onAdClosed: ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e(TAG, "Admob Banner Ad onAdFailedToLoad with error: " + loadAdError.getMessage());
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e(TAG, "Admob Banner Ad onAdOpened: ");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.e(TAG, "Admob Banner Ad onAdClicked: ");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.e(TAG, "Admob Banner Ad onAdImpression: ");
            }
        });
    }



    public void LoadAdmobInterstitial(final Context mContext) {
        // Same installer check as the banner; on failure no request is made and any stored ad
        // stays as it is.
        if (!VerifyAppFunction(mContext)) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mContext, AdIds.AdmobInterstitialId(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // Replaces any ad stored earlier, so the next show uses the latest one loaded.
                mAdmobInterstitialAd = interstitialAd;
                isAdLoaded = true;

                Log.e("MainActivityTest", "onAdLoaded: " + isAdLoaded);
                Log.e("MainActivityTest", "onAdLoaded: Interstitial");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isAdLoaded = false;
                Log.e("MainActivityTest", "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }

    public interface InterstitialCompleteListener {
        void onInterstitialDismissed();
    }

    /**
     * With no stored ad the listener fires at once, so the caller goes on without waiting;
     * otherwise it fires only after dismissal or a failure to show.
     */
    public void ShowAdmobInterstitial(Activity activity, InterstitialCompleteListener completeListener) {
        if (mAdmobInterstitialAd != null) {
            mAdmobInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    Log.e("TAG", "The ad failed to show.");
                    // A failed show still resumes the caller's flow.
                    completeListener.onInterstitialDismissed();
                    isInterstitialShowing = false;

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    Log.d("TAG", "The ad was shown.");
                    // Counts each interstitial actually shown in the shared Constants counter.
                    Constants.adCheckCounter++;
                    Log.e(TAG, "onAdShowedFullScreenContentJonas: "+Constants.adCheckCounter );
                    isInterstitialShowing = true;

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // An InterstitialAd can be shown only once, so the used one is dropped and a
                    // new load starts for the next call to this method.
                    mAdmobInterstitialAd = null;
                    LoadAdmobInterstitial(activity);
                    Log.e("TAG", "The ad was dismissed BEfore 3.");
                    // The listener runs after the reload has started, so the caller's next step
                    // does not wait for the new ad.
                    completeListener.onInterstitialDismissed();
                    isInterstitialShowing = false;

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }



            });

            mAdmobInterstitialAd.show(activity);

        } else {
            completeListener.onInterstitialDismissed();
        }
    }

    /**
     * Converts the display width from pixels to dp for the adaptive size; for example 1080 px at
     * density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }


    // Ads are only served when the app was installed through Google Play.
    private boolean VerifyAppFunction(Context mContext) {
        try {
            // Installer package names that count as verified; any other installer fails the check.
            List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
            // Null when no installer is recorded, which the next line treats as unverified.
            String installer = mContext.getPackageManager().getInstallerPackageName(mContext.getPackageName());
            isAppVerified = installer != null && validInstallers.contains(installer);
        } catch (Exception e) {
            Log.e(TAG, "verifyInstallerId: ");
            isAppVerified = false;
        }
        Log.e(TAG, "verifyInstallerId: " + isAppVerified);
        return isAppVerified;
    }
}
