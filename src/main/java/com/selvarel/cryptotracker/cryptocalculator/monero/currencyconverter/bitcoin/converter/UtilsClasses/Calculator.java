package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.CalculatorModelClass;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Keypad arithmetic on decimal strings. Operators are "+", "-" or the minus sign, the times sign
 * or "*", and the division sign or "/".
 */
public class Calculator {
    private static final String OPERATORS = "+-\u2212\u00d7*\u00f7/";

    /**
     * Applies op to v1 and v2. Division by zero throws
     * ArithmeticException("divide_by_zero_exception").
     */
    public static BigDecimal calculate(String v1, String v2, String op) {
        BigDecimal first = new BigDecimal(v1);
        BigDecimal second = new BigDecimal(v2);
        switch (op) {
            case "+":
                return first.add(second);
            case "-":
            case "\u2212":
                return first.subtract(second);
            case "\u00d7":
            case "*":
                return first.multiply(second);
            case "\u00f7":
            case "/":
                if (second.signum() == 0) {
                    throw new ArithmeticException("divide_by_zero_exception");
                }
                return first.divide(second, MathContext.DECIMAL64);
            default:
                throw new ArithmeticException("unknown_operator");
        }
    }

    /**
     * Splits text holding at most one pending operation. "12+3" gives 12, +, 3 and result 15;
     * "12+" gives operatorOn with result 12; "12" gives result 12; "" gives a null result, as does
     * a division by zero. A leading "-" is a sign, not an operator.
     */
    public static CalculatorModelClass calculateFromString(String text) {
        int opIndex = -1;
        for (int i = 1; i < text.length() && opIndex < 0; i++) {
            if (OPERATORS.indexOf(text.charAt(i)) >= 0) {
                opIndex = i;
            }
        }
        if (opIndex < 0) {
            BigDecimal result = text.isEmpty() ? null : new BigDecimal(text);
            return new CalculatorModelClass(new StringBuffer(text), new StringBuffer(), null, false, result);
        }
        String val1 = text.substring(0, opIndex);
        String operator = String.valueOf(text.charAt(opIndex));
        String val2 = text.substring(opIndex + 1);
        if (val2.isEmpty()) {
            return new CalculatorModelClass(new StringBuffer(val1), new StringBuffer(), operator, true, new BigDecimal(val1));
        }
        BigDecimal result;
        try {
            result = calculate(val1, val2, operator);
        } catch (ArithmeticException ae) {
            result = null;
        }
        return new CalculatorModelClass(new StringBuffer(val1), new StringBuffer(val2), operator, false, result);
    }
}
