/*
 * Fills three spinners with two-digit labels, 24 for hours and 60 each for minutes and seconds.
 * When the set button is clicked, it returns the three selected positions as the int extras Hours,
 * Minutes and Seconds with RESULT_OK, then finishes. The labels run from 00 in order, so each
 * position equals the number it shows.
 */
package app.stopwatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;

/**
 * Picks the hours, minutes and seconds of a countdown and hands them back to TimerActivity.
 */
public class CountDownPickerActivity extends Activity implements View.OnClickListener {
	private Spinner hourPicker;
	private Spinner minutePicker;
	private Spinner secondPicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(StopwatchResources.LayoutRes.select_time);
		setTitle(StopwatchResources.StringRes.picker_Title);

		hourPicker = findViewById(StopwatchResources.ViewIdRes.pickerHour);
		// numbers(24) gives 00 to 23, so position 23 is labelled 23.
		hourPicker.setAdapter(new TextArray<String>(this, numbers(24)));
		minutePicker = findViewById(StopwatchResources.ViewIdRes.pickerMinute);
		minutePicker.setAdapter(new TextArray<String>(this, numbers(60)));
		secondPicker = findViewById(StopwatchResources.ViewIdRes.pickerSecond);
		secondPicker.setAdapter(new TextArray<String>(this, numbers(60)));

		findViewById(StopwatchResources.ViewIdRes.btnSetCountDown).setOnClickListener(this);
	}

	/**
	 * "00" up to count minus one, each two digits wide.
	 */
	private String[] numbers(int count) {
		String[] values = new String[count];
		for (int i = 0; i < count; i++) {
			values[i] = String.format("%02d", i);
		}
		return values;
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		// Positions are sent, not label text; TimerActivity multiplies them into hundredths of a
		// second.
		data.putExtra("Hours", hourPicker.getSelectedItemPosition());
		data.putExtra("Minutes", minutePicker.getSelectedItemPosition());
		data.putExtra("Seconds", secondPicker.getSelectedItemPosition());
		setResult(RESULT_OK, data);
		finish();
	}
}
