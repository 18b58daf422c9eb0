package game;

import java.util.Observable;

import javax.swing.Timer;

/**
 * MovableModel implements the model part shared by all movable objects.
 *
 */
public abstract class MovableModel extends Observable {
	public MovableModel(GameModel gm) {
		gameModel = gm;
		track = new Track();
	}

	/**
	 * The cast truncates the double position toward zero.
	 */
	public int getXPosition() {
		return (int) xPos;
	}

	public int getYPosition() {
		return (int) yPos;
	}

	public double getHeading() {
		return heading;
	}

	public void setHeading(double h) {
		heading = h;
		// Notifies observers so the attached views repaint.
		setChanged();
		notifyObservers();
	}

	public abstract void stop(); ///< stops Robi

	public abstract void setPosition(double x, double y); ///< sets Robi's position

	public Track getTrack() {
		return track;
	}

	public GameModel getGameModel() {
		return gameModel;
	}

	public MovableController getController() {
		return controller;
	}

	/**
	 * Stops the old controller before starting the new one, so two timers never drive the model at
	 * once. The track is cleared so the path starts fresh. controller must not be null.
	 */
	public void setController(MovableController controller) {
		if (this.controller != null) {
			this.controller.stop();
		}
		this.controller = controller;
		this.controller.start();
		track.clear();
	}

	protected double xPos; ///< x component of Robi's position
	protected double yPos; ///< y component of Robi's position
	/**
	 * Starts at 1.0 radians.
	 */
	protected double heading = 1.0; ///< Robi's orientation measured in radians.
	protected Timer timer; ///< the timer class used to periodically trigger the action routine
	protected Track track; ///< the track ArrayList, storing Robi's position history
	protected GameModel gameModel; ///< the game model stored here to access the playground and follow-me models
	private MovableController controller;
} // end class
