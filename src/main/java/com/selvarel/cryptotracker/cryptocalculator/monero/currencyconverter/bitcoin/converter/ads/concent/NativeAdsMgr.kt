package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent

/**
 * Process-wide holder for native ad state; MainActivity keeps a reference to it.
 */
object NativeAdsMgr
