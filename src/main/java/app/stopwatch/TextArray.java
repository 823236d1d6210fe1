/*
 * Gives indexed text from a string array, with its length as the count.
 */
package app.stopwatch;

@SuppressWarnings("unchecked")
public final class TextArray<T> extends TextSource {
	private T[] items;

	public TextArray(CountDownPickerActivity cpa, String[] texts) {
		super(cpa);
		items = (T[]) texts;
	}

	@Override
	public final CharSequence getText(int i) {
		// Out-of-range indexes, such as 5 in a five-item array, return null.
		if (i >= 0 && i < items.length) {			
			if (items[i] instanceof CharSequence) {
				return (CharSequence) items[i];
			} else {
				return items[i].toString();
			}
		}

		return null;
	}

	@Override
	public final int getCount() {
		return items.length;
	}
}
