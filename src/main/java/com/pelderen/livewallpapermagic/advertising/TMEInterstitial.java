/*
 * Base state for one provider's interstitial. Subclasses implement load and report results through
 * adLoaded, adFailed and adClosed. Success sets the ready flag and notifies. A close clears shown
 * and ready, reports the action given to show, and starts the next load. A failure marks the state
 * invalid, starts at most one retry load, then reports the failure. While paused, the callbacks
 * and activity are null, and mStateInPause names an event that restore replays after resume.
 */
package com.pelderen.livewallpapermagic.advertising;

import android.app.Activity;
import android.content.Context;

public abstract class TMEInterstitial {

	public enum States {
		loading,
		loaded,
		invalid,
		closed
	}

	public enum StateInPause {
		none,
		ad_loaded,
		ad_closed,
		ad_failed
	}

	public boolean mPaused;
	public StateInPause mStateInPause;
	protected String mName;
	private int mPriority;
	protected TMEInterstitialCallbacks mIRC;
	protected Activity mDelegate;
	protected boolean mIsReady;
	protected boolean mIsShown;
	protected States mState;
	protected String mAction;
	protected Context mContext = null;
	/**
	 * Counts retry loads since the last success; setReady resets it to 0.
	 */
	protected int retries = 0;

	public TMEInterstitial(String providerName, int priority, TMEInterstitialCallbacks irc, Activity delegate) {
		mName = providerName;
		mPriority = priority;
		mIRC = irc;
		mDelegate = delegate;
		mPaused = true;
		mState = States.invalid;
		mIsReady = false;
	}

	public Context getContext() {
		return mContext;
	}

	public void setContext(Context c) {
		mContext = c;
	}

	/**
	 * onShow fires before mAction is stored; the stored action is what setClosed later reports.
	 */
	public void show(String action) {
		mIsShown = true;
		if (mIRC != null) mIRC.onShow(getName(), action);
		mAction = action;
	}

	public void resume(TMEInterstitialCallbacks irc, Activity delegate) {
		mIRC = irc;
		mDelegate = delegate;
		mPaused = false;
	}

	public void pause() {
		mIRC = null;
		mDelegate = null;
		mPaused = true;
		mStateInPause = StateInPause.none;
	}

	public void destroy() {
	}

	public void restore() {
		// Replays at most one pending event; a failure is replayed with error code -1.
		if (mStateInPause == StateInPause.ad_loaded) adLoaded();
		else if (mStateInPause == StateInPause.ad_closed) adClosed();
		else if (mStateInPause == StateInPause.ad_failed) adFailed(new AdvertisingError(-1, "don't know..."));
	}

	public void adLoaded() {
		mState = States.loaded;
		setReady();
	}

	public void adClosed() {
		setClosed();
		load();
	}

	public void adFailed(AdvertisingError ae) {
		mState = States.invalid;
		handleAdFailedErrorCode(ae.getErrorCode());
		// mIRC must be set, so this runs only while resumed.
		mIRC.onFailed(mName);
	}

	/**
	 * First failure: retries goes from 0 to 1 and load runs again; a second failure with no
	 * success in between does nothing here.
	 */
	public void handleAdFailedErrorCode(int errorCode) {
		// retry loading once after a failure
		if (retries < 1) {
			retries++;
			load();
		}
	}

	/**
	 * This overload only marks the state invalid: no retry and no callback.
	 */
	protected void adFailed(String errorMsg) {
		mState = States.invalid;
	}

	public void adClicked() {
	}

	public String getName() {
		return mName;
	}

	public abstract void load();

	public boolean isReady() {
		return mIsReady;
	}

	public boolean isInvalid() {
		return mState == States.invalid;
	}

	public boolean isLoaded() {
		return mState == States.loaded;
	}

	public String getState() {
		return mState.toString();
	}

	public boolean isShown() {
		return mIsShown;
	}

	/**
	 * Like adFailed, this needs mIRC attached.
	 */
	public void setReady() {
		mIsReady = true;
		retries = 0;
		mIRC.onReady(mName);
	}

	public void setClosed() {
		mIsShown = false;
		mIsReady = false;
		mIRC.onClosed(mAction);
	}
}
