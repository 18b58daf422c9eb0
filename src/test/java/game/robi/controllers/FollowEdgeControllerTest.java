package game.robi.controllers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.GameModel;
import game.TestField;
import game.robi.RobiModel;

import org.junit.jupiter.api.Test;

class FollowEdgeControllerTest {

	/**
	 * Puts the Robi back at (400, 450) with heading 0, where sensor 0 looks at (473, 436) and
	 * sensor 1 at (473, 463), runs one controller step and five model steps, checks that the Robi
	 * crept forward and returns the sign of its turn.
	 */
	static double step(RobiModel robi, Controller controller) {
		robi.setPosition(400, 450);
		robi.setHeading(0);
		controller.actionPerformed(null);
		TestField.step(robi, 5);
		assertTrue(robi.getXPosition() > 400);
		return Math.signum(robi.getHeading());
	}

	@Test
	void oneSensorCurvesOneWayOnLightAndTheOtherOnDark() {
		GameModel game = new GameModel();
		RobiModel robi = TestField.robi(game, 400, 450);
		FollowEdgeController follow = new FollowEdgeController(robi);
		TestField.start(robi, follow);
		assertEquals(-1, step(robi, follow));
		TestField.marking(game, 0, 0, 1500, 900);
		assertEquals(1, step(robi, follow));
	}

	@Test
	void twoSensorsDriveStraightOnTheEdgeAndCurveBackWhenBothAreLightOrDark() {
		GameModel game = new GameModel();
		RobiModel robi = TestField.robi(game, 400, 450);
		FollowEdgeController2 follow = new FollowEdgeController2(robi);
		TestField.start(robi, follow);
		assertEquals(-1, step(robi, follow));
		TestField.marking(game, 0, 0, 1500, 450);
		assertEquals(0, step(robi, follow));
		TestField.marking(game, 0, 0, 1500, 900);
		assertEquals(1, step(robi, follow));
	}
}
