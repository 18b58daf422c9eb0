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
		GameModel gameModel = robiModel.getGameModel();
		int width = gameModel.width;
		int height = gameModel.height;
		int xPos = (int) (getXPosition());
		int yPos = (int) (getYPosition());
		// A point within Padding pixels of any border gives 255.
		if (xPos < Padding || xPos > width - Padding || yPos < Padding
				|| yPos > height - Padding) {
			return 255;
		}

		for (CylinderModel cylinder : gameModel.getFollowMeModels()) {
			int x = cylinder.getXPosition();
			int y = cylinder.getYPosition();
			int deltaX = x - xPos;
			int deltaY = y - yPos;
			int squaredDistance = deltaX * deltaX + deltaY * deltaY;
			if (squaredDistance <= Limit)
				return 255;
		}
		return 0;

	}

}
