/*
 * Follows an edge with two ground readings: left in sensorwerte[0] and right in sensorwerte[1]. A
 * three-state machine updates them on each timer tick. Both light turns one way and both dark
 * turns the other. Dark on the left with light on the right counts as being on the edge and drives
 * straight at speed 10. Drive commands are sent only on a state change.
 */
package game.robi.controllers;

import game.robi.RobiModel;

import java.awt.event.ActionEvent;

/**
 * Controller-Implementierung für das Verfolgen (einer Strassenrandes) mit 
 * 2 Sensoren (Links und Rechts).
 * Die Sensorik basiert auf 2-wertiger Logik: hell vs. dunkel
 * 
 */
public class FollowEdgeController2 extends Controller {
	final int RobiAufDunklerFlaeche = 0;
	final int RobiAufHellerFläche = 1;
	final int RobiAufKante = 2;

	public FollowEdgeController2(RobiModel model) {
		super(model);
	}

	@Override
	protected void initialize() {
		RobiModel rm = (RobiModel) model;
		rm.drive(20);
		// Starts as if on the edge while driving at 20; the first tick that reads both dark or
		// both light starts a turn.
		zustand = RobiAufKante;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		RobiModel rm = (RobiModel) model;
		sensorwerte = rm.getDistSensorValues();

		boolean linksHellerBoden = sensorwerte[0] > 150;
		boolean rechtsHellerBoden = sensorwerte[1] > 150;

		// Light left with dark right matches no branch in any state, so the robot keeps its
		// previous command and state.
		switch (zustand) {
		case RobiAufDunklerFlaeche:

			if (linksHellerBoden && rechtsHellerBoden) {
				linksKurveEinleiten();
				zustand = RobiAufHellerFläche;
				break;
			} else if (!linksHellerBoden && rechtsHellerBoden) {
				geradeausFahrtEinleiten();
				zustand = RobiAufKante;
				break;
			}
			break;

		case RobiAufHellerFläche:

			if (!linksHellerBoden && !rechtsHellerBoden) {
				rechtsKurveEinleiten();
				zustand = RobiAufDunklerFlaeche;
				break;
			} else if (!linksHellerBoden && rechtsHellerBoden) {
				geradeausFahrtEinleiten();
				zustand = RobiAufKante;
				break;
			}

			break;

		case RobiAufKante:

			if (!linksHellerBoden && !rechtsHellerBoden) {
				rechtsKurveEinleiten();
				zustand = RobiAufDunklerFlaeche;
				break;
			} else if (linksHellerBoden && rechtsHellerBoden) {
				linksKurveEinleiten();
				zustand = RobiAufHellerFläche;
				break;
			}
			break;
		}
	}

	private void rechtsKurveEinleiten() {
		RobiModel rm = (RobiModel) model;
		rm.setLeftDriveSpeed(20);
		rm.setRightDriveSpeed(-15);
	}

	private void linksKurveEinleiten() {
		RobiModel rm = (RobiModel) model;
		rm.setLeftDriveSpeed(-15);
		rm.setRightDriveSpeed(20);
	}

	private void geradeausFahrtEinleiten() {
		RobiModel rm = (RobiModel) model;
		rm.drive(10);
	}

}
