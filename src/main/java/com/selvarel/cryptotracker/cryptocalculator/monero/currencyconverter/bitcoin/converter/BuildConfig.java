package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  // Fields from build type: release
  public static final String APPLICATION_ID = "com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 44;
  public static final String VERSION_NAME = "1.4.4";
}
