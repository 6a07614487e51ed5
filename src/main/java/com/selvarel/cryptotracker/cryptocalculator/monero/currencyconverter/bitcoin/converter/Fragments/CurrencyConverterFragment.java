/*
 * Drives a currency converter screen: a keypad builds an amount in the input field, and each
 * change sends that amount with the two selected currency codes to ConvertCurrencyAndDisplay,
 * which writes into the output field. The keypad, clear and backspace handlers share static state
 * (value1, value2, result, operatorOn and the operator tag on the input field), and each handler
 * keeps that state in step with the input text before it starts a conversion. The two currency
 * labels open a DropDownDialog, and its choice returns through updateCurrencySelection. Each pair
 * change asks FavPairsDatabase whether the pair is a favourite, and the answer sets the activity's
 * favourite button icon and tag. A local broadcast carrying fetch progress switches the activity
 * between its reload button and its progress donut.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.BackgroundTasks.ConvertAndDisplayModel;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.BackgroundTasks.ConvertCurrencyAndDisplay;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.ConverterFragmentListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.FavPairDataBaseOperationsListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.FavoriteDialogOperationsListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.FragmentTransListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase.FavPairsDatabase;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Dialog.DropDownDialog;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.HelperClasses.SharedPrefManager;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.CalculatorModelClass;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.FavPairModelClass;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.SpinnerItem;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.R;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Services.FetchMarketPricesDataService;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.Calculator;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.Connectivity;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.Util;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.CurrencyConverterActivity;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.FavoritesActivity;

import java.math.BigDecimal;
import java.util.List;

/**
 * A fragment that wires its own keypad and also the activity's static favourite, reload and
 * progress widgets, so CurrencyConverterActivity must have set those fields before onCreateView
 * runs, or the setOnClickListener calls fail.
 */
