package com.pelderen.livewallpapermagic.advertising;

/**
 * An ad provider's error: its code and message.
 */
public class AdvertisingError {
	private int mErrorCode;
	private String mErrorMessage;

	public AdvertisingError(int errorCode, String errorMessage) {
		mErrorCode = errorCode;
		mErrorMessage = errorMessage;
	}

	public int getErrorCode() {
		return mErrorCode;
	}
}
