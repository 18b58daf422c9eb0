package game.robi;

import game.markings.MarkingModel;

import java.awt.Polygon;

public class SensorOnGround extends Sensor {

	SensorOnGround(RobiModel robi, int magnitude, double angleInDegrees) {
		super(robi, magnitude, angleInDegrees);
	}

	public int getValue() {
		// Der Sensor liefert 0, wenn auf dem Spielfeld eine dunkle
		// Markierung
		// erkannt wird, sonst 255 ("nichts erkannt")

		int x = (int) (robiModel.getXPosition() + magnitude
				* Math.cos(robiModel.getHeading() + hRel));
		int y = (int) (robiModel.getYPosition() + magnitude
				* Math.sin(robiModel.getHeading() + hRel));
		// The sample point is truncated to whole pixels. The first marking polygon that contains
		// it yields 0, and with no markings the result is always 255.
		for (MarkingModel marking : robiModel.getGameModel().getPlaygroundModels()) {
			Polygon p = marking.getPolygon();
			if (p.contains(x, y)) {
				return 0;
			}

		}

		return 255;
	}

}
