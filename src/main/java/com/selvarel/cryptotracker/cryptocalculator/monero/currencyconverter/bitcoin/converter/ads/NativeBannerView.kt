/*
 * A RelativeLayout that gives itself a fixed background color in every constructor and can load
 * one AdMob native ad into itself. A loaded ad is passed to
 * NativePopulateManager.inflateAdmobNative with this view as the frame, using the banner-like
 * layout. A failed load only logs, unless mediation is true. In that case the view collapses,
 * hides, and clears canChangeVisibility. Only one request can be in flight per view, because the
 * stored loader is checked before a new one is built.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads

import android.content.Context
import android.net.ConnectivityManager
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.MyApplicationClass.ApplicationClass
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions

class NativeBannerView : RelativeLayout {

    /**
     * Starts true and is set false only by a failed load in mediation mode. Nothing here sets it
     * back to true.
     */
    var canChangeVisibility = true
    /**
     * Kept so that a call made while the previous request is still loading returns early instead
     * of starting a second one.
     */
    private var admobAdLoader: AdLoader? = null

    /**
     * NativePopulateManager compares the layout against this same id to decide that the ad should
     * fill the frame.
     */
    private val admobBannerLikeLayout = R.layout.ads_admob_banner_like_native

    constructor(context: Context) : super(context) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize()
    }

    /**
     * All three constructors call this, so the background is set however the view is created.
     */
    private fun initialize() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.nativebannerbgcolor))
    }


    private fun loadAdmobNative(admob_id: String, mediation: Boolean) {
        if (admobAdLoader != null) {
            // A loader that has finished, whether it succeeded or failed, is replaced by a new one
            // below.
            if (admobAdLoader!!.isLoading) return
        }

        admobAdLoader = AdLoader.Builder(context, admob_id)
            .forNativeAd {
                Log.wtf("MyMessage", "ADMOB BANNER NATIVE LOADED")
                // Passing this view as the frame means its earlier children, including any earlier
                // ad, are removed before the new ad is added.
                NativePopulateManager.inflateAdmobNative(it, admobBannerLikeLayout, this)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.wtf(
                        "MyMessage",
                        "ADMOB BANNER NATIVE FAILED : ${adError.message} : ${adError.code}"
                    )
                    // When mediation is false, a failure leaves the view at its current size with
                    // only the background showing.
                    if (mediation) {
                        // The slot is given up by setting zero height, setting GONE, and clearing
                        // the flag, so code that checks canChangeVisibility can tell the slot was
                        // dropped.
                        layoutParams.height = 0
                        visibility = View.GONE
                        canChangeVisibility = false
                    }
                }

                override fun onAdImpression() {
                    Log.wtf("MyMessage", "ADMOB BANNER NATIVE IMPRESSION LOGED")
                    super.onAdImpression()
                }
            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                    .build()
            ).build()
        val adRequest = AdRequest.Builder().build()
        admobAdLoader!!.loadAd(adRequest)
    }

    /**
     * Asks the application context's ConnectivityManager whether an active network exists and is
     * connected. Any exception is treated as no network.
     */
    private fun isNetworkAvailable(): Boolean {
        try {
            val connectivityManager =
                ApplicationClass.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (_: Exception) {
        }
        return false
    }


}
