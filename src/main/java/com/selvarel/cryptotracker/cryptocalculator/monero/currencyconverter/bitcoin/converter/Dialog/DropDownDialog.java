/*
 * Builds a searchable currency picker from its view binding. The full currency table feeds a
 * SpinnerItemsAdapter in a vertical list, and the search box drives that adapter's filter on each
 * change of text. A row tap or the close button ends the dialog, and onStart widens the window
 * once the dialog exists. The hosting activity must implement OnCurrencySelectedListener, and the
 * fragment must have an arguments bundle.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.OnCurrencySelectedListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.Util;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.adapters.SpinnerItemsAdapter;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.databinding.CurrencyDialogLayoutBinding;

/**
 * Currency picker listing every supported currency, filtered by the search box on name or code.
 * A pick goes to the activity's OnCurrencySelectedListener together with the "currency_textview_id"
 * argument (-1 when missing), then the dialog closes.
 */
public class DropDownDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CurrencyDialogLayoutBinding binding = CurrencyDialogLayoutBinding.inflate(inflater, container, false);
        // Util.getSpinnerItems builds a new list on each call, so each dialog's adapter gets its
        // own list rather than the table itself.
        SpinnerItemsAdapter adapter = new SpinnerItemsAdapter(Util.getSpinnerItems(), item -> {
            ((OnCurrencySelectedListener) getActivity()).onCurrencySelected(item,
                    getArguments().getInt("currency_textview_id", -1));
            // Dismissing comes after the callback, so the callback runs while the fragment is
            // still attached and getActivity still returns the activity.
            dismiss();
        });
        binding.spinnerDialogListview.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.spinnerDialogListview.setAdapter(adapter);
        binding.dialogSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since the
                // list was already filtered as the text changed.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change refilters from the whole new text, and returning true marks the
                // change as handled.
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        binding.btnCloseDialog.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is done in onStart because the dialog and its window exist by then; it gives full
        // width and a height that wraps the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
