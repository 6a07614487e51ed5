/*
 * When both remote flags allow it, each call shows a loading dialog that cannot be cancelled,
 * loads a fresh interstitial and shows it as soon as it arrives; otherwise it runs the callback at
 * once. Every branch ends by invoking onAdComplete: after dismissal, after a failed show, after a
 * failed load, or when ads are disabled. The ad and dialog are kept in the companion, so one of
 * each is shared app-wide. The context must be an Activity, because showAd casts it to one.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.AdIds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterAdHelper {
    companion object {
        private var interstitialAd: InterstitialAd? = null
        private var clickCount = 0
        private var progressDialog: Dialog? = null

        fun loadAdAndShow(context: Context, onAdComplete: () -> Unit) {
            // Both adEnabled and loadIntertitialAd must be true; if either is false, the callback
            // runs with no dialog and no request.
            if (RemoteConfigUtils.adEnabled && RemoteConfigUtils.loadIntertitialAd) {
                // The counter is incremented only on calls that actually request an ad.
                clickCount++

                showLoader(context)

                // Create AdRequest object
                val adRequest = AdRequest.Builder().build()

                // Load the interstitial ad
                InterstitialAd.load(
                    context,
                    AdIds.AdmobInterstitialId(),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        // The loader is dismissed before the ad is shown, so the dialog does not
                        // sit over the full-screen ad.
                        override fun onAdLoaded(ad: InterstitialAd) {
                            interstitialAd = ad
                            hideLoader()
                            showAd(context) { onAdComplete() }
                        }

                        // A failed load still calls onAdComplete, so the caller's flow continues
                        // without an ad.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            interstitialAd = null
                            hideLoader()
                            onAdComplete()
                        }
                    }
                )
            } else {
                onAdComplete()
            }
        }

        private fun showAd(context: Context, onAdComplete: () -> Unit) {
            if (interstitialAd != null) {
                // Only dismissal clears interstitialAd; a failed show leaves it set but still
                // continues the caller's flow.
                interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        interstitialAd = null
                        onAdComplete()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        onAdComplete()
                    }
                }
                interstitialAd?.show(context as Activity)
            } else {
                onAdComplete()
            }
        }

        /**
         * setCancelable(false) blocks the back button, so the dialog stays up until a load
         * callback calls hideLoader.
         */
        private fun showLoader(context: Context) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.loadin_ad_layout)
            dialog.setCancelable(false)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.show()
            // Each call overwrites the previous reference, so hideLoader dismisses only the most
            // recent dialog.
            progressDialog = dialog
        }

        private fun hideLoader() {
            progressDialog?.dismiss()
        }
    }
}
