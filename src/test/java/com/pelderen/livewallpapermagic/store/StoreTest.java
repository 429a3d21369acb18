/*
 * Runs the store screens of MainActivity end to end under Robolectric: the top themes list with
 * its refresh and footer, theme activation with balloons and an interstitial, the preview card
 * deck and the loading indicator. Each test instance gets its own AppRunner.Server rule. openList
 * launches the app, sends the apply_button_dismiss_ad broadcast and returns the fragment in
 * fragment_container. Time moves only through idleFor on the main looper, so a test can check the
 * screen at fixed points such as 2 and 5 seconds.
 */
package com.pelderen.livewallpapermagic.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.daprlabs.cardstack.SwipeDeck;
import com.pelderen.livewallpapermagic.AppRunner;
import com.pelderen.livewallpapermagic.MainActivity;
import com.pelderen.livewallpapermagic.R;
import com.pelderen.livewallpapermagic.util.ApplyUtils;
import com.pelderen.livewallpapermagic.views.BalloonCoverDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();
    private MainActivity activity;

    /**
     * Sets activity as a side effect; every other helper and assertion reads that field.
     */
    private TopThemesFragment openList() {
        activity = AppRunner.launch();
        // frames run only as the test moves the clock, so the loader's animation does not run the clock on
        ShadowChoreographer.setPaused(true);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("apply_button_dismiss_ad"));
        AppRunner.idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return (TopThemesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Runs every main looper task that falls due within the given number of seconds.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * A down and an up at the same point 10 ms apart. SwipeDeck's GestureDetector reads this as a
     * single tap, which swipes the top card away.
     */
    private static void tap(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /**
     * One entry per adapter position: the holder's package, "footer", or null when that position
     * has no laid-out holder or the holder is another type.
     */
    private static List<String> packagesShown(ThemesRecyclerAdapter adapter, TopThemesFragment list) {
        List<String> packages = new ArrayList<String>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object holder = list.recyclerView.findViewHolderForAdapterPosition(i);
            packages.add(holder instanceof ThemeImageHolder ? ((ThemeImageHolder) holder).pkg : holder instanceof FooterViewHolder ? "footer" : null);
        }
        return packages;
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp") // tall enough for the whole list
    public void theListShowsThePromotedThemesAndAFooterThatOpensTheDevelopersApps() throws Exception {
        TopThemesFragment list = openList();
        ThemesRecyclerAdapter adapter = (ThemesRecyclerAdapter) list.recyclerView.getAdapter();
        List<String> shown = packagesShown(adapter, list);
        // Three themes and then the footer. The themes' order is not fixed, so only their presence
        // is checked.
        assertEquals(4, shown.size());
        assertEquals("footer", shown.get(3));
        assertTrue(shown.containsAll(List.of("com.pelderen.theme.ocean", "com.pelderen.theme.forest", "com.pelderen.theme.sunset")));

        // Reads SwipeRefreshLayout's private listener by reflection and calls onRefresh directly,
        // as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.mSwipeRefreshLayout)).onRefresh();
        RecyclerView themes = list.recyclerView;
        // Measuring and laying out at the current size makes the RecyclerView bind the refreshed
        // rows before they are read.
        themes.measure(View.MeasureSpec.makeMeasureSpec(themes.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(themes.getHeight(), View.MeasureSpec.EXACTLY));
        themes.layout(themes.getLeft(), themes.getTop(), themes.getRight(), themes.getBottom());
        List<String> refreshed = packagesShown(adapter, list);
        assertEquals("footer", refreshed.get(3));
        assertTrue(refreshed.containsAll(shown));
        assertFalse(list.mSwipeRefreshLayout.isRefreshing());

        // Position 3 is the footer; clicking its image opens the developer's store search.
        list.recyclerView.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.preview_image).performClick();
        assertEquals("market://search?q=pub:Pelderen", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aThemeNotYetAppliedIsActivatedThenBalloonsShowAndTheOpenInterstitialIsAskedFor() {
        TopThemesFragment list = openList();
        // Taken after launch, so earlier interstitials do not count toward the later check.
        int shownBefore = AppRunner.interstitialsShown(activity);
        assertEquals(View.VISIBLE, list.avLoadingIndicatorView.getVisibility());
        assertEquals(View.VISIBLE, list.activateText.getVisibility());

        // After 2 seconds the theme is activated and the balloon dialog is up.
        idleFor(2);
        assertEquals(View.VISIBLE, list.successImageView.getVisibility());
        assertEquals(View.VISIBLE, list.activatedText.getVisibility());
        assertTrue(ApplyUtils.isThemeActivated(activity));
        assertTrue(ShadowDialog.getLatestDialog() instanceof BalloonCoverDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // At 5 seconds in total the balloons are gone and exactly one interstitial was asked for.
        idleFor(3);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(shownBefore + 1, AppRunner.interstitialsShown(activity));
    }

    @Test
    public void leavingTheListWhileBalloonsShowClosesThemAndAsksForNoInterstitial() {
        openList();
        int shownBefore = AppRunner.interstitialsShown(activity);
        idleFor(2);
        BalloonCoverDialog balloons = (BalloonCoverDialog) ShadowDialog.getLatestDialog();

        // Going back while the balloons show must close them and ask for no interstitial.
        activity.onBackPressed();
        idleFor(3);
        assertFalse(balloons.isShowing());
        assertEquals(shownBefore, AppRunner.interstitialsShown(activity));
    }

    @Test
    public void anAppliedThemeShowsActivatedAtOnceWithoutBalloons() {
        // Marks the theme applied before launch, so the list opens already activated and the
        // loading indicator stays invisible.
        ApplyUtils.notifyIsApplied(RuntimeEnvironment.getApplication());
        TopThemesFragment list = openList();
        assertEquals(View.VISIBLE, list.activatedText.getVisibility());
        assertEquals(View.INVISIBLE, list.avLoadingIndicatorView.getVisibility());

        idleFor(5);
        assertFalse(ShadowDialog.getLatestDialog() instanceof BalloonCoverDialog);
    }

    @Test
    public void aTappedThemeOpensItsPreviewWhoseFifthCardAsksForAnInterstitial() {
        TopThemesFragment list = openList();
        // Takes the first row's holder; the preview must receive its package and, as its first two
        // full images, the holder's fullResImages.
        ThemeImageHolder ocean = (ThemeImageHolder) list.recyclerView.findViewHolderForAdapterPosition(0);
        ocean.itemView.findViewById(R.id.preview_image).performClick();
        AppRunner.idle();

        TopThemesPreviewFragment preview = (TopThemesPreviewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(ocean.pkg, preview.pkg);
        assertEquals(ocean.fullResImages, preview.fullRes.subList(0, 2));

        SwipeDeck deck = (SwipeDeck) preview.getView().findViewById(R.id.swipe_deck);
        int shownBefore = AppRunner.interstitialsShown(activity);
        // The top card is the last child, because SwipeDeck adds later cards at index 0. The first
        // tap asks for no interstitial and the second asks for one.
        tap(deck.getChildAt(deck.getChildCount() - 1));
        AppRunner.idle();
        assertEquals(shownBefore, AppRunner.interstitialsShown(activity));
        tap(deck.getChildAt(deck.getChildCount() - 1));
        AppRunner.idle();
        assertEquals(shownBefore + 1, AppRunner.interstitialsShown(activity));

        // The apply button opens the store details page of the previewed package.
        preview.getView().findViewById(R.id.apply).performClick();
        assertEquals("market://details?id=" + ocean.pkg, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theLoaderIndicatorDrawsEightFadingBars() {
        AVLoadingIndicatorView indicator = openList().avLoadingIndicatorView;
        final List<Integer> alphas = new ArrayList<Integer>();
        // A Canvas that records each round rect's paint alpha instead of drawing it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
                alphas.add(paint.getAlpha());
            }
        };
        // Moves the clock 500 ms so the paused frame clock runs the fade animation forward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        indicator.draw(canvas);
        // One drawRoundRect per bar, so eight alphas.
        assertEquals(8, alphas.size());
        // the bars fade one after another
        assertTrue(new HashSet<Integer>(alphas).size() > 1);
    }
}
