/*
 * Abstract base for sensors fixed to a robot at a set radius and angle from its center and
 * heading. Each call recomputes the world position from the robot's current pose, and subclasses
 * supply the reading.
 */
package game.robi;

public abstract class Sensor {

	protected int magnitude;

	protected double hRel;

	protected RobiModel robiModel;

	Sensor(RobiModel robi, int magnitude, double angleInDegrees) {
		this.robiModel = robi;
		this.magnitude = magnitude; // Radius in Pixel
		this.hRel = angleInDegrees * Math.PI / 180; // Winkel in Radiant
	}

	public abstract int getValue();

	public double getXPosition() {
		return robiModel.getXPosition()
				+ this.magnitude * Math.cos(robiModel.getHeading() + this.hRel);
	}

	public double getYPosition() {
		return robiModel.getYPosition() + this.magnitude
				* Math.sin(robiModel.getHeading() + this.hRel);

	}

	/**
	 * Returns only the fixed offset angle in radians, not the robot's heading added to it.
	 */
	public double getHeading() {
		return this.hRel;
	}

	public int getMagnitude() {
		return magnitude;
	}
}
