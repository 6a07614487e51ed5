package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses;

/**
 * Stored prices of one coin: jsonPricesString is a JSON object of its price in each fiat
 * currency, keyed by fiat code, e.g. {"USD":43000.5,"EUR":39500.1}.
 */
public class CoinPricesModelClass {
    private String coinCode;
    private String jsonPricesString;

    public CoinPricesModelClass() {
    }

    public CoinPricesModelClass(String coinCode, String jsonPricesString) {
        this.coinCode = coinCode;
        this.jsonPricesString = jsonPricesString;
    }

    public String getCoinCode() {
        return coinCode;
    }

    public void setCoinCode(String coinCode) {
        this.coinCode = coinCode;
    }

    public String getJsonPricesString() {
        return jsonPricesString;
    }

    public void setJsonPricesString(String jsonPricesString) {
        this.jsonPricesString = jsonPricesString;
    }
}
