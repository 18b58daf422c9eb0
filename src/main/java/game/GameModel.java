/*
 * Holds the lists of robots, cylinders and markings added by setup code, plus the playing-field
 * size. The getters return the lists themselves, so callers see any later additions. setSize
 * overwrites the size, as the window resize handling does.
 */
package game;

import game.cylinders.CylinderModel;
import game.markings.MarkingModel;
import game.robi.RobiModel;

import java.awt.Toolkit;
import java.util.ArrayList;

public class GameModel {

	private ArrayList<MarkingModel> markingModels;
	private ArrayList<RobiModel> robiModels;
	private ArrayList<CylinderModel> cylinderModels;

	public GameModel() {
		markingModels = new ArrayList<MarkingModel>();
		robiModels = new ArrayList<RobiModel>();
		cylinderModels = new ArrayList<CylinderModel>();
		
	}

	public void addRobi(RobiModel rm) {
		robiModels.add(rm);
	}

	public void addFollowMe(CylinderModel fm) {
		cylinderModels.add(fm);
	}

	public void addPlayground(MarkingModel pg) {
		markingModels.add(pg);
	}

	public ArrayList<MarkingModel> getPlaygroundModels() {
		return markingModels;
	}

	public ArrayList<RobiModel> getRobiModels() {
		return robiModels;
	}

	public ArrayList<CylinderModel> getFollowMeModels() {
		return cylinderModels;
	}

	/**
	 * Starts at 90% of the screen, capped at 1500 by 900. A 1920 by 1080 screen gives 1728 and
	 * 972, which are capped to 1500 and 900.
	 */
	public int width = Math.min(1500,
			(int) (0.9 * Toolkit.getDefaultToolkit().getScreenSize().getWidth()));
	public int height = Math.min(900,
			(int) (0.9 * Toolkit.getDefaultToolkit().getScreenSize().getHeight()));

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
