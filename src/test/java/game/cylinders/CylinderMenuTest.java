/*
 * Clicks a cylinder's menu items and steps the cylinder's own timer by hand. This shows that
 * "drive" moves it, "to do" installs a running MyController and "stop" halts both that controller
 * and the motion. A repeated "to do" stops the old controller before starting a new one.
 */
package game.cylinders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.GameModel;
import game.MovableController;
import game.TestField;
import game.cylinders.controllers.MyController;

import org.junit.jupiter.api.Test;

class CylinderMenuTest {

	@Test
	void driveMovesToDoInstallsMyControllerAndStopHalts() {
		GameModel game = new GameModel();
		game.setSize(1500, 900);
		CylinderModel cylinder = new CylinderModel(game, 300, 550);
		TestField.stop(cylinder);
		CylinderMenu menu = new CylinderMenu(cylinder);

		// 2 px a step along the heading of 1.0 rad
		TestField.click(menu, "drive");
		// Over five steps, 10·cos 1.0 ≈ 5.4 and 10·sin 1.0 ≈ 8.4, so (300, 550) shows as (305,
		// 558).
		TestField.step(cylinder, 5);
		assertEquals(305, cylinder.getXPosition());
		assertEquals(558, cylinder.getYPosition());

		TestField.click(menu, "to do");
		MovableController first = cylinder.getController();
		assertTrue(first instanceof MyController);
		assertTrue(TestField.isRunning(first));

		TestField.click(menu, "stop");
		assertFalse(TestField.isRunning(first));
		// Five more steps leave the position unchanged, so stop halts the cylinder's own motion as
		// well as the controller's timer.
		TestField.step(cylinder, 5);
		assertEquals(305, cylinder.getXPosition());
		assertEquals(558, cylinder.getYPosition());

		// a new "to do" replaces the earlier controller
		TestField.click(menu, "to do");
		MovableController second = cylinder.getController();
		TestField.click(menu, "to do");
		assertNotSame(second, cylinder.getController());
		// The replaced controller's timer is stopped, so the old controller no longer drives the
		// cylinder.
		assertFalse(TestField.isRunning(second));
		assertTrue(TestField.isRunning(cylinder.getController()));
	}
}
