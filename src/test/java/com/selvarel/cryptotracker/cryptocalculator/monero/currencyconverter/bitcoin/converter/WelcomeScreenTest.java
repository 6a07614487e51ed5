/*
 * Checks the welcome screen opened from the app's launcher intent. Its privacy link must open the
 * policy screen without storing onboarding or closing. Get Started must store the onboarding flag
 * in my_preferences, open the splash and finish.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.WelcomeScreen;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the launcher's privacy link and Get Started. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeScreenTest {

    @Test
    public void privacyLinkOpensPolicy_getStartedStoresOnboardingAndOpensSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // Building from the launcher intent also proves the manifest makes this screen the entry
        // point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeScreen.class.getName(), launch.getComponent().getClassName());
        WelcomeScreen welcome = Robolectric.buildActivity(WelcomeScreen.class, launch).setup().get();
        // Mode 0 is MODE_PRIVATE; the file and key must match what the screen writes.
        SharedPreferences prefs = app.getSharedPreferences("my_preferences", 0);

        welcome.findViewById(R.id.tvPrivacyPolicy).performClick();
        assertEquals(List.of("PrivacyPolicyActivity"), SplashFlowTest.started());
        // Before Get Started the key must be absent, not merely false.
        assertFalse(prefs.contains("onboarding_complete"));
        assertFalse(welcome.isFinishing());

        welcome.findViewById(R.id.btnGetStarted).performClick();
        assertTrue(prefs.getBoolean("onboarding_complete", false));
        assertEquals(List.of("StartingActivity"), SplashFlowTest.started());
        assertTrue(welcome.isFinishing());
    }
}
