package game.cylinders;

import game.GameModel;
import game.MovableModel;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * The CylinderModel is our model to cylinders.
 * 
 * With a Timer the moving of the cylinders is simulated. To move the cylinder
 * you only have to set its speed but not the position. The timer will change it
 * continually. The setPosition-method is only for moving with tracking the
 * mouse.
 */
public class CylinderModel extends MovableModel {

	public static final int Radius = 80;
	private int speed = 0;

	public CylinderModel(GameModel gameModel) {
		super(gameModel);
		xPos = 100;
		yPos = 200;
		// Every 50 ms the position advances by speed / SpeedFactor along the heading; setSpeed(10)
		// moves 2 px per tick, 40 px per second.
		timer = new Timer(50, new ActionListener() {

			// Hypothetical time step between two calls of actionPerformed
			private final double SpeedFactor = 5;

			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				/*
				 * Move the cylinder along its heading according to its speed.
				 */
				double x = xPos + speed * Math.cos(heading) / SpeedFactor;
				double y = yPos + speed * Math.sin(heading) / SpeedFactor;
				// Goes through setPosition so the bounds check also applies to timer moves.
				setPosition(x, y);
			}
		});
		timer.setInitialDelay(0);
		timer.start();
	}

	public CylinderModel(GameModel gameModel, int xPos, int yPos) {
		this(gameModel);
		this.xPos = xPos;
		this.yPos = yPos;
	}

	public synchronized void setSpeed(int speed) {
		this.speed = speed;
	}

	@Override
	public synchronized void stop() {
		speed = 0;
	}

	/**
	 * This method is necessary for moving with tracking the mouse.
	 */
	@Override
	public void setPosition(double x, double y) {
		int w = gameModel.width;
		int h = gameModel.height;
		// A move is dropped entirely if either axis would put the circle's edge outside the field;
		// with Radius 80 the centre stays within [80, width - 80).
		if (x >= Radius && x < w - Radius && y >= Radius && y < h - Radius) {
			xPos = x;
			yPos = y;
			track.store(new Point((int) x, (int) y));
			setChanged();
			notifyObservers();
		}
	}
}
