package com.pelderen.livewallpapermagic;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelderen.livewallpapermagic.api.response.ProviderResponse;
import com.pelderen.livewallpapermagic.util.Global;

import org.junit.rules.ExternalResource;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Starts MainActivity as the launcher does and runs its looper while the network answers.
 */
public class AppRunner {

    /**
     * The stubs/ API server for one test, with no configuration left from an earlier one.
     */
    public static class Server extends ExternalResource {
        public ApiServer api;

        @Override
        protected void before() throws Exception {
            Global.setServerResponse(null);
            api = new ApiServer();
        }

        @Override
        protected void after() {
            api.stop();
        }
    }

    public static MainActivity launch(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil(() -> activity.mainFragment != null);
        return activity;
    }

    public static MainActivity launch() {
        return launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * How many interstitials have been shown: each show raises its provider's priority by its change.
     */
    public static int interstitialsShown(MainActivity activity) {
        int shown = 0;
        for (ProviderResponse provider : activity.getServerResponse().advertising.providers) {
            shown += (provider.priority.current - provider.priority.start) / provider.priority.change;
        }
        return shown;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
        idle();
    }
}
