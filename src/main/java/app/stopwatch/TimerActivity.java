/*
 * Runs the countdown screen. A time picked in CountDownPickerActivity becomes setTime and
 * timeLeft, and Start hands timeLeft to TimerService with TimerFlag true. Each
 * RefreshCountDownData broadcast then replaces timeLeft and updates three sliding digit pairs. The
 * receiver is registered in onResume and removed in onPause, so broadcasts sent in between do not
 * reach it. Stop, Reset, a new pick and the switch to the stopwatch all stop the service, and
 * running tracks whether a count is under way.
 */
package app.stopwatch;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class TimerActivity extends Activity implements View.OnClickListener {
	/**
	 * Request code that onActivityResult checks, so only the picker's answer is taken.
	 */
	private static final int pickTimeRequest = 1;

	private TextView startStopButton;
	private TextSwitcher hourSwitcher;
	private TextSwitcher minuteSwitcher;
	private TextSwitcher secondSwitcher;
	private final TimeReceiver receiver = new TimeReceiver();
	private Intent serviceIntent;

	private boolean running = false;
	// Both count hundredths of a second.
	private long setTime = 0;
	private long timeLeft = 0;
	/**
	 * -1 matches no real value, so the first showTime sets all three switchers.
	 */
	private long[] shownDigits = { -1, -1, -1 };
	private int timerTextSize;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(StopwatchResources.LayoutRes.timer_screen);

		findViewById(StopwatchResources.ViewIdRes.imgSwitchView).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The service is stopped before leaving, so a running countdown does not
						// go on behind the stopwatch.
						stopService(serviceIntent);
						startActivity(new Intent(TimerActivity.this, StopWatchActivity.class));
						finish();
					}
				});

		findViewById(StopwatchResources.ViewIdRes.frameNew).setOnClickListener(this);
		findViewById(StopwatchResources.ViewIdRes.txtReset).setOnClickListener(this);
		startStopButton = findViewById(StopwatchResources.ViewIdRes.txtStartStop);
		startStopButton.setOnClickListener(this);

		// The same sizes as the stopwatch: larger only on screens wider than 480.
		timerTextSize = AppSettings.screenWidth > 480 ? 80 : 50;

		Animation slideIn = AnimationUtils.loadAnimation(this,
				StopwatchResources.AnimRes.slide_in_bottom);
		Animation slideOut = AnimationUtils.loadAnimation(this,
				StopwatchResources.AnimRes.slide_out_bottom);

		// setFactory calls the factory at once to build each switcher's two TextViews, so
		// timerTextSize must already be set here.
		hourSwitcher = makeSwitcher(StopwatchResources.ViewIdRes.switcherHour, slideIn, slideOut);
		minuteSwitcher = makeSwitcher(StopwatchResources.ViewIdRes.switcherMinute, slideIn, slideOut);
		secondSwitcher = makeSwitcher(StopwatchResources.ViewIdRes.switcherSecond, slideIn, slideOut);
		// Shows 00 00 00 before anything is picked.
		showTime(0);

		serviceIntent = new Intent(TimerActivity.this, TimerService.class);
	}

	private TextSwitcher makeSwitcher(int id, Animation slideIn, Animation slideOut) {
		TextSwitcher switcher = findViewById(id);
		switcher.setFactory(new ViewSwitcher.ViewFactory() {
			public View makeView() {
				TextView myText = new TextView(TimerActivity.this);
				myText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
				myText.setTextSize(timerTextSize);
				return myText;
			}
		});
		switcher.setInAnimation(slideIn);
		switcher.setOutAnimation(slideOut);
		return switcher;
	}

	/**
	 * Shows the time as hours, minutes and seconds, each two digits wide. A switcher is set, and
	 * slides, only when its digits change.
	 */
	private void showTime(long time) {
		long seconds = time / 100;
		// Example: 372200 hundredths is 3722 seconds, giving 1 hour, 2 minutes (122 / 60) and 2
		// seconds (3722 % 60), shown as 01 02 02. Hours are not wrapped, so 100 hours or more
		// shows three digits.
		long[] digits = { seconds / 3600, (seconds % 3600) / 60, seconds % 60 };
		TextSwitcher[] switchers = { hourSwitcher, minuteSwitcher, secondSwitcher };

		for (int i = 0; i < digits.length; i++) {
			if (digits[i] != shownDigits[i]) {
				shownDigits[i] = digits[i];
				switchers[i].setText((digits[i] < 10 ? "0" : "") + digits[i]);
			}
		}
	}

	final class TimeReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("RefreshCountDownData")) {
				timeLeft = intent.getLongExtra("TotalTime", 0);
				showTime(timeLeft);

				// TimerService stops itself when its count falls to zero, so only the button and
				// flag are reset here.
				if (timeLeft <= 0) {
					running = false;
					startStopButton.setText(getString(StopwatchResources.StringRes.Start));
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(receiver, new IntentFilter("RefreshCountDownData"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(receiver);
	}

	public void onClick(View v) {
		int id = v.getId();

		if (id == StopwatchResources.ViewIdRes.frameNew) {
			startActivityForResult(new Intent(this, CountDownPickerActivity.class),
					pickTimeRequest);
		} else if (id == StopwatchResources.ViewIdRes.txtReset) {
			stopTimer();
			// Reset stops the count and goes back to the last picked time, or to zero if nothing
			// was picked.
			timeLeft = setTime;
			showTime(timeLeft);
		} else if (id == StopwatchResources.ViewIdRes.txtStartStop) {
			if (running) {
				stopTimer();
			} else if (timeLeft > 0) {
				running = true;
				startStopButton.setText(getString(StopwatchResources.StringRes.Stop));

				serviceIntent.putExtra("TotalTime", timeLeft);
				// The same intent object is reused, so each start overwrites the previous extras;
				// TotalTime is the hundredths still to count.
				serviceIntent.putExtra("TimerFlag", true);
				startService(serviceIntent);
			}
		}
	}

	private void stopTimer() {
		running = false;
		startStopButton.setText(getString(StopwatchResources.StringRes.Start));
		stopService(serviceIntent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled picker, for example after Back, changes nothing and leaves a running count
		// going.
		if (requestCode == pickTimeRequest && resultCode == RESULT_OK) {
			stopTimer();
			// Converts to hundredths in long arithmetic: 1, 2 and 3 give (3600 + 120 + 3) × 100 =
			// 372300.
			setTime = (data.getIntExtra("Hours", 0) * 3600L + data.getIntExtra("Minutes", 0) * 60
					+ data.getIntExtra("Seconds", 0)) * 100;
			timeLeft = setTime;
			showTime(timeLeft);
		}
	}
}
