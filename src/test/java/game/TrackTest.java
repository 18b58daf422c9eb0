/*
 * Stores 502 points in a Track and checks that only the newest 500 are kept. It also checks that
 * after clear the count starts again from empty.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;

import org.junit.jupiter.api.Test;

class TrackTest {

	@Test
	void keepsTheNewest500Positions() {
		Track track = new Track();
		// Points (0, 0) and (1, 0) are the two oldest stored, so they are the ones evicted.
		for (int i = 0; i < 502; i++) {
			track.store(new Point(i, 0));
		}
		assertEquals(500, track.size());
		assertFalse(track.contains(new Point(0, 0)));
		assertFalse(track.contains(new Point(1, 0)));
		assertTrue(track.contains(new Point(2, 0)));
		assertTrue(track.contains(new Point(501, 0)));

		track.clear();
		track.store(new Point(7, 7));
		assertEquals(1, track.size());
	}
}
