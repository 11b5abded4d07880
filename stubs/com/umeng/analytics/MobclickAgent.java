/*
 * Stand-in for the MobclickAgent analytics service, an outside service that is not rebuilt here:
 * it sends nothing and has no online parameters.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		return "";
	}
}
