/*
 * Callback contract that hands a BigDecimal value to the implementer.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks;

import java.math.BigDecimal;

public interface ConverterFragmentListener {
    void pasteClipboard(BigDecimal bigDecimal);

}
