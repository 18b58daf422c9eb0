/*
 * Drives the robot forward until a watched sensor reports a wall, then turns it for a random 2000
 * to 2999 ms before driving on. The turn direction depends on which sensor group fired, and a hit
 * on sensor 2 picks it at random.
 */
package controllers;

import game.robi.RobiModel;

import java.awt.event.ActionEvent;
import java.util.Random;

public class RandomWalkController extends Controller {

	public RandomWalkController(RobiModel model) {
		super(model);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		planlosFahrenOptimiert();
	}

	final int RobiFaehrtVorwaerts = 0;
	final int RobiDrehtAb = 1;

	/**
	 * Must run before the first tick, because planlosFahrenOptimiert uses the Random and SandUhr
	 * created here; start() calls it before starting the timer.
	 */
	@Override
	protected void initialize() {
		zufallsGenerator = new Random();
		uhr = new SandUhr();
		robiModel.drive(20);
		zustand = RobiFaehrtVorwaerts;
	}

	public void planlosFahrenOptimiert() {
		switch (zustand) {
		case RobiFaehrtVorwaerts:
			sensorwerte = robiModel.getDistSensorValues();
			if (anWand()) {
				int sensorNummer = woAnWand();
				int zufallsWert = zufallsGenerator.nextInt(1000);

				if (sensorNummer >= 4 && sensorNummer <= 6) {
					robiModel.turn(20);
				} else if (sensorNummer >= 10 && sensorNummer <= 12) {
					robiModel.turn(-20);
				} else {
					if (zufallsWert > 500) {
						robiModel.turn(20);
					} else {
						robiModel.turn(-20);
					}
				}
				// nextInt(1000) gives 0 to 999, so the turn lasts 2000 to 2999 ms. A value of 730
				// gives 2730 ms and, for a sensor-2 hit, turn(20).
				uhr.starten(2000 + zufallsWert);
				zustand = RobiDrehtAb;
			}
			break;

		case RobiDrehtAb:
			if (uhr.abgelaufen()) {
				robiModel.drive(20);
				zustand = RobiFaehrtVorwaerts;
			}

		}
	}

	Random zufallsGenerator;
	SandUhr uhr;

}
