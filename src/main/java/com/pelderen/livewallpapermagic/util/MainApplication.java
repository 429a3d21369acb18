package com.pelderen.livewallpapermagic.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pelderen.livewallpapermagic.MainActivity;
import com.pelderen.livewallpapermagic.R;

/**
 * The main Application class. Responsible for initializing the helper
 * singletons and keeping a global reference to the current context.
 */
public class MainApplication extends Application {

    private Context context;
    private static MainApplication instance = null;

    @Override
    public void onCreate() {

        // The helpers get the application context rather than an activity, so their reference
        // stays valid for the life of the process. This runs before super.onCreate().
        DynamicPackageName.getInstance().setContext(getApplicationContext());

        // Initialize Experiments
        Experiments.getInstance().setContext(getApplicationContext());
        AnalyticsUtil.getInstance().setContext(getApplicationContext());

        super.onCreate();

        context = getApplicationContext();

        // Until this assignment, getInstance() returns null.
        instance = this;

        // On older Android versions, load AsyncTask early so its static
        // state is initialized on the main thread
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            try {
                // Any failure to load the class is swallowed so startup always continues.
                Class.forName("android.os.AsyncTask");
            } catch (Throwable ignore) {
                // ignored
            }
        }
    }

    /**
     * Installs the application shortcut and adds it to the home screen
     */
    private void installShortcut() {
        Intent shortcutIntent = new Intent(this, MainActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.putExtra("key_additional_shortcut_intent", true);

        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Awesome Wallpapers");
        Intent.ShortcutIconResource iconResource =
                Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);

        // Remove any existing shortcut first so it is not duplicated
        intent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(intent);

        // Sent after the uninstall broadcast, reusing the same extras so both describe the same
        // shortcut.
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Null if called before onCreate() has run.
     */
    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * @return The current context
     */
    public Context getContext() {
        return context;
    }

}
