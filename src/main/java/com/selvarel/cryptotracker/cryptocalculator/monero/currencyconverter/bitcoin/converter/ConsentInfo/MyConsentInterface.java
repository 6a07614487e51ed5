/*
 * Single callback that reports consent gathering has finished, carrying a Boolean flag.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ConsentInfo;

public interface MyConsentInterface {
    void myConsentIsGathered(Boolean isConsentRequired);
}
