/*
 * Hosts the app's fragments and coordinates the opening ad flow. onCreate shows a loading dialog,
 * registers the package and apply-button receivers, and requests the configuration. ConfigCallback
 * then calls handleSuccess, which adds interstitials in provider priority order, shows the main
 * fragment and, for a hyperpush opening, posts HyperpushConfigOverride. The loader ends through
 * handleOneReady, handleOneClosed, handleError or the reward video listener, and its dismiss
 * listener may show the "open" interstitial through displayInterstitial. The package-private flags
 * are shared with those listener classes and decide which of these paths runs.
 */
package com.pelderen.livewallpapermagic;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.pelderen.livewallpapermagic.advertising.AdvertisingConsts;
import com.pelderen.livewallpapermagic.advertising.TMEAdvertising;
import com.pelderen.livewallpapermagic.api.NetService;
import com.pelderen.livewallpapermagic.api.response.InterstitialToogleResponse;
import com.pelderen.livewallpapermagic.api.response.ProviderResponse;
import com.pelderen.livewallpapermagic.api.response.ServerResponse;
import com.pelderen.livewallpapermagic.fragments.BaseMainFragment;
import com.pelderen.livewallpapermagic.store.TopThemesFragment;
import com.pelderen.livewallpapermagic.store.TopThemesPreviewFragment;
import com.pelderen.livewallpapermagic.util.BaseConstants;
import com.pelderen.livewallpapermagic.util.Global;
import com.pelderen.livewallpapermagic.views.LoadingScreenDialog;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import java.util.Collections;
import java.util.List;

