/*
 * Tests how TMEAdvertising loads interstitials from two providers, picks one and rotates them. The
 * ad classes post their load and show results to the main looper. idle() drains that looper, so
 * each result reaches the recording callback before an assertion. The callback writes each event
 * as a string into events, in arrival order. Tests cover the lowest-priority choice and rotation,
 * the fallback for a named provider that is not ready, one retry after a failed load, and the
 * replay of events heard while paused.
 */
package com.pelderen.livewallpapermagic.advertising;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.pelderen.livewallpapermagic.api.response.AdvertisingResponse;
import com.pelderen.livewallpapermagic.api.response.ProviderResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TMEAdvertisingTest {
    /**
     * Compared as whole lists, so both the order and the count of callbacks matter.
     */
    private final List<String> events = new ArrayList<String>();
    private final TMEAdvertisingCallback callback = new TMEAdvertisingCallback() {
        public void oneReady(String providerName) { events.add("ready " + providerName); }
        public void oneFailed(String providerName) { events.add("failed " + providerName); }
        public void oneClosed(String action) { events.add("closed " + action); }
        public void onShow(String providerName, String action) { events.add("show " + providerName + " " + action); }
    };
    private Activity activity;
    private TMEAdvertising advertising;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        advertising = new TMEAdvertising(callback, activity);
    }

    /**
     * Builds a provider whose key is derived from its name; current is preset to 99, apart from
     * start, and change is the step used in rotation.
     */
    private static ProviderResponse provider(String name, int start, int change) {
        ProviderResponse provider = new ProviderResponse();
        provider.name = name;
        provider.key = name + "-key";
        provider.priority = new ProviderResponse.Priority();
        provider.priority.start = start;
        provider.priority.current = 99;
        provider.priority.change = change;
        return provider;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Both ids are non-empty, so both loads succeed once the looper is idled.
     */
    private void twoReadyProviders() {
        AdvertisingResponse data = new AdvertisingResponse();
        data.providers = Arrays.asList(provider("facebook", 2, 5), provider("admob", 1, 5));
        advertising.addInterstitialFacebook("placement");
        advertising.addInterstitialAdmob("unit");
        advertising.setAdvertisingData(data);
        advertising.onResume(callback, activity);
        idle();
    }

    @Test
    public void showsTheReadyProviderWithTheLowestPriorityAndRotates() {
        twoReadyProviders();
        assertEquals(Arrays.asList("ready facebook", "ready admob"), events);
        events.clear();

        // "any" names no provider, so the ready one with the lowest priority, admob at 1, is
        // shown. After it closes it reloads, which adds "ready admob".
        advertising.showInterstitial("any", "btn_set");
        idle();
        assertEquals(Arrays.asList("show admob btn_set", "closed btn_set", "ready admob"), events);
        events.clear();

        // admob's priority went from 1 to 6, so facebook (2) wins now
        advertising.showInterstitial("any", "open");
        idle();
        assertEquals(Arrays.asList("show facebook open", "closed open", "ready facebook"), events);
    }

    @Test
    public void aNamedProviderThatIsNotReadyFallsBackToTheBestReadyOne() {
        twoReadyProviders();
        events.clear();

        // supersonic was never added, so the choice falls back to the best ready provider.
        advertising.showInterstitial("supersonic", "open");
        idle();
        assertEquals("show admob open", events.get(0));
    }

    @Test
    public void aFailedLoadIsRetriedOnce() {
        // An empty unit id makes every AdMob load fail. Two failures mean the first load plus
        // exactly one retry.
        advertising.addInterstitialAdmob("");
        advertising.onResume(callback, activity);
        idle();
        assertEquals(Arrays.asList("failed admob", "failed admob"), events);
        assertEquals(false, advertising.oneInterstitialLoaded());
    }

    @Test
    public void whatAnInterstitialHearsWhilePausedIsReplayedOnResume() {
        advertising.addInterstitialFacebook("placement");
        advertising.onResume(callback, activity);
        // Pausing before idling means the load result arrives while paused and must not reach the
        // callback yet.
        advertising.onPause();
        idle();
        assertEquals(0, events.size());

        advertising.onResume(callback, activity);
        // No idle is needed before asserting: the held event is delivered within onResume itself.
        assertEquals(Arrays.asList("ready facebook"), events);
        assertEquals(true, advertising.oneReady());
    }
}
