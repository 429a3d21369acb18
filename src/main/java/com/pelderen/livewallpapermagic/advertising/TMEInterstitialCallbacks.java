/*
 * Events an interstitial reports to its owner; TMEAdvertising's implementation forwards each one
 * to TMEAdvertisingCallback.
 */
package com.pelderen.livewallpapermagic.advertising;

public interface TMEInterstitialCallbacks {
	void onReady(String name);

	void onFailed(String name);

	void onClosed(String action);

	void onShow(String name, String action);
}
