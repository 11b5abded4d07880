/*
 * Stand-in for the Qhad ad SDK, an outside ad service that is not rebuilt here: it shows no ad
 * and only logs each call under the tag "Qhad".
 */
package com.qhad.ads.sdk.adcore;

import android.app.Activity;
import android.util.Log;

public class Qhad {

	public enum FLOAT_BANNER_SIZE { SIZE_DEFAULT }

	public enum FLOAT_LOCATION { BOTTOM }

	public static void showInterstitial(Activity activity, String adSpaceId, boolean test) {
		Log.i("Qhad", "interstitial " + adSpaceId);
	}

	public static void showFloatbannerAd(Activity activity, String adSpaceId, boolean test,
			FLOAT_BANNER_SIZE size, FLOAT_LOCATION location) {
		Log.i("Qhad", "float banner " + adSpaceId + " " + size + " " + location);
	}
}
