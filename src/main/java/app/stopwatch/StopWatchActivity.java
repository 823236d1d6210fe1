/*
 * Runs a stopwatch screen. Start launches TimerService with the current total, and a registered
 * receiver turns the TotalTime of each "RefreshCountDownData" broadcast into hour, minute, second
 * and tenth digits on four TextSwitchers. TotalTime is counted in hundredths of a second. The
 * reset button records a lap while counting and clears everything while not; laps are kept newest
 * first and redrawn as text rows. Session values, plus the lap list as JSON, are saved to shared
 * preferences on back press and restored in onCreate when TimerFlag is 2. onResume and onPause
 * pair the receiver registration with a screen wake lock.
 */
package app.stopwatch;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class StopWatchActivity extends Activity implements
		View.OnClickListener {
	private LinearLayout lapContainer;
	private TextView resetButton;
	private TextView startStopButton;
	private TextSwitcher hourSwitcher;
	private TextSwitcher minuteSwitcher;
	private TextSwitcher secondSwitcher;
	private TextSwitcher miliSecondSwitcher;
	private ImageView switchView;
	private SharedPreferences prefs;
	/**
	 * Becomes false on Start or when a session is restored, and true only on reset. onBackPressed
	 * saves the session only while it is false, so a paused session that was never reset is kept.
	 */
	private boolean stopped = true;
	private ArrayList<TimeValues> laps;
	private TimeReceiver receiver;
	private Intent serviceIntent;
	private TimeValues currentLap;
	private PowerManager powerManager;
	private PowerManager.WakeLock wakeLock;

	private final String counterKey = "counterData";
	/**
	 * 0 means not counting and 1 means counting; both buttons branch on it, and it is saved as
	 * StartStopFlag.
	 */
	private int runState = 0;
	/**
	 * Total at the previous lap, in the same hundredths of a second as totalTime; the next lap's
	 * length is measured from it.
	 */
	private long lastLapTime = 0;
	/**
	 * Elapsed time in hundredths of a second: 100 units make one second.
	 */
	private long totalTime = 0;
	/**
	 * Tenths digit on screen. It is counted up by one per qualifying broadcast and wrapped to 0 at
	 * 10, not computed from totalTime.
	 */
	private int miliSecond = 0;
	private long seconds = 0;
	private long minutes = 0;
	private long hours = 0;
	/**
	 * Last values written to each switcher. setText is called only on a change, so the slide
	 * animation runs only when that digit group changes.
	 */
	private long lastSeconds = 0;
	private long lastMinutes = 0;
	private long lastHours = 0;
	private static int lapCount = 0;
	/**
	 * Both sizes are overwritten in onCreate by screen width before any view uses them.
	 */
	private int buttonTextSize = 20;
	private int timerTextSize = 40;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(StopwatchResources.LayoutRes.stopwatch_screen);
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);

		switchView = findViewById(StopwatchResources.ViewIdRes.imgSwitchView);
		switchView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(StopWatchActivity.this,
						TimerActivity.class);

				startActivity(intent);
				// Resetting stops the service and saves an empty lap list and no session before
				// leaving. Without it, the old laps and state would reload on the next visit.
				resetStopwatch();
				finish();
			}
		});

		// The same preference file holds the lap JSON and the session keys written by
		// onBackPressed and resetStopwatch.
		prefs = getSharedPreferences("StopWatch_Timer_Preference",
				Context.MODE_PRIVATE);
		try {
			Gson gson = new Gson();
			// The anonymous TypeToken subclass keeps the ArrayList<TimeValues> element type, so
			// Gson builds TimeValues objects. Any parse failure is swallowed, and the null check
			// below falls back to an empty list.
			Type lapListType = new TypeToken<ArrayList<TimeValues>>() {
			}.getType();
			String json = prefs.getString(counterKey, null);

			if (json != null && json.length() > 0)
				laps = gson.fromJson(json, lapListType);
		} catch (Exception ex) {
		}

		if (laps == null) {
			laps = new ArrayList<TimeValues>();
		}

		lapContainer = findViewById(StopwatchResources.ViewIdRes.linearLastCounters);

		// Each lap row slides down from one row height above into place over 200 ms. The 0.4 delay
		// starts each next child 40% of the duration, 80 ms, after the previous one.
		AnimationSet set = new AnimationSet(true);
		Animation animation;
		animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		animation.setDuration(200);
		set.addAnimation(animation);

		LayoutAnimationController controller = new LayoutAnimationController(
				set, 0.4f);
		lapContainer.setLayoutAnimation(controller);

		resetButton = findViewById(StopwatchResources.ViewIdRes.txtReset);
		resetButton.setOnClickListener(this);
		startStopButton = findViewById(StopwatchResources.ViewIdRes.txtStartStop);
		startStopButton.setOnClickListener(this);

		// Only widths strictly above 480 get the larger text sizes.
		if (AppSettings.screenWidth > 480) {
			buttonTextSize = 30;
			timerTextSize = 80;
		} else {
			buttonTextSize = 20;
			timerTextSize = 50;
		}

		resetButton.setTextSize(buttonTextSize);
		startStopButton.setTextSize(buttonTextSize);

		hourSwitcher = findViewById(StopwatchResources.ViewIdRes.switcherHour);
		// setFactory calls makeView right away to build the switcher's two TextViews, which is why
		// timerTextSize is chosen above before any factory is set.
		hourSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			public View makeView() {
				TextView myText = new TextView(StopWatchActivity.this);
				myText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
				myText.setTextSize(timerTextSize);
				return myText;
			}
		});
		hourSwitcher.setText("00");

		minuteSwitcher = findViewById(StopwatchResources.ViewIdRes.switcherMinute);
		minuteSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			public View makeView() {
				TextView myText = new TextView(StopWatchActivity.this);
				myText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
				myText.setTextSize(timerTextSize);
				return myText;
			}
		});
		minuteSwitcher.setText("00");

		secondSwitcher = findViewById(StopwatchResources.ViewIdRes.switcherSecond);
		secondSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			public View makeView() {
				TextView myText = new TextView(StopWatchActivity.this);
				myText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
				myText.setTextSize(timerTextSize);
				return myText;
			}
		});
		secondSwitcher.setText("00");

		miliSecondSwitcher = findViewById(StopwatchResources.ViewIdRes.switcherMiliSecond);
		miliSecondSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			public View makeView() {
				TextView myText = new TextView(StopWatchActivity.this);
				myText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
				myText.setTextSize(timerTextSize);
				return myText;
			}
		});
		miliSecondSwitcher.setText("0");

		Animation slideIn = AnimationUtils.loadAnimation(this,
				StopwatchResources.AnimRes.slide_in_bottom);
		Animation slideOut = AnimationUtils.loadAnimation(this,
				StopwatchResources.AnimRes.slide_out_bottom);

		// The three larger groups share one pair of slide animations; the tenths switcher gets
		// none, so it switches without animation.
		hourSwitcher.setInAnimation(slideIn);
		hourSwitcher.setOutAnimation(slideOut);

		minuteSwitcher.setInAnimation(slideIn);
		minuteSwitcher.setOutAnimation(slideOut);

		secondSwitcher.setInAnimation(slideIn);
		secondSwitcher.setOutAnimation(slideOut);

		serviceIntent = new Intent(StopWatchActivity.this, TimerService.class);

		// TimerFlag 2 is written only by onBackPressed for a session that was not reset; any other
		// value leaves the zeroed display.
		if (prefs.getInt("TimerFlag", 0) == 2) {
			runState = prefs.getInt("StartStopFlag", 0);
			lastLapTime = prefs.getLong("LastLapTime", 0);
			stopped = false;

			// A paused session redraws its saved time here. For example, TotalTime 372512 gives
			// 3725 s, so hours 1, minutes 125/60 = 2 and seconds 5, shown as 1:02:05. A running
			// session only relabels the buttons.
			if (runState == 0) {
				totalTime = prefs.getLong("TotalTime", 0);
				miliSecond = prefs.getInt("MiliSecValue", -1);

				Log.e("Total Time:- ", "" + totalTime);

				if (miliSecond == 10)
					miliSecond = 0;

				seconds = (totalTime / 100);
				hours = (seconds / 3600);
				minutes = ((seconds % 3600) / 60);
				seconds = (seconds % 60);

				miliSecondSwitcher.setText(String.valueOf(miliSecond));

				if (seconds != lastSeconds) {
					lastSeconds = seconds;

					if (seconds < 10) {
						secondSwitcher.setText("0" + String.valueOf(seconds));
					} else {
						secondSwitcher.setText(String.valueOf(seconds));
					}
				}

				if (lastMinutes != minutes) {
					lastMinutes = minutes;

					if (minutes < 10) {
						minuteSwitcher.setText("0" + String.valueOf(minutes));
					} else {
						minuteSwitcher.setText(String.valueOf(minutes));
					}
				}

				// With zero hours, lastHours already matches, so the initial "00" stays; from one
				// hour on, the value is shown without padding.
				if (lastHours != hours) {
					lastHours = hours;
					hourSwitcher.setText(String.valueOf(hours));
				}

				resetButton.setText(getString(StopwatchResources.StringRes.Reset));
				startStopButton
						.setText(getString(StopwatchResources.StringRes.Start));
			} else {
				resetButton.setText(getString(StopwatchResources.StringRes.Lap));
				startStopButton.setText(getString(StopwatchResources.StringRes.Stop));
			}

			try {
				Gson gson = new Gson();
				Type lapListType = new TypeToken<ArrayList<TimeValues>>() {
				}.getType();
				String json = prefs.getString(counterKey, null);

				if (json != null && json.length() > 0)
					laps = gson.fromJson(json, lapListType);
			} catch (Exception ex) {
			}

			if (laps == null) {
				laps = new ArrayList<TimeValues>();
			}
			// Makes the next recorded lap number one past the restored rows.
			lapCount = laps.size();

			refreshLapList();
		}
	}

	final class TimeReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("RefreshCountDownData")) {
				try {

					totalTime = intent.getLongExtra("TotalTime", 0);
					Log.e("Toatl Time:- ", totalTime + "");

					// The display is updated only when totalTime is a multiple of 10, once per
					// tenth of a second. Each such broadcast advances the tenths digit by one
					// rather than taking it from totalTime.
					if (totalTime % 10 == 0) {

						miliSecond++;

						Log.e("Total Time:- ", "" + totalTime);

						if (miliSecond == 10)
							miliSecond = 0;

						seconds = (totalTime / 100);
						hours = (seconds / 3600);
						minutes = ((seconds % 3600) / 60);
						seconds = (seconds % 60);

						miliSecondSwitcher.setText(String.valueOf(miliSecond));

						if (seconds != lastSeconds) {
							lastSeconds = seconds;

							if (seconds < 10) {
								secondSwitcher.setText("0"
										+ String.valueOf(seconds));
							} else {
								secondSwitcher.setText(String.valueOf(seconds));
							}
						}

						if (lastMinutes != minutes) {
							lastMinutes = minutes;

							if (minutes < 10) {
								minuteSwitcher.setText("0"
										+ String.valueOf(minutes));
							} else {
								minuteSwitcher.setText(String.valueOf(minutes));
							}
						}

						if (lastHours != hours) {
							lastHours = hours;
							hourSwitcher.setText(String.valueOf(hours));
						}
					}

				} catch (Exception e) {
					Log.e("Receiver Exception:- ", e.toString());
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The receiver object is reused across resumes; each registration here is paired with the
		// unregister in onPause.
		if (receiver == null) {
			receiver = new TimeReceiver();
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction("RefreshCountDownData");
		registerReceiver(receiver, filter);

		// A new full wake lock is created and acquired on every resume to keep the screen on while
		// visible; onPause releases it if it is still held.
		wakeLock = powerManager.newWakeLock(
				PowerManager.FULL_WAKE_LOCK,
				"DoNotDimScreen");
		wakeLock.acquire();
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (receiver != null) {
			unregisterReceiver(receiver);
		}

		if (wakeLock.isHeld())
			wakeLock.release();
	}

	public void onClick(View v) {
		int id = v.getId();

		if (id == StopwatchResources.ViewIdRes.txtReset) {
			if (runState == 0) {
				resetStopwatch();
			} else {
				// lapCount is static, so it outlives this activity instance. resetStopwatch sets it
				// back to 0, and a restored session sets it to its number of laps.
				lapCount++;
				long msecond = (totalTime % 100);
				// Lap length is the time since the previous lap, and lastLapTime moves to now so
				// the next lap is measured from here.
				long lapTime = totalTime - this.lastLapTime;
				this.lastLapTime = totalTime;

				Log.e("Total Lap Time:- ", String.valueOf(lapTime));

				currentLap = new TimeValues();

				// Example: totalTime 12345 and lastLapTime 5000 give lapTime 7345, so sec 73 sets
				// offset 0, interval 1, baseTime 13 and startTime 45. The second set, from 12345,
				// gives pausedTime 0, lapCount 2, frameTime 3 and lapTime 45.
				currentLap.count = lapCount;
				long sec = (lapTime / 100);
				currentLap.offset = sec / 3600;
				currentLap.interval = (sec % 3600) / 60;
				currentLap.baseTime = (sec % 60);
				currentLap.startTime = (lapTime % 100);
				currentLap.duration = lapTime;

				sec = (lastLapTime / 100);
				currentLap.pausedTime = sec / 3600;
				currentLap.lapCount = (sec % 3600) / 60;
				currentLap.frameTime = (sec % 60);
				currentLap.lapTime = msecond;
				currentLap.endTime = totalTime;

				// Index 0 keeps the newest lap at the top; the whole list is rebuilt rather than
				// one row being added.
				laps.add(0, currentLap);
				refreshLapList();
			}
		} else if (id == StopwatchResources.ViewIdRes.txtStartStop) {
			// Start passes the current total to TimerService so counting goes on from it. Stop
			// only stops the service and leaves totalTime and laps for a later Start or Reset.
			if (runState == 0) {
				stopped = false;
				runState = 1;
				resetButton.setText(getString(StopwatchResources.StringRes.Lap));
				startStopButton.setText(getString(StopwatchResources.StringRes.Stop));

				serviceIntent.putExtra("TotalTime", totalTime);
				serviceIntent.putExtra("TimerFlag", false);
				startService(serviceIntent);
			} else {
				runState = 0;
				resetButton.setText(getString(StopwatchResources.StringRes.Reset));
				startStopButton.setText(getString(StopwatchResources.StringRes.Start));
				stopService(serviceIntent);
			}
		}

	}

	/**
	 * Zeroes the counters, clears laps and their row views, stops the service and shows
	 * 00:00:00.0. The last* fields are zeroed to match the "00" texts, so the next nonzero value
	 * redraws.
	 */
	private void resetStopwatch() {
		totalTime = 0;
		miliSecond = 0;
		lastLapTime = 0;
		lapCount = 0;
		runState = 0;
		stopped = true;
		lapContainer.removeAllViews();
		laps.clear();
		startStopButton.setText(getString(StopwatchResources.StringRes.Start));

		stopService(serviceIntent);

		// The empty list and a cleared TimerFlag are written back so the next onCreate restores no
		// session.
		SharedPreferences.Editor edit = prefs.edit();
		Gson gson = new Gson();
		String json = gson.toJson(laps);
		edit.putString(counterKey, json);
		edit.putInt("TimerFlag", 0);
		edit.commit();

		hourSwitcher.setText("00");
		minuteSwitcher.setText("00");
		secondSwitcher.setText("00");
		miliSecondSwitcher.setText("0");

		lastSeconds = 0;
		lastMinutes = 0;
		lastHours = 0;
	}

	/**
	 * Rebuilds every row from laps in list order. Each row shows the Lap label and number, then
	 * the lap length, then the total at that lap, e.g. "0:01:13.45   0:02:03.45". Fields of 10 or
	 * more print as they are and smaller ones get a leading 0; the hour fields are never padded.
	 */
	private void refreshLapList() {
		lapContainer.removeAllViews();
		TextView[] views = new TextView[laps.size()];

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		params.setMargins(8, 8, 8, 8);
		String rowText;
		for (int i = 0; i < laps.size(); i++) {
			// currentLap is reused as the loop variable, so after the loop it refers to the last,
			// oldest lap.
			currentLap = laps.get(i);

			rowText = currentLap.offset + ":"
					+ (currentLap.interval > 9 ? currentLap.interval : "0" + currentLap.interval)
					+ ":"
					+ (currentLap.baseTime > 9 ? currentLap.baseTime : "0" + currentLap.baseTime)
					+ "." + (currentLap.startTime > 9 ? currentLap.startTime : "0" + currentLap.startTime)

					+ "   " + currentLap.pausedTime + ":"

					+ (currentLap.lapCount > 9 ? currentLap.lapCount	: "0" + currentLap.lapCount)
					+ ":"
					+ (currentLap.frameTime > 9 ? currentLap.frameTime : "0" + currentLap.frameTime)
					+ "." + (currentLap.lapTime > 9 ? currentLap.lapTime : "0" + currentLap.lapTime);

			rowText = getString(StopwatchResources.StringRes.Lap) + currentLap.count + "   "
					+ rowText;

			views[i] = new TextView(StopWatchActivity.this);
			views[i].setLayoutParams(params);
			views[i].setText(rowText);
			views[i].setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			views[i].setTextSize(buttonTextSize);
			views[i].setTextColor(getResources().getColor(StopwatchResources.ColorRes.white));
			// The tag holds the row's index in laps as a string.
			views[i].setTag(String.valueOf(i));
			views[i].setBackgroundResource(StopwatchResources.DrawableRes.custombutton);
			lapContainer.addView(views[i]);
		}
	}

	@Override
	public void onBackPressed() {
		// Saves what onCreate needs to restore. A started, unreset session gets TimerFlag 2 with
		// its counters and laps; otherwise TimerFlag is 0. commit writes synchronously before the
		// activity finishes.
		SharedPreferences.Editor edit = prefs.edit();

		if (!stopped) {
			edit.putInt("TimerFlag", 2);
			edit.putInt("StartStopFlag", runState);
			edit.putLong("TotalTime", totalTime);
			edit.putLong("LastLapTime", lastLapTime);
			edit.putInt("MiliSecValue", miliSecond);

			Gson gson = new Gson();
			String json = gson.toJson(laps);
			edit.putString(counterKey, json);
		} else {
			edit.putInt("TimerFlag", 0);
		}
		edit.commit();

		super.onBackPressed();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == StopwatchResources.ViewIdRes.menu_info) {
			Intent aboutIntent = new Intent(StopWatchActivity.this,
					AboutActivity.class);
			startActivity(aboutIntent);
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Clearing first keeps repeated calls from adding the items twice.
		menu.clear();
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(StopwatchResources.MenuRes.menu, menu);

		return super.onCreateOptionsMenu(menu);
	}

}
