/*
 * Helpers that drive the app's screens under Robolectric's paused main looper, shared by the tests
 * that extend this class. idle runs the main-thread work already queued. waitUntil repeats that
 * draining with short real-time sleeps, so answers that background threads post to the main thread
 * arrive before a condition is checked. storePrices writes price rows on its own thread and joins
 * it, so the rows exist when it returns. The activity helpers idle after starting or clicking, so
 * callers see the settled screen.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase.MarketDatabase;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Fragments.CurrencyConverterFragment;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.CoinPricesModelClass;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.CurrencyConverterActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared steps of the converter, favourites and conversion tests. */
abstract class ConverterTestKit {

    @After
    public void resetConverterStatics() {
        // The fragment keeps state in static fields (FavouritesTest reads its static currency2 and
        // imgFlag2), so they are reset after each test and one test's views do not reach the next.
        CurrencyConverterFragment.clearFields();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs main-looper work until the condition holds (background threads answer meanwhile). */
    static void waitUntil(BooleanSupplier condition) {
        // The deadline is in wall-clock time because background threads run in real time; each
        // pass gives them 10 ms before the looper is drained again.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            // Checked after idle, so any callback that a background thread posted to the main
            // thread has already run.
            if (condition.getAsBoolean()) return;
            // Thrown as an AssertionError, so JUnit reports a failed test.
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Stores prices as the price service does (code, JSON of fiat prices, ...), off the main thread. */
    static void storePrices(String... codeAndJson) throws InterruptedException {
        List<CoinPricesModelClass> prices = new ArrayList<>();
        // Arguments come in pairs, an even index holding a code and the next holding its JSON.
        // ("BTC", json1, "ETH", json2) stores two rows; an odd count throws at codeAndJson[i + 1].
        for (int i = 0; i < codeAndJson.length; i += 2) {
            prices.add(new CoinPricesModelClass(codeAndJson[i], codeAndJson[i + 1]));
        }
        // The write runs off the main thread, as PricesTest does for its reads; join makes the
        // call finish before storePrices returns.
        Thread thread = new Thread(() -> MarketDatabase.getInstance()
                .addCoinPrices(RuntimeEnvironment.getApplication(), prices));
        thread.start();
        thread.join();
    }

    static int drawableId(ImageView view) {
        // Icons are compared by the R.drawable id they were loaded from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static CurrencyConverterActivity startConverter() {
        // setup takes the activity through its start-up lifecycle; idle then runs what that
        // posted.
        CurrencyConverterActivity activity = Robolectric.buildActivity(CurrencyConverterActivity.class).setup().get();
        idle();
        return activity;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        // Throws ClassCastException if the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
