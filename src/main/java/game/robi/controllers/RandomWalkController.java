package game.robi.controllers;

import game.robi.RobiModel;
import game.robi.controllers.util.SandUhr;

import java.awt.event.ActionEvent;
import java.util.Random;

/**
 * Controller-Implementierung für planlosen Random-Walk. Dabei wird auf der
 * Timer-Ebene abgefragt, ob Kontakt zur Bande besteht und darauf reagiert.
 * 
 * 
 */
public class RandomWalkController extends Controller {

	final int RobiFaehrtVorwaerts = 0;
	final int RobiDrehtAb = 1;
	Random zufallsGenerator;
	SandUhr uhr;

	public RandomWalkController(RobiModel model) {
		super(model);

	}

	public void actionPerformed(ActionEvent e) {
		planlosFahrenOptimiert();
	}

	@Override
	protected void initialize() {
		// Created here rather than in the constructor, so they exist only after initialize.
		zufallsGenerator = new Random();
		uhr = new SandUhr();
		RobiModel rm = (RobiModel) model;
		rm.drive(20);
		zustand = RobiFaehrtVorwaerts;
	}

	public void planlosFahrenOptimiert() {
		int sensorNummer;
		int zufallsWert;

		switch (zustand) {

		case RobiFaehrtVorwaerts:
			RobiModel rm = (RobiModel) model;
			// Sensors are polled only while driving forward. During a turn, walls are ignored
			// until the hourglass runs out.
			sensorwerte = rm.getDistSensorValues();

			// Wenn mindestens einer der Sensoren Kontakt feststellt,
			// Wegdrehung einleiten und zu warten beginnen

			if (anWand()) {

				sensorNummer = woAnWand();
				zufallsWert = zufallsGenerator.nextInt(1000);

				// Hits on sensors 4-6 turn +20 and on 10-12 turn -20. A hit on sensor 2 picks a
				// side at random, roughly half the time each.
				if (sensorNummer >= 4 && sensorNummer <= 6) {
					rm.turn(20);
				} else if (sensorNummer >= 10 && sensorNummer <= 12)

					rm.turn(-20);

				else if (zufallsWert > 500) {
					rm.turn(20);
				} else
					rm.turn(-20);

				// The turn lasts 2000 to 2999 ms, since zufallsWert is in 0..999.
				uhr.starten(2000 + zufallsWert);
				zustand = RobiDrehtAb;
			}
			break;

		case RobiDrehtAb:
			// Wenn die Wartezeit abgelaufen ist, Vorwärtsfahrt einleiten
			if (uhr.abgelaufen()) {
				RobiModel rm1 = (RobiModel) model;
				rm1.drive(20);
				zustand = RobiFaehrtVorwaerts;
			}
			break;
		}
	}
}
