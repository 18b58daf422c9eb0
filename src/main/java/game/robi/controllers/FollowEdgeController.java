/*
 * Follows the border between dark and light ground using only sensorwerte[0], read on each timer
 * tick. A two-state machine turns one way on reaching light ground and the other way on reaching
 * dark, so the robot zigzags along the edge.
 */
package game.robi.controllers;

import game.robi.RobiModel;

import java.awt.event.ActionEvent;

/**
 * Controller-Implementierung für das Verfolgen (eines ersten Strassenrandes).
 * Die Sensorik basiert auf 2-wertiger Logik: hell vs. dunkel
 * 
 */
public class FollowEdgeController extends Controller {

	final int RobiAufDunklerFlaeche = 0;
	final int RobiAufHellerFläche = 1;

	public FollowEdgeController(RobiModel model) {
		super(model);
	}

	@Override
	protected void initialize() {
		RobiModel rm = (RobiModel) model;
		rm.drive(20);
		zustand = RobiAufDunklerFlaeche;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		RobiModel rm = (RobiModel) model;
		sensorwerte = rm.getDistSensorValues();

		// Values above 150 count as light; exactly 150 counts as dark.
		boolean hellerBoden = sensorwerte[0] > 150;

		// Speeds are set only when the state changes, so a turn keeps going over later ticks until
		// the ground changes.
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
		RobiModel rm = (RobiModel) model;
		rm.setLeftDriveSpeed(-15);
		rm.setRightDriveSpeed(20);

	}

	private void linksKurveEinleiten() {
		RobiModel rm = (RobiModel) model;
		rm.setLeftDriveSpeed(20);
		rm.setRightDriveSpeed(-15);
	}

}
