/*
 * Checks the converter's rules without its screen. It covers Calculator's arithmetic and
 * expression parsing, ConvertCurrencyAndDisplay working from prices saved with storePrices, and
 * the currency table that the picker, the favourites list and the converter's labels must agree
 * on. storePrices, waitUntil and drawableId come from ConverterTestKit.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.BackgroundTasks.*;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Fragments.CurrencyConverterFragment;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.*;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.*;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.adapters.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The calculator, the conversion from stored prices and the currency table the converter uses. */
@RunWith(RobolectricTestRunner.class)
public class ConverterRulesTest extends ConverterTestKit {

    /**
     * calculate takes the operator last, and toPlainString keeps results such as 15.5 free of
     * exponent notation.
     */
    private static String calc(String v1, String op, String v2) {
        return Calculator.calculate(v1, v2, op).toPlainString();
    }

    @Test
    public void calculator() {
        assertEquals("15.5", calc("12", "+", "3.5"));
        assertEquals("9", calc("12", "-", "3"));
        // Each operator has a plain ASCII form and a typographic display form, and both must give
        // the same result.
        assertEquals("9", calc("12", "\u2212", "3"));
        assertEquals("36", calc("12", "\u00d7", "3"));
        assertEquals("36", calc("12", "*", "3"));
        assertEquals("3.5", calc("7", "\u00f7", "2"));
        // 1 / 3 stops at 16 fractional digits instead of throwing for a decimal that never ends.
        assertEquals("0.3333333333333333", calc("1", "/", "3"));
        try {
            // A divisor written as 0.0 still counts as zero, and the ArithmeticException carries
            // that message key.
            calc("5", "\u00f7", "0.0");
            fail();
        } catch (ArithmeticException e) {
            assertEquals("divide_by_zero_exception", e.getMessage());
        }

        // With both operands present, the operator is no longer pending and the result is 15.
        CalculatorModelClass full = Calculator.calculateFromString("12+3");
        assertEquals("12 + 3 false 15", full.getVal1() + " " + full.getOperator() + " " + full.getVal2()
                + " " + full.isOperatorOn() + " " + full.getResult());
        // A trailing operator leaves val2 empty, marks the operator pending and keeps the first
        // value, 12, as the result.
        CalculatorModelClass pending = Calculator.calculateFromString("12+");
        assertEquals("12 + true 12", pending.getVal1() + " " + pending.getOperator() + pending.getVal2()
                + " " + pending.isOperatorOn() + " " + pending.getResult());
        CalculatorModelClass plain = Calculator.calculateFromString("12");
        assertEquals("12 null false 12", plain.getVal1() + " " + plain.getOperator()
                + " " + plain.isOperatorOn() + " " + plain.getResult());
        // Empty input and division by zero inside an expression both give a null result instead of
        // throwing.
        assertNull(Calculator.calculateFromString("").getResult());
        // A leading minus belongs to the first operand: -4 × 2 is -8.
        assertEquals("-8", Calculator.calculateFromString("-4\u00d72").getResult().toPlainString());
        assertNull(Calculator.calculateFromString("8\u00f70").getResult());
    }

    private static String convert(String from, String to, String amount) {
        Application app = RuntimeEnvironment.getApplication();
        TextView output = new TextView(app);
        // The conversion writes into output after execute returns, so the test polls until text
        // appears.
        new ConvertCurrencyAndDisplay(app, output).execute(new ConvertAndDisplayModel(from, to, new BigDecimal(amount)));
        waitUntil(() -> output.getText().length() > 0);
        return output.getText().toString();
    }

