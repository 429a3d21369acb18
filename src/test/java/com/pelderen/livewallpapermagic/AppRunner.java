package com.pelderen.livewallpapermagic;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelderen.livewallpapermagic.api.response.ProviderResponse;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Starts MainActivity as the launcher does and runs its looper while the network answers.
 */
public class AppRunner {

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
