/*
 * Checks RobiModel's motion and its 16 sensor values on a 1500 x 900 field, with the timer stepped
 * by hand. Equal wheel speeds drive straight ahead. Sensors 0 and 1 look at the ground and read 0
 * over a marking and 255 elsewhere. Sensors 2 to 15 read 255 when a border or cylinder is close
 * and 0 when it is farther off.
 */
package game.robi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import game.GameModel;
import game.TestField;
import game.cylinders.CylinderModel;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class RobiModelTest {

	@Test
	void equalWheelSpeedsDriveStraightAhead() {
		RobiModel robi = TestField.robi(new GameModel(), 600, 300);
		robi.setLeftDriveSpeed(10);
		robi.setRightDriveSpeed(10);
		// At speed 10 on both wheels, three steps cover 10 px with no change of heading.
		TestField.step(robi, 3);
		assertEquals(610, robi.getXPosition());
		assertEquals(300, robi.getYPosition());
		assertEquals(0.0, robi.getHeading());
	}

	@Test
	void groundSensorsReadZeroOverAMarkingOnly() {
		GameModel game = new GameModel();
		RobiModel robi = TestField.robi(game, 400, 300);
		// sensor 0 looks at (473, 287), sensor 1 at (473, 313)
		TestField.marking(game, 450, 250, 50, 50);
		// The marking covers x 450 to 500 and y 250 to 300, so (473, 287) lies inside it and (473,
		// 313) lies just below it.
		int[] values = robi.getDistSensorValues();
		assertEquals(16, values.length);
		assertEquals(0, values[0]);
		assertEquals(255, values[1]);

		robi.setPosition(800, 300);
		// At (800, 300), sensor 0 looks at (873, 287), outside the marking.
		assertEquals(255, robi.getDistSensorValues()[0]);
	}

	@Test
	void peripherySensorsSeeTheBorderAndACylinderOnly() {
		GameModel game = new GameModel();
		RobiModel robi = TestField.robi(game, 600, 300);
		// At (600, 300) no border is close enough to register, so sensors 2 to 15 all read 0.
		assertArrayEquals(new int[14], Arrays.copyOfRange(robi.getDistSensorValues(), 2, 16));

		// sensor 2 at (740, 300) lies 100 px from the cylinder, sensors 4 and 10 lie 128 px from it
		CylinderModel cylinder = new CylinderModel(game, 840, 300);
		TestField.stop(cylinder);
		game.addFollowMe(cylinder);
		int[] values = robi.getDistSensorValues();
		assertEquals(255, values[2]);
		// 100 px reads 255 while 128 px reads 0, so the cut-off lies between those two distances.
		assertEquals(0, values[4]);
		assertEquals(0, values[10]);

		// sensors 6 and 7 lie 31 px below the top border, sensor 5 lies 58 px below it
		game.getFollowMeModels().clear();
		robi.setPosition(600, 165);
		values = robi.getDistSensorValues();
		assertEquals(255, values[6]);
		assertEquals(255, values[7]);
		// 31 px reads 255 while 58 px reads 0.
		assertEquals(0, values[5]);
		assertEquals(0, values[2]);
	}
}
