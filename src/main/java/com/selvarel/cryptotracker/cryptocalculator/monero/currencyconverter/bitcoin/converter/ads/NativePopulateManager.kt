/*
 * Fills an AdMob native ad into a given ViewGroup. It inflates the given layout, locates the
 * NativeAdView with id ad_view, and registers each asset view by its fixed id. It then copies the
 * ad's fields into whichever of those views exist. The function is static and holds no state, so
 * each call replaces whatever the frame held before. Finally it binds the ad to the view.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.MyApplicationClass.ApplicationClass
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativePopulateManager {
    companion object {

        /**
         * Precondition: the layout must contain a NativeAdView with id ad_view. Otherwise the
         * non-null cast below throws. The other asset ids are optional, and any missing view is
         * simply skipped.
         */
        fun inflateAdmobNative(
            nativeAd: NativeAd,
            admobNativeLayout: Int,
            adFrame: ViewGroup
        ) {
            // Clearing the frame first means that repeated calls replace the previous ad instead
            // of stacking ads.
            adFrame.removeAllViews()
            // The inflater comes from the application context, not from adFrame's own context.
            val inflater =
                ApplicationClass.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            // Inflate a layout and add it to the parent ViewGroup.
            val adView = inflater.inflate(admobNativeLayout, null)
            val nativeAdView = adView.findViewById<View>(R.id.ad_view) as NativeAdView
            // The view is added before its layoutParams are read. If ad_view is the layout's root,
            // inflating with a null parent gives it no layout params, and addView is what supplies
            // them.
            adFrame.addView(adView)
            // The banner-like layout fills the frame. Any other layout copies the frame's current
            // pixel size. For example, a frame that has not been measured yet reports 0 x 0, so
            // the ad view gets 0 x 0.
            if (admobNativeLayout == R.layout.ads_admob_banner_like_native) {
                nativeAdView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                nativeAdView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                nativeAdView.layoutParams.height = adFrame.height
                nativeAdView.layoutParams.width = adFrame.width
            }
            // Set the media view.
            nativeAdView.mediaView = nativeAdView.findViewById<View>(R.id.ad_media) as MediaView?

            // Set other ad assets.
            nativeAdView.headlineView = nativeAdView.findViewById<View>(R.id.ad_headline)
            nativeAdView.bodyView = nativeAdView.findViewById<View>(R.id.ad_body)
            nativeAdView.callToActionView = nativeAdView.findViewById<View>(R.id.ad_call_to_action)
            nativeAdView.iconView = nativeAdView.findViewById<View>(R.id.ad_app_icon)
            nativeAdView.priceView = nativeAdView.findViewById<View>(R.id.ad_price)
            nativeAdView.starRatingView = nativeAdView.findViewById<View>(R.id.ad_stars)
            nativeAdView.storeView = nativeAdView.findViewById<View>(R.id.ad_store)
            nativeAdView.advertiserView = nativeAdView.findViewById<View>(R.id.ad_advertiser)

            // The headline is always written when its view exists. A null headline is not hidden,
            // unlike the optional assets below.
            if (nativeAdView.headlineView != null) {
                (nativeAdView.headlineView as TextView).text = nativeAd.headline
            }

            // These assets aren't guaranteed to be in every native ad, so it's important to
            // check before trying to display them.
            if (nativeAdView.mediaView != null) {
                nativeAdView.mediaView!!.mediaContent = nativeAd.mediaContent
            }

            //body
            if (nativeAdView.bodyView != null) {
                if (nativeAd.body == null) {
                    // INVISIBLE keeps the body's space in the layout, so the surrounding views do
                    // not shift when the ad has no body.
                    nativeAdView.bodyView!!.visibility = View.INVISIBLE
                } else {
                    nativeAdView.bodyView!!.visibility = View.VISIBLE
                    (nativeAdView.bodyView as TextView).text = nativeAd.body
                }
            }

            //call to action
            if (nativeAdView.callToActionView != null) {
                if (nativeAd.callToAction == null) {
                    nativeAdView.callToActionView!!.visibility = View.INVISIBLE
                } else {
                    nativeAdView.callToActionView!!.visibility = View.VISIBLE
                    // Button extends TextView, so a Button call-to-action view passes this check
                    // as well.
                    if (nativeAdView.callToActionView is TextView) {
                        (nativeAdView.callToActionView as TextView).text = nativeAd.callToAction
                    } else {
                        (nativeAdView.callToActionView as Button).text = nativeAd.callToAction
                    }
                }
            }
            //app icon
            if (nativeAdView.iconView != null) {
                if (nativeAd.icon == null) {
                    // Unlike the text assets, a missing icon uses GONE, so the icon's space is
                    // removed.
                    nativeAdView.iconView!!.visibility = View.GONE
                } else {
                    (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
                    (nativeAdView.iconView as ImageView).visibility = View.VISIBLE
                }
            }
            //price
            if (nativeAdView.priceView != null) {
                if (nativeAd.price == null) {
                    nativeAdView.priceView!!.visibility = View.INVISIBLE
                } else {
                    nativeAdView.priceView!!.visibility = View.VISIBLE
                    (nativeAdView.priceView as TextView).text = nativeAd.price
                }
            }
            //store
            if (nativeAdView.storeView != null) {
                if (nativeAd.store == null) {
                    nativeAdView.storeView!!.visibility = View.INVISIBLE
                } else {
                    nativeAdView.storeView!!.visibility = View.VISIBLE
                    (nativeAdView.storeView as TextView).text = nativeAd.store
                }
            }
            //Rating
            if (nativeAdView.starRatingView != null) {
                if (nativeAd.starRating == null) {
                    // The SDK gives the star rating as a Double. It is converted to Float for the
                    // RatingBar, for example 4.5 becomes 4.5f.
                    nativeAdView.starRatingView!!.visibility = View.INVISIBLE
                } else {
                    (nativeAdView.starRatingView as RatingBar).rating =
                        nativeAd.starRating!!.toFloat()
                    (nativeAdView.starRatingView as RatingBar).visibility = View.VISIBLE
                }
            }
            //advertiser
            if (nativeAdView.advertiserView != null) {
                if (nativeAd.advertiser == null) {
                    // A missing advertiser keeps its space, the same as body, price, and store.
                    nativeAdView.advertiserView!!.visibility = View.INVISIBLE
                } else {
                    (nativeAdView.advertiserView as TextView).text = nativeAd.advertiser
                    (nativeAdView.advertiserView as TextView).visibility = View.VISIBLE
                }
            }

            // Assign native ad object to the native view.
            nativeAdView.setNativeAd(nativeAd)
        }

    }
}
