/*
 * Checks that premium state, read through three accessors, follows only what verifySubPurchase
 * finds among owned subscriptions. BillingClient exposes a test hook for the owned subscriptions,
 * and the After method empties it so later tests start with none. Each verify call runs the check,
 * idles, and counts the callback, and three verifications must count 3. While premium holds, the
 * splash goes straight to MainActivity.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Billing.BillingIAS;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Billing.PrefUtil;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.StartingActivity;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.SharedPrefUtils;

import java.util.List;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 14 (and the splash's premium route): one premium state, set only from a verified subscription. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * Counts callback calls; expected to equal the number of verify calls.
     */
    private int verified;

    @After
    public void clearOwned() {
        BillingClient.setOwnedSubscriptionsForTest();
    }

    @Test
    public void premiumOnlyFromVerifiedOwnedSubscription() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Before any verification the state is not premium.
        assertPremium(host, false);

        verify(host);
        // Verifying with no owned subscription keeps it off.
        assertPremium(host, false);

        BillingClient.setOwnedSubscriptionsForTest("yearly_sub");
        verify(host);
        assertPremium(host, true);
        // The splash checks the premium route, with 10 s of looper time to run; MainActivity must
        // be the only start.
        ActivityController<StartingActivity> splash = Robolectric.buildActivity(StartingActivity.class).setup();
        SplashFlowTest.idle(10_000);
        assertEquals(List.of("MainActivity"), SplashFlowTest.started());
        // The splash is taken through the rest of its lifecycle before the next verification.
        splash.pause().stop().destroy();

        BillingClient.setOwnedSubscriptionsForTest(); // the subscription lapsed
        verify(host);
        assertPremium(host, false);
        assertEquals(3, verified);
    }

    private void verify(Activity host) {
        // The callback is a Kotlin function type, so the lambda returns Unit.INSTANCE.
        BillingIAS.INSTANCE.verifySubPurchase(host, () -> {
            verified++;
            return Unit.INSTANCE;
        });
        // Lets the verification's posted work run before the state is read.
        SplashFlowTest.idle(0);
    }

    private static void assertPremium(Context context, boolean premium) {
        // All three accessors must agree on the same state.
        assertEquals(premium, PrefUtil.Companion.isPremium(context));
        assertEquals(premium, SharedPrefUtils.Companion.isPremium(context));
        assertEquals(premium, SharedPrefUtils.Companion.getInstance(context).isPremium(context));
    }
}
