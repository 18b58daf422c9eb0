package game.robi.controllers;

import game.MovableController;
import game.MovableModel;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Klasse zur Umsetzung des Timer-getriebenen Controllings des RobiModel.
 * Override der Methode <code>actionPerformed</code> zur Implementierung der
 * Anwendungslogik.
 *
 */
public abstract class Controller extends MovableController implements
		ActionListener {

	/**
	 * Subclasses replace this with the array from getDistSensorValues. woAnWand reads indices up
	 * to 12.
	 */
	protected int[] sensorwerte = new int[16];

	public Controller(MovableModel model) {
		super();
		this.model = model;
		// Fires actionPerformed every 100 ms, which serves as the controller's step function.
		timer = new Timer(100, this);
	}

	/**
	 * 
	 *Liefert den Index des Sensors (2, 4-6 oder 10-12) mit dem höchsten Wert
	 *über 100, oder -1, wenn keiner diesen Wert überschreitet
	 *
	 */
	protected int woAnWand() {
		// Starting at 100 means only values strictly above 100 count. On ties the earlier index
		// wins, for example 2 over 5.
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

	/**
	 *Wenn sich der Roboter an einer Wand befindet, wird ein true zurückgegeben
	 *
	 */
	protected boolean anWand() {
		if (woAnWand() != -1)
			return true;

		return false;
	}

}
