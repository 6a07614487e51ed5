/*
 * Shows the saved favourite currency pairs and lets the user apply one to the converter. onCreate
 * reads the converter's current pair through static getters on the fragment, adds it to the list
 * and asks FavPairsDatabase to store it, then asks the same database for every pair. Results come
 * back through this activity's FavPairDataBaseOperationsListener methods. onFavPairsFetched
 * refills the list and refreshes the adapter, and a tapped pair is written straight into the
 * fragment's static views. The banner loads only when the user is not premium and remote config
 * enables both ads and banners.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Billing.PrefUtil;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.FavPairDataBaseOperationsListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.FavoriteDialogOperationsListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase.FavPairsDatabase;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Fragments.CurrencyConverterFragment;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.FavPairModelClass;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.Util;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.adapters.FavoriteListAdapter;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.AdsManager;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.RemoteConfigUtils;

import java.util.ArrayList;
import java.util.List;

public class FavoritesActivity extends AppCompatActivity implements FavPairDataBaseOperationsListener {
    /**
     * Filled in place by onFavPairsFetched. The adapter is built with this list and then told of
     * changes through notifyDataSetChanged.
     */
    List<FavPairModelClass> favPairModelClassList = new ArrayList<>();
    private RecyclerView recyclerView;

    private FavoriteListAdapter favoriteListAdapter;
    private FavoriteDialogOperationsListener converterFragmentCallback;
    ImageView btnClose;
    private TextView listEmptyMessageText;
    private TextView tvExploreMoreCurrencies, btnExploreMore;
    private ImageView imgNoFvrt;
    LinearLayout adLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        recyclerView = findViewById(R.id.fav_list_recycler);
        listEmptyMessageText = findViewById(R.id.tvNoFvrt);
        tvExploreMoreCurrencies = findViewById(R.id.tvExploreMore);
        btnExploreMore = findViewById(R.id.btnExploreMore);
        imgNoFvrt = findViewById(R.id.imgNoFvrt);
        adLayout = findViewById(R.id.banner_ad_view);

        // The pair currently chosen in the converter is read from static getters on the fragment.
        String firstCurrency = CurrencyConverterFragment.getConvertFromCurrency();
        String secondCurrency = CurrencyConverterFragment.getConvertToCurrency();
        // The field is always empty at this point in onCreate, so the current pair is added on
        // every launch. addFavPair reports back through this activity's listener methods, and the
        // add-related ones do nothing here.
        if (favPairModelClassList.isEmpty()) {
            FavPairModelClass pairModelClass = new FavPairModelClass(firstCurrency, secondCurrency);
            favPairModelClassList.add(pairModelClass);
            FavPairsDatabase.getInstance(this).addFavPair(pairModelClass, this);
        }

        // The banner shows only for a non-premium user when ads and banners are both enabled;
        // every other combination hides the layout.
        if (!(PrefUtil.Companion.isPremium(this))) {
            if (RemoteConfigUtils.INSTANCE.getAdEnabled()) {
                if (RemoteConfigUtils.INSTANCE.getShouldShowBanner()) {
                    adLayout.setVisibility(View.VISIBLE);
                    AdsManager.getInstance().LoadAdmobBanner(this, adLayout);
                } else {
                    adLayout.setVisibility(View.GONE);
                }
            } else {
                adLayout.setVisibility(View.GONE);
            }
        } else {
            adLayout.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // The empty-state text, image and explore views go to the adapter along with the list and
        // the selection callback.
        favoriteListAdapter = new FavoriteListAdapter(favPairModelClassList, this, listEmptyMessageText, tvExploreMoreCurrencies, imgNoFvrt, btnExploreMore, new FavoriteDialogOperationsListener() {
            @Override
            public void onFavPairSelected(FavPairModelClass favPair) {
                // Implement selection logic (set flags, update text views, etc.)
                CurrencyConverterFragment.currency1.setText(Util.getCurrencyName(favPair.getConvertFromCurrency()) + " " + "(" + favPair.getConvertFromCurrency() + ")");
                CurrencyConverterFragment.currency2.setText(Util.getCurrencyName(favPair.getConvertToCurrency()) + " " + "(" + favPair.getConvertToCurrency() + ")");
                // Both labels are updated before clearFields and setFlags run, so setFlags
                // receives each label with the new pair's text.
                CurrencyConverterFragment.clearFields();
                CurrencyConverterFragment.setFlags(CurrencyConverterFragment.currency1, CurrencyConverterFragment.imgFlag1);
                CurrencyConverterFragment.setFlags(CurrencyConverterFragment.currency2, CurrencyConverterFragment.imgFlag2);

            }

            @Override
            public void onFavDialogDismissed() {
                // Not used in this context
            }
        });
        recyclerView.setAdapter(favoriteListAdapter);

        // The fetch starts only after the adapter is attached, so onFavPairsFetched always finds
        // favoriteListAdapter set.
        populateList();
        btnClose = findViewById(R.id.btnBackFav);
        // This is the default text. onFavPairsFetched changes it to "Explore now!" when no pairs
        // come back, and either way the button only finishes the activity.
        btnExploreMore.setText("Explore more");
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnExploreMore.setOnClickListener(view -> finish());
    }

    @Override
    public void onFavPairsFetched(List<FavPairModelClass> fvrtList) {
        if (fvrtList.isEmpty()) {
            listEmptyMessageText.setVisibility(View.VISIBLE);
            imgNoFvrt.setVisibility(View.VISIBLE);
            tvExploreMoreCurrencies.setVisibility(View.VISIBLE);
            btnExploreMore.setText("Explore now!");
        }

        favPairModelClassList.clear();
        favPairModelClassList.addAll(fvrtList);
        for (FavPairModelClass favPair : favPairModelClassList) {
            Log.d("list", favPair.getConvertFromCurrency() + "-" + favPair.getConvertToCurrency());
        }
        favoriteListAdapter.notifyDataSetChanged();
    }

    /**
     * Asks the database singleton for all pairs; the answer arrives in onFavPairsFetched.
     */
    private void populateList() {
        FavPairsDatabase.getInstance(this).getAllFavPairs(this);
    }

    /**
     * Open failures, existence checks, add and delete results and generic errors are received but
     * not acted on in this activity.
     */
    @Override
    public void onDbOpenFailed() {

    }

    @Override
    public void onIsPairExistResult(boolean isExist) {

    }

    @Override
    public void onFavPairAdded() {

    }

    @Override
    public void onFavPairAddFailed(String errorMessage) {

    }

    @Override
    public void onFavPairDeleted() {

    }

    @Override
    public void onFavPairDeleteFailed(String message) {

    }

    @Override
    public void onGenericError(String errorMessage) {


    }
}
