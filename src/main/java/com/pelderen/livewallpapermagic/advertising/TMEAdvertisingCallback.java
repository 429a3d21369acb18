package com.pelderen.livewallpapermagic.advertising;

/**
 * oneFailed receives the state string that TMEInterstitial.adFailed passes, not a provider name.
 */
public interface TMEAdvertisingCallback {
	void oneReady(String providerName);

	void oneFailed(String providerName);

	void oneClosed(String action);

	void onShow(String providerName, String action);
}
