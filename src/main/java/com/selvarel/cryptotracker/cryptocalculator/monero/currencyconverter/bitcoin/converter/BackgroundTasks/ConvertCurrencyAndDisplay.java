package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.BackgroundTasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.TextView;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase.MarketDatabase;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.CoinPricesModelClass;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.FiatCurrency;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts an amount with the stored market prices in the background and shows the result in a
 * TextView: a plain decimal with at most 8 decimals, or the err_data_na text when a needed price is
 * not stored.
 */
public class ConvertCurrencyAndDisplay extends AsyncTask<ConvertAndDisplayModel, Void, String> {
    private final Context context;
    private final TextView outputField;

    public ConvertCurrencyAndDisplay(Context context, TextView outputField) {
        this.context = context.getApplicationContext();
        this.outputField = outputField;
    }

    /**
     * Both currencies are valued in one fiat currency, USD first: a coin at its stored price, a
     * fiat currency at 1 in itself. So crypto to fiat multiplies by the coin's price in that fiat,
     * fiat to crypto divides by it, and crypto to crypto goes through a fiat both coins have.
     */
    @Override
    protected String doInBackground(ConvertAndDisplayModel... models) {
        ConvertAndDisplayModel model = models[0];
        String from = model.getConvertFrom();
        String to = model.getConvertTo();
        if (from == null || to == null || model.getAmount() == null) {
            return null;
        }
        JSONObject fromPrices = getPrices(from);
        JSONObject toPrices = getPrices(to);
        List<String> fiatCodes = new ArrayList<>(FiatCurrency.getCurrencyData().keySet());
        fiatCodes.remove("USD");
        fiatCodes.add(0, "USD");
        for (String fiat : fiatCodes) {
            BigDecimal fromValue = getValueIn(from, fromPrices, fiat);
            BigDecimal toValue = getValueIn(to, toPrices, fiat);
            if (fromValue != null && toValue != null && toValue.signum() != 0) {
                return model.getAmount().multiply(fromValue).divide(toValue, 8, RoundingMode.HALF_UP)
                        .stripTrailingZeros().toPlainString();
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        outputField.setText(result != null ? result : context.getString(R.string.err_data_na));
    }

    /**
     * The stored prices of a coin, or null for a fiat currency or a coin without stored prices.
     */
    private JSONObject getPrices(String code) {
        if (Util.getCurrencyType(code).equals("fiat")) {
            return null;
        }
        CoinPricesModelClass coinPrices = MarketDatabase.getInstance().getCoinPricesFor(context, code);
        if (coinPrices == null || coinPrices.getJsonPricesString() == null) {
            return null;
        }
        try {
            return new JSONObject(coinPrices.getJsonPricesString());
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The value of one unit of code in fiat, or null when it is not known.
     */
    private BigDecimal getValueIn(String code, JSONObject prices, String fiat) {
        if (code.equals(fiat)) {
            return BigDecimal.ONE;
        }
        if (prices == null || !prices.has(fiat)) {
            return null;
        }
        try {
            return BigDecimal.valueOf(prices.getDouble(fiat));
        } catch (JSONException e) {
            return null;
        }
    }
}
