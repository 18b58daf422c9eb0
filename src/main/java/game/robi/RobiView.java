package game.robi;

import game.GameView;
import game.MovableView;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * <img src="doc-files/RobiView.png">
 * 
 * We see the view of the robi (obviously).
 */
public class RobiView extends MovableView implements Observer {

	private Color color = null;
	private Rectangle rotationRectangle;

	/**
	 * Base class of the movers local to this view
	 */
	private abstract class Mover {
		public abstract void doIt(Point p);
	}

	/**
	 * Inner functional class to handle rotation Takes GameView (parent) to
	 * perform repaints after rotation
	 */
	protected class Rotator extends MovableView.Mover {

		// Repaint the parent after adjusting the heading
		@Override
		public void doIt(Point p) {
			// Quadrant correction for atan: for a negative dx, π is added so the heading points
			// toward p; a dx of 0 divides to ±Infinity and yields ±π/2.
			if (p.getX()-model.getXPosition() >= 0) {
				model.setHeading(Math.atan((p.getY()-model.getYPosition())/(p.getX()-model.getXPosition())));
			} else {
				model.setHeading(Math.atan((p.getY()-model.getYPosition())/(p.getX()-model.getXPosition())) + Math.PI);
			}
			gameView.repaint();
		}
	}

	/**
	 * Inner functional class to handle translation Takes GameView (parent) to
	 * perform repaints after translation
	 */
	private class Translator extends Mover {

		// Repaint the parent after setting new xPos, yPos
		@Override
		public void doIt(Point p) {
			model.setPosition(p.getX(), p.getY());
			gameView.repaint();
		}

	}

	/**
	 * Register this view as an observer of the specified model and with the
	 * specified game view as a parent. The latter is used to repaint after
	 * changes.
	 * 
	 * @param model
	 *            model of the Robi
	 * @param gameView
	 *            the game view which uses this robiView
	 */
	public RobiView(RobiModel model, GameView gameView) {

		// Let this view observe the model
		this.model = model;
		this.model.addObserver(this);

		// Outline of the Robi as a circle around its position
		int xPos = model.getXPosition();
		int yPos = model.getYPosition();
		int robiRad = model.RobiRad;
		// Initial outline so contains() works before the first paint.
		bigCircle = new Ellipse2D.Double(xPos - robiRad, yPos - robiRad, 2 * robiRad, 2 * robiRad);

		menu = new RobiMenu(model);
		gameView.add(menu);
		// Register the view by which this model can be repainted if necessary
		this.gameView = gameView;
	}

	/**
	 * Register this view as an observer of the specified model and with the
	 * specified game view as a parent. The latter is used to repaint after
	 * changes. The view is colored by the third given parameter.
	 * 
	 */
	public RobiView(RobiModel model, GameView gameView, Color color) {
		// see upper method
		this(model, gameView);

		// set the color of the Robi
		this.color = color;
	}

	@Override
	public void paintComponent(Graphics2D g) {

		/*
		 * -----Setting the parts of a rotating robi------- 1. Give us the ability to
		 * just draw shapes and wherever I want with (x,y) and not bother about the
		 * angle anymore; 2. When I draw I will do it straight on; 3. Rotate things to
		 * not have to do it by hand;
		 */

		// Get the Robi-Model from this view
		RobiModel model = (RobiModel) this.model;

		// Get its location and its heading
		int xPos = model.getXPosition();
		int yPos = model.getYPosition();
		double heading = model.getHeading();

		// Get the sensors from the model
		ArrayList<Sensor> sensors = model.getSensors();

		// Rotate the robi as in the model
		g.rotate(heading, xPos, yPos);

		{
			// View of the Robi's main body
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));
			int robiRad = model.RobiRad;
			bigCircle = new Ellipse2D.Double(xPos - robiRad, yPos - robiRad, 2 * robiRad, 2 * robiRad);
			g.setColor(Color.BLUE.brighter());
			g.fill(bigCircle);

			// Making the shell of the Robi
			g.setColor(Color.RED);
			// Two red bars at ±RobiRad on the frame's y axis, across the heading.
			g.fillRect(xPos - 20, yPos - robiRad, 40, 20);
			g.fillRect(xPos - 20, yPos + robiRad - 20, 40, 20);

