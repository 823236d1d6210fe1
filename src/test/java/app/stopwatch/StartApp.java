/*
 * Robolectric run of a cold start. The launcher intent from the package manager names the first
 * screen, which starts the splash. The splash is built from that recorded intent, and its
 * background task waits in a paused executor so the test decides when it ends. Native graphics
 * mode lets the decor view draw real pixels for the saved image.
 */
package app.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as a launcher does, runs the splash to its end, prints the texts on the screen
 * left in front and writes that screen to target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		PausedExecutorService background = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(background);
		Application app = RuntimeEnvironment.getApplication();

		Intent launch = app.getPackageManager().getLaunchIntentForPackage("app.stopwatch");
		// The class is loaded by the launcher entry's name, so the test follows whatever screen
		// the manifest makes the launcher.
		Class<? extends Activity> launched = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity front = Robolectric.buildActivity(launched, launch).setup().get();

		// Robolectric only records the start, so the splash is built from the recorded intent.
		Intent splashIntent = shadowOf(app).getNextStartedActivity();
		Activity splash = Robolectric.buildActivity(SplashActivity2.class, splashIntent).setup().get();
		background.runAll();
		// Runs results posted back to the main thread so the splash can finish.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue("the splash ends", splash.isFinishing());

		View screen = front.getWindow().getDecorView();
		List<String> texts = new ArrayList<String>();
		collectTexts(screen, texts);
		System.out.println(front.getClass().getSimpleName() + " in front, showing: " + texts);

		assertEquals(MainMenuActivity.class, front.getClass());
		assertTrue(texts.contains("Timer") && texts.contains("Stopwatch"));
		assertTrue(front.findViewById(StopwatchResources.ViewIdRes.imgTimer).isShown());
		assertTrue(front.findViewById(StopwatchResources.ViewIdRes.imgStopwatch).isShown());

		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/screens/start.png");
		// Creates target/screens if it is missing; an existing file is overwritten.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	private static void collectTexts(View view, List<String> texts) {
		// Only shown TextViews are collected, in depth-first order; groups are still walked so the
		// shown texts inside them are found.
		if (view.isShown() && view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collectTexts(group.getChildAt(i), texts);
			}
		}
	}
}
