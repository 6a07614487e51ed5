/*
 * Android screen that shows a market-prices list hosted in a fragment, with an optional banner ad,
 * a search box and a fiat-currency picker. onCreate binds the views, counts the session and places
 * the fragment under the tag "market_fragment". It then calls setupProgressBar, which asks the
 * market database whether it is empty and, only if so, registers a progress receiver and starts
 * the fetch service. Search text and currency changes reach the fragment by looking it up by that
 * tag and acting only while it is visible. onDestroy unregisters the receiver when one was
 * registered.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Billing.PrefUtil;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.BroadcastReceivers.ProgressDataReceiver;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.MarketDatabaseListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase.MarketDatabase;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Fragments.MarketPricesFragment;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.HelperClasses.SharedPrefManager;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Services.FetchMarketPricesDataService;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.FiatCurrency;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.AdsManager;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.RemoteConfigUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MarketPricesActivity extends AppCompatActivity {
    TextView tvTitle,btnCurrencyChange;
    ImageView btnBack;
    SearchView btnCurrencySearch;
    SharedPrefManager sharedPrefManager;
    ProgressDialog progressDialog;
    ProgressDataReceiver progressDataReceiver;
    LinearLayout adLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_prices);
        btnCurrencyChange = findViewById(R.id.btnCurrencyChange);
        btnCurrencySearch = findViewById(R.id.btnSearchCurrency);
        tvTitle = findViewById(R.id.textView2);
        btnBack = findViewById(R.id.back_btn_market);
        adLayout = findViewById(R.id.banner_ad_view);
        // The banner needs all three conditions: the user is not premium, and remote config
        // enables both ads and banners. Otherwise the container is set to GONE, so it takes no
        // layout space.
        if (!PrefUtil.Companion.isPremium(this) && RemoteConfigUtils.INSTANCE.getAdEnabled() && RemoteConfigUtils.INSTANCE.getShouldShowBanner()) {
            adLayout.setVisibility(View.VISIBLE);
            AdsManager.getInstance().LoadAdmobBanner(this,adLayout);
        }
        else{
            adLayout.setVisibility(View.GONE);
        }
        //increment session count
        sharedPrefManager = new SharedPrefManager(getApplicationContext());
        // The stored session count is read and written back one higher on every creation of this
        // screen, including re-creation after a configuration change.
        sharedPrefManager.setSessionCount(sharedPrefManager.getSessionCount() + 1);
        //initialize fragment
        MarketPricesFragment fragment = new MarketPricesFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The "market_fragment" tag is the only way the search and currency callbacks below find
        // this fragment, so the tag must stay the same in all three places.
        fragmentTransaction.replace(R.id.fragment_container_market, fragment, "market_fragment").commit();
        setupProgressBar();
        //handle GUI
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });

        btnCurrencyChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeCurrencyDialog();
            }
        });
        btnCurrencySearch.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // While the search box has focus, the title, currency button and back button
                // become INVISIBLE rather than GONE, so they keep their layout space; losing focus
                // restores all three.
                if (hasFocus){
                    tvTitle.setVisibility(View.INVISIBLE);
                    btnCurrencyChange.setVisibility(View.INVISIBLE);
                    btnBack.setVisibility(View.INVISIBLE);
                }
                else{
                    tvTitle.setVisibility(View.VISIBLE);
                    btnCurrencyChange.setVisibility(View.VISIBLE);
                    btnBack.setVisibility(View.VISIBLE);
                }
            }
        });

        btnCurrencySearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean  onQueryTextSubmit(String query) {
                Log.e("search", "onQueryTextSubmit: ");

                // Returning false leaves submit handling to the SearchView's default behaviour;
                // the filtering is done per keystroke in onQueryTextChange instead.
                return  false;
            }



            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("search", "onQueryTextChange: ");

                    // Each text change is passed to the fragment's onSearch and reported as
                    // handled. If the fragment is missing or not visible, the text is dropped and
                    // false is returned.
                    MarketPricesFragment marketFragment = (MarketPricesFragment)
                            getSupportFragmentManager().findFragmentByTag("market_fragment");
                    // check if the fragment is visible
                    if (marketFragment != null && marketFragment.isVisible()) {

                        marketFragment.onSearch(newText);
                    return  true;
                }
                return false;
            }
        });

    }


    /**
     * The dialog is only configured here, as horizontal, determinate and non-cancelable, and is
     * not shown by this method. It is handed to the receiver, which gets progress broadcasts.
     */
    public void setupProgressBar(){
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Updating the database it may take some time!!");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(false);
        //check db is empty or not
        MarketPricesActivity context = this;
        MarketDatabase.getInstance().getDbStatus(this, new MarketDatabaseListener() {
            @Override
            public void onDbStatus(boolean isEmpty) {
                Log.d("setupProgressBar", "isEmpty = " + isEmpty);
                // The receiver is registered for "progress_action" and the fetch service is
                // started only when the database reports empty. When it is not empty,
                // progressDataReceiver stays null, which onDestroy relies on.
                if (isEmpty){
                    //register receivers
                    progressDataReceiver = new ProgressDataReceiver(progressDialog);
                    LocalBroadcastManager.getInstance(context).registerReceiver(progressDataReceiver,
                            new IntentFilter("progress_action"));
                    startService(new Intent(context, FetchMarketPricesDataService.class));
                }
            }
        });
    }

    void showChangeCurrencyDialog(){
        // Two parallel arrays are built from the currency map: bare codes, and display labels of
        // the form "CODE - Name". Both come from the same entry at the same index.
        HashMap<String,String> fiatCurrencies = FiatCurrency.getCurrencyData();
        String[] codes = new String[fiatCurrencies.size()];
        String[] currencyList = new String[fiatCurrencies.size()];
        int i = 0;
        for (Map.Entry<String, String> entry : fiatCurrencies.entrySet()) {
            codes[i] = entry.getKey();
            currencyList[i] = entry.getKey()+" - "+entry.getValue();
            i++;
        }

        Log.d(getLocalClassName(), "showChangeCurrencyDialog: "+ Arrays.toString(currencyList));
        // The arrays are sorted separately but stay aligned, because each label starts with its
        // code followed by a space, and a space sorts below letters and digits. For example, the
        // codes {"USD","EUR"} sort to ["EUR","USD"] and their labels to ["EUR - …","USD - …"], so
        // index 1 means USD in both.
        Arrays.sort(currencyList);
        Arrays.sort(codes);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        TextView customTitle = new TextView(this);
        customTitle.setText("Change Currency");
        customTitle.setTextSize(28);
        customTitle.setTypeface(ResourcesCompat.getFont(this,R.font.noah_bold));
        alertDialogBuilder.setCustomTitle(customTitle)
                .setSingleChoiceItems(currencyList, Arrays.binarySearch(codes,sharedPrefManager.getDefaultCurrency()), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        //get selected currency
                        sharedPrefManager.setDefaultCurrency(codes[which]);
                        // The tapped index is mapped back through the sorted codes array and
                        // saved. The button label is then reread from prefs, and the fragment is
                        // refreshed only if it is currently visible.
                        btnCurrencyChange.setText(sharedPrefManager.getDefaultCurrency());
                        dialogInterface.dismiss();

                            MarketPricesFragment marketFragment = (MarketPricesFragment)
                                    getSupportFragmentManager().findFragmentByTag("market_fragment");
                            // check if the fragment is visible
                            if (marketFragment != null && marketFragment.isVisible()) {

                                marketFragment.refreshList();
                        }
                    }
                });

        // Add the buttons
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // User clicked OK button
            }
        });
        // OK and Cancel both just dismiss the dialog. The selection is already saved when a row is
        // tapped, so Cancel does not revert it.
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // User cancelled the dialog
            }
        });

// Create the AlertDialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only if setupProgressBar found an empty database. The null check
        // avoids unregistering a receiver that was never registered.
        if (progressDataReceiver != null){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(progressDataReceiver);
        }
    }
}
