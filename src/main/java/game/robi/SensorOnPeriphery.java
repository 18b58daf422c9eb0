package game.robi;

import game.GameModel;
import game.cylinders.CylinderModel;

public class SensorOnPeriphery extends Sensor {
	static final int Padding = 40;
	/**
	 * Compared against a squared distance: 20 * 720 = 14400, so cylinders within 120 pixels count.
	 */
	static int Limit = 20 * 720;
	
	SensorOnPeriphery(RobiModel robi, int magnitude, double angleInDegrees) {
		super(robi, magnitude, angleInDegrees);

	}

	public int getValue() {

		// Der Sensor liefert 255, wenn er auf dem Spielfeld außerhalb des
		// Randbereichs ist oder wenn er einen Zylinder in der Nähe erkennt,
		// sonst 0
		int Padding = 40;
		GameModel gameModel = robiModel.getGameModel();
		int width = gameModel.width;
		int height = gameModel.height;
		int xPos = (int) (getXPosition());
		int yPos = (int) (getYPosition());
		// A point within Padding pixels of any border gives 255. The local Padding shadows the
		// static field and has the same value.
		if (xPos < Padding || xPos > width - Padding || yPos < Padding
				|| yPos > height - Padding) {
			return 255;
		}

		for (CylinderModel bike : gameModel.getFollowMeModels()) {
			int x = bike.getXPosition();
			int y = bike.getYPosition();
			int deltaX = x - xPos;
			int deltaY = y - yPos;
			int w = deltaX * deltaX + deltaY * deltaY;
			if (w <= Limit)
				return 255;
		}
		return 0;

	}

}
