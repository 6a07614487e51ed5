/*
 * Shows a list of saved favourite currency pairs, one row per pair with both currency names and an
 * icon for each. Rows are built by the inner view holder, which fills the names via Util and picks
 * each icon by matching text in that name. A long press asks FavPairsDatabase to delete the pair
 * and passes this adapter and the row position to a FavPairDeleteListener. A tap hands the pair to
 * the dialog-operations listener and finishes the hosting Activity. deleteFavPair removes a row
 * from the shared list and, once the list is empty, reveals the empty-state views the host passed
 * in.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.FavPairDeleteListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.FavoriteDialogOperationsListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase.FavPairsDatabase;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.FavPairModelClass;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.Util;

import java.util.List;

/**
 * Backs the favourites RecyclerView directly with the caller's list, so every index used here
 * (binding, row tags, deletion) refers to positions in that same list.
 */
public class FavoriteListAdapter extends RecyclerView.Adapter<FavoriteListAdapter.FavPairViewHolder> {

    /**
     * Log tag shared by the adapter and the inner view holder for the debug lines written while
     * binding.
     */
    private static final String TAG = "FavoriteListAdapter";
    /**
     * Kept by reference from the constructor, not copied, so removals done by deleteFavPair also
     * change the list the caller holds, and getItemCount reads its live size.
     */
    private List<FavPairModelClass> currencyPairs;
    /**
     * Used three ways: its application context opens the database, it is handed to the delete
     * listener, and it is cast to Activity so a tap can finish the screen; the cast needs an
     * Activity.
     */
    private Context context;
    /**
     * Empty-state views owned by the hosting screen; this adapter only ever makes them visible and
     * never hides them again.
     */
    private TextView listEmptyText, tvExploreMore;
    /**
     * Image in the empty-state group; shown together with the two texts when the last pair is
     * removed.
     */
    private ImageView imgNoFvrt;
    /**
     * Only its text is changed here, to the explore prompt, when the list becomes empty.
     */
    private TextView btnExplore;


    /**
     * pos must be a valid index in currencyPairs, or get throws IndexOutOfBoundsException; the
     * method does not touch the database, only the in-memory list and the views.
     */
    public void deleteFavPair(int pos) {
        // Removes by object rather than by index, so List.remove(Object) drops the first element
        // equal to the one at pos; with no earlier equal element that is the element at pos
        // itself.
        currencyPairs.remove(currencyPairs.get(pos));
        // A full refresh rebinds every visible row, which also rewrites each row's position tag;
        // with three pairs and index 0 removed, the row that was at 1 is rebound with tag 0, so
        // later clicks still index correctly.
        this.notifyDataSetChanged();

        // Checked after removal, so deleting the only remaining pair is what switches the screen
        // to its empty state.
        if (currencyPairs.isEmpty()) {
            // Only listEmptyText is null-checked; the other three views are used unguarded, so
            // whenever listEmptyText is passed in they must be non-null too.
            if (listEmptyText != null) {
                listEmptyText.setVisibility(View.VISIBLE);
                tvExploreMore.setVisibility(View.VISIBLE);
                imgNoFvrt.setVisibility(View.VISIBLE);
                // The text is replaced here but never restored by this adapter, even if pairs are
                // added later.
                btnExplore.setText("Explore now!");
            }
        }
    }

    /**
     * Receives the pair the user taps; when null, taps do nothing at all, and the Activity is not
     * finished either.
     */
    private FavoriteDialogOperationsListener favoriteDialogOperationsListener;

    /**
     * Stores every argument as given with no null checks; which arguments may be null follows from
     * the checks in deleteFavPair and the click handler.
     */
    public FavoriteListAdapter(List<FavPairModelClass> currencyPairs, Context context, TextView listEmptyText, TextView tvExploreMore, ImageView imgNoFvrt, TextView btnExplore, FavoriteDialogOperationsListener listener) {
        this.currencyPairs = currencyPairs;
        this.context = context;
        this.favoriteDialogOperationsListener = listener;
        this.listEmptyText = listEmptyText;
        this.tvExploreMore = tvExploreMore;
        this.imgNoFvrt = imgNoFvrt;
        this.btnExplore = btnExplore;
    }

