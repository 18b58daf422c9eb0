package game.robi.controllers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.GameModel;
import game.TestField;
import game.robi.RobiModel;

import org.junit.jupiter.api.Test;

class RandomWalkControllerTest {

	/**
	 * Starts a random walk on a Robi at (600, y), lets it meet the wall, turns for three steps and
	 * returns the heading reached.
	 */
	static double turnAwayFromTheWall(int y) {
		RobiModel robi = TestField.robi(new GameModel(), 600, y);
		RandomWalkController walk = new RandomWalkController(robi);
		TestField.start(robi, walk);
		walk.actionPerformed(null);
		TestField.step(robi, 3);
		assertEquals(600, robi.getXPosition());
		double heading = robi.getHeading();

		// still turning until the turn time has run out, then driving on
		walk.actionPerformed(null);
		TestField.step(robi, 3);
		assertEquals(600, robi.getXPosition());
		assertEquals(2, robi.getHeading() / heading, 0.01);
		walk.uhr.starten(0);
		walk.actionPerformed(null);
		heading = robi.getHeading();
		TestField.step(robi, 3);
		assertEquals(heading, robi.getHeading());
		assertTrue(robi.getXPosition() > 610);
		return heading;
	}

	@Test
	void turnsAwayFromAWallOnEitherSideAndDrivesOnWhenTheTurnTimeIsOver() {
		// at y 165 sensor 6 (of 4-6) lies 31 px below the top border: turn(20)
		assertTrue(turnAwayFromTheWall(165) > 0.2);
		// at y 735 sensor 12 (of 10-12) lies 31 px above the bottom border: turn(-20)
		assertTrue(turnAwayFromTheWall(735) < -0.2);
	}

	@Test
	void woAnWandNamesTheStrongestSensorOver100AndTiesGoToTheEarlier() {
		RandomWalkController walk = new RandomWalkController(TestField.robi(new GameModel(), 600, 300));
		walk.sensorwerte = new int[16];
		walk.sensorwerte[2] = 100;
		for (int i : new int[] { 0, 1, 3, 7, 8, 9, 13, 14, 15 }) {
			walk.sensorwerte[i] = 255;
		}
		assertEquals(-1, walk.woAnWand());
		walk.sensorwerte[11] = 200;
		walk.sensorwerte[5] = 200;
		assertEquals(5, walk.woAnWand());
		walk.sensorwerte[2] = 200;
		assertEquals(2, walk.woAnWand());
		walk.sensorwerte[12] = 201;
		assertEquals(12, walk.woAnWand());
	}
}
