/*
 * Shows a five-row list whose rows open a web page, search the app store, start an email chooser,
 * show an editable share dialog, or open this app's store page. onCreate first sets the tablet
 * flag, the text size, the titles and the share link, and only then attaches the adapter, because
 * the inner adapter reads these activity fields when it builds each row. A row's position is both
 * its index in menuTitles and the value the click listener branches on, so the two must stay in
 * the same order.
 */
package app.stopwatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

public class AboutActivity extends Activity {

    /**
     * Size in sp, set once in onCreate and applied to every row each time getView binds it.
     */
    private int textSize;
    private boolean isTablet = false;

    /**
     * Store link built from this package's name; the share text (position 3) and the rate row
     * (position 4) both use it.
     */
    private String shareUrl = "";

    /**
     * Five slots filled in onCreate; the array's length is the adapter's row count, so adding a
     * title adds a row.
     */
    private String[] menuTitles = { "", "", "", "", "" };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(StopwatchResources.LayoutRes.aboutus);


        // Large and extra-large screens both count as a tablet, which picks the tablet row layout
        // and the larger text size.
        boolean xlarge = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        if (xlarge || large) {
            isTablet = true;
        } else {
            isTablet = false;
        }
        ListView lst = findViewById(StopwatchResources.ViewIdRes.lstAbout);
        
		// * Text Size
		//
		if ((AppSettings.screenWidth == 320) && (AppSettings.screenHeight == 480))
			textSize = 12;
		else if (AppSettings.screenWidth > 480) {
			// Widths above 480 get 15 sp, raised to 20 on a tablet: an 800-wide large screen gives
			// 20, while the same width on a normal screen gives 15.
			textSize = 15;

			// * Tablet
			//
			if (isTablet)
				textSize = 20;
		} else
			textSize = 12;

        // Keep this order in step with the position checks below: index 3 is the share row that
        // the position == 3 branch handles.
        menuTitles[0] = getResources().getString(StopwatchResources.StringRes.AboutUS);
        menuTitles[1] = getResources().getString(StopwatchResources.StringRes.More_Apps);
        menuTitles[2] = getResources().getString(StopwatchResources.StringRes.ContactUS);
        menuTitles[3] = getResources().getString(StopwatchResources.StringRes.Share_App);
        menuTitles[4] = getResources().getString(StopwatchResources.StringRes.Rate_This_App);
        shareUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
        
        // Set after the titles and text size are filled, since getView reads both while rows are
        // built.
        lst.setAdapter(new AboutAdapter());

        lst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position == 0) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("http://www.Google.com"));
                    startActivity(i);
                    return;
                }
                if (position == 1) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // The market: scheme needs a store app; if none handles it, the exception is
                    // caught and the click does nothing.
                    i.setData(Uri.parse("market://search?q=SampleStudio"));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException ex) {

                    }
                    return;
                }
                if (position == 2) {
                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("text/html");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@google.com"});
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact from - " + getString(StopwatchResources.StringRes.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    // The chooser lets the user pick any app that accepts an HTML send, with the
                    // recipient and subject already filled in.
                    startActivity(Intent.createChooser(emailIntent, "Send email..."));
                    return;
                }
                if (position == 3) {
                    LayoutInflater li = LayoutInflater.from(AboutActivity.this);
                    // The share row opens a dialog whose text box is prefilled with the message,
                    // so the user can edit it before sending.
                    View promptsView = li.inflate(StopwatchResources.LayoutRes.edit, null);

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AboutActivity.this);
                    alertDialogBuilder.setTitle(getString(StopwatchResources.StringRes.app_name));
                    // use the edit layout as the dialog's view
                    alertDialogBuilder.setView(promptsView);

                    final EditText shareTextEdit = promptsView
                            .findViewById(StopwatchResources.ViewIdRes.edtName);
                    // Builds top text, app name, middle text, store link and bottom text, joined
                    // by single spaces.
                    shareTextEdit.setText(getString(StopwatchResources.StringRes.Share_App_Body_top) + " " + getString(StopwatchResources.StringRes.app_name) + " "
                            + getString(StopwatchResources.StringRes.Share_App_Body_middle) + " " + shareUrl + " "
                            + getString(StopwatchResources.StringRes.Share_App_Body_bottom));

                    // With cancel disabled, a back press or outside tap leaves the dialog open;
                    // only Send or Cancel closes it.
                    alertDialogBuilder
                            .setCancelable(false)
                            .setPositiveButton(getString(StopwatchResources.StringRes.Send),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Read when Send is tapped, so any edits the user made
                                            // in the dialog go into the message.
                                            String shareText = shareTextEdit.getText().toString();

                                            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                                            emailIntent.setType("text/plain");
                                            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, "");
                                            emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, " " + getString(StopwatchResources.StringRes.app_name)
                                                    + " " + getString(StopwatchResources.StringRes.Share_App_Sub));
                                            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);

                                            try {
                                                // If no app handles a plain-text send, the exception
                                                // is caught and the dialog closes without sending.
                                                startActivity(Intent.createChooser(emailIntent, "Send Message..."));
                                            } catch (ActivityNotFoundException ex) {

                                            }
                                        }
                                    }).setNegativeButton(getString(StopwatchResources.StringRes.Cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();
                    return;
                }
                if (position == 4) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    // Opens the same store link that the share message carries.
                    i.setData(Uri.parse(shareUrl));
                    startActivity(i);
                    return;
                }
            }
        });

    }


    /**
     * Makes one row per menu title and reuses recycled rows through a RowHolder kept in each
     * view's tag, which skips the view lookup on later binds.
     */
    public final class AboutAdapter extends BaseAdapter {

        private LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public final class RowHolder {
            TextView titleView;
        }

        public final int getCount() {
            return menuTitles.length;
        }
        

        /**
         * The click listener branches only on position, so the null item and zero id are never
         * used there.
         */
        public final Object getItem(int position) {
            return null;
        }

        public final long getItemId(int position) {
            return 0;
        }

        public final View getView(int position, View convertView, ViewGroup parent) {

            RowHolder holder;
            // Inflates a new row only when none is recycled; isTablet stays fixed for the
            // activity's life, so every recycled row already has the matching layout.
            if (convertView == null) {
                holder = new RowHolder();
                if (isTablet) {
                    convertView = inflater.inflate(StopwatchResources.LayoutRes.row_about_tab, null);
                } else {
                    convertView = inflater.inflate(StopwatchResources.LayoutRes.row_about, null);
                }
                holder.titleView = convertView
                        .findViewById(StopwatchResources.ViewIdRes.txtTitle);
                convertView.setTag(holder);
            } else {
                holder = (RowHolder) convertView.getTag();
            }
            holder.titleView.setText(menuTitles[position]);
            // Set on every bind, not just at inflation, so each row shows the size chosen in
            // onCreate.
            holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

            return convertView;
        }
    }
}
