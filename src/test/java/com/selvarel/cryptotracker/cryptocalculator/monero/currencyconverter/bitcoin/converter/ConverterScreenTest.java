/*
 * Drives CurrencyConverterActivity through its UI. The tests tap keypad keys and watch the entered
 * text and the converted result, open the currency picker to search and choose pairs, and work
 * every drawer entry, including rating, sharing, feedback, consent and premium. Results are
 * written after each click returns, so tests wait for them with waitUntil, and dialogs are reached
 * through ShadowDialog's most recent one. Prices are stored before the screen needs them;
 * startConverter, click, text and idle come from ConverterTestKit.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.*;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ads.concent.SharedPrefUtils;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Jobs 6, 7 and 11: keypad and result, the currency picker, the drawer. */
@RunWith(RobolectricTestRunner.class)
public class ConverterScreenTest extends ConverterTestKit {
    /**
     * The placeholder tvResults shows whenever the entered text is empty; it is checked after each
     * way of clearing the input.
     */
    private static final String SLEEPY = "\uD83D\uDE34";

    /**
     * Polls because tvResults is filled in asynchronously after each key.
     */
    private static void waitForResult(Activity activity, String expected) {
        waitUntil(() -> text(activity, R.id.tvResults).equals(expected));
    }

    @Test
    public void keypadAmountIsConvertedWithStoredPrice() throws Exception {
        CurrencyConverterActivity activity = startConverter();
        assertEquals("Bitcoin (BTC)", text(activity, R.id.currency_label1));
        assertEquals("US Dollar (USD)", text(activity, R.id.currency_label2));
        assertEquals(R.drawable.bitcoin_icon, drawableId(activity.findViewById(R.id.imgFlag1)));
        assertEquals(R.drawable.usd_icon, drawableId(activity.findViewById(R.id.imgFlag2)));

        // With no price stored, even a single digit ends in the data-not-available message.
        click(activity, R.id.lockscreen_key_2);                      // no price stored yet
        waitForResult(activity, activity.getString(R.string.err_data_na));
        click(activity, R.id.lockscreen_key_backspace);              // back to empty: placeholder
        assertEquals("", text(activity, R.id.tvEnterText));
        assertEquals(SLEEPY, text(activity, R.id.tvResults));

        storePrices("BTC", "{\"USD\":43000.5,\"EUR\":39000}");
        // The second dot is ignored, and "0." converts to 0.
        click(activity, R.id.lockscreen_key_numDot);
        click(activity, R.id.lockscreen_key_numDot);
        assertEquals("0.", text(activity, R.id.tvEnterText));        // "." gives "0.", one dot only
        waitForResult(activity, "0");
        // The small clear control empties the input, restores the placeholder and hides itself.
        click(activity, R.id.tvClearResults);
        assertEquals("", text(activity, R.id.tvEnterText));
        assertEquals(SLEEPY, text(activity, R.id.tvResults));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tvClearResults).getVisibility());

        // 2 × 43000.5 = 86001.
        click(activity, R.id.lockscreen_key_2);
        waitForResult(activity, "86001");
        click(activity, R.id.lockscreen_key_numDot);
        click(activity, R.id.lockscreen_key_5);
        assertEquals("2.5", text(activity, R.id.tvEnterText));
        // 2.5 × 43000.5 = 107501.25.
        waitForResult(activity, "107501.25");
        click(activity, R.id.lockscreen_key_clear);                  // resets the whole input
        assertEquals("", text(activity, R.id.tvEnterText));
        assertEquals(SLEEPY, text(activity, R.id.tvResults));

        // Started with a pair (the firstPair/secondPair extras), the new screen shows that pair.
        activity = Robolectric.buildActivity(CurrencyConverterActivity.class, new Intent(activity, CurrencyConverterActivity.class)
                .putExtra("firstPair", "ETH").putExtra("secondPair", "EUR")).setup().get();
        idle();
        assertEquals("Ethereum (ETH)", text(activity, R.id.currency_label1));
        assertEquals("Euro (EUR) (EUR)", text(activity, R.id.currency_label2));
    }

    /** Opens the picker on a label, searches and taps the row with that text. */
    private static RecyclerView pick(Activity activity, int labelId, String query, String row) {
        click(activity, labelId);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.spinner_dialog_listview);
        ((SearchView) dialog.findViewById(R.id.dialog_search)).setQuery(query, false);
        waitUntil(() -> findRow(list, row) != null);
        // A tap closes the dialog even when the choice is refused, which the check below relies
        // on.
        findRow(list, row).performClick();
        idle();
        assertFalse(dialog.isShowing());
        return list;
    }

    /**
     * Only rows currently laid out are searched; null means no visible row has exactly that text.
     */
    private static View findRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rowText(list, i).equals(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static String rowText(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.spinner_item_row_text)).getText().toString();
    }

    @Test
    public void pickerChangesPairAndRefusesSameOrBothFiat() throws Exception {
        storePrices("BTC", "{\"USD\":43000.5,\"EUR\":39000}", "ETH", "{\"USD\":2150.25}");
        CurrencyConverterActivity activity = startConverter();
        click(activity, R.id.lockscreen_key_2);
        waitForResult(activity, "86001");

        click(activity, R.id.currency_label2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.spinner_dialog_listview);
        assertEquals(140, list.getAdapter().getItemCount());          // every supported currency
        // The list is wider than half the dialog window, and the search field and the first row
        // have real widths, so the dialog was laid out at a usable size.
        assertTrue(list.getWidth() > dialog.getWindow().getDecorView().getRootView().getWidth() / 2);
        assertTrue(dialog.findViewById(R.id.dialog_search).getWidth() > 0);
        assertTrue(list.getChildCount() > 0 && list.getChildAt(0).getWidth() > 0);   // rows laid out
        dialog.findViewById(R.id.btnCloseDialog).performClick();
        assertFalse(dialog.isShowing());

        list = pick(activity, R.id.currency_label2, "eth", "Ethereum (ETH)");
        // The search is case-insensitive: every visible row contains "eth" once lowercased, and
        // the list shrinks below 140.
        assertTrue(list.getAdapter().getItemCount() < 140);
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(rowText(list, i), rowText(list, i).toLowerCase().contains("eth"));
        }
        assertEquals("Ethereum (ETH)", text(activity, R.id.currency_label2));
        assertEquals(R.drawable.eth, drawableId(activity.findViewById(R.id.imgFlag2)));
        // 86001 / 2150.25 = 39.99581444…, shown at 8 decimals.
        waitForResult(activity, "39.99581444");                        // 2 x 43000.5 / 2150.25

        // Putting ETH on the left while the right is already ETH is refused with a toast, and the
        // left keeps BTC.
        pick(activity, R.id.currency_label1, "eth", "Ethereum (ETH)");
        assertEquals(activity.getString(R.string.same_currency_value), ShadowToast.getTextOfLatestToast());
        assertEquals("Bitcoin (BTC)", text(activity, R.id.currency_label1));

        pick(activity, R.id.currency_label2, "usd", "US Dollar (USD)");
        waitForResult(activity, "86001");
        // EUR on the left with USD on the right would pair two fiats, so it is refused and BTC's
        // label and flag stay.
        pick(activity, R.id.currency_label1, "EUR", "Euro (EUR) (EUR)");
        assertEquals(activity.getString(R.string.both_fiat_currency), ShadowToast.getTextOfLatestToast());
        assertEquals("Bitcoin (BTC)", text(activity, R.id.currency_label1));
        assertEquals(R.drawable.bitcoin_icon, drawableId(activity.findViewById(R.id.imgFlag1)));
    }

    /** Opens the rate dialog, sets the stars, submits; returns the rate dialog. */
    private static Dialog rate(Activity activity, int stars) {
        click(activity, R.id.rate);
        Dialog rate = ShadowDialog.getLatestDialog();
        ScaleRatingBar bar = rate.findViewById(R.id.simpleRatingBar);
        // Clicking the n-th star child sets a rating of n; zero has no star to click, so it is set
        // directly.
        if (stars > 0) {
            bar.getChildAt(stars - 1).performClick();
        } else {
            bar.setRating(0);
        }
        rate.findViewById(R.id.submit).performClick();
        idle();
        return rate;
    }

    /** Runs the drawer's slide: Robolectric draws no frames, so its per-frame step is called here. */
    private static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms, about one second, let the slide finish whether it is opening or
        // closing.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        idle();
    }

    private static Intent chooserTarget(Activity activity) {
        // Share and feedback go through a chooser; the intent actually meant sits in its
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void drawerEntries() {
        CurrencyConverterActivity activity = startConverter();
        DrawerLayout drawer = activity.findViewById(R.id.drawerLAyout);
        ArrayList<View> menu = new ArrayList<>();
        // The drawer toggle is found by its content description, Menu, since the test has no id
        // for it.
        activity.getWindow().getDecorView().findViewsWithText(menu, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        menu.get(0).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("1.4.4", text(activity, R.id.tvAppVersion));
        // remove_ads is visible while premium is unset; the last lines check that it hides once
        // premium is set.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.remove_ads).getVisibility());

        // Four stars close the drawer and the rate dialog and open a store dialog instead.
        Dialog rateDialog = rate(activity, 4);                         // > 3: store dialog
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(rateDialog.isShowing());
        Dialog store = ShadowDialog.getLatestDialog();
        store.findViewById(R.id.btnSubmitPS).performClick();
        // The store button opens the app's store page through a market: URI and closes its dialog.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(store.isShowing());
        for (int stars : new int[]{3, 1}) {                            // 1..3: feedback over the rate dialog
            rateDialog = rate(activity, stars);
            assertTrue(rateDialog.isShowing());
            Dialog feedback = ShadowDialog.getLatestDialog();
            assertNotNull(feedback.findViewById(R.id.btnSendFeedback));
            feedback.findViewById(R.id.btnCancelFeedback).performClick();
            // later closes the rate dialog, which otherwise stays open under the feedback dialog.
            rateDialog.findViewById(R.id.later).performClick();
            assertFalse(feedback.isShowing() || rateDialog.isShowing());
        }
        rateDialog = rate(activity, 0);                                // < 1: just closes
        assertFalse(rateDialog.isShowing());
        // Zero stars open no new dialog, so the latest one is still the rate dialog.
        assertSame(rateDialog, ShadowDialog.getLatestDialog());

        click(activity, R.id.share);
        Intent share = chooserTarget(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        click(activity, R.id.moreApps);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("market://search"));
        click(activity, R.id.privacy);
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.remove_ads);
        assertEquals(RemoveAdsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        menu.get(0).performClick();
        settle(drawer);
        click(activity, R.id.consentForm);                             // the consent stand-in answers
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Answering consent closes the drawer but leaves the activity running.
        assertFalse(activity.isFinishing());

        click(activity, R.id.feedback);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSendFeedback).performClick();
        Intent mail = chooserTarget(activity);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("feedback@example.com", mail.getData().getSchemeSpecificPart());
        // Sending feedback both starts the mail chooser and finishes the activity.
        assertTrue(activity.isFinishing());

        // Premium is saved through SharedPrefUtils, so the newly started converter hides
        // remove_ads.
        SharedPrefUtils.Companion.setPremium(activity, true);
        assertEquals(View.INVISIBLE, startConverter().findViewById(R.id.remove_ads).getVisibility());
    }
}
