package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses;

import java.math.BigDecimal;

/**
 * Calculator state: left operand, right operand, the pending operator (null when none), whether
 * the operator was the last key, and the computed value (null when there is nothing to convert).
 */
public class CalculatorModelClass {
    private final StringBuffer val1;
    private final StringBuffer val2;
    private final String operator;
    private final boolean operatorOn;
    private final BigDecimal result;

    public CalculatorModelClass(StringBuffer val1, StringBuffer val2, String operator, boolean operatorOn, BigDecimal result) {
        this.val1 = val1;
        this.val2 = val2;
        this.operator = operator;
        this.operatorOn = operatorOn;
        this.result = result;
    }

    public StringBuffer getVal1() {
        return val1;
    }

    public StringBuffer getVal2() {
        return val2;
    }

    public String getOperator() {
        return operator;
    }

    public boolean isOperatorOn() {
        return operatorOn;
    }

    public BigDecimal getResult() {
        return result;
    }
}
