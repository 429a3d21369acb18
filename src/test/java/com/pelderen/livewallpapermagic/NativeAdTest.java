/*
 * Robolectric tests of MainActivity's native ad block. On a plain start, the title, subtitle and
 * call-to-action are filled from the loaded NativeAd and the layout is shown. The layout stays
 * hidden after a relaunch marked requiredAppIsInstalled, after a load error, and when a reloaded
 * ad arrives while the apply-theme page is current.
 */
package com.pelderen.livewallpapermagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.NativeAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    @Test
    public void theLoadedAdIsFilledAndShownOnAPlainStart() {
        MainActivity activity = AppRunner.launch();
        assertEquals(View.VISIBLE, activity.adLayout.getVisibility());
        assertEquals(activity.nativeAd.getAdTitle(), activity.adTitle.getText().toString());
        assertEquals(activity.nativeAd.getAdSubtitle(), activity.adSubtitle.getText().toString());
        assertEquals(activity.nativeAd.getAdCallToAction(), activity.nativeAdCallToAction.getText().toString());
    }

    @Test
    public void theAdStaysHiddenWhenTheRequiredAppWasInstalled() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("requiredAppIsInstalled", true);
        MainActivity activity = AppRunner.launch(intent);
        // The ad is still filled in; only its visibility differs from a plain start.
        assertEquals(activity.nativeAd.getAdTitle(), activity.adTitle.getText().toString());
        assertEquals(View.GONE, activity.adLayout.getVisibility());
    }

    @Test
    public void aLoadErrorHidesTheAd() {
        MainActivity activity = AppRunner.launch();
        // Built with an empty placement id so that its load fails; the activity's NativeAdListener
        // must then hide the layout.
        NativeAd failing = new NativeAd(activity, "");
        failing.setAdListener(new NativeAdListener(activity));
        failing.loadAd();
        AppRunner.idle();
        assertEquals(View.GONE, activity.adLayout.getVisibility());
    }

    @Test
    public void theThirdClickLoadsANewAdWhichStaysHiddenOnTheApplyThemePage() {
        MainActivity activity = AppRunner.launch();
        // Switching pages before the clicks means the reloaded ad arrives while the apply-theme
        // page is current.
        activity.mainFragment.viewPager.setCurrentItem(1);
        NativeAd first = activity.nativeAd;
        activity.adLayout.performClick();
        activity.adLayout.performClick();
        // The first two clicks keep the same ad object.
        assertSame(first, activity.nativeAd);

        activity.adLayout.performClick();
        AppRunner.idle();
        // The third click replaced the ad with a new NativeAd; its layout stays GONE because the
        // pager shows the apply-theme page.
        assertNotSame(first, activity.nativeAd);
        assertEquals(View.GONE, activity.adLayout.getVisibility());
    }
}
