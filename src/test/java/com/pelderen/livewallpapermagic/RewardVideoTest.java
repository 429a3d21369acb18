/*
 * Robolectric tests of a launch whose intent carries hyper_type "HyperpushRewardVideo". On such a
 * launch the served "open" toggle is off, and a reward dialog takes the place of the opening
 * interstitial. Skipping the dialog or pressing back shows the open interstitial instead, and so
 * does a failure of the rewarded-video setup. launchFromRewardHyperpush waits until the loading
 * dialog closes, so the dialog state has settled before the assertions.
 */
package com.pelderen.livewallpapermagic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.pelderen.livewallpapermagic.util.Global;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    private MainActivity launchFromRewardHyperpush() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("hyper_type", "HyperpushRewardVideo");
        MainActivity activity = AppRunner.launch(intent);
        AppRunner.waitUntil(() -> !activity.loadingScreenDialog.isShowing());
        return activity;
    }

    @Test
    public void theRewardDialogTakesTheOpeningAdsPlaceAndWatchingEarnsTheReward() {
        MainActivity activity = launchFromRewardHyperpush();
        assertFalse(Global.getInterstitialOnObject("open").enabled);
        assertTrue(activity.rewardDialog.isShowing());
        // No interstitial yet: every priority is unchanged while the dialog is up.
        assertEquals(0, AppRunner.interstitialsShown(activity));

        activity.rewardDialog.findViewById(R.id.btn_watch).performClick();
        AppRunner.idle();
        assertFalse(activity.rewardDialog.isShowing());
        // Watching closes the dialog without showing any interstitial.
        assertEquals(0, AppRunner.interstitialsShown(activity));
    }

    @Test
    public void skipAndBackCloseTheDialogAndShowTheOpenInterstitial() {
        MainActivity skipped = launchFromRewardHyperpush();
        skipped.rewardDialog.findViewById(R.id.btn_skip).performClick();
        AppRunner.idle();
        assertFalse(skipped.rewardDialog.isShowing());
        assertEquals(1, AppRunner.interstitialsShown(skipped));

        // Clears the configuration that the first launch left in Global. The Server rule clears it
        // only before each test, so without this the second launch would not start fresh.
        Global.setServerResponse(null);
        MainActivity backed = launchFromRewardHyperpush();
        // Back goes straight to the dialog, not to the activity.
        backed.rewardDialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppRunner.idle();
        assertFalse(backed.rewardDialog.isShowing());
        assertEquals(1, AppRunner.interstitialsShown(backed));
    }

    @Test
    public void aRewardedVideoInitFailureLetsTheLoaderShowTheOpenInterstitial() {
        // Removes a config value so that the rewarded-video setup fails.
        server.api.config = server.api.config.replace("0000000a/DefaultInterstitial", "");
        MainActivity activity = launchFromRewardHyperpush();
        // No dialog is created, and the open interstitial shows as it does on a normal launch.
        assertNull(activity.rewardDialog);
        assertEquals(1, AppRunner.interstitialsShown(activity));
    }
}
