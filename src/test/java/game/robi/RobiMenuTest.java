/*
 * Works a Robi through its menu while stepping its timer by hand. "drive" stops a running random
 * walk and moves straight ahead, "turn" changes the heading in place, and "stop" halts both the
 * controller and the motion. A second test places the Robi near the right border and checks that a
 * step which would carry its body off the field is dropped.
 */
package game.robi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.GameModel;
import game.MovableController;
import game.TestField;
import game.robi.controllers.RandomWalkController;

import org.junit.jupiter.api.Test;

class RobiMenuTest {

	@Test
	void driveTurnAndStopMoveTurnAndHaltTheRobi() {
		RobiModel robi = TestField.robi(new GameModel(), 600, 300);
		RobiMenu menu = new RobiMenu(robi);

		TestField.click(menu, "random walk");
		MovableController walk = robi.getController();
		assertTrue(walk instanceof RandomWalkController);
		TestField.click(menu, "drive");
		assertFalse(TestField.isRunning(walk));
		// At drive speed, three steps add 10 px along heading 0.
		TestField.step(robi, 3);
		assertEquals(610, robi.getXPosition());
		assertEquals(300, robi.getYPosition());
		assertEquals(0.0, robi.getHeading());

		TestField.click(menu, "turn");
		TestField.step(robi, 3);
		assertEquals(610, robi.getXPosition());
		// Turning leaves x at 610 and raises the heading by more than 0.02 rad over three steps.
		assertTrue(robi.getHeading() > 0.02);

		double heading = robi.getHeading();
		TestField.click(menu, "random walk");
		walk = robi.getController();
		TestField.click(menu, "stop");
		assertFalse(TestField.isRunning(walk));
		TestField.step(robi, 3);
		assertEquals(610, robi.getXPosition());
		assertEquals(heading, robi.getHeading());
	}

	@Test
	void aMoveThatWouldTakeTheBodyOffTheFieldIsDropped() {
		RobiModel robi = TestField.robi(new GameModel(), 1345, 300);
		TestField.click(new RobiMenu(robi), "drive");
		TestField.step(robi, 5);
		// Three steps cover 10 px, so the first step reaches about 1348.3; each later step would
		// push the body past the field's right edge and is dropped.
		assertEquals(1348, robi.getXPosition());
	}
}
