/*
 * Keeps a list of interstitial ads from several providers, starts loading each as it is added, and
 * picks which one to show. The ready interstitial whose provider record has the lowest current
 * priority wins, and showing it adds that record's change value, so a positive change puts it
 * behind the others next time. Every interstitial reports through one inner callback that forwards
 * to the activity's TMEAdvertisingCallback. setAdvertisingData must run before a ready
 * interstitial is picked, and each ready interstitial's name needs a matching provider record,
 * because selection reads that record.
 */
package com.pelderen.livewallpapermagic.advertising;

import android.app.Activity;

import com.pelderen.livewallpapermagic.advertising.admob.TMEInterstitialAdmob;
import com.pelderen.livewallpapermagic.advertising.facebook.TMECustomInterstitialFacebook;
import com.pelderen.livewallpapermagic.advertising.facebook.TMEInterstitialFacebook;
import com.pelderen.livewallpapermagic.advertising.supersonic.TMEInterstitialSupersonic;
import com.pelderen.livewallpapermagic.api.response.AdvertisingResponse;
import com.pelderen.livewallpapermagic.api.response.ProviderResponse;

import java.util.ArrayList;

public class TMEAdvertising {
	private ArrayList<TMEInterstitial> mTMEInterstitials;
	TMEAdvertisingCallback mTMEAC;
	private Activity mAct;
	private AdvertisingResponse mAdvertisingData;

	/**
	 * Reads mTMEAC at each call, so events reach whichever callback onResume most recently set.
	 */
	private TMEInterstitialCallbacks mTMEInterstitialCallbacks = new TMEInterstitialCallbacks() {
		@Override
		public void onReady(String interstitialName) {
			mTMEAC.oneReady(interstitialName);
		}

		@Override
		public void onShow(String providerName, String action) {
			mTMEAC.onShow(providerName, action);
		}

		@Override
		public void onFailed(String interstitialName) {
			mTMEAC.oneFailed(interstitialName);
		}

		@Override
		public void onClosed(String action) {
			mTMEAC.oneClosed(action);
		}
	};

	public TMEAdvertising(TMEAdvertisingCallback pTMEAC, Activity pAct) {
		mAct = pAct;
		mTMEAC = pTMEAC;
		mTMEInterstitials = new ArrayList<TMEInterstitial>();
	}

	public void addInterstitialFacebook(String placementId) {
		// The priority argument 10 goes to TMEInterstitial's constructor; selection below uses the
		// provider record's priority, not this value.
		TMEInterstitialFacebook interstitial = new TMEInterstitialFacebook(10, mTMEInterstitialCallbacks, mAct, placementId);
		mTMEInterstitials.add(interstitial);

		interstitial.load();
	}

	public void addCustomInterstitialFacebook(String placementId) {
		// Defaults: checkBeforeBeginning true, customAlert false, checkRate 5.
		addCustomInterstitialFacebook(placementId, true, false, 5);
	}

	public void addCustomInterstitialFacebook(String placementId, boolean checkBeforeBeginning, boolean customAlert, int checkRate) {
		TMEInterstitial interstitial = new TMECustomInterstitialFacebook(10, mTMEInterstitialCallbacks, mAct, placementId, checkBeforeBeginning, customAlert,
				checkRate);
		mTMEInterstitials.add(interstitial);

		interstitial.load();
	}

	public void addInterstitialAdmob(String adUnitId) {
		TMEInterstitialAdmob interstitial = new TMEInterstitialAdmob(10, mTMEInterstitialCallbacks, mAct, adUnitId);
		mTMEInterstitials.add(interstitial);

		interstitial.load();
	}

	public void addInterstitialSupersonic(String adUnitId) {
		// Only the part before the first slash becomes the id, so "abc/def" yields "abc"; a string
		// with no slash is used whole.
		String[] interstitials = adUnitId.split("/");
		TMEInterstitialSupersonic interstitial = new TMEInterstitialSupersonic(20, mTMEInterstitialCallbacks, mAct, interstitials[0]);
		mTMEInterstitials.add(interstitial);

		interstitial.load();
	}

	/**
	 * Does nothing when no interstitial is ready.
	 */
	public void showInterstitial(String action) {
		TMEInterstitial interstitial = decideWhichInterstitialToShow();
		if (interstitial != null) showThisInterstitial(interstitial, action);
	}

	/**
	 * Example: a ready admob at current 3 and a ready facebook at current 1 take lowest from 3 to
	 * 1, so facebook is returned. On a tie the earlier list entry stays, since only a strictly
	 * lower value replaces it. Interstitials that are not ready but invalid get a reload started
	 * as a side effect.
	 */
	private TMEInterstitial decideWhichInterstitialToShow() {
		TMEInterstitial res = null;
		int lowest = Integer.MAX_VALUE;
		for (TMEInterstitial interstitial : mTMEInterstitials) {
			if (!interstitial.isReady()) {
				if (interstitial.isInvalid()) interstitial.load();
				continue;
			}
			ProviderResponse progResp = getProviderRespWithName(interstitial.getName());
			if (progResp.priority.current < lowest) {
				lowest = progResp.priority.current;
			} else {
				continue;
			}
			res = interstitial;
		}

		return res;
	}

