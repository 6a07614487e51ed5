/*
 * Loads one app-open ad as soon as the manager is built and shows it the moment loading finishes,
 * unless the splash timeout flag is set or an ad is already on screen. The manager registers for
 * activity callbacks so that currentActivity follows whichever activity last started or resumed,
 * and that activity is the one the ad is shown on. Each outcome is posted on EventBus:
 * AppOpenEvents values for load, failure, show and dismissal, and AdModel for visibility. Both
 * registrations are removed when the activity passed to the constructor is destroyed. isShowingAd
 * and isTimeUpSplash are static, so every instance shares them.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.MyApplicationClass.ApplicationClass
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.AdIds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Date

import org.greenrobot.eventbus.EventBus

class AppOpenManagerSplash (private val myApplication: ApplicationClass, private var currentActivity: Activity) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false

    private var isShowingAdFlag = false
    private var loadTime: Long = 0
    /**
     * Holds the constructor's activity permanently, because currentActivity is overwritten on
     * every start and resume; onActivityDestroyed compares against this copy to find the splash.
     */
    private val splashActivity = currentActivity

    /**
     * The flag is reset before fetchAd, so a timeout left over from an earlier splash does not
     * block this show; setting it true from outside later suppresses the show.
     */
    init {
        isTimeUpSplash = false
        Log.d(LOG_TAG, "AppOpenManagerSplash : currentActivity = $currentActivity")
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        fetchAd(currentActivity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {

    }

    private fun fetchAd(context:Activity) {
            // Prevents a second load while one is in flight, and keeps a fresh ad from being
            // replaced.
            if (isLoadingAd || isAdAvailable()) {
                return
            }

            isLoadingAd = true
            val request = getAdRequest()
            val adUnitId = AdIds.AdmobAppOpenId()

            Log.e(LOG_TAG, "open ad load requested.")
            AppOpenAd.load(
                context, adUnitId,
                request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                object : AppOpenAd.AppOpenAdLoadCallback() {
                    override fun onAdLoaded(ad: AppOpenAd) {

                        appOpenAd = ad
                        isLoadingAd = false
                        // This timestamp drives the four-hour freshness check in isAdAvailable.
                        loadTime = (Date()).time
                        Log.e(LOG_TAG, "onAdLoaded.")
                        Log.e(LOG_TAG, "startBtnIsVisible = ")
                        // The show is attempted straight from the load callback, so AD_LOADED is
                        // posted after the show has been requested, not before it.
                        showAdIfAvailable()
                        EventBus.getDefault().post(AppOpenEvents.AD_LOADED)
                    }

                    // Clearing isLoadingAd lets a later fetchAd call start a new load; nothing
                    // here retries by itself.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        isLoadingAd = false
                        Log.e(LOG_TAG, "onAdFailedToLoad: " + loadAdError.message)
                        EventBus.getDefault().post(AppOpenEvents.AD_FAILED)
                    }
                })

    }



    fun showAdIfAvailable() {
        Log.d(LOG_TAG, "showAdIfAvailable = called")
        // If the app open ad is already showing, do not show the ad again.
        if (!isShowingAd && isAdAvailable() && !isTimeUpSplash) {
            Log.e(LOG_TAG, "Will show ad.")
            // Dismissal clears appOpenAd so the same ad is not shown twice; a show failure leaves
            // the ad and isShowingAd unchanged and posts AdModel(false) but no AppOpenEvents
            // value.
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        EventBus.getDefault().post(AdModel(false))
                        EventBus.getDefault().post(AppOpenEvents.AD_DISMISSED)
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        EventBus.getDefault().post(AdModel(false))
                        Log.e(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.message)
                    }

                    override fun onAdShowedFullScreenContent() {
                        isShowingAd = true
                        EventBus.getDefault().post(AdModel(true))
                        EventBus.getDefault().post(AppOpenEvents.AD_SHOWED)
                    }
                }
            appOpenAd!!.fullScreenContentCallback =
                fullScreenContentCallback
            // The ad goes on the most recently started or resumed activity, which is not
            // necessarily the splash.
            appOpenAd!!.show(currentActivity)
        } else {
            Log.d(LOG_TAG, "Can not show ad.")
        }
    }

    private fun getAdRequest():AdRequest{
        return AdRequest.Builder().build()
    }



    /**
     * With numHours 4 the limit is 4 × 3,600,000 = 14,400,000 ms; while loadTime is still 0, the
     * difference equals the current epoch time, so the result is false.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference = (Date()).time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    fun isAdAvailable(): Boolean {
        // A loaded ad counts only while it is under four hours old; an older one is treated as
        // missing, and fetchAd will then load a replacement.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        Log.e(LOG_TAG, "showAdIfAvailable :  currentActivity = $activity")
    }
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    // The manager serves the splash that made it, and lets go of both lifecycles with it.
    override fun onActivityDestroyed(activity: Activity) {
        if (activity === splashActivity) {
            myApplication.unregisterActivityLifecycleCallbacks(this)
            ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        }
    }
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityStopped(activity: Activity) {}

    /**
     * isShowingAd lives here rather than per instance, so a new manager created while an ad is up
     * still refuses to show.
     */
    companion object {
        private const val LOG_TAG = "AppOpenManagerSplash"
        private var isShowingAd = false
        var isTimeUpSplash: Boolean = false
    }




}
