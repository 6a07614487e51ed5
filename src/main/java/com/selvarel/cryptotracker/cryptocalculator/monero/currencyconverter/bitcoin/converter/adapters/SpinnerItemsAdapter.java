/*
 * Backs a searchable RecyclerView list of currencies: each row shows a SpinnerItem's name, code
 * and icon, and tapping a row passes that item to an OnSpinnerItemClickListener. The adapter holds
 * the full list from the constructor and a separate list of rows on display. getFilter matches
 * typed text against names and codes, swaps the displayed list and asks the RecyclerView to rebind
 * every row. Binding goes through SpinnerViewHolder.setData, which writes the label, picks an icon
 * by testing the code against a fixed chain of checks, and stores the item as the row's tag so the
 * click handler can read it back.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.OnSpinnerItemClickListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.SpinnerItem;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every RecyclerView callback here reads spinnerItems, so whatever list the filter last published
 * decides the row count, what each position shows and which item a click reports.
 */
public class SpinnerItemsAdapter extends RecyclerView.Adapter<SpinnerItemsAdapter.SpinnerViewHolder> implements Filterable {
    /**
     * Static, so there is a single listener for all instances of this adapter: each constructor
     * call overwrites it, and every holder, from any adapter, calls whichever listener was stored
     * last. The static nested holder class can only reach it because it is static.
     */
    private static OnSpinnerItemClickListener onSpinnerItemClickListener;
    /**
     * The list currently on display. It starts as the caller's list and is replaced in
     * publishResults by either the filtered list or the full list again.
     */
    private List<SpinnerItem> spinnerItems;
    /**
     * The full, unfiltered list, which every filter pass reads from. It is never reassigned, so
     * clearing the search text always brings back every item.
     */
    private List<SpinnerItem> spinnerItemsCopy;
    /**
     * Log tag used only by the click log in SpinnerViewHolder.onClick.
     */
    private static final String TAG = "search";

    /**
     * Takes the items to show and the listener to notify on a row tap; the listener goes into the
     * static field shared by every holder.
     */
    public SpinnerItemsAdapter(List<SpinnerItem> spinnerItems, OnSpinnerItemClickListener _onSpinnerItemClickListener) {
        // Both fields get the same list reference, not a copy. Until a non-empty search runs,
        // changes the caller makes to its list show up in both fields.
        this.spinnerItems = spinnerItems;
        this.spinnerItemsCopy = spinnerItems;
        // Replaces the listener used by holders of any adapter of this class, including ones
        // created before this call.
        onSpinnerItemClickListener = _onSpinnerItemClickListener;

    }

