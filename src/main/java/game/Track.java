/*
 * Keeps the most recent 500 positions as a ring: store writes at index in, and clear restarts at
 * index 0.
 */
package game;

import java.awt.Point;
import java.util.ArrayList;

public class Track extends ArrayList<Point> {
	private static final long serialVersionUID = 5529631071452774888L;

	public void store(Point point) {
		if (count % 1 == 0) {
			// After 500 stores, in wraps to 0, so the 501st point replaces element 0 instead of
			// growing the list.
			if (in < size()) {
				remove(in);
			}
			add(in, point);
			in = (in + 1) % BufSize;
		}

		count++;
	}

	public void clear() {
		in = 0;
		super.clear();
	}

	private int in = 0;
	private final int BufSize = 500;
	private int count = 0;
}
