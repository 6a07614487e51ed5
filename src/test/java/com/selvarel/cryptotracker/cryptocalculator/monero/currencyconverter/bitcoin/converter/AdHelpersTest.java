/*
 * Robolectric tests that each ad and consent helper answers its caller even though no ad is ever
 * served. AdsManager's interstitial callback runs at once, SingleNativeHelper reports failure,
 * AppOpenManagerSplash posts AD_FAILED on EventBus, and MyConsentInformation answers exactly once
 * per instance. Work queued by the helpers only runs when a test idles the paused main looper, so
 * assertions made before and after idle() show whether a callback is synchronous. reset clears
 * UserMessagingPlatform's test settings so one test's consent state does not carry into the next.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ConsentInfo.MyConsentInformation;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.MyApplicationClass.ApplicationClass;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.AdsManager;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.SingleNativeHelper;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.AppOpenEvents;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.AppOpenManagerSplash;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Job 13: each ad/consent helper calls its caller back against the stand-ins (InterAdHelper: MainActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class AdHelpersTest {

    /**
     * A new Activity is built for every test, through its full lifecycle, and serves as context
     * and host for each helper.
     */
    private Activity act;
    /**
     * Receives AppOpenEvents only while this test object is registered with EventBus.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void start() {
        act = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Subscribe
    public void onAppOpenEvent(AppOpenEvents e) {
        events.add(e);
    }

    /**
     * Runs after every test, including the three that never register this object with EventBus.
     */
    @After
    public void reset() {
        UserMessagingPlatform.resetForTest();
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void adsManagerGoesOnWithoutAdAndBannerOnlyForPlayInstalls() {
        AdsManager m = AdsManager.getInstance();
        int[] done = {0};
        // With no interstitial loaded, the callback runs synchronously, so done is already 1 with
        // no looper idling.
        m.ShowAdmobInterstitial(act, () -> done[0]++);
        assertEquals(1, done[0]);

        LinearLayout box = new LinearLayout(act);
        // No installer is recorded yet, so the app is not verified and no banner is requested.
        m.LoadAdmobBanner(act, box);
        idle();
        assertFalse(m.isAppVerified);
        assertEquals(0, box.getChildCount());

        // Recording the Play Store as installer is what turns isAppVerified on at the next banner
        // load.
        act.getPackageManager().setInstallerPackageName(act.getPackageName(), "com.android.vending");
        m.LoadAdmobBanner(act, box);
        idle();
        assertTrue(m.isAppVerified);
        assertEquals(0, box.getChildCount()); // requested, but "no fill" adds nothing
    }

    @Test
    public void singleNativeHelperReportsFailureInMediationModeAndForUnknownConfig() {
        SingleNativeHelper h = new SingleNativeHelper(act);
        int[] failed = {0};
        h.setOnSingleNativeListener(new SingleNativeHelper.SingleNativeListener() {
            @Override public void onAdmobLoaded(NativeAd ad) { fail("no ad is served"); }
            @Override public void onAdFailed() { failed[0]++; }
        });
        // Config 2 reports failure asynchronously: the count stays 0 until the looper idles.
        h.loadNative(2, "unit");
        assertEquals(0, failed[0]);
        idle();
        assertEquals(1, failed[0]);
        // Config 0 fails synchronously, so the count reaches 2 without idling.
        h.loadNative(0, "unit");
        assertEquals(2, failed[0]);
    }

    @Test
    public void appOpenManagerSplashPostsAdFailed() {
        EventBus.getDefault().register(this);
        ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
        // Constructing the manager starts its load, and the failure arrives as a single AD_FAILED
        // event once the looper runs.
        AppOpenManagerSplash m = new AppOpenManagerSplash(app, act);
        idle();
        assertEquals(Collections.singletonList(AppOpenEvents.AD_FAILED), events);
        assertFalse(m.isAdAvailable());
        // Both hooks are removed so the manager stops receiving activity and process lifecycle
        // callbacks in later tests.
        app.unregisterActivityLifecycleCallbacks(m);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(m);
    }

    @Test
    public void myConsentInformationCallsBackExactlyOnce() {
        // Ads allowed from before: told at once (false); the form path after it is not told again.
        assertEquals(Collections.singletonList(false), gather());
        // Consent gathered through the form: told true.
        UserMessagingPlatform.setCanRequestAdsForTest(false);
        // Ads are not allowed when the request starts, but they become allowed before the looper
        // runs, so the form path reports true.
        List<Object> viaForm = new ArrayList<>();
        new MyConsentInformation(act, viaForm::add);
        UserMessagingPlatform.setCanRequestAdsForTest(true);
        idle();
        assertEquals(Collections.singletonList(true), viaForm);
        // The update fails and ads are not allowed: still told once (false).
        UserMessagingPlatform.setCanRequestAdsForTest(false);
        UserMessagingPlatform.setUpdateErrorForTest(new FormError(2, "timeout"));
        assertEquals(Collections.singletonList(false), gather());
    }

    /**
     * Creates a MyConsentInformation, lets its queued work run and returns every value its
     * callback received, so a second call would show up as a second element.
     */
    private List<Object> gather() {
        List<Object> told = new ArrayList<>();
        new MyConsentInformation(act, told::add);
        idle();
        return told;
    }

    /**
     * Runs every task queued on the main looper, which is where the helpers post their callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
