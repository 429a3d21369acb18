package com.pelderen.livewallpapermagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.v;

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
        assertEquals(activity.nativeAd.g(), activity.adTitle.getText().toString());
        assertEquals(activity.nativeAd.h(), activity.adSubtitle.getText().toString());
        assertEquals(activity.nativeAd.j(), activity.nativeAdCallToAction.getText().toString());
    }

    @Test
    public void theAdStaysHiddenWhenTheRequiredAppWasInstalled() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("requiredAppIsInstalled", true);
        MainActivity activity = AppRunner.launch(intent);
        assertEquals(activity.nativeAd.g(), activity.adTitle.getText().toString());
        assertEquals(View.GONE, activity.adLayout.getVisibility());
    }

    @Test
    public void aLoadErrorHidesTheAd() {
        MainActivity activity = AppRunner.launch();
        v failing = new v(activity, "");
        failing.a(new MainActivity$12(activity));
        failing.a();
        AppRunner.idle();
        assertEquals(View.GONE, activity.adLayout.getVisibility());
    }

    @Test
    public void theThirdClickLoadsANewAdWhichStaysHiddenOnTheApplyThemePage() {
        MainActivity activity = AppRunner.launch();
        activity.mainFragment.viewPager.setCurrentItem(1);
        v first = activity.nativeAd;
        activity.adLayout.performClick();
        activity.adLayout.performClick();
        assertSame(first, activity.nativeAd);

        activity.adLayout.performClick();
        AppRunner.idle();
        assertNotSame(first, activity.nativeAd);
        assertEquals(View.GONE, activity.adLayout.getVisibility());
    }
}
