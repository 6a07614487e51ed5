/*
 * Holds app-wide values in a companion object: a lazily created ad unit string and a mutable
 * integer.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads

class AdsIdsClass {
    companion object {
        val admob_native_splash by lazy { "ca-app-pub-0000000000000000/0000000000" }

        var native_splash = 1
    }
}
