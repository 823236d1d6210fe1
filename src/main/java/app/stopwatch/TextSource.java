/*
 * Base adapter whose subclass supplies the text for each position through getText. getItem returns
 * that text and the id is the position itself. getView casts a recycled row to TextView, or
 * creates one from the stored context.
 */
package app.stopwatch;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Adapter that shows each item's text in a TextView.
 */
public abstract class TextSource extends BaseAdapter {
	private final Context context;

	public TextSource(CountDownPickerActivity cpa) {
		context = cpa;
	}

	public abstract CharSequence getText(int i);

	@Override
	public Object getItem(int position) {
		return getText(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = convertView != null ? (TextView) convertView
				: new TextView(context);
		view.setText(getText(position));
		return view;
	}
}
