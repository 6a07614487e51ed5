/*
 * Checks the favourite-pair feature end to end: the converter's heart button storing and removing
 * the current pair, the favourites screen listing, applying and deleting pairs, and the
 * FavPairsDatabase's listener answers. Store answers arrive asynchronously, so checks wait,
 * through waitUntil, on the heart's tag or the list's counts instead of asserting at once. Pairs
 * stored by one activity are seen by the activities built later in the same test, which is what
 * the second converter and the favourites screen rely on.
 */
package com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.CallBacks.FavPairDataBaseOperationsListener;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.DataBase.FavPairsDatabase;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.Fragments.CurrencyConverterFragment;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.ModelClasses.*;
import com.selvarel.cryptotracker.cryptocalculator.monero.currencyconverter.bitcoin.converter.activities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 8 (heart, favourites screen) and the favourite-pair store it rests on. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends ConverterTestKit {

    private static void waitForHeart(ImageButton heart, boolean stored) {
        // A null or missing tag keeps the loop waiting; the state only counts once the tag holds
        // the matching Boolean.
        waitUntil(() -> Boolean.valueOf(stored).equals(heart.getTag(R.id.BTN_ADD_FAV_TAG)));
        // Filled heart when stored, outline when not.
        assertEquals(stored ? R.drawable.ic_favorite : R.drawable.ic_favorite_border, drawableId(heart));
    }

    /** Row texts "From|To" as the list shows them, once laid out. */
    private static List<String> rows(RecyclerView list) {
        // Only laid-out children are read, which is enough for lists of at most two pairs.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.currency1)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.currency2)).getText());
        }
        return rows;
    }

    private static View row(RecyclerView list, String text) {
        // A missing text gives index -1, and getChildAt returns null for it, so a later click
        // throws.
        return list.getChildAt(rows(list).indexOf(text));
    }

    @Test
    public void heartAndFavouritesScreen() {
        CurrencyConverterActivity converter = startConverter();
        ImageButton heart = converter.findViewById(R.id.btnAddFavourite);
        // The converter opens on BTC to USD. Three clicks leave it stored, unstored, then stored
        // again.
        waitForHeart(heart, false);
        heart.performClick();
        waitForHeart(heart, true);
        // The toast checked here is the one from the add.
        assertEquals("Added to favourites !", ShadowToast.getTextOfLatestToast());
        heart.performClick();
        waitForHeart(heart, false);
        heart.performClick();
        waitForHeart(heart, true);

        converter = startConverter();                                  // a new screen reads the stored state
        waitForHeart(converter.findViewById(R.id.btnAddFavourite), true);
        // Selecting Ethereum for the second slot makes the pair BTC to ETH.
        converter.onCurrencySelected(new SpinnerItem("Ethereum", "ETH"), R.id.currency_label2);
        waitForHeart(converter.findViewById(R.id.btnAddFavourite), false);   // BTC -> ETH is not stored

        // The first open shows the long-press hint and starts FavoritesActivity.
        converter.findViewById(R.id.btnFavListHome).performClick();
        assertEquals(converter.getString(R.string.fav_long_press_delete_toast_message), ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(converter).getNextStartedActivity();
        assertEquals(FavoritesActivity.class.getName(), intent.getComponent().getClassName());
        int toasts = ShadowToast.shownToastCount();
        converter.findViewById(R.id.btnFavListHome).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());           // the hint shows once

        // Built from the very intent the converter started, so it gets whatever extras that intent
        // carries.
        FavoritesActivity favourites = Robolectric.buildActivity(FavoritesActivity.class, intent).setup().get();
        RecyclerView list = favourites.findViewById(R.id.fav_list_recycler);
        waitUntil(() -> list.getChildCount() == 2);                    // the stored pair + the current one it saved
        assertTrue(rows(list).containsAll(Arrays.asList("Bitcoin|US Dollar", "Bitcoin|Ethereum")));
        View ethRow = row(list, "Bitcoin|Ethereum");
        // Each row shows an icon for both of its currencies.
        assertEquals(R.drawable.bitcoin_icon, drawableId(ethRow.findViewById(R.id.imgFlagCard)));
        assertEquals(R.drawable.eth, drawableId(ethRow.findViewById(R.id.imgFlagCard2)));
        // The empty-state message stays hidden while pairs exist.
        assertEquals(View.GONE, favourites.findViewById(R.id.tvNoFvrt).getVisibility());

        row(list, "Bitcoin|US Dollar").performClick();                // a tap puts the pair into the converter
        // The tap finishes the favourites screen and writes the pair into the fragment's static
        // views, which is why they are read through the class.
        assertTrue(favourites.isFinishing());
        assertEquals("US Dollar (USD)", CurrencyConverterFragment.currency2.getText().toString());
        assertEquals(R.drawable.usd_icon, drawableId(CurrencyConverterFragment.imgFlag2));

        // A second favourites screen, showing the same two stored pairs.
        favourites = Robolectric.buildActivity(FavoritesActivity.class, intent).setup().get();
        RecyclerView list2 = favourites.findViewById(R.id.fav_list_recycler);
        waitUntil(() -> list2.getChildCount() == 2);
        for (int left = 1; left >= 0; left--) {                        // long press deletes the pair
            // Always the first child. Each pass waits until both the adapter count and the
            // laid-out count drop by one: 2 to 1, then 1 to 0.
            list2.getChildAt(0).performLongClick();
            // Copied into a local that does not change, so the lambda can capture it.
            int expected = left;
            waitUntil(() -> list2.getAdapter().getItemCount() == expected && list2.getChildCount() == expected);
        }
        // Once the last pair goes, the empty-state views show.
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.tvNoFvrt).getVisibility());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.imgNoFvrt).getVisibility());
        assertEquals("Explore now!", ((TextView) favourites.findViewById(R.id.btnExploreMore)).getText().toString());
    }

    /** Records each answer of the store, in order. */
    private static class Recorder implements FavPairDataBaseOperationsListener {
        /**
         * Answers are recorded as text in the order they arrive, so one list comparison checks
         * both their content and their order.
         */
        final List<String> events = new ArrayList<>();

        public void onDbOpenFailed() { events.add("open failed"); }
        public void onIsPairExistResult(boolean isExist) { events.add("exists " + isExist); }
        public void onFavPairAdded() { events.add("added"); }
        public void onFavPairAddFailed(String message) { events.add("add failed: " + message); }
        public void onFavPairDeleted() { events.add("deleted"); }
        public void onFavPairDeleteFailed(String message) { events.add("delete failed: " + message); }
        public void onGenericError(String message) { events.add("error: " + message); }
        public void onFavPairsFetched(List<FavPairModelClass> pairs) { events.add("fetched " + pairs.size()); }
    }

    @Test
    public void favPairStoreAnswers() {
        FavPairsDatabase db = FavPairsDatabase.getInstance(RuntimeEnvironment.getApplication());
        Recorder recorder = new Recorder();
        // The nine calls go out without waiting. The expected list shows each answer coming back
        // in call order.
        db.addFavPair(new FavPairModelClass("BTC", "USD"), recorder);
        db.isFavPairExist(new FavPairModelClass("BTC", "USD"), recorder);
        // The reversed pair also answers "exists true", so the existence check does not depend on
        // which code comes first.
        db.isFavPairExist(new FavPairModelClass("USD", "BTC"), recorder);
        db.isFavPairExist(new FavPairModelClass("BTC", "EUR"), recorder);
        // A second add of the same pair is refused with a message.
        db.addFavPair(new FavPairModelClass("BTC", "USD"), recorder);
        db.getAllFavPairs(recorder);
        // The first delete succeeds; the second finds nothing and fails, and the reversed check
        // then answers false.
        db.deleteFavPair(new FavPairModelClass("BTC", "USD"), recorder);
        db.deleteFavPair(new FavPairModelClass("BTC", "USD"), recorder);
        db.isFavPairExist(new FavPairModelClass("USD", "BTC"), recorder);
        // Waits for all nine answers before comparing.
        waitUntil(() -> recorder.events.size() >= 9);
        assertEquals(Arrays.asList("added", "exists true", "exists true", "exists false",
                "add failed: Pair already in favourites", "fetched 1", "deleted",
                "delete failed: Pair not in favourites", "exists false"), recorder.events);
    }
}
