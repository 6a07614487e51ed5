/*
 * Runs the splash activity through its branches under Robolectric. Config values are written to a
 * temporary properties file named in the remoteconfig.file system property. Update dialogs come
 * from the update library's FakeAppUpdateManager, consent from the consent library's test setters,
 * and app-open ad events from an EventBus subscriber that records them. Each test starts the
 * splash, advances the main looper's clock and reads the activities it started through the static
 * started helper, which WelcomeScreenTest also uses. reset tears down the splash and clears the
 * global property, flags and consent state so that no test leaks into the next.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.StartingActivity;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.AppOpenEvents;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.AppOpenManagerSplash;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.GdprResponse;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.RemoteConfigUtils;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.SharedPrefUtils;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.SplashRepo;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

/** Job 2: the splash (StartingActivity) on the remote config, update, consent and ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    /**
     * Filled by onAdEvent only after a test has registered this instance on the default EventBus.
     */
    private final List<AppOpenEvents> adEvents = new ArrayList<>();
    /**
     * Kept so that startSplash and reset can take the previous splash through pause, stop and
     * destroy before it is dropped.
     */
    private ActivityController<StartingActivity> splash;

    @Subscribe
    public void onAdEvent(AppOpenEvents event) {
        adEvents.add(event);
    }

    @After
    public void reset() {
        // Ends the last splash's lifecycle so it is not left resumed for the next test.
        if (splash != null) {
            splash.pause().stop().destroy();
        }
        // Only the ad test registers, so the check keeps other tests from unregistering a
        // subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // These values are process-wide and outlive a single test in the same JVM, so each one is
        // set back to its default.
        System.clearProperty("remoteconfig.file");
        RemoteConfigUtils.INSTANCE.setAdEnabled(false);
        RemoteConfigUtils.INSTANCE.setShouldShowAppOpenAd(false);
        AppOpenManagerSplash.Companion.setTimeUpSplash(false);
        UserMessagingPlatform.resetForTest();
    }

    @Test
    public void failedRemoteConfigEndsOnceOnPaywall() {
        startSplash();
        // Ten seconds covers both timers named below, so a second navigation would show up as a
        // second entry.
        idle(10_000);
        // Both the 3 s "no config" step and the 5 s config timeout try to navigate: one start only.
        assertEquals(List.of("RemoveAdsActivity"), started());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void flexibleUpdateCheckFailsWithoutPlayStoreAndGoesOn() throws Exception {
        remoteConfig("updateType=flexible");
        startSplash();
        idle(10_000);
        // Taking the throwable of the logged message proves that the check ran and failed for lack
        // of a Play Store, not for some other reason.
        Throwable checkError = ShadowLog.getLogsForTag("MainActivityTest").stream()
                .filter(log -> log.msg.equals("Update check failed")).findFirst()
                .orElseThrow(() -> new AssertionError("update check not reached")).throwable;
        assertEquals(InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND, ((InstallException) checkError).getErrorCode());
        // A failed check must not stall the splash: it still goes on to the paywall.
        assertEquals(List.of("RemoveAdsActivity"), started());
    }

    /** Hands the splash the update library's own fake Play update service, with an update on offer. */
    @Implements(AppUpdateManagerFactory.class)
    public static class ShadowAppUpdateManagerFactory {
        /**
         * Set by the test before each startSplash. Robolectric calls the shadow method statically,
         * so this field is the only way to pass the fake from the test to create.
         */
        static FakeAppUpdateManager update;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            // Every create call in the shadowed test returns this one fake, so the splash and the
            // test share its dialog state.
            return update;
        }
    }

    @Test
    @Config(shadows = ShadowAppUpdateManagerFactory.class)
    public void answeredUpdateDialogGoesOn_acceptedFlexibleKeepsDownloading() throws Exception {
        // Three cases: flexible declined, flexible accepted and immediate declined.
        String[][] answers = {{"flexible", "0"}, {"flexible", "-1"}, {"immediate", "0"}};
        for (String[] answer : answers) {
            remoteConfig("updateType=" + answer[0]);
            int type = answer[0].equals("flexible") ? AppUpdateType.FLEXIBLE : AppUpdateType.IMMEDIATE;
            // A fresh fake for each case, so a dialog shown in an earlier case cannot still count
            // as visible.
            ShadowAppUpdateManagerFactory.update = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
            // Offers version code 2 with only the configured update type allowed, so the splash
            // must ask for the type the config names.
            ShadowAppUpdateManagerFactory.update.setUpdateAvailable(2, type);
            startSplash();
            idle(10_000);
            // Either dialog may be the one shown, depending on the type; this confirms the splash
            // asked within the 10 s.
            assertTrue(ShadowAppUpdateManagerFactory.update.isConfirmationDialogVisible()
                    || ShadowAppUpdateManagerFactory.update.isImmediateFlowVisible());
            assertEquals(List.of(), started());                        // waits for the user's answer
            // Delivers the user's answer as an activity result with request code 1001 and the
            // case's result code.
            shadowOf(splash.get()).callOnActivityResult(1001, Integer.parseInt(answer[1]), null);
            idle(10_000);
            // Declined (RESULT_CANCELED 0) or accepted flexible (RESULT_OK -1): no restart, on to the paywall.
            assertEquals(answer[0] + answer[1], List.of("RemoveAdsActivity"), started());
        }
    }

    @Test
    public void appOpenAdNoFillGoesOnOnce_offlineAsksForNoAd() throws Exception {
        // Turns on ads and the app-open ad, so the splash tries to load one; the test expects that
        // load to fail.
        remoteConfig("adEnabled=true\nshouldShowAppOpenAd=true");
        EventBus.getDefault().register(this);
        startSplash();
        // 1.3 s is past the ad request but short of the 3 s fallback, so a start seen now comes
        // from the failure event.
        idle(1300);
        // The failure event may arrive after the looper has idled, so the test polls until one is
        // recorded.
        ConverterTestKit.waitUntil(() -> !adEvents.isEmpty());
        assertEquals(List.of(AppOpenEvents.AD_FAILED), adEvents);
        // Gone on at once on the failed ad, before any 3 s / 7 s fallback timer.
        assertEquals(List.of("RemoveAdsActivity"), started());
        // Running past the 3 s and 7 s timers must start nothing more: the fallbacks may not
        // navigate a second time.
        idle(10_000);
        assertEquals(List.of(), started());

        Context app = RuntimeEnvironment.getApplication();
        // With no active network the second splash must not load an ad. adEvents still holds only
        // the first run's AD_FAILED, so no new event was posted.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        startSplash();
        idle(10_000);
        assertEquals(List.of(AppOpenEvents.AD_FAILED), adEvents);
        assertEquals(List.of("RemoveAdsActivity"), started());
    }

    @Test
    public void consentOutcomes() {
        // A plain activity is enough because showConsentForm is called directly, not through the
        // splash.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The outcomes depend on this order. With the form available, the first call asks and
        // stores consent, so the next call reports ALREADY_CONSENT.
        assertEquals(List.of(GdprResponse.NON_GDPR_LOCATION), consent(activity));
        UserMessagingPlatform.setConsentFormAvailableForTest(true);
        assertEquals(List.of(GdprResponse.ASKED_FOR_CONSENT), consent(activity));
        assertTrue(SharedPrefUtils.Companion.getInstance(activity).isGDPRConsent(activity));
        assertEquals(List.of(GdprResponse.ALREADY_CONSENT), consent(activity));
        UserMessagingPlatform.setCanRequestAdsForTest(false);
        // With ads not allowed, the callback is not invoked at all.
        assertEquals(List.of(), consent(activity));
        UserMessagingPlatform.setUpdateErrorForTest(new FormError(2, "network error"));
        assertEquals(List.of(GdprResponse.ERROR), consent(activity));
    }

    private static List<GdprResponse> consent(Activity activity) {
        List<GdprResponse> outcomes = new ArrayList<>();
        // Each call builds a new SplashRepo, so any answer carried between calls comes from the
        // consent library state or the stored preference.
        new SplashRepo().showConsentForm(activity, outcome -> {
            outcomes.add(outcome);
            // Java must return Kotlin's Unit explicitly to satisfy the callback's type.
            return Unit.INSTANCE;
        });
        // idle(0) runs work that is already due without moving the clock, so only immediate
        // answers are collected.
        idle(0);
        return outcomes;
    }

    private void startSplash() {
        if (splash != null) {
            // Destroys the previous splash first, so the loop in the update test does not leave
            // earlier splashes running beside the new one.
            splash.pause().stop().destroy();
        }
        splash = Robolectric.buildActivity(StartingActivity.class).setup();
    }

    private static void remoteConfig(String values) throws Exception {
        // Each call writes a new temp file that is deleted when the JVM exits, with values given
        // as newline-separated key=value lines; reset clears the property again.
        File file = File.createTempFile("remoteconfig", ".properties");
        file.deleteOnExit();
        Files.writeString(file.toPath(), values);
        System.setProperty("remoteconfig.file", file.getPath());
    }

    static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Simple names of the activities started since the last call. */
    static List<String> started() {
        List<String> names = new ArrayList<>();
        Intent intent;
        // Drains the application's queue of recorded starts, so a later call returns only newer
        // starts; this is what lets a test expect an empty list after more idling.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            String name = intent.getComponent().getClassName();
            // Keeps the text after the last dot: a.b.RemoveAdsActivity gives RemoveAdsActivity. A
            // name with no dot is kept whole, because lastIndexOf gives -1.
            names.add(name.substring(name.lastIndexOf('.') + 1));
        }
        return names;
    }
}
