/*
 * Runs the home screen. On creation it may load one native ad into adParent, builds the exit
 * dialog, and wires buttons to the converter and market screens. PrefUtil's premium flag and a
 * connectivity check decide whether the ad loads and whether the converter opens directly or
 * through InterAdHelper. The dialog is built once in onCreate and reused by the back handler, so
 * it exists before back can be pressed.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Billing.PrefUtil
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.AdsIdsClass
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.NativePopulateManager
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.SingleNativeHelper
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.InterAdHelper
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.NativeAdsMgr
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.databinding.ActivityMainBinding
import com.google.android.gms.ads.nativead.NativeAd

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var exitDialog: Dialog
    private lateinit var nativeadsmgr: NativeAdsMgr
    private var shouldShowRemoveAdsActivity = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Log.e("TAGTest", "onCreate: Called")
        nativeadsmgr = NativeAdsMgr

        // Preload a simple native ad
        if (!PrefUtil.isPremium(this) && isNetworkAvailable())
        {
                // Ads are requested only for non-premium users with a connection; loadNative
                // checks the network again, and its listener hides the container on failure.
                loadNative()
                binding.adParent.visibility = View.VISIBLE
        }
        else
        {
                binding.adParent.visibility = View.GONE

        }

        exitDialog()
        binding.apply {
            btnCalculator.setOnClickListener {
                Log.d("TAGTest", "Calculator button clicked")
                val intent = Intent(applicationContext, CurrencyConverterActivity::class.java).apply {
                    // With SINGLE_TOP, an instance already on top of the task receives the intent
                    // instead of a new one being created.
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                // Only a premium user with a connection starts the converter directly; every other
                // case, including a premium user offline, goes through the interstitial helper.
                if (PrefUtil.isPremium(this@MainActivity) && isNetworkAvailable()) {
                    startActivity(intent)
                } else {
                    // The converter starts from the callback handed to InterAdHelper, so when it
                    // opens depends on that helper.
                    InterAdHelper.loadAdAndShow(this@MainActivity) {
                        Log.d("TAGTest", "Ad finished, starting CurrencyConverterActivity")
                        startActivity(intent)
                    }
                }
            }


            btnMarketMain.setOnClickListener {
                // The market screen opens only when this activity's own network check passes;
                // otherwise a toast asks the user to connect.
                if (isNetworkAvailable()) {
                    startActivity(Intent(applicationContext, MarketPricesActivity::class.java))
                } else {
                    Toast.makeText(this@MainActivity, "Please turn on the network and restart the app", Toast.LENGTH_SHORT).show()

                }
            }
        }
    }

    private fun shouldShowAd(key: String): Boolean {
        val prefs = getSharedPreferences("click_prefs", Context.MODE_PRIVATE)
        val clickCount = prefs.getInt(key, 0)
        val showAd = clickCount % 2 == 0

        // Save updated click count
        prefs.edit().putInt(key, clickCount + 1).apply()
        Log.d("AdTracker", "Key: $key, ClickCount: ${clickCount + 1}, ShowAd: $showAd")

        return showAd
    }



    private fun loadNative() {
        Log.d("AdsCheck", "SPLASH NATIVE : " + AdsIdsClass.native_splash)
        // Loads only when AdsIdsClass.native_splash equals 1; any other value, or no network,
        // hides the container.
        if (AdsIdsClass.native_splash == 1 && isNetworkAvailable())
        {
            val singleNativeHelper = SingleNativeHelper(this)
            singleNativeHelper.setOnSingleNativeListener(object : SingleNativeHelper.SingleNativeListener {
                override fun onAdmobLoaded(nativeAd: NativeAd) {
                    Log.wtf("AdsCheck", "ADMOB NATIVE LOADED")
                    val adLayout = R.layout.ads_admob_native_splash
                    NativePopulateManager.inflateAdmobNative(nativeAd, adLayout, binding.adParent)
                }

                override fun onAdFailed() {
                    Log.wtf("AdsCheck", "SINGLE NATIVE FAILED")
                    binding.adParent.visibility = View.GONE
                }
            })
            // The native_splash value and the AdMob native id go to the helper, and results come
            // back through the listener set above.
            singleNativeHelper.loadNative(AdsIdsClass.native_splash, AdsIdsClass.admob_native_splash)
        }
        else
        {
            binding.adParent.visibility = View.GONE

        }
    }

    /**
     * Unlike MyUtils.isNetworkAvailable, this reads activeNetworkInfo and its connected state
     * rather than transport types; any exception is treated as offline.
     */
    private fun isNetworkAvailable(): Boolean {
        Log.e("AdsCheck", "IS NETWORK CONNECTED")
        return try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        } catch (e: Exception) {
            false
        }
    }

    override fun onBackPressed() {

        // Replaces the default back behaviour, so the activity stays open until Leave is tapped.
        exitDialog.show()

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("AdTracker", "onDestroy: called")
        // Clear stored click counters when the activity is destroyed
        val prefs = getSharedPreferences("click_prefs", Context.MODE_PRIVATE)
        // Only these two keys are removed, written asynchronously by apply; other entries in
        // click_prefs remain.
        prefs.edit().remove("calculator_clicks").remove("market_clicks").apply()
    }
    private fun exitDialog() {
        exitDialog = Dialog(this)
        exitDialog.setContentView(R.layout.exit_dialog)
        val leave: TextView = exitDialog.findViewById(R.id.btnLeave)
        val stay: TextView = exitDialog.findViewById(R.id.btnStay)
        leave.setOnClickListener {
            exitDialog.dismiss()
            // finishAffinity also finishes the activities below this one in the task that share
            // its affinity, so the app closes instead of returning to an earlier screen.
            this.finishAffinity()

        }
        stay.setOnClickListener {
            exitDialog.dismiss()
        }
        // The transparent background lets the layout's own shape show, and full width with
        // wrap-content height sizes the dialog.
        val window = exitDialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    }
}
