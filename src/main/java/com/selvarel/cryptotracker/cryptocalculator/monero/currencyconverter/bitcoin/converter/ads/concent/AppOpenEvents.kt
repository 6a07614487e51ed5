/*
 * Load and display outcomes the splash app-open manager posts on EventBus.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent

enum class AppOpenEvents {
    AD_LOADED,
    AD_FAILED,
    AD_DISMISSED,
    AD_SHOWED
}
