/*
 * Checks that an install-referrer broadcast with a non-empty referrer is posted to the harvester's
 * referrer endpoint together with the device's android_id. A broadcast with an empty referrer must
 * post nothing. Both broadcasts go to the application context before the test waits on the
 * server's record of posts.
 */
package com.pelderen.livewallpapermagic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {
    @Rule
    public final AppRunner.Server server = new AppRunner.Server();

    @Test
    public void theInstallReferrerReachesTheHarvesterWithTheAndroidIdAndAnEmptyOneDoesNot() {
        Context context = RuntimeEnvironment.getApplication();
        // Fixes the ANDROID_ID the app reads, so the posted body can be matched exactly.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5a6b7c8d");
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", ""));
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=hyperpush&utm_campaign=themes"));
        // Waits until the first post, the one for the non-empty referrer, is recorded.
        AppRunner.waitUntil(() -> server.api.received.size() > 0);
        try {
            Thread.sleep(300); // time enough for a post of the empty referrer to arrive too
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }

        // the analytics campaign receiver handed the referrer to its service first
        assertEquals("utm_source=hyperpush&utm_campaign=themes", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("referrer"));
        // Exactly one post is expected: the harvester path followed by the form body. A second
        // entry would mean the empty referrer was sent too.
        assertEquals(List.of("/harvester/referrer android_id=5a6b7c8d&referrer=utm_source=hyperpush&utm_campaign=themes"), server.api.received);
    }
}
