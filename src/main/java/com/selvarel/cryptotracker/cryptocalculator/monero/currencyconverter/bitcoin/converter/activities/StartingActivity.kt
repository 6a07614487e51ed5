/*
 * Runs the launch screen. It first asks Firebase Remote Config which in-app update flow to use and
 * starts that flow when Play reports an update; otherwise it moves on to loading data after a
 * short delay. Loading data asks the SplashViewModel for GDPR consent and remote config values,
 * and the observed response chooses between an ad path and a plain three-second wait. On the ad
 * path the Mobile Ads SDK is initialised and an app-open ad manager is created, and AppOpenEvents
 * reach this activity through EventBus while it is started. Several timers and event handlers race
 * to leave the screen; hasNavigated lets only the first one start the next activity, which is
 * MainActivity for premium users and RemoveAdsActivity for everyone else.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Billing.PrefUtil
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.MyApplicationClass.ApplicationClass
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.MyUtils
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.AppOpenEvents
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.AppOpenManagerSplash
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.GdprResponse
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.GoogleMobileAdsConsentManager
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.RemoteConfigUtils
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.SharedPrefUtils
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.SplashRepo
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.SplashViewModel
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.databinding.ActivityStartingBinding
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.ump.ConsentInformation
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Deprecation warnings are suppressed for the whole class. This covers calls such as
 * onActivityResult and startUpdateFlowForResult with a request code.
 */
@Suppress("DEPRECATION")
class StartingActivity : AppCompatActivity() {
    val TAG = "MainActivityTest"
    private lateinit var binding: ActivityStartingBinding
    private var isAdLoaded = false
    var adLoadRequestTime:Long=0

    /**
     * Set only when a response arrives with remoteConfigStatus true. The five-second watchdog in
     * startLoadingData reads it to decide whether to give up and navigate without ads.
     */
    var isRemoteConfigValueFetched = false
    /**
     * Set in showConsentForm when the stored consent status is already OBTAINED before gathering.
     * It only picks between initRemoteConfig and initRemoteConfigSimple, and it is forced to true
     * afterwards.
     */
    var gdprConsentAlreadyObtained = false



    private var isAppFirstRun = false
    /**
     * Assigned in startLoadingData, so observers and any ViewModel call must come after that
     * method has run.
     */
    private lateinit var splashViewModel: SplashViewModel
    /**
     * Guards loadInterAd so its body runs only on the first call, however many ad events or flows
     * reach it.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Passed to every update flow start and matched in onActivityResult, which picks the update
     * result out from other activity results.
     */
    private val UPDATE_REQUEST_CODE = 1001
    /**
     * Starts true and is cleared by any AppOpenEvents event. The delayed fallback in
     * navigateThroughHandlerCheck navigates only while it is still true.
     */
    private var shouldNavigateThroughHandler: Boolean = true
    private var navigateThroughHandler: Boolean = true
    /**
     * Shared by moveToNextScreen and goToNextActivity. Several timers and callbacks can end this
     * screen, and only the first of them starts an activity and finishes.
     */
    private var hasNavigated = false
    /**
     * Set when a flexible flow starts, so that onActivityResult does not restart the app on
     * RESULT_OK for that flow.
     */
    private var isFlexibleUpdate = false


