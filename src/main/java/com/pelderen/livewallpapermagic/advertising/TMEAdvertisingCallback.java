/*
 * Receives interstitial events forwarded by TMEAdvertising: ready, failed, closed with its action,
 * and shown.
 */
package com.pelderen.livewallpapermagic.advertising;

public interface TMEAdvertisingCallback {
	void oneReady(String providerName);

	void oneFailed(String providerName);

	void oneClosed(String action);

	void onShow(String providerName, String action);
}
