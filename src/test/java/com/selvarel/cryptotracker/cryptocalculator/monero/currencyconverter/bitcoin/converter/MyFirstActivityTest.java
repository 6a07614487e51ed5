package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.MyFirstActivity;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.RemoveAdsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3: the second splash, started directly (the manifest registers it, nothing starts it). */
@RunWith(RobolectricTestRunner.class)
public class MyFirstActivityTest {

    @Test
    public void startButtonNavigatesOnce() throws Exception {
        MyFirstActivity splash = Robolectric.buildActivity(MyFirstActivity.class).setup().get();
        View start = splash.findViewById(R.id.btnStart);

        start.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RemoveAdsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("type", false));
        assertTrue(splash.isFinishing());

        // A second press, the consent result with its failed app-open ad and the 4 s timer
        // (which hides the spinner) each try again: none may navigate.
        start.performClick();
        View spinner = splash.findViewById(R.id.spin_kit);
        ConverterTestKit.waitUntil(() -> spinner.getVisibility() == View.GONE);
        assertEquals(List.of(), SplashFlowTest.started());
    }
}
