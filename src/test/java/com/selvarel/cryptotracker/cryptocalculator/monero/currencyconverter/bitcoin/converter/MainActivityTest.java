/*
 * Drives MainActivity's calculator, market and back actions and checks which activity each one
 * starts, read from the application's queue of started activities. The ad flags live on the
 * RemoteConfigUtils singleton, so the After method turns both off to keep one test's setting from
 * reaching the next. Ad loads in the tests get no fill. The tests rely on that: the native ad slot
 * stays hidden, and a failed interstitial load goes on to navigation.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.CurrencyConverterActivity;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.MainActivity;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.MarketPricesActivity;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.RemoteConfigUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 5: the main menu (not premium), with InterAdHelper as the Calculator button uses it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A new activity for each test, built by the Before method.
     */
    private MainActivity a;

    @Before
    public void start() {
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during setup, such as the native ad's answer, before anything is
        // asserted.
        idle();
    }

    @After
    public void resetFlags() {
        RemoteConfigUtils.INSTANCE.setAdEnabled(false);
        RemoteConfigUtils.INSTANCE.setLoadIntertitialAd(false);
    }

    @Test
    public void calculatorOpensConverterOnlyAfterInterAdHelperCallsBack() {
        // No native ad ("no fill"): the ad slot is hidden.
        assertEquals(android.view.View.GONE, a.findViewById(R.id.ad_parent).getVisibility());
        // Ad flags off: InterAdHelper calls back at once.
        a.findViewById(R.id.btnCalculator).performClick();
        // next() takes the intent off the queue, so each call consumes one start.
        Intent i = next();
        assertEquals(CurrencyConverterActivity.class.getName(), i.getComponent().getClassName());
        // FLAG_ACTIVITY_SINGLE_TOP is tested as a bit in the flags.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        // Ad flags on: the loader shows while the interstitial loads; "no fill" then goes on.
        RemoteConfigUtils.INSTANCE.setAdEnabled(true);
        RemoteConfigUtils.INSTANCE.setLoadIntertitialAd(true);
        a.findViewById(R.id.btnCalculator).performClick();
        // The loader the click showed while the interstitial loads.
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        // Nothing starts yet: navigation waits for the ad's answer.
        assertNull(next());
        // Idling delivers the failed load, which hides the loader and then starts the converter.
        idle();
        assertFalse(loader.isShowing());
        assertEquals(CurrencyConverterActivity.class.getName(), next().getComponent().getClassName());
        // Exactly one start for the click.
        assertNull(next());
    }

    @Test
    public void marketOpensPricesOnlineAndToastsOffline() {
        a.findViewById(R.id.btnMarketMain).performClick();
        assertEquals(MarketPricesActivity.class.getName(), next().getComponent().getClassName());

        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the next click sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.findViewById(R.id.btnMarketMain).performClick();
        // Offline, no activity starts; a toast shows instead.
        assertNull(next());
        assertEquals("Please turn on the network and restart the app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsExitDialogStayKeepsLeaveFinishes() {
        // Back does not finish at once; it shows the exit dialog.
        a.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btnStay).performClick();
        assertFalse(exit.isShowing());
        // Stay closes the dialog and keeps the activity.
        assertFalse(a.isFinishing());

        a.onBackPressed();
        // A second back shows the same dialog instance again.
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.btnLeave).performClick();
        assertFalse(exit.isShowing());
        assertTrue(a.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next() {
        // Reads the application's queue, so starts from any activity are seen. It returns null
        // once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