    /**
     * Inflates one row per holder; passing parent supplies layout params while attachToRoot false
     * leaves attaching the view to RecyclerView itself.
     */
    @Override
    public FavPairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavPairViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_pair_list_item, parent, false));
    }

    /**
     * Fills a recycled or new row and installs fresh click and long-click listeners on it each
     * time it is bound, so each row's handlers read the list as it is at click time.
     */
    @Override
    public void onBindViewHolder(final FavPairViewHolder holder, int position) {

        // position comes from RecyclerView and indexes the same list that getItemCount measured.
        FavPairModelClass favPair = currencyPairs.get(position);
        // These two names feed only the log line below; setValues looks them up again for display.
        String fromCurrencyName = Util.getCurrencyName(favPair.getConvertFromCurrency());
        String toCurrencyName = Util.getCurrencyName(favPair.getConvertToCurrency());
            Log.d(TAG, "setValues: " + position + " ->" + fromCurrencyName + "-" + toCurrencyName);

        // The holder does the display work; it may return early and leave the row untouched when
        // either name lookup gives null.
        holder.setValues(favPair);

        // The index is stored on the row view so the listeners, which receive only the View, can
        // find the pair; each rebind overwrites it with the current position.
        holder.itemView.setTag(position);

        // A long press deletes the pair from the database; this handler does not modify
        // currencyPairs itself.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The tag was stored as an int and autoboxed, so it comes back as an Integer.
                Integer pos = (Integer) v.getTag();
                FavPairModelClass pair = currencyPairs.get(pos);
                // The database instance is obtained with the application context, while the
                // listener gets the screen context, the position and this adapter so it can act on
                // the result of the delete.
                FavPairsDatabase
                        .getInstance(context.getApplicationContext())
                        .deleteFavPair(pair, new FavPairDeleteListener(pos, context, getFavListAdapter()));
                // Returning true marks the long press as consumed, so the ordinary click handler
                // does not also run and finish the screen.
                return true;
            }
        });


        // A normal tap selects the pair for the caller rather than deleting it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is ignored, and the screen stays open.
                if (favoriteDialogOperationsListener != null) {
                    // Same tag lookup as the long press, unboxed to int this time.
                    int pos = (Integer) v.getTag();
                    FavPairModelClass pair = currencyPairs.get(pos);
                    // The listener is told about the pair before the Activity is finished, so it
                    // receives the pair while the screen is still alive.
                    favoriteDialogOperationsListener.onFavPairSelected(pair);
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * Reads the live size of the shared list, so after deleteFavPair and its refresh the
     * RecyclerView sees one row fewer.
     */
    @Override
    public int getItemCount() {
        return currencyPairs.size();
    }

    /**
     * Inside the anonymous long-click listener, this refers to the listener object, so this helper
     * is how that code reaches the outer adapter to hand to FavPairDeleteListener.
     */
    private FavoriteListAdapter getFavListAdapter() {
        return FavoriteListAdapter.this;
    }

    /**
     * Looks up the row's four child views once per holder, in the constructor, so binding a row
     * only sets text and images.
     */
    public class FavPairViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shows the convert-from currency name; setFlags later reads its text back to pick
         * imgFlagCard1.
         */
        TextView currency1Text;
        /**
         * Shows the convert-to currency name; its icon goes into imgFlagCard2.
         */
        TextView currency2Text;
        /**
         * Each icon pairs with the text view of the same number, as the two setFlags calls in
         * setValues show.
         */
        ImageView imgFlagCard1, imgFlagCard2;

        /**
         * The ids must exist in fav_pair_list_item, or these fields are null and the first setText
         * or setImageResource throws.
         */
        FavPairViewHolder(View itemView) {
            super(itemView);
            currency1Text = itemView.findViewById(R.id.currency1);
            currency2Text = itemView.findViewById(R.id.currency2);
            imgFlagCard1 = itemView.findViewById(R.id.imgFlagCard);
            imgFlagCard2 = itemView.findViewById(R.id.imgFlagCard2);

        }

        /**
         * Converts the pair's two currency codes into display names and then chooses icons from
         * those names, so the name lookup decides both text and image.
         */
        void setValues(FavPairModelClass pair) {

            // Util.getCurrencyName may return null, which the guard below handles.
            String fromCurrencyName = Util.getCurrencyName(pair.getConvertFromCurrency());
            String toCurrencyName = Util.getCurrencyName(pair.getConvertToCurrency());
            Log.d(TAG, "setValues: " + "->" + fromCurrencyName + "-" + toCurrencyName);

            // If either lookup fails the method returns before any view is written, so the row
            // keeps whatever text and icons it showed last.
            if (fromCurrencyName == null || toCurrencyName == null)
                return;


            // The text must be set before setFlags, because setFlags decides the icon from the
            // text view's current content rather than from the pair.
            currency1Text.setText(fromCurrencyName);
            currency2Text.setText(toCurrencyName);

            // The from side is done first; the two calls are independent, each touching only its
            // own text view and image.
            setFlags(currency1Text, imgFlagCard1);
            setFlags(currency2Text, imgFlagCard2);

        }

        /**
         * Walks a chain of case-sensitive substring tests on the view's text, and the first match
         * wins, so the order of branches decides the result. For example, a name containing
         * Bitcoin Cash skips the first branch, matches none of the names tested before it, and
         * reaches the Bitcoin Cash branch, which sets bch_icon. Names such as Ethereum Classic
         * resolve the same way, to etc. If no branch matches, the image view is left unchanged.
         * The EUR test includes a closing parenthesis, so it matches only text containing that
         * exact substring.
         */
        public void setFlags(TextView tv, ImageView imgFlag) {
            // The generic Bitcoin and Ethereum checks must not swallow the more specific names handled below
            if (tv.getText().toString().contains("Bitcoin")
                    && !tv.getText().toString().contains("Bitcoin Cash")
                    && !tv.getText().toString().contains("Bitcoin Gold")
                    && !tv.getText().toString().contains("Bitcoin SV")
                    && !tv.getText().toString().contains("UnitedBitcoin"))
                imgFlag.setImageResource(R.drawable.bitcoin_icon);
            else if (tv.getText().toString().contains("APIS"))
                imgFlag.setImageResource(R.drawable.apis_icon);
            else if (tv.getText().toString().contains("ARN"))
                imgFlag.setImageResource(R.drawable.arn_icon);
            else if (tv.getText().toString().contains("Aeternity"))
                imgFlag.setImageResource(R.drawable.ae_icon);
            else if (tv.getText().toString().contains("Ardor"))
                imgFlag.setImageResource(R.drawable.ardr_icon);
            else if (tv.getText().toString().contains("Argentine Peso"))
                imgFlag.setImageResource(R.drawable.ars_icon);
            else if (tv.getText().toString().contains("Ark"))
                imgFlag.setImageResource(R.drawable.ark_icon);
            else if (tv.getText().toString().contains("Augur"))
                imgFlag.setImageResource(R.drawable.rep_icon);
            else if (tv.getText().toString().contains("Australian Dollar"))
                imgFlag.setImageResource(R.drawable.aud_icon);
            else if (tv.getText().toString().contains("BAT"))
                imgFlag.setImageResource(R.drawable.bat_icon);
            else if (tv.getText().toString().contains("BCD"))
                imgFlag.setImageResource(R.drawable.bcd_icon);
            else if (tv.getText().toString().contains("Bahraini Dinar"))
                imgFlag.setImageResource(R.drawable.bhd_icon);
            else if (tv.getText().toString().contains("BiboxCoin"))
                imgFlag.setImageResource(R.drawable.bix_icon);
            else if (tv.getText().toString().contains("BinanceCoin"))
                imgFlag.setImageResource(R.drawable.bnb_icon);
            else if (tv.getText().toString().contains("BitShares"))
                imgFlag.setImageResource(R.drawable.bts_icon);
            else if (tv.getText().toString().contains("Bitcoin Cash"))
                imgFlag.setImageResource(R.drawable.bch_icon);
            else if (tv.getText().toString().contains("Bitcoin Gold"))
                imgFlag.setImageResource(R.drawable.btg_icon);
            else if (tv.getText().toString().contains("Bitcoin SV"))
                imgFlag.setImageResource(R.drawable.bsv_icon);
            else if (tv.getText().toString().contains("Bitcore"))
                imgFlag.setImageResource(R.drawable.btx_icon);
            else if (tv.getText().toString().contains("Bitmart Coin"))
                imgFlag.setImageResource(R.drawable.bmx_icon);
            else if (tv.getText().toString().contains("Bluezelle"))
                imgFlag.setImageResource(R.drawable.blz_icon);
            else if (tv.getText().toString().contains("Brazilian real"))
                imgFlag.setImageResource(R.drawable.brl_icon);
            else if (tv.getText().toString().contains("Bulgaria Lev"))
                imgFlag.setImageResource(R.drawable.bgn_icon);
            else if (tv.getText().toString().contains("Bytecoin"))
                imgFlag.setImageResource(R.drawable.bcn_icon);
            else if (tv.getText().toString().contains("Canadian Dollar"))
                imgFlag.setImageResource(R.drawable.cad_icon);
            else if (tv.getText().toString().contains("Cardano"))
                imgFlag.setImageResource(R.drawable.ada_icon);
            else if (tv.getText().toString().contains("Chainlink"))
                imgFlag.setImageResource(R.drawable.link);
            else if (tv.getText().toString().contains("Chilean Peso"))
                imgFlag.setImageResource(R.drawable.clp_icon);
            else if (tv.getText().toString().contains("Chinese Yuan"))
                imgFlag.setImageResource(R.drawable.cny_icon);
            else if (tv.getText().toString().contains("Civic"))
                imgFlag.setImageResource(R.drawable.cvc);
            else if (tv.getText().toString().contains("Colombian Peso"))
                imgFlag.setImageResource(R.drawable.cop_icon);
            else if (tv.getText().toString().contains("ContentBox"))
                imgFlag.setImageResource(R.drawable.box_icon);
            else if (tv.getText().toString().contains("Cortex"))
                imgFlag.setImageResource(R.drawable.ctxc_icon);
            else if (tv.getText().toString().contains("Czech Koruna"))
                imgFlag.setImageResource(R.drawable.czk);
            else if (tv.getText().toString().contains("DASH"))
                imgFlag.setImageResource(R.drawable.dash);
            else if (tv.getText().toString().contains("Danish Krone"))
                imgFlag.setImageResource(R.drawable.dkk);
            else if (tv.getText().toString().contains("Decred"))
                imgFlag.setImageResource(R.drawable.dcr);
            else if (tv.getText().toString().contains("DigixDAO"))
                imgFlag.setImageResource(R.drawable.dgd);
            else if (tv.getText().toString().contains("DogeCoin"))
                imgFlag.setImageResource(R.drawable.doge);
            else if (tv.getText().toString().contains("EUR)"))
                imgFlag.setImageResource(R.drawable.eur);
            else if (tv.getText().toString().contains("Electroneum"))
                imgFlag.setImageResource(R.drawable.etn);
            else if (tv.getText().toString().contains("Ethereum")
                    && !tv.getText().toString().contains("Ethereum Classic")
                    && !tv.getText().toString().contains("EthereumFog"))
                imgFlag.setImageResource(R.drawable.eth);
            else if (tv.getText().toString().contains("Ethereum Classic"))
                imgFlag.setImageResource(R.drawable.etc);
            else if (tv.getText().toString().contains("EthereumFog"))
                imgFlag.setImageResource(R.drawable.etf);
            else if (tv.getText().toString().contains("Everex"))
                imgFlag.setImageResource(R.drawable.evx);
            else if (tv.getText().toString().contains("Exchange Union"))
                imgFlag.setImageResource(R.drawable.xuc);
            else if (tv.getText().toString().contains("GIFTO"))
                imgFlag.setImageResource(R.drawable.gto);
            else if (tv.getText().toString().contains("GNO"))
                imgFlag.setImageResource(R.drawable.gno);
            else if (tv.getText().toString().contains("Gas"))
                imgFlag.setImageResource(R.drawable.gas);
            else if (tv.getText().toString().contains("Genesis Vision"))
                imgFlag.setImageResource(R.drawable.gvt);
            else if (tv.getText().toString().contains("Hong Kong Dollar"))
                imgFlag.setImageResource(R.drawable.hkd);
            else if (tv.getText().toString().contains("Hshare"))
                imgFlag.setImageResource(R.drawable.hsr);
            else if (tv.getText().toString().contains("Huobi Token"))
                imgFlag.setImageResource(R.drawable.ht);
            else if (tv.getText().toString().contains("ICON"))
                imgFlag.setImageResource(R.drawable.icx);
            else if (tv.getText().toString().contains("IOS Token"))
                imgFlag.setImageResource(R.drawable.iost);
            else if (tv.getText().toString().contains("IOTA"))
                imgFlag.setImageResource(R.drawable.iota);
            else if (tv.getText().toString().contains("Indian Rupee"))
                imgFlag.setImageResource(R.drawable.inr);
            else if (tv.getText().toString().contains("Indonesian Rupiah"))
                imgFlag.setImageResource(R.drawable.idr);
            else if (tv.getText().toString().contains("Infinity Economics"))
                imgFlag.setImageResource(R.drawable.xin);
            else if (tv.getText().toString().contains("IoTeX Network"))
                imgFlag.setImageResource(R.drawable.iotx);
            else if (tv.getText().toString().contains("Iranian Rial"))
                imgFlag.setImageResource(R.drawable.irr);
            else if (tv.getText().toString().contains("Israeli New Shekel"))
                imgFlag.setImageResource(R.drawable.ils);
            else if (tv.getText().toString().contains("Japanese Yen"))
                imgFlag.setImageResource(R.drawable.jpy);
            else if (tv.getText().toString().contains("Jordanian Dinar"))
                imgFlag.setImageResource(R.drawable.jod);
            else if (tv.getText().toString().contains("Komodo"))
                imgFlag.setImageResource(R.drawable.kmd);
            else if (tv.getText().toString().contains("Kyber Network"))
                imgFlag.setImageResource(R.drawable.knc);
            else if (tv.getText().toString().contains("LISK"))
                imgFlag.setImageResource(R.drawable.lsk);
            else if (tv.getText().toString().contains("Litecoin"))
                imgFlag.setImageResource(R.drawable.ltc);
            else if (tv.getText().toString().contains("Lympo"))
                imgFlag.setImageResource(R.drawable.lym);
            else if (tv.getText().toString().contains("Maker"))
                imgFlag.setImageResource(R.drawable.mkr);
            else if (tv.getText().toString().contains("Malaysian Ringgit"))
                imgFlag.setImageResource(R.drawable.myr);
            else if (tv.getText().toString().contains("Mexican Peso"))
                imgFlag.setImageResource(R.drawable.mxn);
            else if (tv.getText().toString().contains("Mithril"))
                imgFlag.setImageResource(R.drawable.mith);
            else if (tv.getText().toString().contains("Moeda"))
                imgFlag.setImageResource(R.drawable.mda);
            else if (tv.getText().toString().contains("Monero"))
                imgFlag.setImageResource(R.drawable.xmr);
            else if (tv.getText().toString().contains("NANO"))
                imgFlag.setImageResource(R.drawable.nano);
            else if (tv.getText().toString().contains("NEM"))
                imgFlag.setImageResource(R.drawable.xem);
            else if (tv.getText().toString().contains("NEO"))
                imgFlag.setImageResource(R.drawable.neo);
            else if (tv.getText().toString().contains("Nebulas"))
                imgFlag.setImageResource(R.drawable.nas);
            else if (tv.getText().toString().contains("New Zealand Dollar"))
                imgFlag.setImageResource(R.drawable.nzd);
            else if (tv.getText().toString().contains("Nigerian Naira"))
                imgFlag.setImageResource(R.drawable.ngn);
            else if (tv.getText().toString().contains("Norwegian Krone"))
                imgFlag.setImageResource(R.drawable.nok);
            else if (tv.getText().toString().contains("Nuls"))
                imgFlag.setImageResource(R.drawable.nuls);
            else if (tv.getText().toString().contains("Odyssey"))
                imgFlag.setImageResource(R.drawable.ocn);
            else if (tv.getText().toString().contains("Okex"))
                imgFlag.setImageResource(R.drawable.okb);
            else if (tv.getText().toString().contains("OmiseGO"))
                imgFlag.setImageResource(R.drawable.omg);
            else if (tv.getText().toString().contains("Ontology"))
                imgFlag.setImageResource(R.drawable.ont);
            else if (tv.getText().toString().contains("Pakistani Rupee"))
                imgFlag.setImageResource(R.drawable.pkr);
            else if (tv.getText().toString().contains("Philippine Peso"))
                imgFlag.setImageResource(R.drawable.php);
            else if (tv.getText().toString().contains("Poland złoty"))
                imgFlag.setImageResource(R.drawable.pln);
            else if (tv.getText().toString().contains("Populous"))
                imgFlag.setImageResource(R.drawable.ppt);
            else if (tv.getText().toString().contains("Pound"))
                imgFlag.setImageResource(R.drawable.gbp);
            else if (tv.getText().toString().contains("Power Ledger"))
                imgFlag.setImageResource(R.drawable.powr);
            else if (tv.getText().toString().contains("Primas"))
                imgFlag.setImageResource(R.drawable.pst);
            else if (tv.getText().toString().contains("QTUM"))
                imgFlag.setImageResource(R.drawable.qtum);
            else if (tv.getText().toString().contains("QuarkChain"))
                imgFlag.setImageResource(R.drawable.qkc);
            else if (tv.getText().toString().contains("Quoine Liquid"))
                imgFlag.setImageResource(R.drawable.qash);
            else if (tv.getText().toString().contains("RChain"))
                imgFlag.setImageResource(R.drawable.rhoc);
            else if (tv.getText().toString().contains("Reddcoin"))
                imgFlag.setImageResource(R.drawable.rdd);
            else if (tv.getText().toString().contains("Ripple"))
                imgFlag.setImageResource(R.drawable.xrp);
            else if (tv.getText().toString().contains("Romanian Leu"))
                imgFlag.setImageResource(R.drawable.ron);
            else if (tv.getText().toString().contains("Russian ruble"))
                imgFlag.setImageResource(R.drawable.rur);
            else if (tv.getText().toString().contains("Salt Lending"))
                imgFlag.setImageResource(R.drawable.salt);
            else if (tv.getText().toString().contains("Siacoin"))
                imgFlag.setImageResource(R.drawable.sc);
            else if (tv.getText().toString().contains("Singapore Dollar"))
                imgFlag.setImageResource(R.drawable.sgd);
            else if (tv.getText().toString().contains("South African Rand"))
                imgFlag.setImageResource(R.drawable.zar);
            else if (tv.getText().toString().contains("South Korean won"))
                imgFlag.setImageResource(R.drawable.krw);
            else if (tv.getText().toString().contains("Status"))
                imgFlag.setImageResource(R.drawable.snt);
            else if (tv.getText().toString().contains("Steem"))
                imgFlag.setImageResource(R.drawable.steem);
            else if (tv.getText().toString().contains("Stellar"))
                imgFlag.setImageResource(R.drawable.xlm);
            else if (tv.getText().toString().contains("Stratis"))
                imgFlag.setImageResource(R.drawable.strat);
            else if (tv.getText().toString().contains("Swedish Krona"))
                imgFlag.setImageResource(R.drawable.sek);
            else if (tv.getText().toString().contains("SwftCoin"))
                imgFlag.setImageResource(R.drawable.swftc);
            else if (tv.getText().toString().contains("TRON"))
                imgFlag.setImageResource(R.drawable.trx);
            else if (tv.getText().toString().contains("Tether"))
                imgFlag.setImageResource(R.drawable.usdt);
            else if (tv.getText().toString().contains("Tezos"))
                imgFlag.setImageResource(R.drawable.xtz);
            else if (tv.getText().toString().contains("Thai Baht"))
                imgFlag.setImageResource(R.drawable.thb);
            else if (tv.getText().toString().contains("Turkish lira"))
                imgFlag.setImageResource(R.drawable.try_icon);
            else if (tv.getText().toString().contains("US Dollar"))
                imgFlag.setImageResource(R.drawable.usd_icon);
            else if (tv.getText().toString().contains("Ugandan Shilling"))
                imgFlag.setImageResource(R.drawable.ugx);
            else if (tv.getText().toString().contains("Ukrainian hryvnia"))
                imgFlag.setImageResource(R.drawable.uah);
            else if (tv.getText().toString().contains("United Arab Emirates Dirham"))
                imgFlag.setImageResource(R.drawable.aed_icon);
            else if (tv.getText().toString().contains("UnitedBitcoin"))
                imgFlag.setImageResource(R.drawable.ubtc);
            else if (tv.getText().toString().contains("VOIBEHub"))
                imgFlag.setImageResource(R.drawable.vibe);
            else if (tv.getText().toString().contains("Ve Chain"))
                imgFlag.setImageResource(R.drawable.ven);
            else if (tv.getText().toString().contains("Vechain"))
                imgFlag.setImageResource(R.drawable.vet);
            else if (tv.getText().toString().contains("Venezuelan bolívar"))
                imgFlag.setImageResource(R.drawable.vef);
            else if (tv.getText().toString().contains("Verge"))
                imgFlag.setImageResource(R.drawable.xvg);
            else if (tv.getText().toString().contains("Veritaseum"))
                imgFlag.setImageResource(R.drawable.veri);
            else if (tv.getText().toString().contains("Vertcoin"))
                imgFlag.setImageResource(R.drawable.vtc);
            else if (tv.getText().toString().contains("Viberate"))
                imgFlag.setImageResource(R.drawable.vib);
            else if (tv.getText().toString().contains("Vietnamese dong"))
                imgFlag.setImageResource(R.drawable.vnd);
            else if (tv.getText().toString().contains("Waltonchain"))
                imgFlag.setImageResource(R.drawable.wtc);
            else if (tv.getText().toString().contains("Waves"))
                imgFlag.setImageResource(R.drawable.waves);
            else if (tv.getText().toString().contains("WePower"))
                imgFlag.setImageResource(R.drawable.wpr);
            else if (tv.getText().toString().contains("ZClassic"))
                imgFlag.setImageResource(R.drawable.zcl);
            else if (tv.getText().toString().contains("ZCoin"))
                imgFlag.setImageResource(R.drawable.xzc);
            else if (tv.getText().toString().contains("Zcash"))
                imgFlag.setImageResource(R.drawable.zec);
            else if (tv.getText().toString().contains("Zilliqa"))
                imgFlag.setImageResource(R.drawable.zil);
            else if (tv.getText().toString().contains("aelf"))
                imgFlag.setImageResource(R.drawable.elf);
        }
    }
}
