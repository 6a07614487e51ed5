/*
 * Applies one FavPairsDatabase.deleteFavPair outcome to a single adapter row, and the database
 * delivers it on the main thread; one listener is made per delete request.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks;

import android.content.Context;
import android.widget.Toast;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.FavPairModelClass;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.adapters.FavoriteListAdapter;

import java.util.List;

/**
 * Removes row pos from the adapter once its pair is deleted from the database. Failures are shown
 * as a toast, and the other results are not used.
 */
public class FavPairDeleteListener implements FavPairDataBaseOperationsListener {
    /**
     * Adapter position of the row whose pair is being deleted, passed unchanged to deleteFavPair.
     */
    private final int pos;
    private final Context context;
    private final FavoriteListAdapter adapter;

    public FavPairDeleteListener(int pos, Context context, FavoriteListAdapter adapter) {
        this.pos = pos;
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public void onFavPairDeleted() {
        // Reached only when the database reported at least one deleted row.
        adapter.deleteFavPair(pos);
    }

    @Override
    public void onFavPairDeleteFailed(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGenericError(String message) {
        // Any exception thrown by the delete itself arrives here with its message.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A database that fails to open leaves the row in place and shows no toast.
     */
    @Override
    public void onDbOpenFailed() {
    }

    /**
     * deleteFavPair never reports these results, so they stay empty.
     */
    @Override
    public void onIsPairExistResult(boolean isExist) {
    }

    @Override
    public void onFavPairAdded() {
    }

    @Override
    public void onFavPairAddFailed(String message) {
    }

    @Override
    public void onFavPairsFetched(List<FavPairModelClass> favPairModelClassList) {
    }
}
