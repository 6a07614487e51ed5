/*
 * Binds CoinPricesModelClass rows to market_list_item views and parses each row's JSON prices at
 * bind time to pick the entry for the currency in SharedPrefManager. Two list references are kept,
 * one for the shown rows and one for the full set. A filter pass swaps only the shown reference,
 * while updateData points both at the same new list. The lists are held by reference, so the
 * caller's list is what gets displayed.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.HelperClasses.SharedPrefManager;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.CoinPricesModelClass;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.Util;

import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists stored coin prices, each row showing the coin code and its price in the default currency
 * as "USD 43,000.50". getFilter() narrows the rows by code or name.
 */
public class MarketPricesAdapter extends RecyclerView.Adapter<MarketPricesAdapter.CoinPriceViewHolder> implements Filterable {
    /**
     * Rows currently shown; a filter pass replaces it with its result.
     */
    private List<CoinPricesModelClass> coinPrices;
    /**
     * Full list that every filter pass searches.
     */
    private List<CoinPricesModelClass> allCoinPrices;
    /**
     * Used only to build a SharedPrefManager on each bind.
     */
    private final Context context;

    public MarketPricesAdapter(List<CoinPricesModelClass> coinPrices, Context context) {
        this.coinPrices = coinPrices;
        // Both fields start as the same list, so with no search active the shown rows are the full
        // set.
        this.allCoinPrices = coinPrices;
        this.context = context;
    }

    /**
     * Replaces both the shown and the full list, so an active search is cleared.
     */
    public void updateData(List<CoinPricesModelClass> coinPrices) {
        this.coinPrices = coinPrices;
        this.allCoinPrices = coinPrices;
        // A full refresh, because the row count and every price may change.
        notifyDataSetChanged();
    }

    @Override
    public CoinPriceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CoinPriceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.market_list_item, parent, false));
    }

    /**
     * The default currency is read on every bind, so notifyDataSetChanged shows a newly chosen one.
     */
    @Override
    public void onBindViewHolder(CoinPriceViewHolder holder, int position) {
        CoinPricesModelClass coin = coinPrices.get(position);
        // A new SharedPrefManager on each bind reads the stored currency, which is "USD" if none
        // was chosen.
        String currency = new SharedPrefManager(context).getDefaultCurrency();
        holder.coinCode.setText(coin.getCoinCode());
        try {
            // The catch below gets any failure here: a null or malformed JSON string makes the
            // constructor throw, and getDouble throws when the currency key is absent.
            double price = new JSONObject(coin.getJsonPricesString()).getDouble(currency);
            // The pattern keeps 2 to 8 decimals with grouping in the default locale's separators,
            // so 43000.5 shows as "43,000.50" and 0.00001234 as "0.00001234".
            holder.coinPrice.setText(currency + " " + new DecimalFormat("#,##0.00######").format(price));
        } catch (Exception e) {
            // No stored price for this currency.
            holder.coinPrice.setText(R.string.err_data_na);
        }
    }

    @Override
    public int getItemCount() {
        return coinPrices.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                // The query and each code and name are lowercased with the default locale, so
                // "btc" and "BTC" match the same rows.
                String filterPattern = charSequence.toString().toLowerCase();
                if (filterPattern.isEmpty()) {
                    // An empty query restores the full list itself, not a copy.
                    filterResults.values = allCoinPrices;
                } else {
                    List<CoinPricesModelClass> filteredItems = new ArrayList<>();
                    for (CoinPricesModelClass coin : allCoinPrices) {
                        // A code missing from the table has no name, so it can match only on its
                        // code.
                        String name = Util.getCurrencyName(coin.getCoinCode());
                        // A match is any substring, so "coin" keeps a stored DOGE row through its
                        // name DogeCoin.
                        if (coin.getCoinCode().toLowerCase().contains(filterPattern)
                                || (name != null && name.toLowerCase().contains(filterPattern))) {
                            filteredItems.add(coin);
                        }
                    }
                    filterResults.values = filteredItems;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter runs performFiltering on a background thread and publishResults on the UI
                // thread, so the shown list is swapped only here, on the thread where RecyclerView
                // reads it.
                coinPrices = (List<CoinPricesModelClass>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the two text views, found once for each inflated row, so a bind does not search the
     * view tree again.
     */
    static class CoinPriceViewHolder extends RecyclerView.ViewHolder {
        TextView coinCode;
        TextView coinPrice;

        CoinPriceViewHolder(View itemView) {
            super(itemView);
            coinCode = itemView.findViewById(R.id.coin_code);
            coinPrice = itemView.findViewById(R.id.coin_price);
        }
    }
}
