package app.stopwatch;

import android.content.Context;

/**
 * Stand-in for the ad service's state; there is no ad network here, so no ad is ever loaded ahead.
 */
public final class AppState {
	public static boolean isReady(Context context) {
		return false;
	}
}
