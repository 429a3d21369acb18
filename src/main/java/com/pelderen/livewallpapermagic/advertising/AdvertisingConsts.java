/*
 * String keys for ad providers; ADS_ANY_NAME is the wildcard that TMEAdvertising's show and
 * ready/loaded checks treat as "any provider".
 */
package com.pelderen.livewallpapermagic.advertising;

public interface AdvertisingConsts {
	final static String ADS_ANY_NAME = "any";

	final static String ADS_MOBILECORE_NAME = "mobilecore";
	final static String ADS_FACEBOOK_NAME = "facebook";
	final static String ADS_ADMOB_NAME = "admob";
	final static String ADS_SUPERSONIC_NAME = "supersonic";
	final static String ADS_TME_NAME = "t-me";

	final static String ADS_REWARD_VIDEO_HYPERPUSH = "HyperpushRewardVideo";
}
