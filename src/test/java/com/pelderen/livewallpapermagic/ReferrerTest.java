package com.pelderen.livewallpapermagic;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import apiserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {
    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theInstallReferrerReachesTheHarvesterWithTheAndroidIdAndAnEmptyOneDoesNot() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5a6b7c8d");
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", ""));
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=hyperpush&utm_campaign=themes"));
        AppRunner.waitUntil(() -> server.received.size() > 0);
        try {
            Thread.sleep(300); // time enough for a post of the empty referrer to arrive too
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }

        assertEquals(List.of("/harvester/referrer android_id=5a6b7c8d&referrer=utm_source=hyperpush&utm_campaign=themes"), server.received);
    }
}
