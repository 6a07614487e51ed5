/*
 * Keeps ad load flags and the full-screen callback in a ViewModel so they outlive activity
 * recreation.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.viewModels

import androidx.lifecycle.ViewModel

import com.google.android.gms.ads.FullScreenContentCallback

import java.util.concurrent.atomic.AtomicBoolean

class MyFirstActivityViewModel : ViewModel() {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var fullScreenContentCallback: FullScreenContentCallback

    var isAdFailed = false
    var isAdLoaded = false

    val isMobileAdsInitializeCalled = AtomicBoolean(false)
}
