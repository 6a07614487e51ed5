/*
 * Event payload telling EventBus subscribers whether the app-open ad is on screen.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent

data class AdModel(
	var isAppOpenVisible: Boolean
)