			// Making the screen of the Robi
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.7f));
			g.setColor(Color.WHITE);
			if (color != null) {
				g.setColor(color);
			} else {
				g.setColor(Color.WHITE);
			}
			// A quarter turn so the label text runs along the heading; it is undone after the
			// text.
			g.rotate(Math.PI / 2, xPos, yPos);
			g.fillRect(xPos - 55, yPos + 10, 110, 30);

			g.setColor(Color.BLACK);
			g.setFont(new Font("Arial", Font.PLAIN, 18));
			g.drawString("port " + Integer.toString(model.getServer().getPort()), xPos - 45, yPos + 30);
			if (model.getServer().isConnected())
				g.drawString("in use", xPos - 25, yPos + 70);
			else
				g.drawString("idle", xPos - 25, yPos + 70);
			g.rotate(-Math.PI / 2, xPos, yPos);
		}

		{
			/**
			 * Building the sensors
			 */
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));
			g.setColor(Color.BLACK);
			// Rotation of the robi each time. We have to reset the heading of the Robi each time at the end
			double headingDelta=0;
			double headingRes=0;
			for (Sensor s : sensors) {
				// headingDelta becomes the difference from the previous sensor's hRel, so the
				// graphics end up rotated by exactly s.hRel relative to the body; headingRes ends
				// as the last sensor's hRel.
				headingDelta = s.hRel - headingDelta;
				headingRes += headingDelta;
				g.rotate(headingDelta, xPos, yPos);
				headingDelta = s.hRel;
				// Readings below 128 of the 0–255 range are drawn blue, the rest red.
				if (s.getValue() < 128) {
					g.setColor(Color.BLUE.brighter());
				} else {
					g.setColor(Color.RED);
				}
				// The sensor circle is centred at distance magnitude along the rotated x axis;
				// SensorRad / 2 is the integer 10.
				double x = xPos + s.magnitude - model.SensorRad / 2;
				double y = yPos - model.SensorRad / 2;
				g.fill(new Ellipse2D.Double(x, y, model.SensorRad, model.SensorRad));
				g.setColor(Color.BLACK);
				x = xPos + s.magnitude - model.SensorRad / 2;
				y = yPos - model.SensorRad / 2;
				g.draw(new Ellipse2D.Double(x, y, model.SensorRad, model.SensorRad));
				g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f));
				g.setFont(new Font("Arial", Font.PLAIN, 12));
				g.drawString(Integer.toString(s.getValue()), xPos + s.magnitude - model.SensorRad * 2, yPos + 3);
				g.setFont(new Font("Arial", Font.PLAIN, 12));
				// Index in the sensor list, matching the position in getDistSensorValues.
				g.drawString(Integer.toString(sensors.indexOf(s)), xPos + s.magnitude - 8, yPos + 3);
				g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));
			}

			// Undoes the body heading and all sensor rotations at once, returning to field
			// coordinates.
			g.rotate(-heading-headingRes, xPos, yPos);
		}

		/**
		 * Adding the Menu in the view if Robi is selected
		 */
		if (selected) {
			// Handles are drawn in the Robi's frame, so the rotation handle sits on the heading
			// side; the rotation is reverted afterwards.
			g.rotate(heading, xPos, yPos);
			g.setColor(Color.RED);
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
			// Add translation rectangle in the method
			translationRectangle = new Rectangle(xPos - 10, yPos - 10, 20, 20);
			g.setColor(Color.WHITE);
			g.fill(translationRectangle);
			g.setColor(Color.BLACK);
			g.draw(translationRectangle);
			// Add rotation rectangle in the method
			rotationRectangle = new Rectangle(xPos + model.RobiRad - 20, yPos - 10, 20, 20);
			g.setColor(Color.WHITE);
			g.fill(rotationRectangle);
			g.setColor(Color.BLACK);
			g.draw(rotationRectangle);
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));
			g.rotate(-heading, xPos, yPos);
		}

		g.setColor(Color.BLACK);
		
		// Track points are in field coordinates, so they are drawn after all rotations are undone.
		for (Point p : model.getTrack()) {
			g.fillOval((int)p.getX()-1,(int)p.getY()-1,3,3);
		}
		
		
	}

	/**
	 * A point is inside this robi if it lies within its circular body.
	 */
	@Override
	public boolean contains(int x, int y) {
		// bigCircle is rebuilt on each paint in unrotated field coordinates; a circle needs no
		// rotation for this test.
		return bigCircle.contains(x, y);
	}

	/**
	 * Classes implementing the observer interface must provide a method update().
	 * (abstract interface => boilerplate code)
	 */
	@Override
	public void update(Observable o, Object arg) {
		if (gameView != null)
			gameView.repaint();
	}

	/**
	 * Starts moving the selected robi; a click in the rotation rectangle
	 * switches to rotation.
	 */
	@Override
	public void startMoving(MouseEvent e) {
		if (selected) {
			super.startMoving(e);

			// mouse click position
			double x = e.getPoint().getX();
			double y = e.getPoint().getY();
			// robi center
			int centerX = model.getXPosition();
			int centerY = model.getYPosition();
			// robi heading
			double heading = model.getHeading();
			// robi coordinate transformation
			double newX = centerX + (x - centerX) * Math.cos(heading) + (y - centerY) * Math.sin(heading);
			double newY = centerY - (x - centerX) * Math.sin(heading) + (y - centerY) * Math.cos(heading);
			Point p = new Point((int)newX, (int)newY);
			
			// If mouse is in the rectangle the clicks will not be interpreted
			// as translation but rotation
			// This test is hardcoded. Be sure to edit this method if you change rectangle location.
			if (rotationRectangle.contains(p)) {
				// Only a click in the rotation handle installs a Rotator here.
				mover = new Rotator();
			}
			// Each drag start clears the track.
			model.getTrack().clear();
		}
	}

	/**
	 * We change "selected" if mouse is down
	 */
	@Override
	public void checkSelected(MouseEvent e) {
		if (contains(e.getX(), e.getY())) {
			selected = true;
		} else {
			// Any press outside the body deselects the Robi.
			selected = false;
		}
		gameView.repaint();
	}

	/**
	 * Passes the mouse position to the current mover while the robi is selected
	 */
	@Override
	public void move(MouseEvent e) {
		if (selected && mover != null)
			mover.doIt(e.getPoint());
	}

	@Override
	public Dimension getPreferredSize() {
		RobiModel m = (RobiModel) model;
		// 300 x 300, the body's diameter.
		return new Dimension(2 * m.RobiRad, 2 * m.RobiRad);
	}

	/**
	 * This method is required by the parent class (MovableView).
	 */
	@Override
	public Dimension getMinimumSize() {
		RobiModel m = (RobiModel) model;
		return new Dimension(2 * m.RobiRad, 2 * m.RobiRad);
	}

}
