package game;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.util.Observable;
import java.util.Observer;

/**
 * Draws a MovableModel and repaints whenever that model notifies a change.
 */
public abstract class MovableView implements Observer {

	abstract public class Mover {
		abstract public void doIt(Point p);
	}

	private class Translator extends Mover {
		public void doIt(Point p) {
			// Moves the model to the mouse position and redraws.
			model.setPosition(p.getX(), p.getY());
			gameView.repaint();
		}
	}

	@Override
	public void update(Observable o, Object arg) {
		// gameView may not be set yet when the model first notifies.
		if (gameView != null) {
			gameView.repaint(); // assure updating of GUI components upon
			// observer relevant model change
		}
	}

	public boolean contains(int x, int y) {
		return bigCircle.contains(x, y);
	}

	abstract public Dimension getPreferredSize();

	abstract public Dimension getMinimumSize();

	/**
	 * Only a selected figure clears its track on release.
	 */
	public void endMoving(MouseEvent e) {
		// switch off moving of target - only if previously selected
		if (selected) {
			mover = null;
			model.getTrack().clear(); // (re)start fresh tracks
			gameView.repaint();
		}
	}

	public void checkSelected(MouseEvent e) {
		// The hit test uses bigCircle, so a click outside it deselects.
		if (contains(e.getX(), e.getY())) {
			selected = true; // mark the Robi figure `selected`
		} else {
			selected = false;
		}

		gameView.repaint();
	}

	public void move(MouseEvent e) {
		// this is where actual moving is done in case a corresponding target
		// rectangle was previously selected as supposed to move the target
		if (selected && mover != null) {
			mover.doIt(e.getPoint());
		}
	}

	public void showContextMenu(MouseEvent e) {
		if (contains(e.getX(), e.getY())) {
			// The menu opens 60 px left of and 40 px above the model position.
			menu.show(gameView, model.getXPosition() - 60, model.getYPosition() - 40);
		}
	}

	public void startMoving(MouseEvent e) {
		// a press inside the translation rectangle of a selected figure starts
		// translating it
		if (selected) {
			// Only a press inside translationRectangle installs a Translator. Any press on a
			// selected figure clears the track.
			if (translationRectangle.contains(e.getPoint())) {
				mover = new Translator();
			}
			model.getTrack().clear();
		}
	}

	abstract public void paintComponent(Graphics2D graphic);

	protected boolean selected = false; ///< signals if the view is selected, i.e. as the implications result, it's attached model
	protected MovableModel model;
	protected Shape bigCircle;
	protected GameView gameView;
	protected MovableMenu menu;
	protected Rectangle translationRectangle; ///< the rectangle one has to click in order to start moving the figure
	protected Mover mover; ///< a mover is responsible to control Robi's actual moving (if not `null` upon by `move(MouseEvent)`

} // end class
