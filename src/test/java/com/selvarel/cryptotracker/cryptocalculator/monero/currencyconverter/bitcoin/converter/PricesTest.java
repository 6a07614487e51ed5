/*
 * Runs the converter's reload button and the market prices screen against a PriceServer started
 * for each test, whose base URL reaches the app through the price.api.url system property. Fetch
 * progress is watched by a receiver on the local "progress_action" broadcast, which collects each
 * current_progress value in order. runFetchService runs the service the app queued and checks that
 * those values rise to 100. Stored prices are then read back from MarketDatabase off the main
 * thread. The market list is checked by binding every adapter row.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase.MarketDatabase;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.HelperClasses.SharedPrefManager;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.CoinPricesModelClass;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.SpinnerItem;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Services.FetchMarketPricesDataService;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.FiatCurrency;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.UtilsClasses.Util;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.CurrencyConverterActivity;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.MarketPricesActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import priceserver.PriceServer;

/** Jobs 9 (reload prices in the converter) and 10 (market prices list), against the price server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PricesTest {
    private PriceServer server;
    private Application app;
    /**
     * Percentages in broadcast order; -1 marks a broadcast without the extra. JUnit makes a new
     * instance per test, so each test starts with an empty list.
     */
    private final List<Integer> progress = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = PriceServer.start(0);
        // Set before any activity or service runs, so the fetch reads this test's server.
        System.setProperty("price.api.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // AndroidViewModelFactory keeps the first Application it is given in a static field, but
        // Robolectric makes a new one for every test: drop a stale one so MarketPricesViewModel
        // reads this test's database.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // With the static field null, the next factory request builds a new factory around the
        // current Application.
        factory.set(null, null);
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Every broadcast appends one value, including any beyond 100.
                progress.add(intent.getIntExtra("current_progress", -1));
            }
        }, new IntentFilter("progress_action"));
    }

    @After
    public void tearDown() {
        // Cleared so later tests do not point at a stopped server.
        System.clearProperty("price.api.url");
        server.stop();
    }

    @Test
    public void reloadFetchesAllPricesAndRingReturnsToReload() throws Exception {
        Activity activity = Robolectric.buildActivity(CurrencyConverterActivity.class,
                new Intent(app, CurrencyConverterActivity.class)).setup().get();
        // The click swaps the reload button for the progress ring.
        activity.findViewById(R.id.btn_reload).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnMarketPrices).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btn_reload).getVisibility());
        // The service only does its work when this test runs it.
        runFetchService();

        assertRingEndedAfterPercentages(activity);
        Map<String, JSONObject> stored = storedPrices();
        // Every coin must have a price for each fiat code FiatCurrency lists, no more and no
        // fewer.
        Set<String> fiats = FiatCurrency.getCurrencyData().keySet();
        for (String coin : coins()) {
            assertNotNull(coin, stored.get(coin));
            // The coin code is the message, so a failure names the coin.
            assertEquals(coin, fiats, keys(stored.get(coin)));
        }
        assertEquals(43000.5, stored.get("BTC").getDouble("USD"), 0);
        // Compared with a small delta because the value is a double.
        assertEquals(39345.4575, stored.get("BTC").getDouble("EUR"), 1e-9);
    }

    @Test
    public void reloadOfflineToastsAndRefusedBatchStillEndsAt100() throws Exception {
        Activity activity = Robolectric.buildActivity(CurrencyConverterActivity.class,
                new Intent(app, CurrencyConverterActivity.class)).setup().get();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored for the second click.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.btn_reload).performClick();
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // Offline, no service is started and the reload button stays visible.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_reload).getVisibility());

        shadowOf(cm).setActiveNetworkInfo(online);
        // The server refuses BTC. Its batch is lost, yet the fetch still reaches 100 and other
        // coins such as ELF are stored.
        server.setRefusedSymbol("BTC");
        activity.findViewById(R.id.btn_reload).performClick();
        runFetchService();
        assertRingEndedAfterPercentages(activity);
        Map<String, JSONObject> stored = storedPrices();
        assertNull(stored.get("BTC"));
        assertNotNull(stored.get("ELF"));
    }

    @Test
    public void marketPricesFirstFillSearchAndCurrencyChange() throws Exception {
        SharedPrefManager prefs = new SharedPrefManager(app);
        // Each creation of MarketPricesActivity adds one session, so the counter is read first.
        int sessions = prefs.getSessionCount();
        Intent start = new Intent(app, MarketPricesActivity.class);
        Activity activity = Robolectric.buildActivity(MarketPricesActivity.class, start).setup().get();
        assertEquals(sessions + 1, prefs.getSessionCount());
        // The service start arrives asynchronously, so the test waits until one is queued.
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        runFetchService();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        // The dialog ends dismissed, holding the last percentage below 100, the second-to-last
        // broadcast.
        assertEquals(progress.get(progress.size() - 2).intValue(), dialog.getProgress());

        RecyclerView list = activity.findViewById(R.id.rvMarket);
        List<String> coins = coins();
        // Waits for one row per coin.
        waitUntil(() -> list.getAdapter().getItemCount() == coins.size());
        Map<String, String> rows = rows(list);
        assertEquals(new HashSet<>(coins), rows.keySet());
        for (String price : rows.values()) {
            // Each price reads as code, space, digits with comma grouping, a point and decimals,
            // as in "USD 43,000.50".
            assertTrue(price, price.matches("USD [0-9,]+\\.[0-9]+"));
        }
        assertEquals("USD 43,000.50", rows.get("BTC"));

        SearchView search = activity.findViewById(R.id.btnSearchCurrency);
        search.setQuery("bit", false);
        waitUntil(() -> list.getAdapter().getItemCount() < coins.size());
        Set<String> found = rows(list).keySet();
        // "bit" is matched, ignoring case, against each coin's full name, so UBTC appears and ETH
        // does not.
        assertTrue(found.contains("BTC") && found.contains("UBTC") && !found.contains("ETH"));
        for (String code : found) {
            assertTrue(code, Util.getCurrencyName(code).toLowerCase().contains("bit"));
        }
        search.setQuery("bnb", false);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Set.of("BNB"), rows(list).keySet());

        activity.findViewById(R.id.btnCurrencyChange).performClick();
        // The currency dialog offers every fiat in FiatCurrency, each listed as "CODE - ...".
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(FiatCurrency.getCurrencyData().size(), choices.getCount());
        int eur = 0;
        while (!choices.getItemAtPosition(eur).toString().startsWith("EUR - ")) {
            eur++;
        }
        // The click goes through the list with a view built for that position, as a real tap
        // would.
        choices.performItemClick(choices.getAdapter().getView(eur, null, choices), eur, eur);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("EUR", ((TextView) activity.findViewById(R.id.btnCurrencyChange)).getText().toString());
        // The "bnb" filter still applies after the change, so the one row now shows its EUR price.
        assertEquals("EUR 283.65", rows(list).get("BNB"));

        // Stays the default: a new session shows EUR and, the database being filled, fetches nothing.
        shadowOf(app).clearStartedServices();
        Activity again = Robolectric.buildActivity(MarketPricesActivity.class, start).setup().get();
        RecyclerView list2 = again.findViewById(R.id.rvMarket);
        waitUntil(() -> list2.getAdapter().getItemCount() == coins.size());
        // EUR stays the default for the new session.
        assertEquals("EUR 39,345.4575", rows(list2).get("BTC"));
        assertEquals(sessions + 2, prefs.getSessionCount());
        // The status check queued after the activity's one answers after it: nothing was started.
        boolean[] status = new boolean[2];
        // This check is queued after the activity's own one, so when it answers, the activity's
        // check has answered too. isEmpty false means the database is filled, so no fetch is
        // started.
        MarketDatabase.getInstance().getDbStatus(again, isEmpty -> { status[0] = true; status[1] = isEmpty; });
        waitUntil(() -> status[0]);
        assertFalse(status[1]);
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Runs the service the app started, as the system would, until it reports 100. */
    private void runFetchService() {
        // Takes the queued service intent; with none queued, the next line throws.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(FetchMarketPricesDataService.class.getName(), intent.getComponent().getClassName());
        // startCommand with flags 0 and start id 1, as the system would deliver a first start.
        Robolectric.buildService(FetchMarketPricesDataService.class, intent).create().startCommand(0, 1);
        waitUntil(() -> progress.contains(100));
        // Rising percentages, the last one 100.
        assertEquals(100, progress.get(progress.size() - 1).intValue());
        // More than two values and a positive first one, so real steps were reported before 100.
        assertTrue(progress.toString(), progress.size() > 2 && progress.get(0) > 0);
        for (int i = 1; i < progress.size(); i++) {
            assertTrue(progress.toString(), progress.get(i - 1) < progress.get(i));
        }
    }

    /** The ring took each percentage below 100 (it keeps the last one) and gave way to reload at 100. */
    private void assertRingEndedAfterPercentages(Activity activity) {
        // 100 is the final broadcast, so the value before it is the last one the ring showed.
        int last = progress.get(progress.size() - 2);
        DonutProgress ring = activity.findViewById(R.id.btnMarketPrices);
        assertEquals(last + "%", ring.getText());
        assertEquals(last, ring.getProgress(), 0);
        assertEquals(View.INVISIBLE, ring.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_reload).getVisibility());
    }

    /**
     * Every spinner item whose type is not "fiat", in spinner order.
     */
    private static List<String> coins() {
        List<String> coins = new ArrayList<>();
        for (SpinnerItem item : Util.getSpinnerItems()) {
            if (!"fiat".equals(Util.getCurrencyType(item.getCurrencyCode()))) {
                coins.add(item.getCurrencyCode());
            }
        }
        return coins;
    }

    /** Stored prices of every coin, read off the main thread as Room requires. */
    private Map<String, JSONObject> storedPrices() throws Exception {
        Callable<Map<String, JSONObject>> read = () -> {
            // Coins without a row are left out, so callers see null for them.
            Map<String, JSONObject> stored = new LinkedHashMap<>();
            for (String coin : coins()) {
                CoinPricesModelClass row = MarketDatabase.getInstance().getCoinPricesFor(app, coin);
                if (row != null) {
                    stored.put(coin, new JSONObject(row.getJsonPricesString()));
                }
            }
            return stored;
        };
        // get blocks until the read ends and rethrows its failure wrapped in an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(read).get();
    }

    private static Set<String> keys(JSONObject object) {
        Set<String> keys = new HashSet<>();
        // Collected into a set so keys compare with the fiat codes regardless of order.
        for (Iterator<String> it = object.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }

    /** Code to price text of every row, bound as the RecyclerView binds them. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> rows(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Builds and binds a holder for every position, so rows that are not laid out are read
            // too, unlike FavouritesTest's rows.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Keyed by code; a repeated code would overwrite the earlier row.
            rows.put(((TextView) holder.itemView.findViewById(R.id.coin_code)).getText().toString(),
                    ((TextView) holder.itemView.findViewById(R.id.coin_price)).getText().toString());
        }
        return rows;
    }

    private static void waitUntil(BooleanSupplier condition) {
        // A 30 s deadline, with failure reported as "timed out".
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
