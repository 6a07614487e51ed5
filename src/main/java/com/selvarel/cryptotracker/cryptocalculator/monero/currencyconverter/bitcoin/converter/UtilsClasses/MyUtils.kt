/*
 * Keeps two process-wide mutable flags in a singleton and checks connectivity by asking
 * ConnectivityManager for the active network and its capabilities.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object MyUtils {


    var firstOpenThisSession:Boolean = true

    var  isGDPRAppeared:Boolean = false

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false
        // A missing network or missing capabilities gives false; otherwise only Wi-Fi, cellular or
        // Ethernet transport counts, so a network with none of these, such as Bluetooth tethering,
        // gives false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }

    // Does nothing in this build; the message is not shown
    fun toast(context: Context, message:String){
    }
}