public class CurrencyConverterFragment extends Fragment implements ConverterFragmentListener,
        FavoriteDialogOperationsListener {
    private static final String TAG = CurrencyConverterFragment.class.getSimpleName();
    /**
     * Static, so static helpers such as getConvertFromCurrency and clearFields can read the pair
     * labels without an instance; each new view replaces them.
     */
    public static TextView currency1, currency2;
    public static ImageView imgFlag1, imgFlag2;
    /**
     * Cleared by every keypad digit and by the no-argument updateCalcParams, and otherwise copied
     * from a CalculatorModelClass.
     */
    private static boolean operatorOn;
    ConstraintLayout btnConvert;
    Context context;
    /**
     * First operand, or with no operator the whole input text; the digit listener builds it from
     * the input field.
     */
    private static StringBuffer value1;
    /**
     * Second operand, filled only while an operator tag is set on the input field; the
     * decimal-point check and the error-state check both inspect it.
     */
    private static StringBuffer value2 = new StringBuffer();
    /**
     * Latest numeric value of the input, and the amount each conversion sends; null means there is
     * nothing to convert, and both updateOutput and printResult then do nothing.
     */
    private static BigDecimal result;
    private TextView no0;
    private TextView no1;
    private TextView no2;
    private TextView no3;
    private TextView no4;
    private TextView no5;
    private TextView no6;
    private TextView no7;
    private TextView no8;
    private TextView no9;
    private TextView numDot;
    private ImageView opBackSpace;
    private TextView opClear;
    /**
     * The only input field; getCurrentSelectedField returns it, so getConvertFromCurrency depends
     * on it being non-null.
     */
    private static TextView tvEnterText;
    private static TextView tvResult;
    private ConstraintLayout converterLayoutHolder1;
    private ConstraintLayout converterLayoutHolder2;
    private FragmentTransListener fragmentTransListener;
    /**
     * Shown by any keypad digit press and hidden by backspace and by its own click.
     */
    public static TextView tvClearResults;
    /**
     * Starts at 100 so the first onResume shows the reload button and hides the donut before any
     * progress broadcast arrives.
     */
    private int currentProgress = 100;

    /**
     * Records which label opened the currency dialog; the label listeners set these, and
     * updateCurrencySelection decides by the view id it receives.
     */
    boolean firstCurrency = false;
    boolean secondCurrency = false;
    private ProgressReceiver progressReceiver;

    /**
     * Receives the local "progress_action" broadcasts registered in onCreate and passes the
     * integer extra to manageProgress.
     */
    private class ProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast without the extra reads as 100, which manageProgress treats as finished.
            int progress = intent.getIntExtra("current_progress", 100);
            Log.d("ProgressReceiver", "fragment progress = " + progress);
            manageProgress(progress);
        }
    }

    /**
     * Inflates the layout, looks up the widgets into fields (several of them static), sets the
     * default BTC to USD pair with its icons and attaches every click handler.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView: ");
        View view = inflater.inflate(R.layout.home_converter_fragment, container, false);
        converterLayoutHolder1 = view.findViewById(R.id.converter_layout_holder_1);
        converterLayoutHolder2 = view.findViewById(R.id.converter_layout_holder_2);
        context = getContext();
        btnConvert = view.findViewById(R.id.btnConvert);
        tvEnterText = view.findViewById(R.id.tvEnterText);
        tvResult = view.findViewById(R.id.tvResults);
        imgFlag1 = view.findViewById(R.id.imgFlag1);
        imgFlag2 = view.findViewById(R.id.imgFlag2);
        tvClearResults = view.findViewById(R.id.tvClearResults);
       // Resets the output to the same placeholder that backspace uses on empty input, clears the
       // input and calculator state, and hides this button until a key is pressed again.
       tvClearResults.setOnClickListener(new View.OnClickListener () {
           @Override
           public void onClick(View view) {
               tvResult.setText("\uD83D\uDE34");
               clearFields();
               tvClearResults.setVisibility(View.INVISIBLE);
           }
       });
        currency1 = view.findViewById(R.id.currency_label1);
        currency2 = view.findViewById(R.id.currency_label2);
        // The labels hold a currency name followed by the code in brackets; setFlags and
        // Util.extractCurrencyCode both read this text, so the format must stay the same wherever
        // a label is set.
        currency1.setText(Util.getCurrencyName("BTC") + " (BTC)");
        currency2.setText(Util.getCurrencyName("USD") + " (USD)");
        setFlags(currency1, imgFlag1);
        setFlags(currency2, imgFlag2);

        // Passes the clicked label's id to the dialog so its selection returns to
        // updateCurrencySelection with that id and replaces the matching side.
        currency1.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                firstCurrency = true;
                secondCurrency = false;
                DropDownDialog dialog = new DropDownDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("currency_textview_id", view.getId());
                dialog.setArguments(bundle);
                dialog.show(getActivity().getFragmentManager(), "");
            }
        });
        currency2.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                firstCurrency = false;
                secondCurrency = true;
                Log.e("check", "onClick: " + secondCurrency);
                DropDownDialog dialog = new DropDownDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("currency_textview_id", view.getId());
                dialog.setArguments(bundle);
                dialog.show(getActivity().getFragmentManager(), "");
            }
        });
        //calc buttons
        btnConvert.setOnClickListener(new View.OnClickListener () {
            @Override
            public void onClick(View view) {
            }
        });
        no0 = view.findViewById(R.id.lockscreen_key_num0);
        no1 = view.findViewById(R.id.lockscreen_key_1);
        no2 = view.findViewById(R.id.lockscreen_key_2);
        no3 = view.findViewById(R.id.lockscreen_key_3);
        no4 = view.findViewById(R.id.lockscreen_key_4);
        no5 = view.findViewById(R.id.lockscreen_key_5);
        no6 = view.findViewById(R.id.lockscreen_key_6);
        no7 = view.findViewById(R.id.lockscreen_key_7);
        no8 = view.findViewById(R.id.lockscreen_key_8);
        no9 = view.findViewById(R.id.lockscreen_key_9);
        numDot = view.findViewById(R.id.lockscreen_key_numDot);

        // The fragment owns the handlers for the activity's static buttons, so whichever instance
        // created its view last receives their clicks.
        CurrencyConverterActivity.btnFavouritesList.setOnClickListener(onShowFavBtnClickListener);
        opBackSpace = view.findViewById(R.id.lockscreen_key_backspace);
        opClear = view.findViewById(R.id.lockscreen_key_clear);

        // Every digit key and the decimal point share one listener, which reads the key's own text
        // as the character to append.
        no0.setOnClickListener(onCalcDigitButtonClickListener);
        no1.setOnClickListener(onCalcDigitButtonClickListener);
        no2.setOnClickListener(onCalcDigitButtonClickListener);
        no3.setOnClickListener(onCalcDigitButtonClickListener);
        no4.setOnClickListener(onCalcDigitButtonClickListener);
        no5.setOnClickListener(onCalcDigitButtonClickListener);
        no6.setOnClickListener(onCalcDigitButtonClickListener);
        no7.setOnClickListener(onCalcDigitButtonClickListener);
        no8.setOnClickListener(onCalcDigitButtonClickListener);
        no9.setOnClickListener(onCalcDigitButtonClickListener);
        numDot.setOnClickListener(onCalcDigitButtonClickListener);
        opBackSpace.setOnClickListener(onBackspaceListener);
        opClear.setOnClickListener(onClearButtonClickListener);
        CurrencyConverterActivity.btnReload.setOnClickListener(onReload);
        // While a fetch is running the donut replaces the reload button, and tapping it only
        // repeats the status message.
        CurrencyConverterActivity.donutProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(), "Updating prices...", Toast.LENGTH_SHORT).show();
            }
        });
        CurrencyConverterActivity.btnAddFavorites.setOnClickListener(onAddFavBtnClickListener);
        return view;
    }
    /**
     * Picks an icon by scanning the label text with contains() in a fixed order and taking the
     * first match, so order matters: "USDT" is tested before "USD", so a label containing "USDT"
     * gets the usdt drawable and never reaches the usd check. The test covers the whole label,
     * name included, and a label matching nothing keeps the image it already had.
     */
    public static void setFlags(TextView tv, ImageView imgFlag) {
        // Brackets are part of this pattern, so only the code "(BTC)" matches here, not the
        // letters BTC elsewhere in the text.
        if (tv.getText().toString().contains("(BTC)")) {
            imgFlag.setImageResource(R.drawable.bitcoin_icon);
        } else if (tv.getText().toString().contains("APIS")) {
            imgFlag.setImageResource(R.drawable.apis_icon);
        } else if (tv.getText().toString().contains("ARN")) {
            imgFlag.setImageResource(R.drawable.arn_icon);
        } else if (tv.getText().toString().contains("(AE)")) {
            imgFlag.setImageResource(R.drawable.ae_icon);
        } else if (tv.getText().toString().contains("ARDR")) {
            imgFlag.setImageResource(R.drawable.ardr_icon);
        } else if (tv.getText().toString().contains("ARS")) {
            imgFlag.setImageResource(R.drawable.ars_icon);
        } else if (tv.getText().toString().contains("ARK")) {
            imgFlag.setImageResource(R.drawable.ark_icon);
        } else if (tv.getText().toString().contains("REP")) {
            imgFlag.setImageResource(R.drawable.rep_icon);
        } else if (tv.getText().toString().contains("AUD")) {
            imgFlag.setImageResource(R.drawable.aud_icon);
        } else if (tv.getText().toString().contains("BAT")) {
            imgFlag.setImageResource(R.drawable.bat_icon);
        } else if (tv.getText().toString().contains("BCD")) {
            imgFlag.setImageResource(R.drawable.bcd_icon);
        } else if (tv.getText().toString().contains("BHD")) {
            imgFlag.setImageResource(R.drawable.bhd_icon);
        } else if (tv.getText().toString().contains("BIX")) {
            imgFlag.setImageResource(R.drawable.bix_icon);
        } else if (tv.getText().toString().contains("BNB")) {
            imgFlag.setImageResource(R.drawable.bnb_icon);
        } else if (tv.getText().toString().contains("BTS")) {
            imgFlag.setImageResource(R.drawable.bts_icon);
        } else if (tv.getText().toString().contains("BCH")) {
            imgFlag.setImageResource(R.drawable.bch_icon);
        } else if (tv.getText().toString().contains("BTG")) {
            imgFlag.setImageResource(R.drawable.btg_icon);
        } else if (tv.getText().toString().contains("BSV")) {
            imgFlag.setImageResource(R.drawable.bsv_icon);
        } else if (tv.getText().toString().contains("BTX")) {
            imgFlag.setImageResource(R.drawable.btx_icon);
        } else if (tv.getText().toString().contains("BMX")) {
            imgFlag.setImageResource(R.drawable.bmx_icon);
        } else if (tv.getText().toString().contains("BLZ")) {
            imgFlag.setImageResource(R.drawable.blz_icon);
        } else if (tv.getText().toString().contains("BRL")) {
            imgFlag.setImageResource(R.drawable.brl_icon);
        } else if (tv.getText().toString().contains("BGN")) {
            imgFlag.setImageResource(R.drawable.bgn_icon);
        } else if (tv.getText().toString().contains("BCN")) {
            imgFlag.setImageResource(R.drawable.bcn_icon);
        } else if (tv.getText().toString().contains("CAD")) {
            imgFlag.setImageResource(R.drawable.cad_icon);
        } else if (tv.getText().toString().contains("ADA")) {
            imgFlag.setImageResource(R.drawable.ada_icon);
        } else if (tv.getText().toString().contains("LINK")) {
            imgFlag.setImageResource(R.drawable.link);
        } else if (tv.getText().toString().contains("CLP")) {
            imgFlag.setImageResource(R.drawable.clp_icon);
        } else if (tv.getText().toString().contains("CNY")) {
            imgFlag.setImageResource(R.drawable.cny_icon);
        } else if (tv.getText().toString().contains("CVC")) {
            imgFlag.setImageResource(R.drawable.cvc);
        } else if (tv.getText().toString().contains("COP")) {
            imgFlag.setImageResource(R.drawable.cop_icon);
        } else if (tv.getText().toString().contains("BOX")) {
            imgFlag.setImageResource(R.drawable.box_icon);
        } else if (tv.getText().toString().contains("CTXC")) {
            imgFlag.setImageResource(R.drawable.ctxc_icon);
        } else if (tv.getText().toString().contains("CZK")) {
            imgFlag.setImageResource(R.drawable.czk);
        } else if (tv.getText().toString().contains("DASH")) {
            imgFlag.setImageResource(R.drawable.dash);
        } else if (tv.getText().toString().contains("DKK")) {
            imgFlag.setImageResource(R.drawable.dkk);
        } else if (tv.getText().toString().contains("DCR")) {
            imgFlag.setImageResource(R.drawable.dcr);
        } else if (tv.getText().toString().contains("DGD")) {
            imgFlag.setImageResource(R.drawable.dgd);
        } else if (tv.getText().toString().contains("DOGE")) {
            imgFlag.setImageResource(R.drawable.doge);
        } else if (tv.getText().toString().contains("EUR")) {
            imgFlag.setImageResource(R.drawable.eur);
        } else if (tv.getText().toString().contains("ETN")) {
            imgFlag.setImageResource(R.drawable.etn);
        } else if (tv.getText().toString().contains("ETH")) {
            imgFlag.setImageResource(R.drawable.eth);
        } else if (tv.getText().toString().contains("ETC")) {
            imgFlag.setImageResource(R.drawable.etc);
        } else if (tv.getText().toString().contains("ETF")) {
            imgFlag.setImageResource(R.drawable.etf);
        } else if (tv.getText().toString().contains("EVX")) {
            imgFlag.setImageResource(R.drawable.evx);
        } else if (tv.getText().toString().contains("XUC")) {
            imgFlag.setImageResource(R.drawable.xuc);
        } else if (tv.getText().toString().contains("GTO")) {
            imgFlag.setImageResource(R.drawable.gto);
        } else if (tv.getText().toString().contains("GNO")) {
            imgFlag.setImageResource(R.drawable.gno);
        } else if (tv.getText().toString().contains("GAS")) {
            imgFlag.setImageResource(R.drawable.gas);
        } else if (tv.getText().toString().contains("GVT")) {
            imgFlag.setImageResource(R.drawable.gvt);
        } else if (tv.getText().toString().contains("HKD")) {
            imgFlag.setImageResource(R.drawable.hkd);
        } else if (tv.getText().toString().contains("HSR")) {
            imgFlag.setImageResource(R.drawable.hsr);
        } else if (tv.getText().toString().contains("HT")) {
            imgFlag.setImageResource(R.drawable.ht);
        } else if (tv.getText().toString().contains("ICX")) {
            imgFlag.setImageResource(R.drawable.icx);
        } else if (tv.getText().toString().contains("IOST")) {
            imgFlag.setImageResource(R.drawable.iost);
        } else if (tv.getText().toString().contains("IOTA")) {
            imgFlag.setImageResource(R.drawable.iota);
        } else if (tv.getText().toString().contains("INR")) {
            imgFlag.setImageResource(R.drawable.inr);
        } else if (tv.getText().toString().contains("IDR")) {
            imgFlag.setImageResource(R.drawable.idr);
        } else if (tv.getText().toString().contains("XIN")) {
            imgFlag.setImageResource(R.drawable.xin);
        } else if (tv.getText().toString().contains("IOTX")) {
            imgFlag.setImageResource(R.drawable.iotx);
        } else if (tv.getText().toString().contains("IRR")) {
            imgFlag.setImageResource(R.drawable.irr);
        } else if (tv.getText().toString().contains("ILS")) {
            imgFlag.setImageResource(R.drawable.ils);
        } else if (tv.getText().toString().contains("JPY")) {
            imgFlag.setImageResource(R.drawable.jpy);
        } else if (tv.getText().toString().contains("JOD")) {
            imgFlag.setImageResource(R.drawable.jod);
        } else if (tv.getText().toString().contains("KMD")) {
            imgFlag.setImageResource(R.drawable.kmd);
        } else if (tv.getText().toString().contains("KNC")) {
            imgFlag.setImageResource(R.drawable.knc);
        } else if (tv.getText().toString().contains("LSK")) {
            imgFlag.setImageResource(R.drawable.lsk);
        } else if (tv.getText().toString().contains("LTC")) {
            imgFlag.setImageResource(R.drawable.ltc);
        } else if (tv.getText().toString().contains("LYM")) {
            imgFlag.setImageResource(R.drawable.lym);
        } else if (tv.getText().toString().contains("MKR")) {
            imgFlag.setImageResource(R.drawable.mkr);
        } else if (tv.getText().toString().contains("MYR")) {
            imgFlag.setImageResource(R.drawable.myr);
        } else if (tv.getText().toString().contains("MXN")) {
            imgFlag.setImageResource(R.drawable.mxn);
        } else if (tv.getText().toString().contains("MITH")) {
            imgFlag.setImageResource(R.drawable.mith);
        } else if (tv.getText().toString().contains("MDA")) {
            imgFlag.setImageResource(R.drawable.mda);
        } else if (tv.getText().toString().contains("XMR")) {
            imgFlag.setImageResource(R.drawable.xmr);
        } else if (tv.getText().toString().contains("NANO")) {
            imgFlag.setImageResource(R.drawable.nano);
        } else if (tv.getText().toString().contains("XEM")) {
            imgFlag.setImageResource(R.drawable.xem);
        } else if (tv.getText().toString().contains("NEO")) {
            imgFlag.setImageResource(R.drawable.neo);
        } else if (tv.getText().toString().contains("NAS")) {
            imgFlag.setImageResource(R.drawable.nas);
        } else if (tv.getText().toString().contains("NZD")) {
            imgFlag.setImageResource(R.drawable.nzd);
        } else if (tv.getText().toString().contains("NGN")) {
            imgFlag.setImageResource(R.drawable.ngn);
        } else if (tv.getText().toString().contains("NOK")) {
            imgFlag.setImageResource(R.drawable.nok);
        } else if (tv.getText().toString().contains("NULS")) {
            imgFlag.setImageResource(R.drawable.nuls);
        } else if (tv.getText().toString().contains("OCN")) {
            imgFlag.setImageResource(R.drawable.ocn);
        } else if (tv.getText().toString().contains("OKB")) {
            imgFlag.setImageResource(R.drawable.okb);
        } else if (tv.getText().toString().contains("OMG")) {
            imgFlag.setImageResource(R.drawable.omg);
        } else if (tv.getText().toString().contains("ONT")) {
            imgFlag.setImageResource(R.drawable.ont);
        } else if (tv.getText().toString().contains("PKR")) {
            imgFlag.setImageResource(R.drawable.pkr);
        } else if (tv.getText().toString().contains("PHP")) {
            imgFlag.setImageResource(R.drawable.php);
        } else if (tv.getText().toString().contains("PLN")) {
            imgFlag.setImageResource(R.drawable.pln);
        } else if (tv.getText().toString().contains("PPT")) {
            imgFlag.setImageResource(R.drawable.ppt);
        } else if (tv.getText().toString().contains("GBP")) {
            imgFlag.setImageResource(R.drawable.gbp);
        } else if (tv.getText().toString().contains("POWR")) {
            imgFlag.setImageResource(R.drawable.powr);
        } else if (tv.getText().toString().contains("PST")) {
            imgFlag.setImageResource(R.drawable.pst);
        } else if (tv.getText().toString().contains("QTUM")) {
            imgFlag.setImageResource(R.drawable.qtum);
        } else if (tv.getText().toString().contains("QKC")) {
            imgFlag.setImageResource(R.drawable.qkc);
        } else if (tv.getText().toString().contains("QASH")) {
            imgFlag.setImageResource(R.drawable.qash);
        } else if (tv.getText().toString().contains("RHOC")) {
            imgFlag.setImageResource(R.drawable.rhoc);
        } else if (tv.getText().toString().contains("RDD")) {
            imgFlag.setImageResource(R.drawable.rdd);
        } else if (tv.getText().toString().contains("XRP")) {
            imgFlag.setImageResource(R.drawable.xrp);
        } else if (tv.getText().toString().contains("(RON)")) {
            imgFlag.setImageResource(R.drawable.ron);
        } else if (tv.getText().toString().contains("RUR")) {
            imgFlag.setImageResource(R.drawable.rur);
        } else if (tv.getText().toString().contains("SALT")) {
            imgFlag.setImageResource(R.drawable.salt);
        } else if (tv.getText().toString().contains("SC")) {
            imgFlag.setImageResource(R.drawable.sc);
        } else if (tv.getText().toString().contains("SGD")) {
            imgFlag.setImageResource(R.drawable.sgd);
        } else if (tv.getText().toString().contains("ZAR")) {
            imgFlag.setImageResource(R.drawable.zar);
        } else if (tv.getText().toString().contains("KRW")) {
            imgFlag.setImageResource(R.drawable.krw);
        } else if (tv.getText().toString().contains("SNT")) {
            imgFlag.setImageResource(R.drawable.snt);
        } else if (tv.getText().toString().contains("STEEM")) {
            imgFlag.setImageResource(R.drawable.steem);
        } else if (tv.getText().toString().contains("XLM")) {
            imgFlag.setImageResource(R.drawable.xlm);
        } else if (tv.getText().toString().contains("STRAT")) {
            imgFlag.setImageResource(R.drawable.strat);
        } else if (tv.getText().toString().contains("SEK")) {
            imgFlag.setImageResource(R.drawable.sek);
        } else if (tv.getText().toString().contains("SWFTC")) {
            imgFlag.setImageResource(R.drawable.swftc);
        } else if (tv.getText().toString().contains("TRX")) {
            imgFlag.setImageResource(R.drawable.trx);
        } else if (tv.getText().toString().contains("USDT")) {
            imgFlag.setImageResource(R.drawable.usdt);
        } else if (tv.getText().toString().contains("XTZ")) {
            imgFlag.setImageResource(R.drawable.xtz);
        } else if (tv.getText().toString().contains("THB")) {
            imgFlag.setImageResource(R.drawable.thb);
        } else if (tv.getText().toString().contains("TRY")) {
            imgFlag.setImageResource(R.drawable.try_icon);
        } else if (tv.getText().toString().contains("USD")) {
            imgFlag.setImageResource(R.drawable.usd_icon);
        } else if (tv.getText().toString().contains("UGX")) {
            imgFlag.setImageResource(R.drawable.ugx);
        } else if (tv.getText().toString().contains("UAH")) {
            imgFlag.setImageResource(R.drawable.uah);
        } else if (tv.getText().toString().contains("AED")) {
            imgFlag.setImageResource(R.drawable.aed_icon);
        } else if (tv.getText().toString().contains("UBTC")) {
            imgFlag.setImageResource(R.drawable.ubtc);
        } else if (tv.getText().toString().contains("VIBE")) {
            imgFlag.setImageResource(R.drawable.vibe);
        } else if (tv.getText().toString().contains("VEN")) {
            imgFlag.setImageResource(R.drawable.ven);
        } else if (tv.getText().toString().contains("VET")) {
            imgFlag.setImageResource(R.drawable.vet);
        } else if (tv.getText().toString().contains("VEF")) {
            imgFlag.setImageResource(R.drawable.vef);
        } else if (tv.getText().toString().contains("XVG")) {
            imgFlag.setImageResource(R.drawable.xvg);
        } else if (tv.getText().toString().contains("VERI")) {
            imgFlag.setImageResource(R.drawable.veri);
        } else if (tv.getText().toString().contains("VTC")) {
            imgFlag.setImageResource(R.drawable.vtc);
        } else if (tv.getText().toString().contains("VIB")) {
            imgFlag.setImageResource(R.drawable.vib);
        } else if (tv.getText().toString().contains("VND")) {
            imgFlag.setImageResource(R.drawable.vnd);
        } else if (tv.getText().toString().contains("WTC")) {
            imgFlag.setImageResource(R.drawable.wtc);
        } else if (tv.getText().toString().contains("WAVES")) {
            imgFlag.setImageResource(R.drawable.waves);
        } else if (tv.getText().toString().contains("WPR")) {
            imgFlag.setImageResource(R.drawable.wpr);
        } else if (tv.getText().toString().contains("ZCL")) {
            imgFlag.setImageResource(R.drawable.zcl);
        } else if (tv.getText().toString().contains("XZC")) {
            imgFlag.setImageResource(R.drawable.xzc);
        } else if (tv.getText().toString().contains("ZEC")) {
            imgFlag.setImageResource(R.drawable.zec);
        } else if (tv.getText().toString().contains("ZIL")) {
            imgFlag.setImageResource(R.drawable.zil);
        } else if (tv.getText().toString().contains("ELF")) {
            imgFlag.setImageResource(R.drawable.elf);
        }
    }

    /**
     * Reports this fragment to fragmentTransListener when one is set, then asks the database
     * whether the current pair is a favourite so the activity's button starts in the right state.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (fragmentTransListener != null) {
            fragmentTransListener.onFragmentTransaction("converter_fragment", this);
        }
        // Both codes are read from the labels already set in onCreateView, so this must run after
        // the view exists; before that both getters return null.
        FavPairsDatabase.getInstance(getActivity()).isFavPairExist(new FavPairModelClass(getConvertFromCurrency(), getConvertToCurrency()), listener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Returns the single input field, or null before onCreateView has run.
     */
    private static TextView getCurrentSelectedField() {
        if (tvEnterText != null) {
            return tvEnterText;
        }
        return null;
    }

    private static TextView getOutputField() {
        if (tvResult != null) {
            return tvResult;

        }
        return null;
    }

    /**
     * Applies a currency picked in the dialog to the label whose id is given, checking it against
     * the other label's code first. It refuses a pick equal to the other side's code, and a pick
     * that would make both sides fiat, each with a toast and no change. For example, with BTC on
     * the right, choosing EUR for the left passes both checks, the label becomes the EUR name plus
     * "(EUR)", and the favourite state and the output are refreshed.
     */
    public void updateCurrencySelection(SpinnerItem newCurr, int textViewId) {

        Log.d(TAG, "updateCurrencySelection: " + newCurr.getCurrencyName());
        String otherCurrencyCode;
        boolean isValueUpdated = false; //flag used for checking operations to perform onsuccessfull currency update
        // The dialog passes -1 when it has no valid label id, and only an error toast follows.
        if (textViewId == -1) {
            Toast.makeText(getActivity(), getString(R.string.generic_error_message), Toast.LENGTH_SHORT).show();
        } else if (textViewId == currency1.getId()) {
            otherCurrencyCode = Util.extractCurrencyCode(currency2.getText().toString());
            Log.d(TAG, "extractCurrencyCode: returned: " + otherCurrencyCode);
            // Comparing with the opposite label keeps the two sides distinct.
            if (otherCurrencyCode.equals(newCurr.getCurrencyCode())) {
                Toast.makeText(getActivity(), getString(R.string.same_currency_value), Toast.LENGTH_SHORT).show();
            } else {
                // Util.getCurrencyType must return "fiat" for both codes to block the pick; any
                // other combination, such as fiat with crypto, is accepted.
                if (Util.getCurrencyType(otherCurrencyCode).equals("fiat") && Util.getCurrencyType(newCurr.getCurrencyCode()).equals("fiat")) {
                    Toast.makeText(getActivity(), R.string.both_fiat_currency, Toast.LENGTH_SHORT).show();
                } else {
                    currency1.setText(Util.getCurrencyName(newCurr.getCurrencyCode()) + " (" + newCurr.getCurrencyCode() + ")");

                    firstCurrency = true;
                    Log.e("check", "updateCurrencySelection: " + firstCurrency);
                    firstCurrency = false;

                    setFlags(currency1, imgFlag1);
                    isValueUpdated = true;
                }
            }
        } else {
            otherCurrencyCode = Util.extractCurrencyCode(currency1.getText().toString());
            Log.d(TAG, "extractCurrencyCode: returned: " + otherCurrencyCode);
            if (otherCurrencyCode.equals(newCurr.getCurrencyCode())) {

                Toast.makeText(getActivity(), getString(R.string.same_currency_value), Toast.LENGTH_SHORT).show();
            } else {
                if (Util.getCurrencyType(otherCurrencyCode).equals("fiat") && Util.getCurrencyType(newCurr.getCurrencyCode()).equals("fiat")) {
                    Toast.makeText(getActivity(), R.string.both_fiat_currency, Toast.LENGTH_SHORT).show();
                } else {
                    currency2.setText(Util.getCurrencyName(newCurr.getCurrencyCode()) + " (" + newCurr.getCurrencyCode() + ")");
                    secondCurrency = true;
                    Log.e("check", "updateCurrencySelection: " + secondCurrency);
                    setFlags(currency2, imgFlag2);
                    secondCurrency = false;
                    isValueUpdated = true;

                }
            }
        }
        // Runs only when a label changed, so a rejected pick leaves the favourite icon and the
        // output as they were.
        if (isValueUpdated) {
            FavPairsDatabase.getInstance(getActivity()).isFavPairExist(new FavPairModelClass(getConvertFromCurrency(),
                    getConvertToCurrency()), listener);
            // Writes the current result into the output as a plain number first; the conversion
            // started two steps later then overwrites it.
            printResult();
            // Rebuilds value1 and result from the input text and drops any pending operator, so
            // the conversion below uses the amount shown in the input.
            updateCalcParams();
            // Starts a new conversion for the new pair with the amount rebuilt just above.
            updateOutput(getOutputField(), result);
        }
    }

    /**
     * Returns the code from the left label when the input field exists and carries the id
     * tvEnterText, otherwise null.
     */
    public static String getConvertFromCurrency() {
        TextView currentSelectedField = getCurrentSelectedField();
        if (currentSelectedField != null) {
            if (currentSelectedField.getId() == R.id.tvEnterText) {
                return Util.extractCurrencyCode(currency1.getText().toString());
            }
        }
        return null;
    }

    /**
     * Returns the code from the right label, on the same terms as getConvertFromCurrency but
     * checking the output field.
     */
    public static String getConvertToCurrency() {
        TextView outputField = getOutputField();
        if (outputField != null) {
            if (outputField.getId() == R.id.tvResults) {
                return Util.extractCurrencyCode(currency2.getText().toString());
            }
        }
        return null;
    }

    /**
     * Hands both codes and the amount to ConvertCurrencyAndDisplay, which is given the output
     * field to write into. The check is on the static result rather than on the argument, and
     * every caller here passes result, so both name the same value.
     */
    private void updateOutput(TextView outputField,
                              BigDecimal convertFromValue) {
        if (outputField != null && result != null) {
            if (result != null) {
                new ConvertCurrencyAndDisplay(getContext().getApplicationContext(),
                        outputField).execute(new ConvertAndDisplayModel(getConvertFromCurrency(),
                        getConvertToCurrency(), convertFromValue));
            }
        }
    }

    /**
     * Puts a message straight into the output field with no conversion; the digit listener uses it
     * for the divide-by-zero text.
     */
    private void updateOutput(TextView outputField, String errorMessage) {
        if (outputField != null) {
            Log.d(TAG, "updateOutput: " + errorMessage);
            outputField.setText(errorMessage);
        }
    }

    /**
     * Writes the plain form of result into the output, so 1E+3 shows as 1000; it does nothing
     * while the input shows an error text or result is null.
     */
    private void printResult() {
        if (!isInErrorState(tvEnterText)) {
            if (result != null) {
                tvResult.setText(result.toPlainString());
                Log.e("error", "printResult: error");
            }
        }
    }

    /**
     * Rebuilds the calculator state from the input text alone: clears the operator tag, sets
     * value1 to the text, parses result and empties value2, or resets all three when the input is
     * empty.
     */
    private void updateCalcParams() {
        operatorOn = false;
        TextView currentSelectedField = getCurrentSelectedField();
        try {
            if (isInErrorState(currentSelectedField)) {
                Log.e("error", "updateCalcParams: ");
                return;
            }
            // Drops any pending operator so the next digit extends the first operand rather than
            // value2.
            currentSelectedField.setTag(R.id.TAG_CURRENT_OP, null);
            if (!currentSelectedField.getText().toString().isEmpty()) {
                value1 = new StringBuffer(currentSelectedField.getText().toString());
                // new BigDecimal accepts only a plain number such as "12." or "0.5"; other text
                // throws inside the try, after value1 has been set, so result and value2 keep
                // their earlier values.
                result = new BigDecimal(currentSelectedField.getText().toString());
                value2 = new StringBuffer();
            } else {
                value1 = new StringBuffer();
                result = null;
                value2 = new StringBuffer();
            }
        } catch (Exception e) {
            Log.d(TAG, "updateCalcParams: exception--" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Copies the operator flag, operator tag, both operands and result from a computed model, and
     * does nothing when the input field does not exist.
     */
    private static void updateCalcParams(CalculatorModelClass params) {
        TextView currentSelectedField = getCurrentSelectedField();
        if (currentSelectedField == null) return;
        operatorOn = params.isOperatorOn();
        currentSelectedField.setTag(R.id.TAG_CURRENT_OP, params.getOperator());
        value1 = params.getVal1();
        value2 = params.getVal2();
        result = params.getResult();
    }

    /**
     * Empties the input, puts the output back to its placeholder and resets the state to empty
     * operands, no operator and a null result, so the next digit starts a new number.
     */
    public static void clearFields() {
        if (tvEnterText != null) {
            tvEnterText.setText("");
        }
        if (tvResult != null) {
            tvResult.setText("\uD83D\uDE34");
        }
        updateCalcParams(new CalculatorModelClass(new StringBuffer(), new StringBuffer(), null, false, null));
    }

    /**
     * A missing field also counts as an error state, so callers that return on error also return
     * when the view is gone.
     */
    private boolean isInErrorState(TextView field) {
        if (field == null) return true;
        if (field.getText().toString().equals(getResources().getString(R.string.err_divide_by_zero)) ||
                field.getText().toString().equals(getResources().getString(R.string.err_data_na))) {
            return true;
        } else
            return false;
    }

    /**
     * Removes the last character of the input and recomputes the state from what remains, then
     * converts the new value. For example, "125" becomes "12", Calculator.calculateFromString
     * parses it, and a non-null result is converted. Removing the only character instead resets
     * the input and output and nulls result without calling the calculator.
     */
    private void onBackSpaceClick() {
        TextView currentSelectedField = getCurrentSelectedField();
        TextView outputField = getOutputField();
       // Hidden on every backspace press, including presses that change nothing.
       tvClearResults.setVisibility(View.INVISIBLE);
        // An empty input or error text gives nothing to trim, so the state stays as it is.
        if (currentSelectedField == null || currentSelectedField.getText().toString().isEmpty() || isInErrorState(currentSelectedField)) {
            Log.e("error", "onBackSpaceClick: error ");

            return;
        } else {
            String inputValue = currentSelectedField.getText().toString();
            // The input is non-empty here, so length minus one is at least zero.
            inputValue = inputValue.substring(0, inputValue.length() - 1);
            // The last character is gone: the output shows the same placeholder as clearFields,
            // and result becomes null so later conversions have nothing to send.
            if (inputValue.isEmpty()) {
                currentSelectedField.setText("");
                if (outputField != null) {
                    outputField.setText("\uD83D\uDE34");
                }
                result = null;
            } else {
                currentSelectedField.setText(inputValue);
                // The remaining text is parsed from scratch, so operator and operand state follow
                // the trimmed text rather than being patched one character at a time.
                CalculatorModelClass calculated = Calculator.calculateFromString(inputValue);
                updateCalcParams(calculated);
                // This local shadows the static field, which updateCalcParams has already set to
                // the same value.
                BigDecimal result = calculated.getResult();
                if (result != null) {
                    Log.d(TAG, "onBackSpaceClick: result = " + result.toPlainString());
                    new ConvertCurrencyAndDisplay(getContext(),
                            getOutputField()).execute(new ConvertAndDisplayModel(getConvertFromCurrency(),
                            getConvertToCurrency(), result));
                } else {
                    Log.d(TAG, "onBackSpaceClick: result null");
                }
            }

        }
    }

    /**
     * Replaces the input with a pasted amount: clears everything, writes the plain form of the
     * number, sets value1 and result from it and converts it.
     */
    @Override
    public void pasteClipboard(BigDecimal clipboardValue) {
        // Clearing first makes the pasted number the whole input instead of being appended to
        // digits already typed.
        clearFields();
        TextView currentSelectedField = getCurrentSelectedField();
        TextView outputField = getOutputField();
        if (currentSelectedField != null && outputField != null) {
            // toPlainString keeps exponent notation out of the field, which BigDecimal's toString
            // could produce for some values.
            currentSelectedField.append(clipboardValue.toPlainString());
            value1 = new StringBuffer(currentSelectedField.getText().toString());
            result = new BigDecimal(value1.toString());
            updateOutput(outputField, result);
        }
    }

    /**
     * Sets both labels to the chosen favourite pair, clears the input and output, and updates both
     * icons; the favourite button is refreshed when the dialog is dismissed.
     */
    @Override
    public void onFavPairSelected(FavPairModelClass favPairModelClass) {
        currency1.setText(Util.getCurrencyName(favPairModelClass.getConvertFromCurrency()) + " (" + favPairModelClass.getConvertFromCurrency() + ")");
        currency2.setText(Util.getCurrencyName(favPairModelClass.getConvertToCurrency()) + " (" + favPairModelClass.getConvertToCurrency() + ")");
        clearFields();
        setFlags(currency1, imgFlag1);
        setFlags(currency2, imgFlag2);
    }

    /**
     * Re-checks whether the current pair is stored, since the favourites dialog may have added or
     * removed it.
     */
    @Override
    public void onFavDialogDismissed() {
        FavPairsDatabase.getInstance(getActivity()).isFavPairExist(new FavPairModelClass(getConvertFromCurrency(),
                getConvertToCurrency()), listener);
    }


    /**
     * A separate listener object whose two callbacks do the same work as this fragment's own
     * onFavPairSelected and onFavDialogDismissed.
     */
    private FavoriteDialogOperationsListener favoriteDialogOperationsListener = new FavoriteDialogOperationsListener() {
        @Override
        public void onFavPairSelected(FavPairModelClass favPairModelClass) {
            currency1.setText(Util.getCurrencyName(favPairModelClass.getConvertFromCurrency()) + " (" + favPairModelClass.getConvertFromCurrency() + ")");
            currency2.setText(Util.getCurrencyName(favPairModelClass.getConvertToCurrency()) + " (" + favPairModelClass.getConvertToCurrency() + ")");
            clearFields();
            setFlags(currency1, imgFlag1);
            setFlags(currency2, imgFlag2);
        }

        @Override
        public void onFavDialogDismissed() {
            FavPairsDatabase.getInstance(getActivity()).isFavPairExist(new FavPairModelClass(getConvertFromCurrency(),
                    getConvertToCurrency()), listener);
        }
    };
    /**
     * Opens the currency dialog for the clicked view's id in the same way as the label listeners,
     * but without setting firstCurrency or secondCurrency.
     */
    private View.OnClickListener onCurrencyTextviewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DropDownDialog dialog = new DropDownDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("currency_textview_id", view.getId());
            dialog.setArguments(bundle);
            dialog.show(getActivity().getFragmentManager(), "");
        }
    };
    /**
     * Delegates to clearFields, which resets the input, output and calculator state but leaves the
     * clear-results button visible.
     */
    private View.OnClickListener onClearButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            clearFields();
        }
    };
    /**
     * Appends the key's text to the input and then either extends the second operand and
     * recomputes with the pending operator, or reparses the whole input as the amount, and
     * converts the result. For example, with input "12" and no operator, pressing 5 gives "125",
     * sets value1 to "125" and result to 125, and starts a conversion of 125.
     */
    private View.OnClickListener onCalcDigitButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView currentSelectedField = getCurrentSelectedField();
            TextView outputField = getOutputField();
            String inputValue = ((TextView) view).getText().toString();
            // Set before any check, so the clear-results button appears even when the press is
            // ignored below.
            tvClearResults.setVisibility(View.VISIBLE);
            if (currentSelectedField == null || outputField == null) {
                Log.d(TAG, "onCalcDigitButtonClickListener: field null, returning");
                return;
            }
            // An error text in the input blocks typing; an error text in the output blocks typing
            // too, unless value2 already holds a decimal point, in which case the press goes on.
            if (isInErrorState(currentSelectedField)) {
                Log.e("error", "onCalcDigitButtonClickListener: current selected field in error state");
                return;
            } else if (isInErrorState(outputField) && value2.toString().contains(String.valueOf('.'))) {
            } else if (isInErrorState(outputField)) {
                Log.e("error", "onCalcDigitButtonClickListener: error state and no decimal found, returning");

                return;
            }

            // A non-null operator tag means the input holds an operator and the digit belongs to
            // value2.
            String currentOperator = null;
            if (currentSelectedField.getTag(R.id.TAG_CURRENT_OP) != null) {
                currentOperator = String.valueOf(currentSelectedField.getTag(R.id.TAG_CURRENT_OP));
            }
            if (currentSelectedField != null && outputField != null) {

                // A decimal point is ignored when the current operand already has one, and becomes
                // "0." when that operand is still empty. Pressing it on an empty input appends
                // "0.", so value1 is "0." and result parses to 0.
                if (inputValue.equals(String.valueOf('.'))) {
                    if (((currentOperator == null) && currentSelectedField.getText().toString().contains(String.valueOf('.'))) ||
                            ((currentOperator != null) && (value2.toString().contains(String.valueOf('.'))))) {
                        Log.d(TAG, "onClick: . found returning");
                        return;
                    } else if ((currentSelectedField.getText().toString().isEmpty()) ||
                            ((currentOperator != null) && (value2.toString().isEmpty()))) {
                        // The leading zero gives a typed number a digit before the point.
                        Log.d(TAG, "onClick: inputValue = 0.");
                        inputValue = "0.";

                    }
                }
                // The input field always receives the character, so it shows the whole expression
                // while value2 holds only the second operand.
                currentSelectedField.append(inputValue);
                operatorOn = false;
                // With an operator, only value2 grows and the result is recomputed from both
                // operands.
                if (currentOperator != null) {
                    value2.append(inputValue);
                    // A second operand of exactly "0." is left uncalculated until another digit
                    // follows.
                    if (!value2.toString().equals("0.")) {
                        try {
                            // Calculator.calculate throws ArithmeticException; only the message
                            // "divide_by_zero_exception" puts the error text into the output, and
                            // any other message is only logged.
                            result = Calculator.calculate(value1.toString(), value2.toString(), currentOperator);
                            updateOutput(outputField, result);
                        } catch (ArithmeticException ae) {
                            Log.d(TAG, "caught : " + ae.getMessage());
                            if (ae.getMessage().equals("divide_by_zero_exception")) {
                                updateOutput(outputField, getResources().getString(R.string.err_divide_by_zero));
                            }
                        }
                    }
                } else {
                    // With no operator the whole input is the amount; it holds only digits and at
                    // most one point, so the BigDecimal parse below accepts it, for example "0."
                    // parses to 0.
                    value1 = new StringBuffer(currentSelectedField.getText().toString());
                    result = new BigDecimal(value1.toString());
                    updateOutput(outputField, result);
                }
                Log.d(TAG, "current op= " + currentOperator + " val1= " + value1 + " , val2= " + value2 + ", result= " + result);

            }
        }
    };
    /**
     * Opens the favourites screen and shows the long-press delete hint once, recorded through
     * SharedPrefManager so later taps skip the toast.
     */
    private View.OnClickListener onShowFavBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getContext(), FavoritesActivity.class);
            startActivity(intent);
            SharedPrefManager sharedPrefManager = new SharedPrefManager(getContext());
            if (!(sharedPrefManager.isFavDeleteMessageShown())) {
                Toast.makeText(getActivity(), R.string.fav_long_press_delete_toast_message, Toast.LENGTH_LONG).show();
                sharedPrefManager.setFavDeleteMessageShown(true);
            }
        }
    };
    /**
     * Backspace removes one character; the clear key resets the whole input.
     */
    private View.OnClickListener onBackspaceListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackSpaceClick();
        }
    };
    /**
     * Stores or deletes the current pair depending on the button's tag, and the database reply
     * through listener updates the icon and tag.
     */
    private View.OnClickListener onAddFavBtnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            String fromCurrency = getConvertFromCurrency();
            String toCurrency = getConvertToCurrency();
            // This identity test works because setTag(..., false) autoboxes to the cached
            // Boolean.FALSE; a tag that was never set is null and takes the delete branch.
            if (view.getTag(R.id.BTN_ADD_FAV_TAG) == Boolean.FALSE) {
                Log.d(TAG, "onClick: add");
                FavPairsDatabase.getInstance(getContext()).addFavPair(new FavPairModelClass(fromCurrency, toCurrency), listener);
            } else {
                Log.d(TAG, "onClick: delete");
                FavPairsDatabase.getInstance(getContext()).deleteFavPair(new FavPairModelClass(fromCurrency, toCurrency), listener);

            }
        }
    };

    /**
     * Starts the price fetch service only when Connectivity reports a connection, and swaps the
     * reload button for the progress donut until manageProgress sees 100.
     */
    private View.OnClickListener onReload = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                Connectivity connectivity = new Connectivity(getContext());
                // Without a connection only a toast is shown and the reload button stays visible.
                if (!connectivity.isConnected()) {
                    Toast.makeText(getContext(), R.string.no_internet, Toast.LENGTH_LONG).show();
                } else {
                    Intent intentService = new Intent(getContext(), FetchMarketPricesDataService.class);
                    // Progress from the fetch comes back through the "progress_action" broadcast
                    // handled by ProgressReceiver.
                    getActivity().startService(intentService);
                    CurrencyConverterActivity.btnReload.setVisibility(View.INVISIBLE);
                    CurrencyConverterActivity.donutProgress.setVisibility(View.VISIBLE);
                    Toast.makeText(getContext(), "Updating prices...", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception re) {
                Log.e(TAG, "initSession: " + re.getMessage());
            }
        }
    };
    /**
     * Receives the results of FavPairsDatabase calls; each add, delete or existence answer sets
     * the favourite button's drawable and its boolean tag together so the next tap takes the right
     * branch.
     */
    private FavPairDataBaseOperationsListener listener = new FavPairDataBaseOperationsListener() {
        @Override
        public void onDbOpenFailed() {
        }

        @Override
        public void onFavPairAdded() {
            Toast.makeText(getContext(), "Added to favourites !", Toast.LENGTH_SHORT).show();
            // Tag true marks the pair as stored, so the next tap of the button deletes it.
            CurrencyConverterActivity.btnAddFavorites.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite));
            CurrencyConverterActivity.btnAddFavorites.setTag(R.id.BTN_ADD_FAV_TAG, true);
        }

        @Override
        public void onFavPairAddFailed(String message) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFavPairDeleted() {
            Toast.makeText(getContext(), "Removed from favourites !", Toast.LENGTH_SHORT).show();
            CurrencyConverterActivity.btnAddFavorites.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_border));
            CurrencyConverterActivity.btnAddFavorites.setTag(R.id.BTN_ADD_FAV_TAG, false);
        }

        @Override
        public void onFavPairDeleteFailed(String message) {
            Log.d(TAG, "onFavPairDeleteFailed: " + message);
        }

        @Override
        public void onGenericError(String message) {

        }

        @Override
        public void onFavPairsFetched(List<FavPairModelClass> favPairModelClassList) {

        }

        // Sets the favourite button from the database's answer for the current pair: filled icon
        // and tag true when it exists, outline icon and tag false when it does not.
        @Override
        public void onIsPairExistResult(boolean isExist) {
            //set state for add fav button
            Log.d("abc", "onIsPairExistResult: " + isExist);
            FragmentActivity activity = getActivity();
            Log.d("abc", "onIsPairExistResult: " + activity);
            // The answer can arrive after the fragment has left its activity, and getResources
            // would then throw, so the update is skipped.
            if (activity != null && isAdded()) {
                if (isExist) {

                    CurrencyConverterActivity.btnAddFavorites.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite));
                    CurrencyConverterActivity.btnAddFavorites.setTag(R.id.BTN_ADD_FAV_TAG, true);
                } else {
                    CurrencyConverterActivity.btnAddFavorites.setImageDrawable(getResources().getDrawable(R.drawable.ic_favorite_border));
                    CurrencyConverterActivity.btnAddFavorites.setTag(R.id.BTN_ADD_FAV_TAG, false);
                }
            }
        }
    };

    /**
     * Registers for progress broadcasts for the fragment's whole life rather than only while its
     * view exists; onDestroy removes the same receiver.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressReceiver = new ProgressReceiver();

        // Progress reaches this fragment only through LocalBroadcastManager with the action
        // "progress_action", so a sender must use both.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(progressReceiver,
                new IntentFilter("progress_action"));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Log.d("abc", "onAttach: ");
        super.onAttach(context);
    }

    /**
     * Reapplies the last known progress so the reload button and donut match the fetch state after
     * the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        manageProgress(currentProgress);
    }

    /**
     * Unregisters the receiver registered in onCreate so no broadcast reaches a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(progressReceiver);
    }

    /**
     * Stores the value for onResume and switches between the two activity widgets. At 100 or more
     * the donut hides and reload shows; below that the donut shows the value, so 42 sets its
     * progress to 42 and its text to "42%", and reload is hidden.
     */
    private void manageProgress(int progress) {
        currentProgress = progress;
        if (progress >= 100) {
            CurrencyConverterActivity.donutProgress.setVisibility(View.INVISIBLE);
            CurrencyConverterActivity.btnReload.setVisibility(View.VISIBLE);
        } else {
            // Only makes the donut visible when it is INVISIBLE, so a donut in any other
            // visibility state keeps it.
            if (CurrencyConverterActivity.donutProgress.getVisibility() == View.INVISIBLE) {
                CurrencyConverterActivity.donutProgress.setVisibility(View.VISIBLE);
            }
            CurrencyConverterActivity.btnReload.setVisibility(View.INVISIBLE);
            CurrencyConverterActivity.donutProgress.setProgress(progress);
            CurrencyConverterActivity.donutProgress.setText(progress + "%");
            Log.d(TAG, "manageProgress: " + progress);
        }
    }
}
