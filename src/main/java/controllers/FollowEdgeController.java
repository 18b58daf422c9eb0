/*
 * Drives the robot along the border between dark and light floor. Each timer tick reads the
 * sensors and treats sensor 0 above 150 as light floor. On each change of floor it sets the wheels
 * to one of two opposite speed pairs, with zustand recording which floor was last seen.
 */
package controllers;

import game.robi.RobiModel;

import java.awt.event.ActionEvent;

public class FollowEdgeController extends Controller {
	final int RobiAufDunklerFlaeche = 0;
	final int RobiAufHellerFläche = 1;

	public FollowEdgeController(RobiModel model) {
		super(model);
	}

	@Override
	protected void initialize() {
		robiModel.drive(20);
		zustand = RobiAufDunklerFlaeche;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		sensorwerte = robiModel.getDistSensorValues();

		// Wheel speeds change only when the floor differs from the last tick, so staying on one
		// floor leaves the current speeds in place.
		boolean hellerBoden = sensorwerte[0] > 150;

		switch (zustand) {
		case RobiAufDunklerFlaeche:
			if (hellerBoden) {
				rechtsKurveEinleiten();
				zustand = RobiAufHellerFläche;
			}
			break;

		case RobiAufHellerFläche:
			if (!hellerBoden) {
				linksKurveEinleiten();
				zustand = RobiAufDunklerFlaeche;
			}
			break;
		}
	}

	private void rechtsKurveEinleiten() {
		robiModel.setLeftDriveSpeed(-15);
		robiModel.setRightDriveSpeed(20);
	}

	private void linksKurveEinleiten() {
		robiModel.setLeftDriveSpeed(20);
		robiModel.setRightDriveSpeed(-15);
	}
}
