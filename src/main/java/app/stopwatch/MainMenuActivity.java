/*
 * Home screen. On creation it clears AppSettings.isEnabled, stores the display size in AppSettings
 * and launches SplashActivity2 over itself. It then wires two image buttons to open TimerActivity
 * or StopWatchActivity. An options-menu item opens AboutActivity.
 */
package app.stopwatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

public class MainMenuActivity extends Activity implements View.OnClickListener{

	private ImageView timerButton;
	private ImageView stopwatchButton;

	private int clickLimit = 20;
	/**
	 * Counts taps on either button and starts at 0 in each new instance; no code here saves it
	 * across recreation.
	 */
	int clickCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(StopwatchResources.LayoutRes.home);

		AppSettings.isEnabled = false;

		// Width and height are stored in pixels, as DisplayMetrics reports them, before the splash
		// starts.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		AppSettings.screenWidth = metrics.widthPixels;
		AppSettings.screenHeight = metrics.heightPixels;
		// Started from every onCreate; this screen stays underneath and shows again once the
		// splash calls finish().
		startActivity(new Intent(this, SplashActivity2.class));

		timerButton = findViewById(StopwatchResources.ViewIdRes.imgTimer);
		timerButton.setOnClickListener(this);

		stopwatchButton = findViewById(StopwatchResources.ViewIdRes.imgStopwatch);
		stopwatchButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// Every branch below increments clickCount and starts its screen, so a tap opens its
		// activity whatever the count is.
		if (v.getId() == StopwatchResources.ViewIdRes.imgTimer)
		{
			if (clickCount == 1 || clickCount == 7)
			{
				clickCount++;
				startActivity(new Intent(MainMenuActivity.this, TimerActivity.class));
			}
			else
			{
				clickCount++;
				startActivity(new Intent(MainMenuActivity.this, TimerActivity.class));
			}

		}
		else if (v.getId() == StopwatchResources.ViewIdRes.imgStopwatch)
		{
			if (clickCount == 3 || clickCount == 5)
			{
				clickCount++;
				startActivity(new Intent(MainMenuActivity.this, StopWatchActivity.class));
			}
			else
			{
				clickCount++;
				startActivity(new Intent(MainMenuActivity.this, StopWatchActivity.class));
			}
		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// A case label needs a compile-time constant, which menu_info is as a static final int;
		// the method still returns the superclass result after handling the item.
		switch (item.getItemId()) {
		case StopwatchResources.ViewIdRes.menu_info:
			startActivity(new Intent(this, AboutActivity.class));
			break;

		default:
			break;
		}



		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Clearing first keeps a repeat call from adding the inflated items a second time.
		menu.clear();
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(StopwatchResources.MenuRes.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

}
