package game;

import game.markings.MarkingModel;
import game.robi.RobiModel;

import java.awt.Component;
import java.awt.Polygon;
import java.awt.event.ActionListener;
import java.util.function.BooleanSupplier;

import javax.swing.JMenuItem;

/**
 * Test helper: a field of 1500 x 900 whose models and controllers the test steps itself, with
 * their timers stopped, so that no test depends on the machine's speed.
 */
public class TestField {

	/**
	 * A Robi with heading 0 at (x, y), added to the game, its timer stopped.
	 */
	public static RobiModel robi(GameModel game, int x, int y) {
		game.setSize(1500, 900);
		RobiModel robi = new RobiModel(game, x, y, 0.0);
		stop(robi);
		game.addRobi(robi);
		return robi;
	}

	/**
	 * Adds a rectangular marking to the game.
	 */
	public static void marking(GameModel game, int x, int y, int width, int height) {
		game.addPlayground(new MarkingModel(new Polygon(new int[] { x, x + width, x + width, x },
				new int[] { y, y, y + height, y + height }, 4)));
	}

	public static void stop(MovableModel model) {
		model.timer.stop();
	}

	/**
	 * Sets the controller on the model as the menus do, then stops the controller's timer.
	 */
	public static void start(MovableModel model, MovableController controller) {
		model.setController(controller);
		controller.timer.stop();
	}

	public static boolean isRunning(MovableController controller) {
		return controller.timer.isRunning();
	}

	/**
	 * Clicks the menu item with the given text.
	 */
	public static void click(MovableMenu menu, String text) {
		for (Component c : menu.getComponents()) {
			if (((JMenuItem) c).getText().equals(text)) {
				((JMenuItem) c).doClick(0);
				return;
			}
		}
		throw new AssertionError("no menu item " + text);
	}

	/**
	 * Waits up to 5 s for the condition, then fails unless it holds.
	 */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			Thread.sleep(10);
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("condition not reached in 5 s");
		}
	}

	/**
	 * Fires the model's own timer step the given number of times.
	 */
	public static void step(MovableModel model, int ticks) {
		for (int i = 0; i < ticks; i++) {
			for (ActionListener l : model.timer.getActionListeners()) {
				l.actionPerformed(null);
			}
		}
	}
}
