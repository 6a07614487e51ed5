package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Services;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.FetchDataListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase.MarketDatabase;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.CoinPricesModelClass;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.SpinnerItem;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.FiatCurrency;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.Util;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fetches the price of every supported coin in every fiat currency from the multi-price API and
 * stores each coin's prices in MarketDatabase. The symbols are split into batches that fit the
 * API's length caps; after each call it broadcasts "progress_action" with "current_progress",
 * which reaches 100 when every call has ended, failed ones included.
 */
public class FetchMarketPricesDataService extends IntentService implements FetchDataListener {
    private static final String TAG = "FetchMarketPrices";
    /**
     * The API base URL can be pointed elsewhere (such as the local price server stand-in) through
     * this system property.
     */
    private static final String API_URL_PROPERTY = "price.api.url";
    private static final String DEFAULT_API_URL = "https://min-api.cryptocompare.com/data/pricemulti";
    private static final int MAX_FSYMS_LENGTH = 300;
    private static final int MAX_TSYMS_LENGTH = 100;

    private int totalCalls;
    private int finishedCalls;
    private int tsymsBatchCount;
    /**
     * Prices of the coins of the current fsyms batch, merged across its tsyms batches.
     */
    private Map<String, JSONObject> coinPrices;

    public FetchMarketPricesDataService() {
        super("FetchMarketPricesDataService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        List<String> coins = new ArrayList<>();
        for (SpinnerItem item : Util.getSpinnerItems()) {
            if (!"fiat".equals(Util.getCurrencyType(item.getCurrencyCode()))) {
                coins.add(item.getCurrencyCode());
            }
        }
        List<String> fsymsBatches = splitIntoBatches(coins, MAX_FSYMS_LENGTH);
        List<String> tsymsBatches = splitIntoBatches(new ArrayList<>(FiatCurrency.getCurrencyData().keySet()), MAX_TSYMS_LENGTH);
        tsymsBatchCount = tsymsBatches.size();
        totalCalls = fsymsBatches.size() * tsymsBatchCount;
        finishedCalls = 0;
        for (String fsyms : fsymsBatches) {
            coinPrices = new LinkedHashMap<>();
            for (String tsyms : tsymsBatches) {
                executeApiCall(fsyms, tsyms);
            }
        }
    }

    /**
     * Joins the symbols with commas into strings of at most maxLength characters each.
     */
    private static List<String> splitIntoBatches(List<String> symbols, int maxLength) {
        List<String> batches = new ArrayList<>();
        StringBuilder batch = new StringBuilder();
        for (String symbol : symbols) {
            if (batch.length() > 0 && batch.length() + 1 + symbol.length() > maxLength) {
                batches.add(batch.toString());
                batch.setLength(0);
            }
            if (batch.length() > 0) {
                batch.append(',');
            }
            batch.append(symbol);
        }
        if (batch.length() > 0) {
            batches.add(batch.toString());
        }
        return batches;
    }

    /**
     * One call for the coins in fromItem priced in the currencies in toItem. The answer's prices
     * are merged into each coin's object; a coin missing from the answer gets nothing. A failed
     * call is logged and still counted as finished.
     */
    @Override
    public void executeApiCall(String fromItem, String toItem) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL)
                    + "?fsyms=" + URLEncoder.encode(fromItem, "UTF-8")
                    + "&tsyms=" + URLEncoder.encode(toItem, "UTF-8"));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
            }
            JSONObject answer = new JSONObject(body.toString());
            for (String coin : fromItem.split(",")) {
                JSONObject prices = answer.optJSONObject(coin);
                if (prices == null) {
                    continue;
                }
                if (!coinPrices.containsKey(coin)) {
                    coinPrices.put(coin, new JSONObject());
                }
                Iterator<String> currencies = prices.keys();
                while (currencies.hasNext()) {
                    String currency = currencies.next();
                    coinPrices.get(coin).put(currency, prices.get(currency));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "executeApiCall " + fromItem + " -> " + toItem + ": " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            onCurrentApiCallFinished(++finishedCalls);
        }
    }

    /**
     * When the last tsyms batch of a coin batch has ended, that batch's merged prices are stored,
     * so the database is written before the progress that follows the call is broadcast.
     */
    @Override
    public void onCurrentApiCallFinished(int num) {
        if (num % tsymsBatchCount == 0 && !coinPrices.isEmpty()) {
            List<CoinPricesModelClass> list = new ArrayList<>();
            for (Map.Entry<String, JSONObject> entry : coinPrices.entrySet()) {
                list.add(new CoinPricesModelClass(entry.getKey(), entry.getValue().toString()));
            }
            MarketDatabase.getInstance().addCoinPrices(getApplicationContext(), list);
        }
        Intent progressIntent = new Intent("progress_action");
        progressIntent.putExtra("current_progress", num * 100 / totalCalls);
        LocalBroadcastManager.getInstance(this).sendBroadcast(progressIntent);
    }
}