public class MainActivity extends FragmentActivity {
    /**
     * Built by showRewardDialog; it stays null until a reward video reports itself available.
     */
    Dialog rewardDialog;
    /**
     * Set when the reward video fails to initialize or isn't available; the loader's dismiss then
     * falls back to the interstitial, and handleOneReady stops waiting.
     */
    boolean skipVideoReward;
    /**
     * Set to true only by overrideWithHyperpushData for a reward-video hyperpush. While it is set
     * and skipVideoReward isn't, handleOneReady leaves the loader open.
     */
    boolean rewardingProcessEnabled;
    LoadingScreenDialog loadingScreenDialog;
    /**
     * Tells LoaderDismissListener that the loader's end needs no interstitial. That listener sets
     * it after showing "open", so one loader shows the opening ad at most once.
     */
    boolean isLoaderDismissed;
    TMEAdvertising mTMEAdvertising;
    NativeAd nativeAd;
    /**
     * Counts native ad clicks since the last reload; NativeAdListener owns every update.
     */
    int nativeAdCounter;
    boolean nativeError;
    /**
     * Static, so the load time NativeAdListener reports is measured from the latest
     * customInitNativeAd call of any instance.
     */
    static long nativeAdInitTime;
    View adLayout;
    ImageView adIcon;
    TextView adTitle;
    TextView adSubtitle;
    Button nativeAdCallToAction;
    MediaView mediaView;
    LinearLayout adChoiceLayout;
    /**
     * Kept across native ad reloads and created only on the first load.
     */
    AdChoicesView adChoicesView;
    /**
     * Set in swapToFragment only for MAIN_FRAGMENT; it also decides which replacements skip the
     * back stack.
     */
    BaseMainFragment mainFragment;
    /**
     * The same object that ConfigCallback passed to Global; HyperpushConfigOverride and
     * checkForVip change its toggles in place.
     */
    ServerResponse serverResponse;
    Supersonic mSupersonic;
    SharedPreferences preferences;
    Context context;
    private AdvertisingCallback advertisingCallback;
    private PackageAddedReceiver packageAddedReceiver;
    private ApplyButtonReceiver applyButtonReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        adLayout = findViewById(R.id.ad_layout);
        adIcon = findViewById(R.id.ad_icon);
        adTitle = findViewById(R.id.ad_title);
        adSubtitle = findViewById(R.id.ad_subtitle);
        nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);
        mediaView = findViewById(R.id.native_ad_media);
        adChoiceLayout = findViewById(R.id.ad_choice_layout);
        advertisingCallback = new AdvertisingCallback(this);
        // The callback is built first because TMEAdvertising takes it in its constructor.
        mTMEAdvertising = new TMEAdvertising(advertisingCallback, this);

        loadingScreenDialog = new LoadingScreenDialog(this);
        loadingScreenDialog.setOnKeyListener(new LoaderKeyListener(this));
        loadingScreenDialog.setOnDismissListener(new LoaderDismissListener(this));
        // The loader shows at once and stays up until an ad is ready, an interstitial closes, or
        // the config request fails.
        loadingScreenDialog.show();

        // Package-added broadcasts carry a "package:" data URI, so the filter needs that scheme to
        // match them.
        IntentFilter packageAdded = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageAdded.addDataScheme("package");
        packageAddedReceiver = new PackageAddedReceiver(this);
        registerReceiver(packageAddedReceiver, packageAdded);
        applyButtonReceiver = new ApplyButtonReceiver(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(applyButtonReceiver, new IntentFilter("apply_button_dismiss_ad"));

        NetService.RestApi api = NetService.getRestApi("api", this);
        // The real-time request is sent on each launch until one succeeds, because
        // RealTimeRequestCallback sets this preference only on success.
        if (!preferences.getBoolean("real_time_request", false)) {
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            api.realTimeRequest(androidId, getPackageName(), new RealTimeRequestCallback(this));
        }
        // The config reply drives the rest of startup through ConfigCallback.
        api.getConfig(getPackageName(), new ConfigCallback(this));
        customInitNativeAd();
    }

    void customInitNativeAd() {
        // Each call restarts the load timer and replaces nativeAd with a fresh load;
        // NativeAdListener calls it again after repeated clicks.
        nativeAdInitTime = System.currentTimeMillis();
        nativeAd = new NativeAd(this, getString(R.string.native_ad_placement_id));
        nativeAd.setAdListener(new NativeAdListener(this));
        nativeAd.loadAd();
    }

    void showNativeAd() {
        adLayout.setVisibility(View.VISIBLE);
    }

    void hideNativeAd() {
        adLayout.setVisibility(View.GONE);
    }

    /**
     * Opened from a wallpaper ("wallpaper_source" extra).
     */
    boolean comingFromWallpaperSource() {
        return getIntent().getBooleanExtra("wallpaper_source", false);
    }

    /**
     * Started again by PackageAddedReceiver once the required app was installed from the Play Store.
     */
    boolean comingFromPlayStore() {
        return getIntent().getBooleanExtra("requiredAppIsInstalled", false);
    }

    /**
     * Logs whether the loaded native ad is shown.
     */
    void nativeLoadedCallback() {
        Log.d("NativeAd", "loaded, " + (adLayout.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers the callback with the advertising object on every resume.
        mTMEAdvertising.onResume(advertisingCallback, this);
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only the top themes fragments get these forwarded lifecycle calls.
        if (shown instanceof TopThemesFragment) ((TopThemesFragment) shown).customOnResume();
        if (shown instanceof TopThemesPreviewFragment) ((TopThemesPreviewFragment) shown).customOnResume();
    }

    @Override
    protected void onPause() {
        mTMEAdvertising.onPause();
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (shown instanceof TopThemesFragment) ((TopThemesFragment) shown).customOnPause();
        if (shown instanceof TopThemesPreviewFragment) ((TopThemesPreviewFragment) shown).customOnPause();
        // super.onPause runs last, after the ad and fragment pause steps.
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered from the same manager it was registered with in onCreate.
        unregisterReceiver(packageAddedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(applyButtonReceiver);
        mTMEAdvertising.onDestroy();
        super.onDestroy();
    }

    /**
     * One interstitial per provider, in the order of their start priorities.
     */
    void handleSuccess(ServerResponse response) {
        serverResponse = response;
        List<ProviderResponse> providers = response.advertising.providers;
        // Collections.sort reorders the response's own list, so later loops over these providers
        // see priority order.
        Collections.sort(providers, new ProviderPriorityComparator(this));
        for (ProviderResponse provider : providers) {
            // Names matching no case add no interstitial.
            switch (provider.name) {
                case AdvertisingConsts.ADS_FACEBOOK_NAME:
                    mTMEAdvertising.addInterstitialFacebook(provider.key);
                    break;
                case AdvertisingConsts.ADS_ADMOB_NAME:
                    mTMEAdvertising.addInterstitialAdmob(provider.key);
                    break;
                case AdvertisingConsts.ADS_SUPERSONIC_NAME:
                    mTMEAdvertising.addInterstitialSupersonic(provider.key);
                    break;
                case AdvertisingConsts.ADS_TME_NAME:
                    mTMEAdvertising.addCustomInterstitialFacebook(provider.key);
                    break;
                default:
                    break;
            }
        }
        mTMEAdvertising.setAdvertisingData(response.advertising);
        // The new interstitials get their callbacks now, as on a resume.
        mTMEAdvertising.onResume(advertisingCallback, this);
        // The main fragment is committed before the override is posted, so a themes hyperpush's
        // swap in resolveIncomingIntent lands on top of it.
        swapToFragment(BaseConstants.fragmentType.MAIN_FRAGMENT);
        if (comingFromHyperpush()) runOnUiThread(new HyperpushConfigOverride(this));
    }

    boolean comingFromHyperpush() {
        // Any "hyper_type" value counts as a hyperpush opening, even one that matches no override.
        return getIntent().getStringExtra("hyper_type") != null;
    }

    /**
     * The toggles a hyperpush changed become the ones every screen reads.
     */
    void overrideInterstitialBehaviour() {
        Global.setServerResponse(serverResponse);
    }

    /**
     * A reward-video hyperpush offers the video instead of the opening ad: the loader waits for it.
     */
    void overrideWithHyperpushData() {
        if (!AdvertisingConsts.ADS_REWARD_VIDEO_HYPERPUSH.equals(getIntent().getStringExtra("hyper_type"))) return;
        rewardingProcessEnabled = true;
        // With no Supersonic provider, key stays null when initRewardedVideo is called; with
        // several, the last one wins.
        String key = null;
        for (ProviderResponse provider : serverResponse.advertising.providers) {
            // Only the text before the first "/" is used; for example, "abc/def" gives "abc".
            if (provider.name.equals(AdvertisingConsts.ADS_SUPERSONIC_NAME)) key = provider.key.split("/")[0];
        }
        // Setting mSupersonic also lets displayInterstitial show "open" even though its toggle was
        // turned off.
        mSupersonic = SupersonicFactory.getInstance();
        mSupersonic.setRewardedVideoListener(new HyperpushRewardVideoListener(this));
        mSupersonic.initRewardedVideo(this, key, "userId");
    }

    /**
     * A hyperpush about themes opens the top themes list.
     */
    void resolveIncomingIntent() {
        if ("themes".equals(getIntent().getStringExtra("hyper_type"))) {
            swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
        }
    }

    /**
     * A VIP opening ("vip" extra) shows no interstitials.
     */
    void checkForVip() {
        if (!getIntent().getBooleanExtra("vip", false)) return;
        // Runs after the hyperpush override, so it turns off every toggle, "open" included.
        for (InterstitialToogleResponse toggle : serverResponse.advertising.interstitialsOn) {
            toggle.enabled = false;
        }
    }

    void showRewardDialog() {
        // Each call builds a new dialog and overwrites rewardDialog; the listeners dismiss
        // whichever one is stored.
        rewardDialog = new Dialog(this);
        rewardDialog.setContentView(R.layout.dialog_reward);
        rewardDialog.findViewById(R.id.btn_watch).setOnClickListener(new WatchVideoClickListener(this));
        rewardDialog.findViewById(R.id.btn_skip).setOnClickListener(new SkipVideoClickListener(this));
        rewardDialog.setOnKeyListener(new RewardDialogKeyListener(this));
        rewardDialog.show();
    }

    /**
     * Without a configuration there are no ads: the loader closes and the main screen shows.
     */
    void handleError() {
        // The flag is set before dismiss, so LoaderDismissListener shows no interstitial.
        isLoaderDismissed = true;
        loadingScreenDialog.dismiss();
        swapToFragment(BaseConstants.fragmentType.MAIN_FRAGMENT);
    }

    /**
     * The loader ends when the "open" action's preferred provider is ready, or when it prefers none.
     */
    void handleOneReady(String provider) {
        // while a reward video may come, the loader waits for it
        if (loadingScreenDialog == null || !loadingScreenDialog.isShowing() || (rewardingProcessEnabled && !skipVideoReward)) return;
        InterstitialToogleResponse open = Global.getInterstitialOnObject("open");
        // With preferred "A", a ready call from "B" keeps the loader open and a later one from "A"
        // ends it; a missing toggle or no preference ends it on the first ready.
        if (open == null || open.preferred == null || open.preferred.equals(provider)) {
            loadingScreenDialog.adLoaded();
        }
    }

    /**
     * An interstitial closed: a loader still showing closes without asking for another.
     */
    void handleOneClosed() {
        if (loadingScreenDialog != null && loadingScreenDialog.isShowing()) {
            // The flag is set before dismiss, so the loader's dismiss listener doesn't request
            // another interstitial.
            isLoaderDismissed = true;
            loadingScreenDialog.dismiss();
        }
    }

    /**
     * Shows the action's interstitial when its toggle is on and one is ready; otherwise the
     * action's follow-up runs at once. A hyperpush turns the "open" interstitial off, but a reward
     * video that is skipped or can't play falls back to it.
     */
    public void displayInterstitial(String action) {
        InterstitialToogleResponse toggle = Global.getInterstitialOnObject(action);
        // rewardFallback needs mSupersonic, which is set only by a reward-video hyperpush.
        boolean rewardFallback = action.equals("open") && mSupersonic != null;
        // Readiness is checked for any provider, not for the preferred one.
        if (toggle != null && (toggle.enabled || rewardFallback) && mTMEAdvertising.isProviderReady(AdvertisingConsts.ADS_ANY_NAME)) {
            mTMEAdvertising.showInterstitial(toggle.preferred == null ? AdvertisingConsts.ADS_ANY_NAME : toggle.preferred, action);
        } else {
            // The action is passed as the button id, so actions like "btn_set" still get their
            // follow-up; "open" matches no case and only closes the loader and refreshes the
            // screen.
            advertisingCallback.oneClosed(action);
        }
    }

    /**
     * Shows the small ad label on the apply-theme page.
     */
    void showAdsIdentifier() {
        View label = findViewById(R.id.ads_identifier);
        // A null lookup is ignored.
        if (label != null) label.setVisibility(View.VISIBLE);
    }

    public ServerResponse getServerResponse() {
        return serverResponse;
    }

    public void swapToFragment(BaseConstants.fragmentType type) {
        // The -1 values stand for no item position and no item id.
        swapToFragment(type, null, null, -1, -1);
    }

    public void swapToFragment(BaseConstants.fragmentType type, String pkg, List<String> screenshots, int itemPosition, int itemId) {
        Fragment fragment;
        // FragmentTypeSwitch maps the type's ordinal to a case number; for example,
        // TOP_THEMES_LIST_FRAGMENT gives 4.
        switch (FragmentTypeSwitch.CASE_NUMBERS[type.ordinal()]) {
            case 1:
                mainFragment = new BaseMainFragment();
                fragment = mainFragment;
                break;
            case 4:
                fragment = new TopThemesFragment();
                break;
            case 5:
                TopThemesPreviewFragment preview = new TopThemesPreviewFragment();
                preview.setPackageForTheme(pkg);
                preview.setFullResImages(screenshots);
                fragment = preview;
                break;
            // Types mapped to 2, 3, 6 or 7, or left at 0, return without changing the screen.
            default:
                return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment);
        // Other fragments go on the back stack, so back returns to the screen that was shown
        // before them.
        if (fragment != mainFragment) transaction.addToBackStack(null);
        // Allowing state loss lets this run from network callbacks after the state is saved, but
        // the change can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
