/*
 * Robolectric tests of the stopwatch screen, with Host running TimerService so broadcasts reach
 * the screen as the main looper's clock moves in 10 ms ticks. The display is hours, minutes,
 * seconds and one tenths digit. Laps show as rows, newest first, each with its split and total.
 * Laps and state are stored in shared preferences, so a reopened screen restores them. Screens are
 * opened unshown, so the clock moves only through host.run.
 */
package app.stopwatch;

import static app.stopwatch.StopwatchResources.ViewIdRes.imgSwitchView;
import static app.stopwatch.StopwatchResources.ViewIdRes.linearLastCounters;
import static app.stopwatch.StopwatchResources.ViewIdRes.switcherHour;
import static app.stopwatch.StopwatchResources.ViewIdRes.switcherMiliSecond;
import static app.stopwatch.StopwatchResources.ViewIdRes.switcherMinute;
import static app.stopwatch.StopwatchResources.ViewIdRes.switcherSecond;
import static app.stopwatch.StopwatchResources.ViewIdRes.txtReset;
import static app.stopwatch.StopwatchResources.ViewIdRes.txtStartStop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StopWatchTest {
	private final Host host = new Host();

	private ActivityController<StopWatchActivity> open() {
		// A null intent opens the screen as a plain start would.
		return Host.open(StopWatchActivity.class, null);
	}

	/** A fresh stopwatch: Reset while stopped also sets the lap numbers back to 1. */
	private StopWatchActivity openReset() {
		StopWatchActivity watch = open().get();
		// Reset goes through Host so any service stop it asks for is carried out.
		host.click(watch, txtReset);
		return watch;
	}

	private static String display(Activity a) {
		// The four switchers give texts such as 00 00 01 5 for 1.5 seconds.
		return Host.shown(a, switcherHour, switcherMinute, switcherSecond, switcherMiliSecond);
	}

	private static String row(Activity a, int i) {
		return ((TextView) ((LinearLayout) a.findViewById(linearLastCounters)).getChildAt(i))
				.getText().toString();
	}

	private static int rows(Activity a) {
		return ((LinearLayout) a.findViewById(linearLastCounters)).getChildCount();
	}

	private void backAndClose(ActivityController<StopWatchActivity> controller) {
		// Back comes first, then pause, stop and destroy, as when the user leaves with Back; the
		// reopened screens in these tests show what survives this sequence.
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
	}

	@Test
	public void opensAtZeroWithResetAndStart() {
		StopWatchActivity watch = open().get();
		assertEquals("00 00 00 0", display(watch));
		assertEquals("Reset", Host.text(watch, txtReset));
		assertEquals("Start", Host.text(watch, txtStartStop));
		assertEquals(0, rows(watch));
	}

	@Test
	public void lapsShowSplitAndTotalNewestFirst() {
		StopWatchActivity watch = openReset();
		host.click(watch, txtStartStop);
		host.run(1000);
		host.click(watch, txtReset);
		host.run(500);
		host.click(watch, txtReset);

		// Laps were taken at 1.0 s and 1.5 s. The newer row is listed first, with split 1.5 - 1.0
		// = 0.50 and total 1.50.
		assertEquals(2, rows(watch));
		assertEquals("Lap2   0:00:00.50   0:00:01.50", row(watch, 0));
		assertEquals("Lap1   0:00:01.00   0:00:01.00", row(watch, 1));
		TextView newest = (TextView) ((LinearLayout) watch.findViewById(linearLastCounters)).getChildAt(0);
		assertEquals(Color.WHITE, newest.getCurrentTextColor());
		assertEquals(StopwatchResources.DrawableRes.custombutton,
				shadowOf(newest.getBackground()).getCreatedFromResId());
	}

	@Test
	public void startCountsTenthsStopHoldsAndStartGoesOn() {
		StopWatchActivity watch = openReset();
		host.click(watch, txtStartStop);
		assertEquals("Lap", Host.text(watch, txtReset));
		assertEquals("Stop", Host.text(watch, txtStartStop));
		assertFalse(host.lastStart.getBooleanExtra("TimerFlag", true));
		host.run(1500);
		// 1500 ms at one tick per 10 ms is 150 hundredths, shown as 01 seconds and tenth 5.
		assertEquals("00 00 01 5", display(watch));

		host.click(watch, txtStartStop);
		assertEquals("Start", Host.text(watch, txtStartStop));
		host.run(1000);
		// Stop destroyed the service, so a second of clock changes nothing.
		assertEquals("00 00 01 5", display(watch));

		host.click(watch, txtStartStop);
		// Start resumes from the held count of 150 hundredths.
		assertEquals(150, host.lastStart.getLongExtra("TotalTime", -1));
		host.run(1000);
		// 150 + 100 ticks = 250, shown as 02 and 5.
		assertEquals("00 00 02 5", display(watch));
	}

	@Test
	public void resetClearsTimeAndLapsForGood() {
		StopWatchActivity watch = openReset();
		host.click(watch, txtStartStop);
		host.run(1500);
		host.click(watch, txtReset);
		host.click(watch, txtStartStop);
		host.click(watch, txtReset);

		assertEquals("00 00 00 0", display(watch));
		assertEquals(0, rows(watch));
		// An empty JSON list remains as the stored lap data, so a new screen reads no laps.
		assertEquals("[]", watch.getSharedPreferences("StopWatch_Timer_Preference",
				Context.MODE_PRIVATE).getString("counterData", null));
		assertEquals(0, rows(open().get()));

		// The tenths start from zero again after a reset.
		host.click(watch, txtStartStop);
		host.run(1000);
		assertEquals("00 00 01 0", display(watch));
	}

	@Test
	public void backWhilePausedRestoresTimeLapsAndStart() {
		ActivityController<StopWatchActivity> controller = open();
		StopWatchActivity watch = controller.get();
		host.click(watch, txtReset);
		host.click(watch, txtStartStop);
		host.run(1200);
		host.click(watch, txtReset);
		host.click(watch, txtStartStop);
		// Stopped at 1.2 s with one lap before leaving.
		backAndClose(controller);

		StopWatchActivity reopened = open().get();
		assertEquals("00 00 01 2", display(reopened));
		assertEquals("Start", Host.text(reopened, txtStartStop));
		assertEquals("Lap1   0:00:01.20   0:00:01.20", row(reopened, 0));
	}

	@Test
	public void backWhileRunningRestoresLabelsAndLapsAndKeepsCounting() {
		ActivityController<StopWatchActivity> controller = open();
		StopWatchActivity watch = controller.get();
		host.click(watch, txtReset);
		host.click(watch, txtStartStop);
		host.run(1000);
		host.click(watch, txtReset);
		backAndClose(controller);
		// Hands on any service start or stop that closing asked for; the count still goes on
		// afterwards.
		host.handOn();

		StopWatchActivity reopened = open().get();
		assertEquals("Lap", Host.text(reopened, txtReset));
		assertEquals("Stop", Host.text(reopened, txtStartStop));
		assertEquals(1, rows(reopened));
		host.run(2000);
		// One second before leaving plus two after gives 03.
		assertEquals("03", Host.shown(reopened, switcherSecond));
	}

	@Test
	public void switchOpensTimerStopsServiceAndClearsTheSession() {
		ActivityController<StopWatchActivity> controller = open();
		host.click(controller.get(), txtReset);
		host.click(controller.get(), txtStartStop);
		host.run(500);
		host.click(controller.get(), txtReset);
		backAndClose(controller);
		host.handOn();
		StopWatchActivity watch = open().get();
		// Clicked directly, not through Host, so the stop request stays recorded for the check
		// below.
		watch.findViewById(imgSwitchView).performClick();

		assertEquals(TimerActivity.class.getName(),
				shadowOf(watch).getNextStartedActivity().getComponent().getClassName());
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
		assertTrue(watch.isFinishing());
		StopWatchActivity reopened = open().get();
		// The session is cleared: no laps and the Start label.
		assertEquals(0, rows(reopened));
		assertEquals("Start", Host.text(reopened, txtStartStop));
	}

	@Test
	public void infoOpensAbout() {
		StopWatchActivity watch = open().get();
		shadowOf(watch).clickMenuItem(StopwatchResources.ViewIdRes.menu_info);
		assertEquals(AboutActivity.class.getName(),
				shadowOf(watch).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void onlyScreensWiderThan480UseLargeText() {
		// Building the menu sets AppSettings' screen size; the default screen is no wider than 480
		// and gets the smaller text.
		Robolectric.buildActivity(MainMenuActivity.class).setup();
		assertEquals(20f, ((TextView) open().get().findViewById(txtReset)).getTextSize(), 0.01);

		// A width of 481 is just above the 480 limit, so the Reset text grows from 20 to 30.
		RuntimeEnvironment.setQualifiers("w481dp-h800dp");
		Robolectric.buildActivity(MainMenuActivity.class).setup();
		assertEquals(30f, ((TextView) open().get().findViewById(txtReset)).getTextSize(), 0.01);
	}
}
