/*
 * Holds six ad flags that start false and are overwritten by RemoteConfigMgr after each successful
 * fetch.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent

object RemoteConfigUtils  {

    var adEnabled = false
    var shouldLoadNativeAdMainMenu = false
    var loadIntertitialAd = false
    var shouldReloadIntertitialAd = false
    var shouldShowAppOpenAd = false
    var shouldShowBanner = false


}
