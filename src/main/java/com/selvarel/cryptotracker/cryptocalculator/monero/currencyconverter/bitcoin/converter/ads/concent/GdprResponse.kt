/*
 * Names the possible results of a GDPR consent check.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent

enum class GdprResponse {
    ERROR,
    ALREADY_CONSENT,
    ASKED_FOR_CONSENT,
    NON_GDPR_LOCATION,
    PREMIUM_USER
}
