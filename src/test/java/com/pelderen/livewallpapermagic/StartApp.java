/*
 * Launches MainActivity under Robolectric against a local ApiServer, drives it through optional
 * steps chosen by system properties, then prints what the screen shows and saves a PNG of the
 * window. Each optional step (intent extras, a local broadcast, an install referrer broadcast, a
 * click) is followed by AppRunner.waitUntil, so the next step sees a settled state. imagePending
 * and printTexts both walk the visible view tree depth first and skip hidden subtrees. The server
 * is created before the launch and stopped as the last step.
 */
package com.pelderen.livewallpapermagic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelderen.livewallpapermagic.api.response.ProviderResponse;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import apiserver.ApiServer;

/**
 * Starts the app under Robolectric with the stubs/ server, prints what the screen shows and writes
 * target/app-start.png. Run it with the README's start command; -Dapp.extras=key=value,... adds
 * string extras to the starting intent, -Dapp.broadcast=ACTION sends that local broadcast once the
 * app has started, -Dapp.referrer=TEXT sends the install referrer broadcast, -Dapp.click=ID clicks the view of that id and prints what it started.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        // An unset property gives one empty string, which has no "=" and is skipped.
        for (String extra : System.getProperty("app.extras", "").split(",")) {
            // The key is cut at the first "=" and the value keeps the rest, so "a=b=c" puts extra
            // "a" with value "b=c".
            if (extra.contains("=")) intent.putExtra(extra.split("=")[0], extra.split("=", 2)[1]);
        }
        MainActivity activity = AppRunner.launch(intent);
        // Polls until the advertising object reports that no interstitial is showing, so the
        // prints below do not catch an ad in mid-show.
        AppRunner.waitUntil(() -> activity.mTMEAdvertising.noneShown());
        String broadcast = System.getProperty("app.broadcast");
        if (broadcast != null) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(broadcast));
            AppRunner.waitUntil(() -> activity.mTMEAdvertising.noneShown());
        }
        String referrer = System.getProperty("app.referrer");
        if (referrer != null) {
            // The request count is taken first, so the wait below ends only on a request sent
            // after the broadcast and not on earlier ones.
            int before = server.received.size();
            activity.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", referrer));
            AppRunner.waitUntil(() -> server.received.size() > before);
        }
        String click = System.getProperty("app.click");
        if (click != null) {
            // The id name is resolved at run time, so "-Dapp.click=apply" clicks the view with id
            // R.id.apply.
            activity.findViewById(activity.getResources().getIdentifier(click, "id", activity.getPackageName())).performClick();
            AppRunner.waitUntil(() -> activity.mTMEAdvertising.noneShown());
            // Returns null when the click started no activity, which prints "nothing".
            Intent started = shadowOf(activity).getNextStartedActivity();
            System.out.println("started: " + (started == null ? "nothing" : started.getDataString()));
        }
        // Picasso hands decoded pictures to the main looper in batches 200 ms apart, on the clock that
        // Robolectric holds still: move it on until every theme picture is set.
        AppRunner.waitUntil(() -> {
            // Each poll moves the clock 50 ms, so four polls cover one 200 ms batch.
            SystemClock.sleep(50);
            return !imagePending(activity.getWindow().getDecorView());
        });

        System.out.println("fragment: " + activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        System.out.println("loader showing: " + activity.loadingScreenDialog.isShowing());
        // rewardDialog may never have been created, so null counts as not showing.
        System.out.println("reward dialog showing: " + (activity.rewardDialog != null && activity.rewardDialog.isShowing()));
        for (ProviderResponse provider : activity.serverResponse.advertising.providers) {
            // Reports, for each provider in the server's answer, whether its interstitial is
            // loaded and how its priority moved from start to current.
            System.out.println("interstitial " + provider.name + ": ready " + activity.mTMEAdvertising.isProviderReady(provider.name)
                    + ", priority " + provider.priority.start + " -> " + provider.priority.current);
        }
        System.out.println("server received: " + server.received);

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and try-with-resources closes the file
        // even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/app-start.png");
        server.stop();
    }

    /**
     * True while any shown preview_image ImageView still has no drawable. Hidden views count as
     * settled, and the search stops at the first pending image.
     */
    private static boolean imagePending(View view) {
        if (!view.isShown()) return false;
        if (view.getId() == R.id.preview_image) return ((ImageView) view).getDrawable() == null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (imagePending(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /**
     * Prints non-empty TextView texts and each RecyclerView's adapter item count, which counts
     * every row, laid out or not.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView) {
            System.out.println("list: " + ((RecyclerView) view).getAdapter().getItemCount() + " rows");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
