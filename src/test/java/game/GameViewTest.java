/*
 * Builds a GameView by hand with a Robi and a cylinder, and drives it with synthetic mouse events
 * by calling the view's listener methods directly. Each test first selects the Robi with a click
 * and paints once so that its handles are placed. Drags then show that the centre handle moves the
 * Robi, the front handle turns it, and a press away from both does nothing. All view work runs
 * inside invokeAndWait on the event thread.
 */
package game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.cylinders.CylinderModel;
import game.cylinders.CylinderView;
import game.robi.RobiModel;
import game.robi.RobiView;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GameViewTest {

	GameView view;
	RobiModel robi;
	RobiView robiView;
	CylinderView cylinderView;

	/**
	 * A shown game with a Robi at (600, 300), heading 0, and a cylinder at (300, 550); the Robi is
	 * clicked and so selected, and the view painted, which places the handles.
	 */
	void showAndSelectTheRobi() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			GameModel game = new GameModel();
			view = new GameView(game);
			robi = TestField.robi(game, 600, 300);
			robiView = new RobiView(robi, view, Color.RED);
			view.addView(robiView);
			CylinderModel cylinder = new CylinderModel(game, 300, 550);
			TestField.stop(cylinder);
			cylinderView = new CylinderView(cylinder, view);
			view.addView(cylinderView);
			mouse(MouseEvent.MOUSE_CLICKED, 600, 300);
			view.paintComponent(new BufferedImage(1500, 900, BufferedImage.TYPE_INT_ARGB).createGraphics());
		});
	}

	/**
	 * Each event carries button 1 and a click count of 1; the id picks the listener method, and
	 * any id other than clicked, pressed or dragged goes to mouseReleased.
	 */
	void mouse(int id, int x, int y) {
		MouseEvent e = new MouseEvent(view, id, 0, InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
				MouseEvent.BUTTON1);
		switch (id) {
		case MouseEvent.MOUSE_CLICKED:
			view.mouseClicked(e);
			break;
		case MouseEvent.MOUSE_PRESSED:
			view.mousePressed(e);
			break;
		case MouseEvent.MOUSE_DRAGGED:
			view.mouseDragged(e);
			break;
		default:
			view.mouseReleased(e);
		}
	}

	/**
	 * Press, drag and release run in one event-thread task, so no other queued task can run
	 * between them.
	 */
	void drag(int fromX, int fromY, int toX, int toY) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			mouse(MouseEvent.MOUSE_PRESSED, fromX, fromY);
			mouse(MouseEvent.MOUSE_DRAGGED, toX, toY);
			mouse(MouseEvent.MOUSE_RELEASED, toX, toY);
		});
	}

	@Test
	void aClickSelectsTheRobiAndItsCentreHandleMovesItUntilReleased() throws Exception {
		showAndSelectTheRobi();
		assertTrue(robiView.selected);
		assertFalse(cylinderView.selected);

		// Pressing at the Robi's centre and releasing at (700, 350) shifts it by (100, 50); the
		// track stays empty, so a dragged Robi records no path.
		drag(600, 300, 700, 350);
		assertEquals(700, robi.getXPosition());
		assertEquals(350, robi.getYPosition());
		assertTrue(robi.getTrack().isEmpty());

		// A press at (1200, 800) hits no handle, so the Robi stays where it was.
		drag(1200, 800, 1100, 700);
		assertEquals(700, robi.getXPosition());
		assertEquals(350, robi.getYPosition());

		SwingUtilities.invokeAndWait(() -> mouse(MouseEvent.MOUSE_CLICKED, 300, 550));
		assertFalse(robiView.selected);
		assertTrue(cylinderView.selected);
	}

	@Test
	void theFrontHandleTurnsTheRobiTowardTheMouse() throws Exception {
		showAndSelectTheRobi();
		// The press at (740, 300), 140 px ahead of the centre on heading 0, grabs the front
		// handle; (700, 400) lies 100 px right of and 100 px below (600, 300), so atan2(100, 100)
		// gives π/4.
		drag(740, 300, 700, 400);
		assertEquals(Math.PI / 4, robi.getHeading(), 1e-9);
		// the handle now lies at 45 degrees
		drag(699, 399, 500, 400);
		// (500, 400) lies 100 px left of and 100 px below the centre, so atan2(100, -100) gives
		// 3π/4.
		assertEquals(3 * Math.PI / 4, robi.getHeading(), 1e-9);
	}
}
