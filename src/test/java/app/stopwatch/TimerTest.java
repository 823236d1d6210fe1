/*
 * Robolectric tests of the countdown screen and its picker, with Host running TimerService so the
 * digits move as the clock advances in 10 ms ticks. setTime drives a real picker and feeds its
 * result back through receiveResult. The timer therefore sees the same request code and extras a
 * device would give it. A fresh unshown timer is opened for each test.
 */
package app.stopwatch;

import static app.stopwatch.StopwatchResources.ViewIdRes.btnSetCountDown;
import static app.stopwatch.StopwatchResources.ViewIdRes.frameNew;
import static app.stopwatch.StopwatchResources.ViewIdRes.imgSwitchView;
import static app.stopwatch.StopwatchResources.ViewIdRes.pickerHour;
import static app.stopwatch.StopwatchResources.ViewIdRes.pickerMinute;
import static app.stopwatch.StopwatchResources.ViewIdRes.pickerSecond;
import static app.stopwatch.StopwatchResources.ViewIdRes.switcherHour;
import static app.stopwatch.StopwatchResources.ViewIdRes.switcherMinute;
import static app.stopwatch.StopwatchResources.ViewIdRes.switcherSecond;
import static app.stopwatch.StopwatchResources.ViewIdRes.txtReset;
import static app.stopwatch.StopwatchResources.ViewIdRes.txtStartStop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class TimerTest {
	private final Host host = new Host();
	private final TimerActivity timer = Host.open(TimerActivity.class, null).get();

	private static String display(Activity a) {
		return Host.shown(a, switcherHour, switcherMinute, switcherSecond);
	}

	/** Picks the time in the picker that New opens, and hands its result back to the timer. */
	private void setTime(int hours, int minutes, int seconds) {
		timer.findViewById(frameNew).performClick();
		// Keeps the request so the result goes back with the timer's own request code.
		ShadowActivity.IntentForResult request = shadowOf(timer).getNextStartedActivityForResult();
		CountDownPickerActivity picker = Robolectric
				.buildActivity(CountDownPickerActivity.class, request.intent).setup().get();
		((Spinner) picker.findViewById(pickerHour)).setSelection(hours);
		((Spinner) picker.findViewById(pickerMinute)).setSelection(minutes);
		((Spinner) picker.findViewById(pickerSecond)).setSelection(seconds);
		picker.findViewById(btnSetCountDown).performClick();

		assertTrue(picker.isFinishing());
		// Robolectric does not deliver the picker's result by itself, so it is handed to the timer
		// here.
		shadowOf(timer).receiveResult(request.intent, shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
	}

	@Test
	public void pickedTimeCountsDownToZero() {
		setTime(0, 0, 3);
		assertEquals("00 00 03", display(timer));

		host.click(timer, txtStartStop);
		assertEquals("Stop", Host.text(timer, txtStartStop));
		// 3 seconds is 300 hundredths; TimerFlag true makes the service count down.
		assertEquals(300, host.lastStart.getLongExtra("TotalTime", -1));
		assertTrue(host.lastStart.getBooleanExtra("TimerFlag", false));
		host.run(1000);
		// 100 ticks take 300 to 200, shown as 02.
		assertEquals("00 00 02", display(timer));

		// The count stops at zero.
		host.run(3000);
		assertEquals("00 00 00", display(timer));
		assertEquals("Start", Host.text(timer, txtStartStop));
	}

	@Test
	public void stopKeepsTheTimeLeftAndStartGoesOnFromIt() {
		setTime(1, 2, 3);
		assertEquals("01 02 03", display(timer));
		host.click(timer, txtStartStop);
		host.run(1000);
		host.click(timer, txtStartStop);
		assertEquals("Start", Host.text(timer, txtStartStop));
		host.run(5000);
		// One second was counted, then Stop destroyed the service, so the next five seconds leave
		// 01 02 02 in place.
		assertEquals("01 02 02", display(timer));

		host.click(timer, txtStartStop);
		// 1 h 2 min 3 s is 372300 hundredths, less the 100 counted.
		assertEquals(372300 - 100, host.lastStart.getLongExtra("TotalTime", -1));
	}

	@Test
	public void resetShowsTheSetTimeAgain() {
		setTime(0, 1, 0);
		host.click(timer, txtStartStop);
		host.run(2000);
		// 60 seconds less 2 counted leaves 58.
		assertEquals("00 00 58", display(timer));

		host.click(timer, txtReset);
		assertEquals("00 01 00", display(timer));
		assertEquals("Start", Host.text(timer, txtStartStop));
		host.run(2000);
		// Reset stopped the service, so the digits stay at the picked time.
		assertEquals("00 01 00", display(timer));
	}

	@Test
	public void startWithNothingSetStartsNoService() {
		// Clicked directly so that any service start would stay recorded; with nothing picked,
		// none is.
		timer.findViewById(txtStartStop).performClick();
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
		assertEquals("Start", Host.text(timer, txtStartStop));
	}

	@Test
	public void pickerReturnsItsSpinnersAndBackReturnsNothing() {
		CountDownPickerActivity picker = Robolectric.buildActivity(CountDownPickerActivity.class)
				.setup().get();
		Spinner hours = picker.findViewById(pickerHour);
		assertEquals(24, hours.getCount());
		// Items are the two-digit labels, so position 23 holds 23.
		assertEquals("23", hours.getItemAtPosition(23));
		assertEquals(60, ((Spinner) picker.findViewById(pickerSecond)).getCount());
		hours.setSelection(23);
		((Spinner) picker.findViewById(pickerMinute)).setSelection(59);
		picker.findViewById(btnSetCountDown).performClick();

		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(23, result.getIntExtra("Hours", -1));
		assertEquals(59, result.getIntExtra("Minutes", -1));
		// The seconds spinner was not touched, so it stays at position 0.
		assertEquals(0, result.getIntExtra("Seconds", -1));

		CountDownPickerActivity left = Robolectric.buildActivity(CountDownPickerActivity.class)
				.setup().get();
		// Leaving with Back gives RESULT_CANCELED and no result intent, which TimerActivity's
		// onActivityResult ignores.
		left.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
		assertNull(shadowOf(left).getResultIntent());
	}

	@Test
	public void textArrayGivesNullOutsideItsRange() {
		CountDownPickerActivity picker = Robolectric.buildActivity(CountDownPickerActivity.class)
				.setup().get();
		TextArray<String> values = new TextArray<String>(picker, new String[] { "00", "01" });
		assertEquals("01", values.getText(1));
		// Positions past either end give null rather than an exception.
		assertNull(values.getText(2));
		assertNull(values.getText(-1));
	}

	@Test
	public void switchStopsTheServiceAndOpensTheStopwatch() {
		timer.findViewById(imgSwitchView).performClick();
		// Clicked directly so the stop request stays recorded.
		assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
		assertEquals(StopWatchActivity.class.getName(),
				shadowOf(timer).getNextStartedActivity().getComponent().getClassName());
		assertTrue(timer.isFinishing());
	}
}
