/*
 * Robolectric tests of the main menu, built and set up in a field for each test. The menu starts
 * the splash first, and its two images and its info item start their screens. The splash finishes
 * at once without a network, and otherwise only after its background task completes.
 */
package app.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	private final MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();

	private String nextStarted() {
		return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void startsTheSplashAndEachImageItsScreen() {
		assertEquals(SplashActivity2.class.getName(), nextStarted());

		menu.findViewById(StopwatchResources.ViewIdRes.imgTimer).performClick();
		assertEquals(TimerActivity.class.getName(), nextStarted());
		menu.findViewById(StopwatchResources.ViewIdRes.imgStopwatch).performClick();
		assertEquals(StopWatchActivity.class.getName(), nextStarted());
	}

	@Test
	public void infoOpensAbout() {
		// Consumes the splash start so the next read returns the about screen.
		nextStarted();
		shadowOf(menu).clickMenuItem(StopwatchResources.ViewIdRes.menu_info);
		assertEquals(AboutActivity.class.getName(), nextStarted());
	}

	@Test
	public void splashFinishesAtOnceOffline() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network stands for being offline.
		shadowOf(connectivity).setActiveNetworkInfo(null);

		Activity splash = Robolectric.buildActivity(SplashActivity2.class).setup().get();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashLeftAndResumedOnlineFinishesAfterItsTask() {
		PausedExecutorService background = new PausedExecutorService();
		// AsyncTask work now waits in this executor until runAll, so the splash cannot finish
		// while it goes through pause, stop, restart and resume.
		ShadowPausedAsyncTask.overrideExecutor(background);

		ActivityController<SplashActivity2> controller = Robolectric.buildActivity(SplashActivity2.class).setup();
		controller.pause().stop().restart().start().resume();
		Activity splash = controller.get();
		assertFalse(splash.isFinishing());
		background.runAll();
		// Runs what the task posts back to the main thread, after which the splash finishes.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
	}
}
