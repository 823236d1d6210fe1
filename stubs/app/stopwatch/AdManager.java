package app.stopwatch;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad service that the splash calls; there is no ad network here. It logs what it
 * would do and never shows an ad.
 */
public final class AdManager {
	private static final String TAG = "AdManager";

	public static void trackScreen(Context context, String screen) {
		Log.i(TAG, "would track screen " + screen);
	}

	public static void showAd(Activity activity) {
		Log.i(TAG, "would show an ad over " + activity.getClass().getSimpleName());
	}

	public static boolean isAdShowing() {
		return false;
	}
}
