/*
 * Robolectric tests of MainActivity's start-up against the test API server. They cover the served
 * configuration with its three providers, the loading dialog and the opening interstitial, the
 * fallback when the server or a provider fails, the relaunch after a package install, and the
 * real-time request that is sent only once. Opening-ad outcomes are read from each provider's
 * priority.current, which rises by its change every time that provider's interstitial is shown.
 */
package com.pelderen.livewallpapermagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.pelderen.livewallpapermagic.api.response.ProviderResponse;
import com.pelderen.livewallpapermagic.fragments.BaseMainFragment;
import com.pelderen.livewallpapermagic.util.MainApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    /**
     * Counts recorded posts whose path starts with the real-time endpoint under the "api" segment
     * that NetService.getRestApi adds.
     */
    private long realTimeRequests() {
        return server.api.received.stream().filter(post -> post.startsWith("/api/real_time")).count();
    }

    @Test
    public void startsWithTheServersConfigurationAndShowsTheMainFragment() {
        MainActivity activity = AppRunner.launch();

        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        List<ProviderResponse> providers = activity.serverResponse.advertising.providers;
        assertEquals("facebook", providers.get(0).name);
        assertEquals("admob", providers.get(1).name);
        assertEquals("supersonic", providers.get(2).name);
        // One interstitial for each served provider.
        assertEquals(3, activity.mTMEAdvertising.getInterstitalsCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BaseMainFragment);
    }

    @Test
    public void withoutTheServerTheMainFragmentShowsWithoutAds() {
        // Stopping the server before launch makes the config request fail. The app must still
        // close the loader and reach the main fragment, with no interstitials.
        server.api.stop();
        MainActivity activity = AppRunner.launch();

        assertFalse(activity.loadingScreenDialog.isShowing());
        assertEquals(0, activity.mTMEAdvertising.getInterstitalsCount());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof BaseMainFragment);
    }

    @Test
    public void thePreferredOpenProviderEndsTheLoaderAndItsInterstitialShows() {
        MainActivity activity = AppRunner.launch();

        assertFalse(activity.loadingScreenDialog.isShowing());
        // supersonic, the "open" toggle's preferred provider and the last to get ready, was shown:
        // its priority went up by its change
        assertEquals(List.of(1, 2, 3 + 3), priorities(activity));
        assertTrue(activity.mTMEAdvertising.noneShown());
    }

    @Test
    public void whenThePreferredOpenProviderFailsTheLoaderEndsWithAnotherLoadedOne() {
        // Makes the second provider the one preferred for "open", and removes a key from the
        // served config so that this provider's load fails.
        server.api.config = server.api.config.replace("\"preferred\": \"supersonic\"", "\"preferred\": \"admob\"")
                .replace("ca-app-pub-0000000000000000/0000000000", "");
        MainActivity activity = AppRunner.launch();

        assertFalse(activity.loadingScreenDialog.isShowing());
        // Only the first provider was shown: its priority went from 1 to 1 + 3 = 4, and the list
        // reads [4, 2, 3].
        assertEquals(List.of(1 + 3, 2, 3), priorities(activity));
    }

    /**
     * Current priorities in served order; for example [1, 2, 6] after the third provider's
     * interstitial, with a change of 3.
     */
    private static List<Integer> priorities(MainActivity activity) {
        return activity.serverResponse.advertising.providers.stream().map(provider -> provider.priority.current).toList();
    }

    @Test
    public void anInstalledPackageStartsTheAppAgainMarkedRequiredAppInstalled() {
        MainActivity activity = AppRunner.launch();
        // A package-added broadcast; the activity's receiver should start MainActivity again.
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.pelderen.theme.ocean")));
        AppRunner.idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("requiredAppIsInstalled", false));
    }

    @Test
    public void theRealTimeRequestIsSentOnce() {
        MainActivity first = AppRunner.launch();
        // Waits for the stored flag that the request sets, so the count has settled before it is
        // checked.
        AppRunner.waitUntil(() -> first.preferences.getBoolean("real_time_request", false));
        assertEquals(1, realTimeRequests());

        // The second launch finds the flag already stored and sends nothing, so the count stays at
        // 1.
        AppRunner.launch();
        assertEquals(1, realTimeRequests());
    }
}
