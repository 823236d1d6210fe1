package app.stopwatch;

/**
 * Holder for a row and column pair.
 */
public final class GridPosition {
	int row;
	int column;
	
	/**
	 * Starts at row 0, column 0.
	 */
	public GridPosition() {
		this(0, 0);
	}

	public GridPosition(int r, int c) {
		row = r;
		column = c;
	}
	
}
