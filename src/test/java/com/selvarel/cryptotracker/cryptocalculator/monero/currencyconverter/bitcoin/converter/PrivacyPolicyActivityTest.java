/*
 * Drives the privacy policy screen in one Robolectric test. It builds the activity and checks two
 * fixed text blocks. For each linked text view it confirms a single clickable span over the
 * expected words, clicks that span and reads the VIEW intent the activity started. It finally
 * presses back and expects the activity to finish.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the privacy policy screen. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void showsTextsEachLinkOpensItsPageAndBackGoesBack() {
        PrivacyPolicyActivity a = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        assertTrue(text(a, R.id.textView_privacy_second).contains("Information Collection and Use"));
        assertTrue(text(a, R.id.textView_privacy9).contains("Contact Us"));

        // Each row holds a view id, the exact text its only link must cover, and the URI its click
        // must open. The first URI is built from the running package name, so it matches whatever
        // application id the test runs under.
        Object[][] links = {
                {R.id.textView_privacy, "Blue Harbor Lab ", "market://details?id=" + a.getPackageName()},
                {R.id.textView_privacy1GPS, "Google Play Services", "https://policies.google.com/privacy"},
                {R.id.textView_privacy2, "AdMob", "https://support.google.com/admob/answer/6128543?hl=en"},
                {R.id.textView_privacy3, "Google Analytics for Firebase", "https://firebase.google.com/policies/analytics"},
                {R.id.textView_privacy4, "Firebase Crashlytics", "https://firebase.google.com/support/privacy/"},
                {R.id.textView_privacy5, "Facebook", "https://www.facebook.com/about/privacy/update/printable"},
                {R.id.textView_privacy6, "Fabric", "https://policies.google.com/privacy"},
                {R.id.textView_privacy7, "OneSignal", "https://onesignal.com/privacy_policy"},
        };
        for (Object[] link : links) {
            TextView tv = a.findViewById((Integer) link[0]);
            // Without LinkMovementMethod the spans would not react to taps in the real app, so it
            // is checked as well as calling onClick directly.
            assertTrue(tv.getMovementMethod() instanceof LinkMovementMethod);
            Spanned s = (Spanned) tv.getText();
            ClickableSpan[] spans = s.getSpans(0, s.length(), ClickableSpan.class);
            // Exactly one span per view: a second link in the same view fails here rather than
            // going untested.
            assertEquals(1, spans.length);
            assertEquals(link[1], s.subSequence(s.getSpanStart(spans[0]), s.getSpanEnd(spans[0])).toString());
            spans[0].onClick(tv);
            // getNextStartedActivity removes the oldest recorded start, so each pass reads the
            // intent of its own click. A click that started nothing gives null, and the next line
            // then throws.
            Intent opened = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(link[2], opened.getDataString());
        }

        // The back button must call finish, which isFinishing reports without the lifecycle
        // running on to destroy.
        a.findViewById(R.id.back_btn_privacy).performClick();
        assertTrue(a.isFinishing());
    }

    private static String text(PrivacyPolicyActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
