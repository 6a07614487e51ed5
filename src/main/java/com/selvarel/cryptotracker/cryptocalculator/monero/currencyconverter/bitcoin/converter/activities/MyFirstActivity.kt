/*
 * Runs the splash screen, which decides whether an app-open ad is shown before the user moves on,
 * then hands off to the next screen exactly once. onCreate checks connectivity, gathers ad consent
 * and picks one of two ad initializers. Each initializer starts a 4-second timer, and the
 * non-European one also loads an app-open ad that is shown as soon as it arrives. Several things
 * can trigger navigation: the timer, the ad's dismissal or failure, a load failure, the start
 * button or the offline branch. hasNavigatedToMainActivity lets the first caller win, and every
 * later call returns at once. Premium users skip ads entirely.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Billing.PrefUtil
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase.MyTinyDatabase
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.AdIds
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.GoogleMobileAdsConsentManager
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.viewModels.MyFirstActivityViewModel
import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyFirstActivity : AppCompatActivity() {

    private lateinit var tinyDB: MyTinyDatabase
    private lateinit var loadingAnim: SpinKitView
    private lateinit var btnStart: TextView
    private lateinit var btnPremiumAd: ImageView
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Set only by a successful load. While it is still null, showSplashOpenAd falls through to
     * navigation.
     */
    private var openAd: AppOpenAd? = null
    /**
     * Shared by every path that leaves the splash. getAndSet(true) lets exactly one of them start
     * the next activity and finish, and onAdLoaded reads it so no ad is shown after the splash has
     * moved on.
     */
    private val hasNavigatedToMainActivity = AtomicBoolean(false)

    private val viewModel: MyFirstActivityViewModel by viewModels()

    companion object {

        // Milliseconds the timer waits before deciding, so 4 seconds after delayForAd starts.
        private const val SPLASH_DELAY = 4000L
        // Only compared against in onActivityResult.
        private const val UPDATE_REQUEST_CODE = 1000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        Log.d("MyLogCheck", "onCreate: Splash activity started")
        loadingAnim = findViewById(R.id.spin_kit)
        btnStart = findViewById(R.id.btnStart)
        btnPremiumAd = findViewById(R.id.btnPremium)
        tinyDB = MyTinyDatabase(this)

        setupConsentManager()
        setupStartButton()

        // When offline, no consent or ad work is attempted and the splash leaves at once.
        if (isNetworkAvailable(this)) {
            Log.d("MyLogCheck", "onCreate: Network is available")
            googleMobileAdsConsentManager.gatherConsent(this) { consentError ->
                consentError?.let {
                    Log.w("MyLogCheck", "gatherConsent error: ${it.errorCode}: ${it.message}")
                }

                // When ads cannot be requested, neither initializer runs and no timer starts, so
                // only the start button moves past the splash.
                if (googleMobileAdsConsentManager.canRequestAds) {
                    // An available consent form is treated as the European case, and that path
                    // starts the timer without loading an ad.
                    if (googleMobileAdsConsentManager.isConsentFormAvailable) {
                        Log.d("MyLogCheck", "onCreate: Consent is available")
                        initializeAdsForEuropeanArea()
                    }else{
                        Log.d("MyLogCheck", "onCreate: Consent is not available")
                        initializeAdsForOtherAreas()
                    }
                }

                // Rebuilds the options menu so it can reflect that privacy options are required.
                if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                    invalidateOptionsMenu()
                }
            }
        } else {
            Log.d("MyLogCheck", "onCreate: Network is not available")
            goToMainActivity()
        }
    }

    private fun setupConsentManager() {
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
        Log.d("MyLogCheck", "setupConsentManager: ConsentManager initialized")
    }

    private fun setupStartButton() {
        btnStart.setOnClickListener {
            Log.d("MyLogCheck", "setupStartButton: Start button clicked")
            goToMainActivity()
        }
    }

    /**
     * The ViewModel's flag outlives a configuration change, so a recreated activity does not
     * initialize the SDK again or start a second timer.
     */
    private fun initializeAdsForEuropeanArea() {
        if (!viewModel.isMobileAdsInitializeCalled.getAndSet(true)) {
            Log.d("MyLogCheck", "initializeAdsForEuropeanArea: Initializing ads for European area")
            if (PrefUtil.isPremium(this)) {
                Log.d("MyLogCheck", "initializeAdsForEuropeanArea: User is premium, skipping ads")
                goToMainActivity()
            } else {
                MobileAds.initialize(this)
                delayForAd()
            }
        }
    }


    /**
     * Uses the same once-only guard as the European path, but also requests the app-open ad before
     * starting the timer, so the load and the 4-second wait run side by side.
     */
    private fun initializeAdsForOtherAreas() {
        if (!viewModel.isMobileAdsInitializeCalled.getAndSet(true)) {
            Log.d("MyLogCheck", "initializeAdsForOtherAreas: Initializing ads for other areas")
            if (PrefUtil.isPremium(this)) {
                Log.d("MyLogCheck", "initializeAdsForOtherAreas: User is premium, skipping ads")
                goToMainActivity()
            } else {
                MobileAds.initialize(this)
                loadSplashOpenAd()
                delayForAd()
            }
        }
    }



    /**
     * Non-premium users go to RemoveAdsActivity and premium users to MainActivity, both with the
     * boolean extra "type" set to true. The splash then finishes so Back does not return to it.
     */
    private fun goToMainActivity() {
        if (hasNavigatedToMainActivity.getAndSet(true)) return
        Log.d("MyLogCheck", "goToMainActivity: Navigating to MainActivity")
        if (!PrefUtil.isPremium(this)){
            val intent = Intent(this, RemoveAdsActivity::class.java)
            intent.putExtra("type", true)
            startActivity(intent)
            finish()
        }else{
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("type", true)
            startActivity(intent)
            finish()
        }
        Log.d("MyLogCheck", "goToMainActivity: MainActivity started")
    }

    /**
     * Example: if the ad loads at 1.5 s, it is already showing when the timer ends at 4 s, so
     * isAdLoaded is true and the dismissal callback navigates. If nothing has loaded by 4 s, the
     * splash leaves, and an ad arriving at 5 s is dropped by the check in onAdLoaded.
     * lifecycleScope cancels this wait if the activity is destroyed first.
     */
    private fun delayForAd() {
        lifecycleScope.launch {
            Log.d("MyLogCheck", "delayForAd: Waiting for ad delay")

            // Wait for the SPLASH_DELAY in a non-blocking way
            withContext(Dispatchers.IO) {
                delay(SPLASH_DELAY)
            }

            // Hide the loading animation
            loadingAnim.visibility = View.GONE

            Log.d("MyLogCheck", "delayForAd: Ad delay completed")

            // A loaded ad is on screen and navigates when it is dismissed; otherwise the timer moves on
            if (viewModel.isAdLoaded) {
                Log.d("MyLogCheck", "delayForAd: Ad loaded, its dismissal starts MainActivity")
            } else {
                Log.d("MyLogCheck", "delayForAd: Ad not loaded, starting MainActivity")
                goToMainActivity()
            }
        }
    }

    /**
     * A null active network counts as offline, so the result is true only for a network that
     * reports itself connected.
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork?.isConnected == true
    }

    /**
     * Loads a portrait app-open ad using the id from AdIds. The callback either shows the ad
     * immediately or, on failure, moves on without waiting for the timer.
     */
    private fun loadSplashOpenAd() {
        @Suppress("DEPRECATION")
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                Log.d("MyLogCheck", "onAdLoaded: Ad loaded successfully")
                openAd = ad
                viewModel.isAdLoaded = true
                // The ad is shown as soon as it loads, even before the splash delay ends, but not
                // once the splash has moved on.
                if (!hasNavigatedToMainActivity.get()) showSplashOpenAd()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("MyLogCheck", "onAdFailedToLoad: ${loadAdError.message}")
                // Records the failure in the ViewModel before leaving.
                viewModel.isAdFailed = true
                goToMainActivity()
            }
        }

        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            this,
            AdIds.AdmobAppOpenId(),
            request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            loadCallback
        )

    }

    /**
     * The callback is kept in the ViewModel and attached to the ad, so dismissing the ad or
     * failing to show it both continue to the next screen. When no ad is held, it navigates at
     * once.
     */
    private fun showSplashOpenAd() {
        openAd?.let { ad ->
            viewModel.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("MyLogCheck", "showSplashOpenAd: Ad dismissed")
                    goToMainActivity()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.e("MyLogCheck", "showSplashOpenAd: Ad failed to show: ${adError.message}")
                    goToMainActivity()
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("MyLogCheck", "showSplashOpenAd: Ad showed full screen content")
                }
            }

            ad.fullScreenContentCallback = viewModel.fullScreenContentCallback
            ad.show(this)

        } ?: goToMainActivity()
    }

    override fun onResume() {
        super.onResume()
        Log.d("MyLogCheck", "onResume: Activity resumed")
    }

    /**
     * Only a non-OK result for UPDATE_REQUEST_CODE is handled, and only by logging. Other results
     * go to the superclass alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UPDATE_REQUEST_CODE) {
            if (resultCode != Activity.RESULT_OK) {
                Log.e("MyLogCheck", "onActivityResult: Update flow failed with resultCode $resultCode")
            }
        }
    }

}
