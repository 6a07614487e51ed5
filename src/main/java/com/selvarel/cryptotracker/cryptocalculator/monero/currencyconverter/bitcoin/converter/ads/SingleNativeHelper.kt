/*
 * Requests one AdMob native ad and hands the result, or a failure, to a listener without inflating
 * any view. loadNative maps a config number to a request or to an immediate failure. The stored
 * loader makes a call that arrives during a request return without doing anything. The listener is
 * read when each callback fires, so it can be set after loadNative is called.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads

import android.content.Context
import android.util.Log

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Loads one AdMob native ad and hands it to singleNativeListener. It does not display the ad.
 */
class SingleNativeHelper(private val context: Context) {

    /**
     * This loader is checked at the start of each load. It is replaced once its previous request
     * is no longer loading.
     */
    private var admobAdLoader: AdLoader? = null
    /**
     * Nullable. If it is null when a result arrives, the loaded ad or the failure is dropped.
     */
    var singleNativeListener: SingleNativeListener? = null


    /**
     * mediation only appears in the failure log line. Loading and reporting are the same for both
     * values.
     */
    private fun loadAdmobNative(admobId: String, mediation: Boolean) {
        Log.d("AdsCheck", "LOAD ADMOB SINGLE NATIVE")
        if (admobAdLoader != null) {
            // The early return does not notify the listener, so the second caller gets no callback
            // of its own.
            if (admobAdLoader!!.isLoading) return
        }

        admobAdLoader = AdLoader.Builder(context, admobId)
            .forNativeAd {
                Log.wtf("AdsCheck", "ADMOB SINGLE NATIVE LOADED")
                // The listener receives the NativeAd and is responsible for displaying it.
                singleNativeListener?.onAdmobLoaded(it)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.wtf(
                        "AdsCheck",
                        "ADMOB NATIVE FAILED : ${adError.message} : ${adError.code} : $admobId : $mediation"
                    )
                    // Failures are reported in both modes, so the caller can give up the slot.
                    if (singleNativeListener!=null) {
                        singleNativeListener!!.onAdFailed()
                    }
                }

                override fun onAdImpression() {
                    Log.wtf("AdsCheck", "ADMOB SINGLE NATIVE IMPRESSION LOGGED")
                    super.onAdImpression()
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT)
                    .build()
            ).build()
        val adRequest = AdRequest.Builder().build()
        // The safe call never skips here, because the loader was assigned just above.
        admobAdLoader?.loadAd(adRequest)
    }


    /**
     * config 1 and 2 load and report failure. Any other value reports failure at once without a
     * request.
     */
    fun loadNative(config: Int, admobId: String) {
        Log.d("AdsCheck", "LOAD SINGLE NATIVE CONFIG: $config")
        when (config) {
            1 -> {
                loadAdmobNative(admobId, false)
            }
            2 -> {
                loadAdmobNative(admobId, true)

            }
            else -> {
                // An unknown config reports failure synchronously, before loadNative returns, and
                // no request is made.
                singleNativeListener?.onAdFailed()
            }
        }
    }

    interface SingleNativeListener {
        fun onAdmobLoaded(nativeAd: NativeAd)
        fun onAdFailed()
    }

    /**
     * This does the same as assigning the public property, but it accepts only a non-null
     * listener.
     */
    fun setOnSingleNativeListener(singleNativeListener: SingleNativeListener) {
        this.singleNativeListener = singleNativeListener
    }

}
