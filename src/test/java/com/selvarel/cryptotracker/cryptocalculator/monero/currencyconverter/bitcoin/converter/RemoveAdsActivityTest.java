/*
 * Walks the paywall end to end. It waits for the plan prices the billing client posts, then
 * selects the yearly card and checks the plan key and the styling of all three cards. It presses
 * Continue and confirms the purchase flow ran for the yearly product, ended cancelled and left no
 * premium status. It then follows both links in the terms text and the back button. The helpers
 * read a view's text, the drawable resource a background was loaded from, and the next start the
 * application recorded.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Billing.PrefUtil;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.MainActivity;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.PrivacyPolicyActivity;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.RemoveAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Comparator;

/** Job 4: the paywall. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsActivityTest {

    @Test
    public void paywallShowsPricesSelectsYearlyBuysItAndLeaves() {
        Application app = RuntimeEnvironment.getApplication();
        // The first opening asks the store for the plans on resume; the next one shows their prices.
        Robolectric.buildActivity(RemoveAdsActivity.class).setup();
        // Draining the main looper runs the posted connection and product answers for the first
        // activity before the second one is built.
        shadowOf(Looper.getMainLooper()).idle();
        RemoveAdsActivity a = Robolectric.buildActivity(RemoveAdsActivity.class).setup().get();
        // Drained again so that whatever this activity's own setup posted has arrived before the
        // prices are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$4.99", text(a, R.id.tvPriceMonthly));
        assertEquals("$1.99", text(a, R.id.tvPriceWeekly));
        assertEquals("$29.99", text(a, R.id.tvPriceYearly));

        a.findViewById(R.id.btnYearly).performClick();
        // 2 is the key stored for the yearly card. The checks below fix the selection styling: the
        // chosen card gets pro_selected_icon and black text, and the other two get pro_card_bg and
        // white text.
        assertEquals(2, a.getPlanKey());
        assertEquals(R.drawable.pro_selected_icon, bg(a, R.id.btnYearly));
        assertEquals(R.drawable.pro_card_bg, bg(a, R.id.btnMonthly));
        assertEquals(R.drawable.pro_card_bg, bg(a, R.id.btnWeekly));
        for (int id : new int[]{R.id.tvYearly, R.id.tvPriceYearly}) {
            assertEquals(Color.BLACK, ((TextView) a.findViewById(id)).getCurrentTextColor());
        }
        for (int id : new int[]{R.id.tvPlan, R.id.tvPriceMonthly, R.id.tvWeekly, R.id.tvPriceWeekly}) {
            assertEquals(Color.WHITE, ((TextView) a.findViewById(id)).getCurrentTextColor());
        }

        // Continue opens the store's sheet for the yearly plan; its user backs out, so no purchase.
        a.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toast must not appear, which shows the yearly plan reached the purchase flow rather
        // than being rejected.
        assertFalse(ShadowToast.showedToast("This plan is not available"));
        assertTrue(ShadowLog.getLogsForTag("BillingIAS").stream().anyMatch(l -> l.msg.contains("yearly_sub")));
        // Response code 1 is USER_CANCELED, so the sheet was closed without buying and premium
        // must stay false.
        assertTrue(ShadowLog.getLogsForTag("BillingIAS").stream().anyMatch(l -> l.msg.equals("onPurchasesUpdated: 1")));
        assertFalse(PrefUtil.Companion.isPremium(a));

        TextView terms = a.findViewById(R.id.textViewTerms);
        assertTrue(terms.getMovementMethod() instanceof LinkMovementMethod);
        Spanned s = (Spanned) terms.getText();
        ClickableSpan[] links = s.getSpans(0, s.length(), ClickableSpan.class);
        // Sorted by start offset so that links[0] and links[1] follow their order in the text,
        // whatever order getSpans returns them in.
        Arrays.sort(links, Comparator.comparingInt(s::getSpanStart));
        assertEquals(2, links.length);
        assertEquals("Privacy policy.", s.subSequence(s.getSpanStart(links[0]), s.getSpanEnd(links[0])).toString());
        // The first link opens the in-app policy screen by explicit component. The second opens
        // the store's subscription management page with a VIEW intent.
        links[0].onClick(terms);
        assertEquals(PrivacyPolicyActivity.class.getName(), next(app).getComponent().getClassName());
        links[1].onClick(terms);
        Intent store = next(app);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions", store.getDataString());

        a.findViewById(R.id.btnBackPro).performClick();
        // Back both starts the main screen and finishes the paywall, so both results are checked.
        assertEquals(MainActivity.class.getName(), next(app).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    private static String text(RemoveAdsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * getCreatedFromResId gives the drawable resource a background was loaded from, which lets
     * selection styling be compared by resource id instead of by pixels.
     */
    private static int bg(RemoveAdsActivity a, int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Removes and returns the oldest start recorded on the application, or null when none remain.
     */
    private static Intent next(Application app) {
        return shadowOf(app).getNextStartedActivity();
    }
}