    @SuppressLint("CustomSplashScreen")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The update check runs before any data or ad loading. startLoadingData is reached from
        // fetchUpdateType or checkForUpdates when no update flow is started, and from
        // onActivityResult once the user has answered an update flow.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        fetchUpdateType()


    }


  /**
   * Runs once the update check is done: it sets up the ViewModel and Firebase, then sends a
   * request that depends on premium status and network. Non-premium users who are online get a
   * GDPR consent request plus a five-second watchdog. Premium users who are online get only a
   * remote config fetch tagged PREMIUM_USER. Anyone offline goes straight to proceedWithoutAds.
   * The observer is attached last, after the request has been sent.
   */
  fun startLoadingData(){
        splashViewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        FirebaseApp.initializeApp(this)

        val splashRepo = SplashRepo()
        val isPremiumPurchased = SharedPrefUtils.isPremium(applicationContext)

        if (!isPremiumPurchased) {
            if (MyUtils.isNetworkAvailable(this)) {
                splashViewModel.gdprConsent(this,splashRepo)

                // Watchdog: if no response with remoteConfigStatus true has arrived within 5000
                // ms, navigation without ads is scheduled. With no useful response, the next
                // screen therefore opens about 5000 + 3000 = 8000 ms after this call. If a
                // response has already navigated, hasNavigated makes this a no-op.
                Handler(Looper.getMainLooper()).postDelayed({
                        if (!isRemoteConfigValueFetched) {
                            Log.e(TAG, "Timeout: Proceeding without GDPR consent")
                            proceedWithoutAds()
                        }
                }, 5000)
            } else {
                proceedWithoutAds()
            }
        } else {
            if (MyUtils.isNetworkAvailable(this)) {
                splashViewModel.fetchRemoteConfigValues(GdprResponse.PREMIUM_USER)

            } else {
                proceedWithoutAds()
            }
        }

        observers()
    }

    /**
     * Waits 3000 ms and then calls moveToNextScreen. Every observer branch that skips ads uses it.
     */
    fun  showProgressAndProceedToNextWithoutAdsAtStart(){
        Handler(Looper.getMainLooper()).postDelayed({
            moveToNextScreen()
        }, 3000)
    }

    /**
     * Initialises the Mobile Ads SDK on an IO coroutine, then switches to the main thread to
     * decide whether to show an app-open ad. The ad path needs the remote ad switch, the app-open
     * switch and a network connection. If any of these is missing, the screen falls back to
     * proceedWithoutAds.
     */
    private fun loadOpenAds() {
        CoroutineScope(Dispatchers.IO).launch {

            MobileAds.initialize(this@StartingActivity)

            withContext(Dispatchers.Main) {

                Log.e(TAG, "request loadOpenAds")


                if (RemoteConfigUtils.adEnabled && RemoteConfigUtils.shouldShowAppOpenAd
                    && MyUtils.isNetworkAvailable(this@StartingActivity)) {
                    val myApplication = application as ApplicationClass
                    AppOpenManagerSplash(myApplication, this@StartingActivity)
                } else {
                    Log.e(TAG, "Skipping ads, proceeding without them")
                    proceedWithoutAds()
                }
            }
        }
    }


    /**
     * Same 3000 ms delayed moveToNextScreen as showProgressAndProceedToNextWithoutAdsAtStart. It
     * is used by the offline, watchdog and ads-disabled paths.
     */
    fun proceedWithoutAds() {
        Handler(Looper.getMainLooper()).postDelayed({
            moveToNextScreen()
        }, 3000)
    }

    /**
     * Schedules a fallback exit for the ad path in case no AppOpenEvents event arrives. The delay
     * is 7000 ms when app-open ads are enabled and 3000 ms otherwise. Once onMessageEvent has
     * cleared shouldNavigateThroughHandler the fallback does nothing; when it does run, it marks
     * AppOpenManagerSplash.isTimeUpSplash.
     */
    private fun navigateThroughHandlerCheck() {

        val delayTime =
            if (RemoteConfigUtils.shouldShowAppOpenAd) 7000L else 3000L

        if (RemoteConfigUtils.shouldShowAppOpenAd) {
            Handler(Looper.getMainLooper()).postDelayed({
                if (shouldNavigateThroughHandler) {
                    moveToNextScreen()
                    AppOpenManagerSplash.isTimeUpSplash = true

                    if (!MyUtils.isGDPRAppeared)
                    MyUtils.toast(this,"Go Without open Ads! shouldNavigateThroughHandler")


                }
            }, delayTime)
        } else {
            // This branch posts a fixed 3000 ms and leaves through goToNextActivity, which decides
            // premium status by PrefUtil instead of SharedPrefUtils.
            Handler(Looper.getMainLooper()).postDelayed({
                if (shouldNavigateThroughHandler) {
                    goToNextActivity()
                    AppOpenManagerSplash.isTimeUpSplash = true
                    if (!MyUtils.isGDPRAppeared)
                    MyUtils.toast(this,"Go Without open Ads! shouldNavigateThroughHandler")
                }
            }, 3000)
        }
    }

    /**
     * Handles the two GDPR outcomes that allow ads. Only a status of exactly true reaches the ad
     * path. There shouldLoadAd starts ad loading and navigateThroughHandlerCheck arms the fallback
     * exit. A null or false status gets the plain 3000 ms exit.
     */
    fun proceedWithNormalFlow(remoteConfigStatus:Boolean?){

        if (remoteConfigStatus==true){
            Log.e(TAG, "remote config values fetched normal flow:$remoteConfigStatus")

            val isPremiumPurchased = SharedPrefUtils.isPremium(applicationContext)

            if (!isPremiumPurchased && MyUtils.isNetworkAvailable(this)) {
                // If not premium purchased and network is available, load appropriate ads
                shouldLoadAd()
                navigateThroughHandlerCheck()
            }else {
                // If premium purchased or network is unavailable, load the app without ads after delay
                showProgressAndProceedToNextWithoutAdsAtStart()
            }
        }else{
            Log.e(TAG, "remote config values fetched normal flow:$remoteConfigStatus")

            showProgressAndProceedToNextWithoutAdsAtStart()
        }

    }


    /**
     * Maps each response to an exit path. Only ALREADY_CONSENT and NON_GDPR_LOCATION can lead to
     * ads, through proceedWithNormalFlow. ERROR, ASKED_FOR_CONSENT, PREMIUM_USER and any other
     * value wait 3000 ms and leave without ads. A null response is ignored, which leaves any
     * pending timer to navigate.
     */
    fun observers() {

    splashViewModel.rConfigAndGdprResponseData.observe(this) { responseData->
          if (responseData != null) {
            // A false or null status leaves the flag unset, so the five-second watchdog still
            // fires. hasNavigated keeps that from opening a second screen.
            if (responseData.remoteConfigStatus==true){
                isRemoteConfigValueFetched=true
            }

            // gdpr status
           when(responseData.gdprResponse){
               GdprResponse.ERROR ->{
                   Log.e(TAG, "remote config values fetched but in gdpr error:$responseData")

                   showProgressAndProceedToNextWithoutAdsAtStart()
               }
               GdprResponse.ASKED_FOR_CONSENT ->{
                  Log.e(TAG, "remote config values fetched! gdpr_asked so its first time:$responseData")

                   showProgressAndProceedToNextWithoutAdsAtStart()
               }
               GdprResponse.ALREADY_CONSENT ->{
                 proceedWithNormalFlow(responseData.remoteConfigStatus)
               }
               GdprResponse.PREMIUM_USER ->{
                  showProgressAndProceedToNextWithoutAdsAtStart()
               }
                      GdprResponse.NON_GDPR_LOCATION ->{
                        proceedWithNormalFlow(responseData.remoteConfigStatus)
               }

               else ->{
                   showProgressAndProceedToNextWithoutAdsAtStart()
               }
           }

        }
        }

    }


    /**
     * Premium users skip consent and reach goToNextActivity after 2000 ms. Everyone else goes
     * through showConsentForm.
     */
    fun showConsentOrNextActivity() {
        if (!PrefUtil.isPremium(this)) {
            showConsentForm()
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                goToNextActivity()
            }, 2000)
        }
    }

    /**
     * Reads the remote string updateType with a minimum fetch interval of zero, so a cached value
     * never holds back a fetch. "immediate" and "flexible" pick the matching in-app update type.
     * Any other value, and a failed fetch, wait 1300 ms on the main thread and then start loading
     * data.
     */
    private fun fetchUpdateType() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0L)
            .build()

        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val updateType = remoteConfig.getString("updateType")
                Log.d("InAppUpdate", "Update type: $updateType")
                if (updateType == "immediate") {
                  checkForUpdates(AppUpdateType.IMMEDIATE)

                } else if (updateType == "flexible") {
                   checkForUpdates(AppUpdateType.FLEXIBLE)
                } else {
                  CoroutineScope(Dispatchers.Main).launch {
                    delay(1300)
                    startLoadingData()
                         }
                }
            } else {
               CoroutineScope(Dispatchers.Main).launch {
                    delay(1300)
                    startLoadingData()
               }
                Log.e("InAppUpdate", "Failed to fetch update type")
            }
        }
    }

    /**
     * Asks Play for the current update info. A flow starts only when an update is available and
     * the requested type is allowed, and its answer comes back in onActivityResult. Otherwise, and
     * also when the query fails, loading starts after the same 1300 ms delay.
     */
    private fun checkForUpdates(updateType: Int) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(updateType)
            ) {
                if (updateType == AppUpdateType.IMMEDIATE) {
                    startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                } else if (updateType == AppUpdateType.FLEXIBLE) {
                    startFlexibleUpdate(appUpdateInfo)
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    delay(1300)
                    startLoadingData()
                }
            }
        }.addOnFailureListener { e ->
            Log.e(TAG, "Update check failed", e)
            CoroutineScope(Dispatchers.Main).launch {
                delay(1300)
                startLoadingData()
            }
        }
    }

    /**
     * Starts the flow through AppUpdateOptions, and the result is delivered to onActivityResult
     * under UPDATE_REQUEST_CODE. It is used for immediate updates and to resume one from onResume.
     */
    fun startUpdate(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            this,
            AppUpdateOptions.newBuilder(updateType).build(),
            UPDATE_REQUEST_CODE
        )
    }

    @Throws(IntentSender.SendIntentException::class)
    private fun startImmediateUpdate(appUpdateInfo:AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
            AppUpdateType.IMMEDIATE,
            this,UPDATE_REQUEST_CODE)
    }

    /**
     * Starts the flexible flow and at once shows an indefinite snackbar. Its Install action calls
     * completeUpdate to apply the downloaded update.
     */
    fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo) {
        isFlexibleUpdate = true
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            AppUpdateType.FLEXIBLE,
            this,
            UPDATE_REQUEST_CODE
        )

        Snackbar.make(
            findViewById(android.R.id.content),
            "A new update is available! Downloading in the background...",
            Snackbar.LENGTH_INDEFINITE
        ).setAction("Install") {
            appUpdateManager.completeUpdate()
        }.show()
    }


    @SuppressLint("LogConditional")
    private fun loadInterAd() {
        // getAndSet returns the old value, so the first call sees false and carries on, while
        // every later call returns here.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Skip ad initialization if the user has premium access
        if (PrefUtil.isPremium(this)) {
            goToNextActivity()
        } else {
            // The completion callback is empty, so nothing here waits for initialisation to
            // finish.
            MobileAds.initialize(this) { initializationStatus ->

            }
        }
    }


    /**
     * Leaves the splash once. Premium users according to PrefUtil go to MainActivity and others go
     * to RemoveAdsActivity. Finishing the splash keeps Back from returning to it.
     */
    fun goToNextActivity() {
        if (!hasNavigated) {
            hasNavigated = true

            if (!PrefUtil.isPremium(this)) {
                startActivity(Intent(this, RemoveAdsActivity::class.java))
                finish()
            } else {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Runs after onCreate has assigned appUpdateManager, so the lateinit field is already set
     * here. An immediate update already in progress is resumed, and a flexible download that has
     * finished gets a snackbar to install it.
     */
    override fun onResume() {
        super.onResume()
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
            }

            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateCompletedSnackbar()
            }
        }
    }

    /**
     * The snackbar stays on screen, and its Restart action calls completeUpdate to install the
     * downloaded update.
     */
    private fun showUpdateCompletedSnackbar() {
        Snackbar.make(
            findViewById(android.R.id.content),
            "Update ready to install!",
            Snackbar.LENGTH_INDEFINITE

        )
            .setAction("Restart") {
                appUpdateManager.completeUpdate()
            }
        .show()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == UPDATE_REQUEST_CODE) {
            // An accepted immediate update restarts the app. A declined update, and an accepted
            // flexible one that goes on downloading in the background, continue loading.
            if (resultCode == RESULT_OK && !isFlexibleUpdate) {
                restartApp()
                Log.e("InAppUpdate", "Update completed, restarting app...")
            } else {
                startLoadingData()
            }
            Log.e(TAG, "onActivityResult: onactivitycalled")
        }
    }

    /**
     * Relaunches the app through its own launch intent with the CLEAR_TOP and NEW_TASK flags, then
     * finishes this screen.
     */
    private fun restartApp() {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Registration is tied to the started state, so events posted while the activity is stopped
     * are not delivered to onMessageEvent.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives app-open ad events on the main thread. Any event, even one not listed, disables the
     * navigateThroughHandlerCheck fallback. AD_LOADED only runs loadInterAd and does not navigate,
     * so after it the screen waits for AD_DISMISSED, AD_FAILED or another pending timer.
     * AD_DISMISSED and AD_FAILED leave through goToNextActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AppOpenEvents) {
        shouldNavigateThroughHandler = false
        when (event) {
            AppOpenEvents.AD_LOADED -> {

                Log.e(TAG, "AdsChecking AD_LOADED")
                loadInterAd()

            }

            AppOpenEvents.AD_DISMISSED -> {
                Log.e(TAG, "AdsChecking AD_DISMISSED, go for start")
                goToNextActivity()

            }

            AppOpenEvents.AD_FAILED -> {
                Log.e(TAG, "AdsChecking AD_FAILED, go for start")
                loadInterAd()
                goToNextActivity()

            }

            else -> {}
        }
    }


    /**
     * This method and initRemoteConfig both only call shouldLoadAd; initRemoteConfig also writes a
     * log line.
     */
    fun initRemoteConfigSimple() {


        shouldLoadAd()
    }
    fun initRemoteConfig() {
        shouldLoadAd()

        Log.e(TAG, "Firebase 1059")


    }

    /**
     * For non-premium users both ad steps start: loadOpenAds for the app-open ad and loadInterAd
     * for SDK initialisation. Premium users instead reach goToNextActivity after 2000 ms.
     */
    fun shouldLoadAd() {
        if (!PrefUtil.isPremium(this)) {
            Log.e(TAG, "requesting  loadOpenAds 971")

            loadOpenAds()
            loadInterAd()

        } else {
            Log.e(TAG, "Premium purchased, no need to load Ad")

            Handler(Looper.getMainLooper()).postDelayed({
                goToNextActivity()
            }, 2000)
        }
    }


    /**
     * Reads the stored consent status first, then asks the consent manager to gather consent. A
     * gathering error leaves at once through moveToNextScreen. Without an error, ad loading and
     * navigation happen only when canRequestAds is true. When it is false, this callback only
     * writes a log line.
     */
    private fun showConsentForm() {
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(applicationContext)

        when (googleMobileAdsConsentManager.consentStatus) {
            ConsentInformation.ConsentStatus.UNKNOWN -> Log.e(TAG, "consent UNKNOWN: "+googleMobileAdsConsentManager.consentStatus)
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> Log.e(TAG, "consent Not REQ: "+googleMobileAdsConsentManager.consentStatus)
            ConsentInformation.ConsentStatus.REQUIRED -> Log.e(TAG, "consent REQ: "+googleMobileAdsConsentManager.consentStatus)
            ConsentInformation.ConsentStatus.OBTAINED -> {
                gdprConsentAlreadyObtained = true
                Log.e(TAG, "consent OBTAINED: "+googleMobileAdsConsentManager.consentStatus)
            }
            else -> { }
        }
        googleMobileAdsConsentManager.gatherConsent(this) { consentError ->
            if (consentError != null) {
                Log.e(TAG, "Consent Error ${consentError.errorCode}")
                moveToNextScreen()
            }
            else{
                if (googleMobileAdsConsentManager.isConsentFormAvailable) {
                    Log.e(TAG, "Consent Accepted/Rejected")
                    if (googleMobileAdsConsentManager.canRequestAds) {
                            Log.e(TAG, "Consent has been gathered consentInformation.canRequestAds: 878")

                        if (gdprConsentAlreadyObtained) {
                            Log.e(TAG, "Consent yes can request ads")
                            gdprConsentAlreadyObtained = true
                        } else {
                            Log.e(TAG, "Consent already no")
                        }

                        // Both choices end in shouldLoadAd, so the flag only changes whether an
                        // extra log line is written.
                        if (gdprConsentAlreadyObtained) initRemoteConfig()
                        else initRemoteConfigSimple()

                        gdprConsentAlreadyObtained = true
                        // moveToNextScreen runs straight after ad loading starts, so navigation
                        // here does not wait for an app-open ad.
                        moveToNextScreen()
                    }
                } else {
                    if (googleMobileAdsConsentManager.canRequestAds) {
                        Log.e(TAG, "No need for Consent bcz non UK/EU..")

                        initRemoteConfig()
                        moveToNextScreen()
                    } else {
                        Log.e(TAG, "Consent 192: "+googleMobileAdsConsentManager.canRequestAds)
                    }
                }
            }
        }
    }

    /**
     * The same once-only exit as goToNextActivity, but premium status comes from SharedPrefUtils
     * rather than PrefUtil. Whichever method runs first sets hasNavigated, and the other then does
     * nothing.
     */
    fun moveToNextScreen() {
        if (!hasNavigated) {
            hasNavigated = true  // Set flag to true

            val nextActivity = if (SharedPrefUtils.isPremium(applicationContext)) {
                MainActivity::class.java
            } else {
                RemoveAdsActivity::class.java
            }

            startActivity(Intent(this, nextActivity))
            finish()
        }
    }



    companion object {
        var onlyFinishOnCrossClick: Boolean = false
    }

}
