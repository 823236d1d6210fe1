package app.stopwatch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/**
 * Plays Android's part where Robolectric only records a request: the service that a screen starts
 * runs, and the one it stops is destroyed. Also reads what a screen shows.
 */
final class Host {
	private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
	private ServiceController<TimerService> service;
	Intent lastStart;

	/**
	 * Opens a screen without showing its window: Robolectric moves its clock on whenever a shown
	 * view asks for a frame, and the counts are checked against that clock.
	 */
	static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).create().start().postCreate(null).resume();
	}

	/** Clicks a view, then hands on the service starts and stops that the click asked for. */
	void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		handOn();
	}

	void handOn() {
		if (app.getNextStoppedService() != null && service != null) {
			service.destroy();
			service = null;
		}
		Intent start = app.getNextStartedService();
		if (start != null) {
			lastStart = start;
			if (service == null) {
				service = Robolectric.buildService(TimerService.class, start).create();
			}
			service.withIntent(start).startCommand(0, 1);
		}
	}

	/** Lets Robolectric's clock run. */
	void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The texts of the given switchers, joined by spaces. Robolectric's ViewAnimator shadow keeps the
	 * shown child apart from the field that TextSwitcher.setText reads, so every text lands in the
	 * second child: it is read there.
	 */
	static String shown(Activity activity, int... ids) {
		StringBuilder text = new StringBuilder();
		for (int id : ids) {
			TextSwitcher switcher = activity.findViewById(id);
			text.append(text.length() > 0 ? " " : "")
					.append(((TextView) switcher.getChildAt(1)).getText());
		}
		return text.toString();
	}
}