	/**
	 * If no interstitial with this name is ready, falls back to the priority choice; each matching
	 * invalid one is reloaded on the way.
	 */
	public void showInterstitial(String name, String action) {
		if (!name.equals(AdvertisingConsts.ADS_ANY_NAME)) {
			for (TMEInterstitial interstitial : mTMEInterstitials) {
				if (interstitial.getName().equals(name)) {
					if (interstitial.isReady()) {
						showThisInterstitial(interstitial, action);
						return;
					} else {
						if (interstitial.isInvalid()) interstitial.load();
					}
				}
			}
			//when can't find a ready one with name 
			showInterstitial(action);
		} else {
			showInterstitial(action);
		}
	}

	/**
	 * Example: current 1 with change 5 becomes 6 after this show.
	 */
	private void showThisInterstitial(TMEInterstitial interstitial, String action) {
		interstitial.show(action);
		changePriorityFor(interstitial.getName());
	}

	private void changePriorityFor(String name) {
		ProviderResponse progResp = getProviderRespWithName(name);
		// With no data or no record of this name there is nothing to adjust.
		if (progResp == null) return;
		logPriorities();
		progResp.priority.current += progResp.priority.change;
		logPriorities();
	}

	private ProviderResponse getProviderRespWithName(String name) {
		if (mAdvertisingData == null || mAdvertisingData.providers == null) return null;

		for (ProviderResponse progResp : mAdvertisingData.providers) {
			if (progResp.name.equals(name)) return progResp;
		}
		return null;
	}

	private void logPriorities() {
	}

	/**
	 * Callbacks must be reattached before restore, because restore may call adLoaded or adClosed,
	 * and those call through mIRC.
	 */
	public void onResume(TMEAdvertisingCallback tmeac, Activity act) {
		mAct = act;
		mTMEAC = tmeac;
		for (TMEInterstitial interstitial : mTMEInterstitials) {
			interstitial.resume(mTMEInterstitialCallbacks, mAct);
		}
		for (TMEInterstitial interstitial : mTMEInterstitials) {
			interstitial.restore();
		}
	}

	/**
	 * Each interstitial's pause also resets its pending-state record to none.
	 */
	public void onPause() {
		for (TMEInterstitial interstitial : mTMEInterstitials) {
			interstitial.pause();
		}
		mTMEAC = null;
		mAct = null;
	}

	/**
	 * The list is emptied afterwards, so later show calls find nothing.
	 */
	public void onDestroy() {
		for (TMEInterstitial interstitial : mTMEInterstitials) {
			interstitial.destroy();
		}
		mTMEInterstitials.clear();
	}

	/**
	 * True also when the list is empty.
	 */
	public boolean noneShown() {
		for (TMEInterstitial interstitial : mTMEInterstitials) {
			if (interstitial.isShown()) return false;
		}
		return true;
	}

	/**
	 * Stops at the first ready interstitial, so only entries before it can get an invalid-state
	 * reload.
	 */
	public boolean oneReady() {
		for (TMEInterstitial interstitial : mTMEInterstitials) {
			if (interstitial.isReady()) {
				return true;
			} else {
				if (interstitial.isInvalid()) interstitial.load();
			}
		}
		return false;
	}

	/**
	 * Loaded is the mState value; ready is a separate flag that setReady sets and setClosed
	 * clears.
	 */
	public boolean oneInterstitialLoaded() {
		for (TMEInterstitial interstitial : mTMEInterstitials) {
			if (interstitial.isLoaded()) {
				return true;
			}
		}
		return false;
	}

	public boolean hasProvider(String providerName) {
		for (TMEInterstitial interstitial : mTMEInterstitials) {
			if (interstitial.getName().equals(providerName)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * For "any" this delegates to oneReady, which can start reloads; a specific name is only
	 * checked, never reloaded.
	 */
	public boolean isProviderReady(String providerName) {
		if (!providerName.equals(AdvertisingConsts.ADS_ANY_NAME)) {
			for (TMEInterstitial interstitial : mTMEInterstitials) {
				if (interstitial.getName().equals(providerName) && interstitial.isReady()) return true;
			}
		} else {
			return oneReady();
		}

		return false;
	}

	public boolean isProviderInterstitialLoaded(String providerName) {
		if (!providerName.equals(AdvertisingConsts.ADS_ANY_NAME)) {
			for (TMEInterstitial interstitial : mTMEInterstitials) {
				if (interstitial.getName().equals(providerName) && interstitial.isLoaded()) return true;
			}
		} else {
			return oneInterstitialLoaded();
		}

		return false;
	}

	public int getInterstitalsCount() {
		return mTMEInterstitials.size();
	}

	/**
	 * Resets each provider's current priority to its start value, undoing earlier bumps;
	 * advertisingData and its providers list must be non-null here.
	 */
	public void setAdvertisingData(AdvertisingResponse advertisingData) {
		mAdvertisingData = advertisingData;
		for (ProviderResponse progResp : mAdvertisingData.providers) {
			progResp.priority.current = progResp.priority.start;
		}
	}
}
