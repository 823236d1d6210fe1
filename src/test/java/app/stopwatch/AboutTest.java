/*
 * Robolectric tests of the about screen reached through the main menu's info item. They check the
 * five row titles, what each row starts, the share dialog's send and cancel paths, and how text
 * size and padding follow the screen configuration. Each helper call builds a fresh menu and about
 * screen, and the about field holds the latest one.
 */
package app.stopwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {
	private static final String storePage = "https://play.google.com/store/apps/details?id=app.stopwatch";

	private AboutActivity about;

	/** Opens the about screen from the main menu, which sets the screen size it reads. */
	private ListView open() {
		MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		// Drops the splash that the menu starts on creation, so the next started activity is the
		// about screen.
		shadowOf(menu).getNextStartedActivity();
		shadowOf(menu).clickMenuItem(StopwatchResources.ViewIdRes.menu_info);
		about = Robolectric.buildActivity(AboutActivity.class, shadowOf(menu).getNextStartedActivity())
				.setup().get();
		return about.findViewById(StopwatchResources.ViewIdRes.lstAbout);
	}

	private Intent click(int position) {
		ListView rows = open();
		// The position also serves as the row id; the intent the row starts is read back from the
		// about screen.
		rows.performItemClick(rows.getChildAt(position), position, position);
		return shadowOf(about).getNextStartedActivity();
	}

	private static TextView title(ListView rows, int position) {
		return (TextView) rows.getChildAt(position).findViewById(StopwatchResources.ViewIdRes.txtTitle);
	}

	@Test
	public void showsFiveRowsInOrder() {
		ListView rows = open();
		String[] titles = { "About Us", "More Apps", "Contact Us", "Share App", "Rate This App" };
		assertEquals(titles.length, rows.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], title(rows, i).getText().toString());
		}
	}

	@Test
	public void pageRowsOpenTheirPages() {
		assertEquals("http://www.Google.com", click(0).getDataString());
		assertEquals("market://search?q=SampleStudio", click(1).getDataString());
		Intent rate = click(4);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(storePage, rate.getDataString());

		// With no app for market links, More Apps leaves the screen open.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(1);
		assertFalse(about.isFinishing());
	}

	@Test
	public void contactRowOffersAMail() {
		Intent chooser = click(2);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The mail itself travels inside the chooser as EXTRA_INTENT.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/html", mail.getType());
		assertEquals("info@google.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Contact from - Stopwatch", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void shareRowSendsTheEditedTextOrCancels() {
		click(3);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Stopwatch", shadowOf(dialog).getTitle().toString());
		EditText field = dialog.findViewById(StopwatchResources.ViewIdRes.edtName);
		assertEquals("Try Stopwatch on your phone. Get it here: " + storePage + " Enjoy!",
				field.getText().toString());

		field.setText("Edited text");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog's button handling is posted to the main looper, so the looper is run before
		// the chooser or the dialog state is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent chooser = shadowOf(about).getNextStartedActivity();
		Intent message = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", message.getType());
		assertEquals("Edited text", message.getStringExtra(Intent.EXTRA_TEXT));

		click(3);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void textSizeAndRowLayoutFollowTheScreen() {
		RuntimeEnvironment.setQualifiers("w600dp-h960dp-large");
		ListView rows = open();
		// Text sizes are compared in pixels; the padding goes through dp() so it matches whatever
		// density the qualifiers give.
		assertEquals(20f, title(rows, 0).getTextSize(), 0.01);
		assertEquals(dp(24), title(rows, 0).getPaddingTop());

		RuntimeEnvironment.setQualifiers("w320dp-h480dp-normal");
		rows = open();
		assertEquals(12f, title(rows, 0).getTextSize(), 0.01);
		assertEquals(dp(12), title(rows, 0).getPaddingTop());

		RuntimeEnvironment.setQualifiers("w540dp-h900dp-normal");
		// A normal screen 540dp wide falls between the two others and gets the middle size.
		assertEquals(15f, title(open(), 0).getTextSize(), 0.01);
	}

	private int dp(int value) {
		// Uses the latest about screen's metrics, so it only works after open().
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				about.getResources().getDisplayMetrics());
	}
}
