/*
 * Shows stored coin prices in a RecyclerView and filters them on search. The list and adapter are
 * wired in onActivityCreated, after onCreateView has found the RecyclerView, and the adapter then
 * receives each new list from the view model's LiveData. onSearch and refreshList both use the
 * adapter, so they must not run before onActivityCreated.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.RVSearchListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.CoinPricesModelClass;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.MarketPricesViewModel;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.adapters.MarketPricesAdapter;

import java.util.ArrayList;
import java.util.List;

public class MarketPricesFragment extends Fragment implements RVSearchListener {

    private List<CoinPricesModelClass> coinPricesModelClassList;
    private RecyclerView marketRecyclerView;
    private MarketPricesAdapter marketPricesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty; the adapter is built with this list, and later lists arrive through
        // updateData.
        coinPricesModelClassList = new ArrayList<>();
        Log.d("market_price", "onCreate: " + coinPricesModelClassList.size());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.market_fragment, container, false);
        marketRecyclerView = view.findViewById(R.id.rvMarket);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        marketRecyclerView.setLayoutManager(linearLayoutManager);
        // Relies on marketRecyclerView having been set in onCreateView, which runs before this
        // callback.
        marketPricesAdapter = new MarketPricesAdapter(coinPricesModelClassList, getContext());
        marketRecyclerView.setAdapter(marketPricesAdapter);

        // Scoped to this fragment, so the same view model and its LiveData are returned again
        // after a configuration change.
        MarketPricesViewModel marketPricesViewModel = ViewModelProviders.of(this).get(MarketPricesViewModel.class);
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed and does not pile up when the view is rebuilt.
        marketPricesViewModel.getAllCoinPricesLive().observe(getViewLifecycleOwner(), new Observer<List<CoinPricesModelClass>>() {
            @Override
            public void onChanged(List<CoinPricesModelClass> updatedPrices) {
                marketPricesAdapter.updateData(updatedPrices);
            }
        });

    }

    @Override
    public void onSearch(String searchString) {
        // Delegates to the adapter's Filter, whose filtering runs asynchronously and publishes its
        // result later.
        marketPricesAdapter.getFilter().filter(searchString);
    }

    public void refreshList() {
        // Redraws from the adapter's current data without fetching anything new.
        marketPricesAdapter.notifyDataSetChanged();
    }
}