    @Override
    public SpinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the parent's context so the inflated row picks up the theme of the screen that
        // holds the list.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false applies the row root's layout params without
        // attaching it; the RecyclerView attaches the row itself.
        View row = layoutInflater.inflate(R.layout.spinner_item_row, parent, false);
        return new SpinnerViewHolder(row);
    }

    @Override
    public void onBindViewHolder(SpinnerViewHolder holder, int position) {
        // position indexes into the displayed list, so after a search the positions refer to the
        // filtered items, not to the full list.
        SpinnerItem spinnerItem = spinnerItems.get(position);
        // Rebinding also resets the row's tag and icon, which matters because RecyclerView reuses
        // holders for other positions.
        holder.setData(spinnerItem);
    }

    @Override
    public int getItemCount() {
        // Reflects the filtered list when a search is active, so the RecyclerView shows only
        // matching rows.
        return spinnerItems.size();
    }

    @Override
    public Filter getFilter() {

        // A new Filter object is built on every call. On Android, Filter runs performFiltering on
        // a worker thread and then delivers its results to publishResults on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // The result carries only values; publishResults reads that field and ignores
                // anything else.
                FilterResults filterResults = new FilterResults();
                // The pattern is lowercased here and each name and code is lowercased before
                // comparing, so matching ignores case: "Eu" becomes "eu" and matches a code of
                // "EUR".
                String filterPattern = charSequence.toString().toLowerCase();

                // An empty pattern, such as after the search box is cleared, skips the loop and
                // hands back the full list as it stands.
                if (filterPattern.isEmpty()) {
                    // The full list itself is returned, not a copy, so after this the displayed
                    // list and the full list are the same object again.
                    filterResults.values = spinnerItemsCopy;
                } else {
                    // A fresh list for each search, so earlier results are never reused or
                    // appended to.
                    List<SpinnerItem> filteredItems = new ArrayList<>();

                    // Always searches the full list rather than the rows on display, so making a
                    // pattern shorter widens the results again instead of narrowing an already
                    // filtered list.
                    for (SpinnerItem spinnerItem : spinnerItemsCopy) {
                        // Substring match on either field. For example "tc" is kept for codes BTC,
                        // LTC, ETC, VTC and WTC, and for any name containing "tc". Items keep
                        // their original order, and each item is added at most once even when both
                        // fields match.
                        if (spinnerItem.getCurrencyName().toLowerCase().contains(filterPattern) || spinnerItem.getCurrencyCode().toLowerCase().contains(filterPattern)) {
                            filteredItems.add(spinnerItem);
                        }

                    }

                    // An empty list is a valid result here; the RecyclerView then shows no rows.
                    filterResults.values = filteredItems;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // When results are null, the displayed list stays as it was, but the rows are
                // still refreshed below.
                if (filterResults != null) {
                    // The cast relies on performFiltering storing only List<SpinnerItem> values in
                    // this field.
                    spinnerItems = (List<SpinnerItem>) filterResults.values;
                }

                // Refreshes every row, since the new list can differ from the old one in any
                // position and in length.
                notifyDataSetChanged();

            }
        };
    }

    /**
     * Static nested class, so it holds no reference to the adapter instance; it reaches the click
     * listener only through the adapter's static field.
     */
    static class SpinnerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Found once in the constructor and reused on every bind, so a recycled row does not
         * search its view tree again.
         */
        private TextView listRow;
        ImageView imgFlag;

        /**
         * Expects the inflated row to contain a TextView with id spinner_item_row_text and an
         * ImageView with id imgFlag.
         */
        public SpinnerViewHolder(View itemView) {
            super(itemView);
            listRow = itemView.findViewById(R.id.spinner_item_row_text);
            imgFlag = itemView.findViewById(R.id.imgFlag);
        }

        /**
         * Called on every bind. It sets the label, the icon, the tag and the click listener
         * together so that a recycled row shows only the newly bound item.
         */
        private void setData(SpinnerItem spinnerItem) {

            // Builds the label as name, space, code in parentheses: a name of "Euro" with code
            // "EUR" gives "Euro (EUR)".
            String itemText = spinnerItem.getCurrencyName() + " (" + spinnerItem.getCurrencyCode() + ")";
            listRow.setText(itemText);
            setFlags(spinnerItem, imgFlag);
            // The tag is how onClick finds the item; it is overwritten on each bind, so a click
            // always reports the item bound most recently.
            itemView.setTag(spinnerItem);
            // The holder itself handles clicks, and setting it again on each bind replaces the
            // previous listener rather than adding another.
            itemView.setOnClickListener(this);

        }

        /**
         * Runs on the main thread when the row's itemView is tapped, since itemView is the only
         * view this holder registers for clicks.
         */
        @Override
        public void onClick(View view) {

            // view is the tapped itemView, whose tag setData set to the bound SpinnerItem.
            SpinnerItem clickItem = (SpinnerItem) view.getTag();
            // The tag is only null if the row was never bound, so an unbound row is ignored rather
            // than passing null to the listener.
            if (clickItem != null) {
                Log.d(TAG, "onClick: " + clickItem.getCurrencyCode());
                // Calls the static listener, which is the one from the last adapter constructed,
                // not necessarily the adapter that owns this row.
                onSpinnerItemClickListener.onSpinnerItemClick(clickItem);
            }
        }

        /**
         * The imgFlag parameter hides the field of the same name; setData passes the field itself.
         * Checks run top to bottom and the first match wins. Most use contains, which is
         * case-sensitive, so a code that holds an earlier substring gets that earlier image. If no
         * check matches, the image view is left unchanged, keeping any image it showed before.
         */
        public void setFlags(SpinnerItem spinnerItem, ImageView imgFlag) {

            // Only "BTC" itself stops here, so "UBTC" reaches its own branch.
            if (spinnerItem.getCurrencyCode().equals("BTC")) {
                imgFlag.setImageResource(R.drawable.bitcoin_icon);
            } else if (spinnerItem.getCurrencyCode().contains("APIS")) {
                imgFlag.setImageResource(R.drawable.apis_icon);
            } else if (spinnerItem.getCurrencyCode().contains("ARN")) {
                imgFlag.setImageResource(R.drawable.arn_icon);
            } else if (spinnerItem.getCurrencyCode().equals("AE")) {
                // Exact match, so "AED" is not caught here and goes on to its own branch near the
                // end of the chain.
                imgFlag.setImageResource(R.drawable.ae_icon);
            } else if (spinnerItem.getCurrencyCode().contains("ARDR")) {
                imgFlag.setImageResource(R.drawable.ardr_icon);
            } else if (spinnerItem.getCurrencyCode().contains("ARS")) {
                imgFlag.setImageResource(R.drawable.ars_icon);
            } else if (spinnerItem.getCurrencyCode().contains("ARK")) {
                imgFlag.setImageResource(R.drawable.ark_icon);
            } else if (spinnerItem.getCurrencyCode().contains("REP")) {
                imgFlag.setImageResource(R.drawable.rep_icon);
            } else if (spinnerItem.getCurrencyCode().contains("AUD")) {
                imgFlag.setImageResource(R.drawable.aud_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BAT")) {
                imgFlag.setImageResource(R.drawable.bat_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BCD")) {
                imgFlag.setImageResource(R.drawable.bcd_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BHD")) {
                imgFlag.setImageResource(R.drawable.bhd_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BIX")) {
                imgFlag.setImageResource(R.drawable.bix_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BNB")) {
                imgFlag.setImageResource(R.drawable.bnb_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BTS")) {
                imgFlag.setImageResource(R.drawable.bts_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BCH")) {
                imgFlag.setImageResource(R.drawable.bch_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BTG")) {
                imgFlag.setImageResource(R.drawable.btg_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BSV")) {
                imgFlag.setImageResource(R.drawable.bsv_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BTX")) {
                imgFlag.setImageResource(R.drawable.btx_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BMX")) {
                imgFlag.setImageResource(R.drawable.bmx_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BLZ")) {
                imgFlag.setImageResource(R.drawable.blz_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BRL")) {
                imgFlag.setImageResource(R.drawable.brl_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BGN")) {
                imgFlag.setImageResource(R.drawable.bgn_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BCN")) {
                imgFlag.setImageResource(R.drawable.bcn_icon);
            } else if (spinnerItem.getCurrencyCode().contains("CAD")) {
                imgFlag.setImageResource(R.drawable.cad_icon);
            } else if (spinnerItem.getCurrencyCode().contains("ADA")) {
                imgFlag.setImageResource(R.drawable.ada_icon);
            } else if (spinnerItem.getCurrencyCode().contains("LINK")) {
                // The icon resources for this branch and many below have no _icon suffix; each one
                // must exist under these names in the drawable resources or the build fails.
                imgFlag.setImageResource(R.drawable.link);
            } else if (spinnerItem.getCurrencyCode().contains("CLP")) {
                imgFlag.setImageResource(R.drawable.clp_icon);
            } else if (spinnerItem.getCurrencyCode().contains("CNY")) {
                imgFlag.setImageResource(R.drawable.cny_icon);
            } else if (spinnerItem.getCurrencyCode().contains("CVC")) {
                imgFlag.setImageResource(R.drawable.cvc);
            } else if (spinnerItem.getCurrencyCode().contains("COP")) {
                imgFlag.setImageResource(R.drawable.cop_icon);
            } else if (spinnerItem.getCurrencyCode().contains("BOX")) {
                imgFlag.setImageResource(R.drawable.box_icon);
            } else if (spinnerItem.getCurrencyCode().contains("CTXC")) {
                imgFlag.setImageResource(R.drawable.ctxc_icon);
            } else if (spinnerItem.getCurrencyCode().contains("CZK")) {
                imgFlag.setImageResource(R.drawable.czk);
            } else if (spinnerItem.getCurrencyCode().contains("DASH")) {
                imgFlag.setImageResource(R.drawable.dash);
            } else if (spinnerItem.getCurrencyCode().contains("DKK")) {
                imgFlag.setImageResource(R.drawable.dkk);
            } else if (spinnerItem.getCurrencyCode().contains("DCR")) {
                imgFlag.setImageResource(R.drawable.dcr);
            } else if (spinnerItem.getCurrencyCode().contains("DGD")) {
                imgFlag.setImageResource(R.drawable.dgd);
            } else if (spinnerItem.getCurrencyCode().contains("DOGE")) {
                imgFlag.setImageResource(R.drawable.doge);
            } else if (spinnerItem.getCurrencyCode().contains("EUR")) {
                imgFlag.setImageResource(R.drawable.eur);
            } else if (spinnerItem.getCurrencyCode().contains("ETN")) {
                imgFlag.setImageResource(R.drawable.etn);
            } else if (spinnerItem.getCurrencyCode().contains("ETH")) {
                imgFlag.setImageResource(R.drawable.eth);
            } else if (spinnerItem.getCurrencyCode().contains("ETC")) {
                imgFlag.setImageResource(R.drawable.etc);
            } else if (spinnerItem.getCurrencyCode().contains("ETF")) {
                imgFlag.setImageResource(R.drawable.etf);
            } else if (spinnerItem.getCurrencyCode().contains("EVX")) {
                imgFlag.setImageResource(R.drawable.evx);
            } else if (spinnerItem.getCurrencyCode().contains("XUC")) {
                imgFlag.setImageResource(R.drawable.xuc);
            } else if (spinnerItem.getCurrencyCode().contains("GTO")) {
                imgFlag.setImageResource(R.drawable.gto);
            } else if (spinnerItem.getCurrencyCode().contains("GNO")) {
                imgFlag.setImageResource(R.drawable.gno);
            } else if (spinnerItem.getCurrencyCode().contains("GAS")) {
                imgFlag.setImageResource(R.drawable.gas);
            } else if (spinnerItem.getCurrencyCode().contains("GVT")) {
                imgFlag.setImageResource(R.drawable.gvt);
            } else if (spinnerItem.getCurrencyCode().contains("HKD")) {
                imgFlag.setImageResource(R.drawable.hkd);
            } else if (spinnerItem.getCurrencyCode().contains("HSR")) {
                imgFlag.setImageResource(R.drawable.hsr);
            } else if (spinnerItem.getCurrencyCode().contains("HT")) {
                // Matched as a substring, so any code containing "HT" that passed every check
                // above gets this image, not only "HT" itself.
                imgFlag.setImageResource(R.drawable.ht);
            } else if (spinnerItem.getCurrencyCode().contains("ICX")) {
                imgFlag.setImageResource(R.drawable.icx);
            } else if (spinnerItem.getCurrencyCode().contains("IOST")) {
                imgFlag.setImageResource(R.drawable.iost);
            } else if (spinnerItem.getCurrencyCode().contains("IOTA")) {
                imgFlag.setImageResource(R.drawable.iota);
            } else if (spinnerItem.getCurrencyCode().contains("INR")) {
                imgFlag.setImageResource(R.drawable.inr);
            } else if (spinnerItem.getCurrencyCode().contains("IDR")) {
                imgFlag.setImageResource(R.drawable.idr);
            } else if (spinnerItem.getCurrencyCode().contains("XIN")) {
                imgFlag.setImageResource(R.drawable.xin);
            } else if (spinnerItem.getCurrencyCode().contains("IOTX")) {
                imgFlag.setImageResource(R.drawable.iotx);
            } else if (spinnerItem.getCurrencyCode().contains("IRR")) {
                imgFlag.setImageResource(R.drawable.irr);
            } else if (spinnerItem.getCurrencyCode().contains("ILS")) {
                imgFlag.setImageResource(R.drawable.ils);
            } else if (spinnerItem.getCurrencyCode().contains("JPY")) {
                imgFlag.setImageResource(R.drawable.jpy);
            } else if (spinnerItem.getCurrencyCode().contains("JOD")) {
                imgFlag.setImageResource(R.drawable.jod);
            } else if (spinnerItem.getCurrencyCode().contains("KMD")) {
                imgFlag.setImageResource(R.drawable.kmd);
            } else if (spinnerItem.getCurrencyCode().contains("KNC")) {
                imgFlag.setImageResource(R.drawable.knc);
            } else if (spinnerItem.getCurrencyCode().contains("LSK")) {
                imgFlag.setImageResource(R.drawable.lsk);
            } else if (spinnerItem.getCurrencyCode().contains("LTC")) {
                imgFlag.setImageResource(R.drawable.ltc);
            } else if (spinnerItem.getCurrencyCode().contains("LYM")) {
                imgFlag.setImageResource(R.drawable.lym);
            } else if (spinnerItem.getCurrencyCode().contains("MKR")) {
                imgFlag.setImageResource(R.drawable.mkr);
            } else if (spinnerItem.getCurrencyCode().contains("MYR")) {
                imgFlag.setImageResource(R.drawable.myr);
            } else if (spinnerItem.getCurrencyCode().contains("MXN")) {
                imgFlag.setImageResource(R.drawable.mxn);
            } else if (spinnerItem.getCurrencyCode().contains("MITH")) {
                imgFlag.setImageResource(R.drawable.mith);
            } else if (spinnerItem.getCurrencyCode().contains("MDA")) {
                imgFlag.setImageResource(R.drawable.mda);
            } else if (spinnerItem.getCurrencyCode().contains("XMR")) {
                imgFlag.setImageResource(R.drawable.xmr);
            } else if (spinnerItem.getCurrencyCode().contains("NANO")) {
                imgFlag.setImageResource(R.drawable.nano);
            } else if (spinnerItem.getCurrencyCode().contains("XEM")) {
                imgFlag.setImageResource(R.drawable.xem);
            } else if (spinnerItem.getCurrencyCode().contains("NEO")) {
                imgFlag.setImageResource(R.drawable.neo);
            } else if (spinnerItem.getCurrencyCode().contains("NAS")) {
                imgFlag.setImageResource(R.drawable.nas);
            } else if (spinnerItem.getCurrencyCode().contains("NZD")) {
                imgFlag.setImageResource(R.drawable.nzd);
            } else if (spinnerItem.getCurrencyCode().contains("NGN")) {
                imgFlag.setImageResource(R.drawable.ngn);
            } else if (spinnerItem.getCurrencyCode().contains("NOK")) {
                imgFlag.setImageResource(R.drawable.nok);
            } else if (spinnerItem.getCurrencyCode().contains("NULS")) {
                imgFlag.setImageResource(R.drawable.nuls);
            } else if (spinnerItem.getCurrencyCode().contains("OCN")) {
                imgFlag.setImageResource(R.drawable.ocn);
            } else if (spinnerItem.getCurrencyCode().contains("OKB")) {
                imgFlag.setImageResource(R.drawable.okb);
            } else if (spinnerItem.getCurrencyCode().contains("OMG")) {
                imgFlag.setImageResource(R.drawable.omg);
            } else if (spinnerItem.getCurrencyCode().contains("ONT")) {
                imgFlag.setImageResource(R.drawable.ont);
            } else if (spinnerItem.getCurrencyCode().contains("PKR")) {
                imgFlag.setImageResource(R.drawable.pkr);
            } else if (spinnerItem.getCurrencyCode().contains("PHP")) {
                imgFlag.setImageResource(R.drawable.php);
            } else if (spinnerItem.getCurrencyCode().contains("PLN")) {
                imgFlag.setImageResource(R.drawable.pln);
            } else if (spinnerItem.getCurrencyCode().contains("PPT")) {
                imgFlag.setImageResource(R.drawable.ppt);
            } else if (spinnerItem.getCurrencyCode().contains("GBP")) {
                imgFlag.setImageResource(R.drawable.gbp);
            } else if (spinnerItem.getCurrencyCode().contains("POWR")) {
                imgFlag.setImageResource(R.drawable.powr);
            } else if (spinnerItem.getCurrencyCode().contains("PST")) {
                imgFlag.setImageResource(R.drawable.pst);
            } else if (spinnerItem.getCurrencyCode().contains("QTUM")) {
                imgFlag.setImageResource(R.drawable.qtum);
            } else if (spinnerItem.getCurrencyCode().contains("QKC")) {
                imgFlag.setImageResource(R.drawable.qkc);
            } else if (spinnerItem.getCurrencyCode().contains("QASH")) {
                imgFlag.setImageResource(R.drawable.qash);
            } else if (spinnerItem.getCurrencyCode().contains("RHOC")) {
                imgFlag.setImageResource(R.drawable.rhoc);
            } else if (spinnerItem.getCurrencyCode().contains("RDD")) {
                imgFlag.setImageResource(R.drawable.rdd);
            } else if (spinnerItem.getCurrencyCode().contains("XRP")) {
                imgFlag.setImageResource(R.drawable.xrp);
            } else if (spinnerItem.getCurrencyCode().contains("RON")) {
                imgFlag.setImageResource(R.drawable.ron);
            } else if (spinnerItem.getCurrencyCode().contains("RUR")) {
                imgFlag.setImageResource(R.drawable.rur);
            } else if (spinnerItem.getCurrencyCode().contains("SALT")) {
                imgFlag.setImageResource(R.drawable.salt);
            } else if (spinnerItem.getCurrencyCode().contains("SC")) {
                // Also a substring match: any code containing "SC" that reaches this point, "SC"
                // itself or any longer code, gets this image.
                imgFlag.setImageResource(R.drawable.sc);
            } else if (spinnerItem.getCurrencyCode().contains("SGD")) {
                imgFlag.setImageResource(R.drawable.sgd);
            } else if (spinnerItem.getCurrencyCode().contains("ZAR")) {
                imgFlag.setImageResource(R.drawable.zar);
            } else if (spinnerItem.getCurrencyCode().contains("KRW")) {
                imgFlag.setImageResource(R.drawable.krw);
            } else if (spinnerItem.getCurrencyCode().contains("SNT")) {
                imgFlag.setImageResource(R.drawable.snt);
            } else if (spinnerItem.getCurrencyCode().contains("STEEM")) {
                imgFlag.setImageResource(R.drawable.steem);
            } else if (spinnerItem.getCurrencyCode().contains("XLM")) {
                imgFlag.setImageResource(R.drawable.xlm);
            } else if (spinnerItem.getCurrencyCode().contains("STRAT")) {
                imgFlag.setImageResource(R.drawable.strat);
            } else if (spinnerItem.getCurrencyCode().contains("SEK")) {
                imgFlag.setImageResource(R.drawable.sek);
            } else if (spinnerItem.getCurrencyCode().contains("SWFTC")) {
                imgFlag.setImageResource(R.drawable.swftc);
            } else if (spinnerItem.getCurrencyCode().contains("TRX")) {
                imgFlag.setImageResource(R.drawable.trx);
            } else if (spinnerItem.getCurrencyCode().contains("USDT")) {
                // Checked before "USD", so "USDT" gets this image and never reaches the "USD"
                // branch below.
                imgFlag.setImageResource(R.drawable.usdt);
            } else if (spinnerItem.getCurrencyCode().contains("XTZ")) {
                imgFlag.setImageResource(R.drawable.xtz);
            } else if (spinnerItem.getCurrencyCode().contains("THB")) {
                imgFlag.setImageResource(R.drawable.thb);
            } else if (spinnerItem.getCurrencyCode().contains("TRY")) {
                imgFlag.setImageResource(R.drawable.try_icon);
            } else if (spinnerItem.getCurrencyCode().contains("USD")) {
                // Reached by "USD" and by any other code containing it that no earlier check
                // caught; "USDT" is caught above.
                imgFlag.setImageResource(R.drawable.usd_icon);
            } else if (spinnerItem.getCurrencyCode().contains("UGX")) {
                imgFlag.setImageResource(R.drawable.ugx);
            } else if (spinnerItem.getCurrencyCode().contains("UAH")) {
                imgFlag.setImageResource(R.drawable.uah);
            } else if (spinnerItem.getCurrencyCode().contains("AED")) {
                // "AED" gets here because the "AE" check near the top requires an exact match.
                imgFlag.setImageResource(R.drawable.aed_icon);
            } else if (spinnerItem.getCurrencyCode().contains("UBTC")) {
                imgFlag.setImageResource(R.drawable.ubtc);
            } else if (spinnerItem.getCurrencyCode().contains("VIBE")) {
                // Placed before "VIB", so "VIBE" gets this image; swapping the two branches would
                // give "VIBE" the "VIB" image.
                imgFlag.setImageResource(R.drawable.vibe);
            } else if (spinnerItem.getCurrencyCode().contains("VEN")) {
                imgFlag.setImageResource(R.drawable.ven);
            } else if (spinnerItem.getCurrencyCode().contains("VET")) {
                imgFlag.setImageResource(R.drawable.vet);
            } else if (spinnerItem.getCurrencyCode().contains("VEF")) {
                imgFlag.setImageResource(R.drawable.vef);
            } else if (spinnerItem.getCurrencyCode().contains("XVG")) {
                imgFlag.setImageResource(R.drawable.xvg);
            } else if (spinnerItem.getCurrencyCode().contains("VERI")) {
                imgFlag.setImageResource(R.drawable.veri);
            } else if (spinnerItem.getCurrencyCode().contains("VTC")) {
                imgFlag.setImageResource(R.drawable.vtc);
            } else if (spinnerItem.getCurrencyCode().contains("VIB")) {
                // Only codes containing "VIB" but not "VIBE" reach this branch, "VIB" itself for
                // example.
                imgFlag.setImageResource(R.drawable.vib);
            } else if (spinnerItem.getCurrencyCode().contains("VND")) {
                imgFlag.setImageResource(R.drawable.vnd);
            } else if (spinnerItem.getCurrencyCode().contains("WTC")) {
                imgFlag.setImageResource(R.drawable.wtc);
            } else if (spinnerItem.getCurrencyCode().contains("WAVES")) {
                imgFlag.setImageResource(R.drawable.waves);
            } else if (spinnerItem.getCurrencyCode().contains("WPR")) {
                imgFlag.setImageResource(R.drawable.wpr);
            } else if (spinnerItem.getCurrencyCode().contains("ZCL")) {
                imgFlag.setImageResource(R.drawable.zcl);
            } else if (spinnerItem.getCurrencyCode().contains("XZC")) {
                imgFlag.setImageResource(R.drawable.xzc);
            } else if (spinnerItem.getCurrencyCode().contains("ZEC")) {
                imgFlag.setImageResource(R.drawable.zec);
            } else if (spinnerItem.getCurrencyCode().contains("ZIL")) {
                imgFlag.setImageResource(R.drawable.zil);
            } else if (spinnerItem.getCurrencyCode().contains("ELF")) {
                // Last check in the chain; a code that matches none of the checks, including this
                // one, leaves the image view untouched.
                imgFlag.setImageResource(R.drawable.elf);
            }

        }

    }

}