    @Test
    public void conversionDirections() throws Exception {
        // Prices are stored per crypto code and keyed by fiat: BTC has USD and EUR, ETH has only
        // USD, and LTC has only EUR.
        storePrices("BTC", "{\"USD\":43000.5,\"EUR\":39000}", "ETH", "{\"USD\":2150.25}", "LTC", "{\"EUR\":60}");
        assertEquals("78000", convert("BTC", "EUR", "2"));             // crypto -> fiat multiplies
        assertEquals("2", convert("EUR", "BTC", "78000"));             // fiat -> crypto divides
        // 1 / 43000.5 = 0.0000232555…, which shows as 0.00002326 at 8 places.
        assertEquals("0.00002326", convert("USD", "BTC", "1"));        // 8 decimals, no exponent
        // 2150.25 / 43000.5 = 0.0500052325…, which shows as 0.05000523.
        assertEquals("0.05000523", convert("ETH", "BTC", "1"));        // crypto -> crypto through USD
        // LTC has only a EUR price, so EUR links the pair: 650 × 60 / 39000 = 1.
        assertEquals("1", convert("LTC", "BTC", "650"));               // ... or the fiat both have
        String notAvailable = RuntimeEnvironment.getApplication().getString(R.string.err_data_na);
        // Crypto to fiat needs that exact fiat price; ETH's USD price is not used to reach EUR.
        assertEquals(notAvailable, convert("ETH", "EUR", "1"));        // no ETH price in EUR
        assertEquals(notAvailable, convert("XRP", "USD", "1"));        // nothing stored for XRP
    }

    /**
     * Every currency's label "Name (CODE)" gets, by the converter's test, the flag the picker gives
     * its code and the favourites list its name, each flag once; its code comes back out of the label.
     */
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void currencyTable() {
        Application app = RuntimeEnvironment.getApplication();
        // Only onCreateViewHolder is used, so the adapter gets an empty list and nulls; the holder
        // supplies the by-name setFlags.
        FavoriteListAdapter.FavPairViewHolder holder = new FavoriteListAdapter(new ArrayList<>(), app,
                null, null, null, null, null).onCreateViewHolder(new FrameLayout(app), 0);
        List<SpinnerItem> items = Util.getSpinnerItems();
        // 140 entries, the same count the converter's picker dialog lists when unfiltered.
        assertEquals(140, items.size());
        RecyclerView.Adapter picker = new SpinnerItemsAdapter(items, null);
        RecyclerView.ViewHolder pickerRow = picker.onCreateViewHolder(new FrameLayout(app), 0);
        Set<Integer> flags = new HashSet<>();
        for (SpinnerItem item : items) {
            TextView label = new TextView(app);
            label.setText(item.getCurrencyName() + " (" + item.getCurrencyCode() + ")");
            ImageView byCode = new ImageView(app);
            // For each entry, three sources must agree: the converter's flag from the label text,
            // the favourites holder's flag from the name, and the picker row's flag by position.
            CurrencyConverterFragment.setFlags(label, byCode);
            TextView name = new TextView(app);
            name.setText(Util.getCurrencyName(item.getCurrencyCode()));
            ImageView byName = new ImageView(app);
            holder.setFlags(name, byName);
            assertEquals(item.getCurrencyCode(), drawableId(byCode), drawableId(byName));
            picker.onBindViewHolder(pickerRow, items.indexOf(item));
            assertEquals(item.getCurrencyCode(), drawableId(byCode),
                    drawableId(pickerRow.itemView.findViewById(R.id.imgFlag)));
            // HashSet.add returns false on a repeat, so two currencies sharing a drawable fail
            // here, naming the later code.
            assertTrue(item.getCurrencyCode(), flags.add(drawableId(byCode)));
            // The label built above is parsed back, so the code must come out of the final
            // parentheses.
            assertEquals(item.getCurrencyCode(), Util.extractCurrencyCode(label.getText().toString()));
        }
        assertEquals("fiat", Util.getCurrencyType("GBP"));
        assertEquals("fiat", Util.getCurrencyType("EUR"));
        // Only fiat codes report fiat; USDT must not, even though it begins with USD.
        assertFalse(Util.getCurrencyType("USDT").equals("fiat"));
        assertFalse(Util.getCurrencyType("BTC").equals("fiat"));
    }
}
