/*
 * Single callback that passes a Fragment together with a string naming its transaction type.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks;

import androidx.fragment.app.Fragment;

public interface FragmentTransListener {
    void onFragmentTransaction(String fragType, Fragment fragment);
}
