package game.robi;

import game.GameModel;
import game.MovableModel;
import game.robi.comm.Server;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Timer;

/**
 * Model of the Robi, a simulated vehicle.
 * 
 * The RobiModel represents the model of the Robi. You can register Observers to
 * have your GUI updated if anything changes! If a player / algorithm connects
 * to the Robi : the Robi is able to receive number values via a socket
 * connection to remote control the Robi. If the player / algorithm manipulates
 * the speed of the two engines the robi then drives according to a simple
 * physics model.
 */
public class RobiModel extends MovableModel {

	public final int RobiRad = 150;
	public final int SensorRad = 20;

	private int leftDriveSpeed = 0;
	private int rightDriveSpeed = 0;
	private Server server;
	private ArrayList<Sensor> sensors;

	/**
	 * Constructor for a Robi on the specified field
	 * 
	 * @param gameModel
	 *            the associated GameModel
	 */
	public RobiModel(GameModel gameModel) {
		super(gameModel);

		xPos = 250;
		yPos = 200;
		server = new Server(this);
		// The server is started as soon as the Robi exists; the view shows its port and connection
		// state.
		server.start();

		timer = new Timer(50, new ActionListener() {

			// Hypothetical time step between two calls of actionPerformed
			private final double SpeedFactor = 3;
			private double deltaHeading;
			private double speed;

			@Override
			public void actionPerformed(ActionEvent e) {
				/*
				 * We get a delta heading according to the different speeds of
				 * the wheels by rotating.
				 */
				deltaHeading = Math.atan(1.0 * (leftDriveSpeed - rightDriveSpeed) / (SpeedFactor * 300));
				speed = (leftDriveSpeed + rightDriveSpeed) / 2.0;
				// Moves along the old heading first, then applies the turn; drive(10) advances 10
				// / 3 ≈ 3.3 px per tick.
				double x = xPos + speed * Math.cos(heading) / SpeedFactor;
				double y = yPos + speed * Math.sin(heading) / SpeedFactor;
				setPosition(x, y);
				setHeading(heading + deltaHeading);
			}
		});
		timer.setInitialDelay(0);
		timer.start();
		
		sensors=new ArrayList<Sensor>();
		
		// List order fixes each sensor's index in getDistSensorValues and the number drawn beside
		// it in the view: 0–1 on the ground, 2–15 on the periphery.
		sensors.add(new SensorOnGround(this,75,-10));
		sensors.add(new SensorOnGround(this,75,10));
		sensors.add(new SensorOnPeriphery(this,RobiRad-10,0));
		sensors.add(new SensorOnPeriphery(this,RobiRad-10,180));
		sensors.add(new SensorOnPeriphery(this,RobiRad-11,-25));
		sensors.add(new SensorOnPeriphery(this,RobiRad-11,-50));
		sensors.add(new SensorOnPeriphery(this,RobiRad-11,-75));
		sensors.add(new SensorOnPeriphery(this,RobiRad-11,-105));
		sensors.add(new SensorOnPeriphery(this,RobiRad-11,-130));
		sensors.add(new SensorOnPeriphery(this,RobiRad-11,-155));
		sensors.add(new SensorOnPeriphery(this,RobiRad-11,25));
		sensors.add(new SensorOnPeriphery(this,RobiRad-11,50));
		sensors.add(new SensorOnPeriphery(this,RobiRad-11,75));
		sensors.add(new SensorOnPeriphery(this,RobiRad-11,105));
		sensors.add(new SensorOnPeriphery(this,RobiRad-11,130));
		sensors.add(new SensorOnPeriphery(this,RobiRad-11,155));

	}
	
	/**
	 * The track stores the recent positions of the model in a ring buffer
	 */
	public class Track extends ArrayList<Point> {
		private static final long serialVersionUID = 5529631071452774888L;
		private int in = 0;
		private final int BufSize = 500;
		private int count = 0;

		public void store(Point point) {
			if (count%1 == 0) {
				// Until 500 points are stored, in equals size() and points are appended; after
				// that the oldest entry at in is replaced.
				if (in < size())
					remove(in);
				add(in, point);
				in = (in + 1) % BufSize;
			}
			count++;
		}

		public void clear() {
			in = 0;
			super.clear();
		}
	}

	/**
	 * Constructor for Robi on the specified field
	 * 
	 * @param gameModel
	 *            the associated GameModel
	 * @param xPos
	 *            the x component of the position
	 * @param yPos
	 *            the y component of the position
	 * @param heading
	 */
	public RobiModel(GameModel gameModel, int xPos, int yPos, double heading) {
		this(gameModel);
		// Overwrites the defaults after this(gameModel) has already started the timer and the
		// server.
		this.xPos = xPos;
		this.yPos = yPos;
		this.heading = heading;
	}

	/**
	 * Change both drive speeds equally.
	 * 
	 * @param speed
	 *            speed to be set
	 */
	public synchronized void drive(int speed) {
		leftDriveSpeed = speed;
		rightDriveSpeed = speed;
	}

	/**
	 * Set the drive speeds to opposite values so the Robi turns in place.
	 * 
	 * @param speed
	 *            speed to be set
	 */
	public synchronized void turn(int speed) {
		leftDriveSpeed = speed;
		rightDriveSpeed = -speed;
	}

	/**
	 * Change the speed of the left wheel
	 * 
	 * @param speed
	 *            speed to be set
	 */
	public synchronized void setLeftDriveSpeed(int speed) {
		leftDriveSpeed = speed;
	}

	/**
	 * Change the speed of the right wheel
	 * 
	 * @param speed
	 *            speed to be set
	 */
	public synchronized void setRightDriveSpeed(int speed) {
		rightDriveSpeed = speed;
	}

	
	/**
	 * Helper Method to get the latest values of all distance sensors. Also
	 * used by Server. Builds an array of integers from total 16 sensors with values
	 * reaching from 0 to 255
	 */
	public synchronized int[] getDistSensorValues() {
		// Sized for exactly 16 sensors; more would throw ArrayIndexOutOfBoundsException, fewer
		// would leave trailing zeros.
		int[] values=new int[16];
		int index=0;
		for(Sensor s:sensors) {
			values[index]=s.getValue();
			index++;
		}
		return values;
	}

	/**
	 * Convenience method: just stop both engines.
	 */
	@Override
	public synchronized void stop() {
		leftDriveSpeed = 0;
		rightDriveSpeed = 0;
	}

	/**
	 * This method is necessary for moving with tracking the mouse.
	 */
	@Override
	public void setPosition(double x, double y) {
		int w = gameModel.width;
		int h = gameModel.height;
		// Rejects the whole move if the body would leave the field on either axis; with RobiRad
		// 150 the field must be wider and taller than 300 for any position to be accepted.
		if (x >= RobiRad && x < w - RobiRad && y >= RobiRad && y < h - RobiRad) {
			xPos = x;
			yPos = y;
			// Reached on every timer tick even at zero speed, so stationary ticks are recorded
			// too; 500 points hold about 25 s of 50 ms ticks.
			track.store(new Point((int)x, (int)y));
			setChanged();
			notifyObservers();
		}
	}

	public ArrayList<Sensor> getSensors() {
		return sensors;
	}

	public Server getServer() {
		return server;
	}
}
