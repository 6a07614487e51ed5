/*
 * Enumerates a single consent event, ConsentIsGathered, with no other members.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ConsentInfo

enum class MyConsentEvents {
    ConsentIsGathered
}
