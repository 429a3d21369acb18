/*
 * Robolectric tests of the apply-theme page against the test API server; each test starts
 * MainActivity fresh through AppRunner. Interstitial counts come from
 * AppRunner.interstitialsShown, which derives them from provider priorities, so the tests compare
 * counts before and after a click rather than absolute values. Every click is followed by idling
 * the main looper, so that interstitial closing and fragment changes have run before the
 * assertions.
 */
package com.pelderen.livewallpapermagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelderen.livewallpapermagic.store.TopThemesFragment;
import com.pelderen.livewallpapermagic.util.Global;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApplyThemePageTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();
    private MainActivity activity;

    @Before
    public void startApp() {
        activity = AppRunner.launch();
    }

    private void click(int button) {
        activity.findViewById(button).performClick();
        AppRunner.idle();
    }

    private boolean topThemesShown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TopThemesFragment;
    }

    @Test
    public void setShowsItsInterstitialThenTheTopThemesList() {
        int shownBefore = AppRunner.interstitialsShown(activity);
        click(R.id.btn_set);
        assertEquals(shownBefore + 1, AppRunner.interstitialsShown(activity));
        assertTrue(topThemesShown());
    }

    @Test
    public void setWithItsToggleOffShowsTheListAtOnce() {
        // Changes the toggle inside the shared configuration object. The page looks it up by the
        // button's entry name, so this click finds it disabled and no interstitial shows.
        Global.getInterstitialOnObject("btn_set").enabled = false;
        int shownBefore = AppRunner.interstitialsShown(activity);
        click(R.id.btn_set);
        assertEquals(shownBefore, AppRunner.interstitialsShown(activity));
        assertTrue(topThemesShown());
    }

    @Test
    public void moreThemesAndTheDynamicButtonOpenTheStore() {
        click(R.id.btn_moreth);
        // The expected query is the developer_name string resource after "pub:", as built by
        // Utils.moreApps.
        assertEquals("market://search?q=pub:Pelderen", shadowOf(activity).getNextStartedActivity().getDataString());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_dynamic).getVisibility());
        click(R.id.btn_dynamic);
        // The dynamic button opens exactly the url from the served configuration.
        assertEquals(Global.getDynamicButton().url, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void afterAnInterstitialClosesOnTheApplyThemePageTheHandMovesAndTheAdLabelShows() {
        // Switches to the apply-theme page first, so that the interstitial's close handling finds
        // isApplyThemePage true.
        activity.mainFragment.viewPager.setCurrentItem(1);
        AppRunner.idle();
        // The ad label starts hidden; it becomes visible only after the interstitial closes.
        assertEquals(View.GONE, activity.findViewById(R.id.ads_identifier).getVisibility());

        click(R.id.btn_moreth);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ads_identifier).getVisibility());
        View hand = activity.findViewById(R.id.moving_hand);
        assertEquals(View.VISIBLE, hand.getVisibility());
        // An attached animation shows that initMovingHand ran, not only that the hand was made
        // visible.
        assertTrue(hand.getAnimation() != null);
    }
}
