/*
 * Base for periodic robot controllers: start() runs the subclass's initialize() and then a Swing
 * timer that calls actionPerformed every 100 ms, while stop() halts the timer and then the robot.
 * Subclasses fill sensorwerte and keep their state in zustand, and woAnWand and anWand report the
 * strongest reading above 100.
 */
package controllers;

import game.robi.RobiModel;

import java.awt.event.ActionListener;

import javax.swing.Timer;

public abstract class Controller implements ActionListener {
	protected RobiModel robiModel;
	protected int sensorwerte[] = new int[16];
	protected final static boolean debugging = false;

	public Controller(RobiModel model) {
		robiModel = model;
		timer = new Timer(100, this);
	}

	protected abstract void initialize();

	public void start() {
		initialize();
		timer.start();
	}

	public void stop() {
		timer.stop();
		robiModel.stop();
	}

	/**
	 * Scans sensors 2, 4 to 6 and 10 to 12 in that order. With readings 5=180 and 11=200 it
	 * returns 11. On a tie the earlier index is kept, and if no reading exceeds 100 it returns -1.
	 */
	protected int woAnWand() {
		int sensorNummer = -1;
		int maximalWert = 100;
		if (sensorwerte[2] > maximalWert) {
			sensorNummer = 2;
			maximalWert = sensorwerte[2];
		}
		for (int i = 4; i <= 6; i++) {
			if (sensorwerte[i] > maximalWert) {
				sensorNummer = i;
				maximalWert = sensorwerte[i];
			}
		}
		for (int i = 10; i <= 12; i++) {
			if (sensorwerte[i] > maximalWert) {
				sensorNummer = i;
				maximalWert = sensorwerte[i];
			}
		}

		return sensorNummer;
	}

	protected boolean anWand() {
		if (woAnWand() != -1) {
			return true;
		} else {
			return false;
		}
	}

	private javax.swing.Timer timer;
	protected int zustand;
}
