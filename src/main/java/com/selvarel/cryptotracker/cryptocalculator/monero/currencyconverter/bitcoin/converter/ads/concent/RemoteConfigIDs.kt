/*
 * Key names for remote-config flags that switch individual ad placements on or off; each value is
 * identical to its property name.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent

object RemoteConfigIDs {
    val adEnabled = "adEnabled"
    val shouldLoadNativeAdMainMenu = "shouldLoadNativeAdMainMenu"
    val loadIntertitialAd = "loadIntertitialAd"
    val shouldReloadIntertitialAd = "shouldReloadIntertitialAd"
    val shouldShowAppOpenAd = "shouldShowAppOpenAd"
    val shouldShowBanner = "shouldShowBanner"
}
