package examples;

import game.GameModel;
import game.GameView;
import game.cylinders.CylinderModel;
import game.cylinders.CylinderView;
import game.markings.MarkingModel;
import game.markings.MarkingView;
import game.robi.RobiModel;
import game.robi.RobiView;

import java.awt.Color;
import java.awt.Polygon;

import javax.swing.SwingUtilities;

/**
 * Demonstrates how to setup a basic graphical configuration, consisting of a
 * RobiModel and a RobiView.
 */
public class Configuration {
	/**
	 * Start the program with the configuration below
	 */
	public static void main(String args[]) {
		// Starts the demo setup below on the event-dispatch thread, so the window that GameView
		// queues there is painted only after all views are added.
		SwingUtilities.invokeLater(Configuration::oneRobiMultipleMarkings);
	}
	
	/**
	 * One mobile robot (Robi) with a collection of markings, i.e. playground models, in the
	 * game
	 */
	public static void oneRobiMultipleMarkings() {
		// create game components
		GameModel gameModel = new GameModel();
		GameView gameView = new GameView(gameModel);

		// Places the Robi at (600, 300).
		RobiModel robiModel = new RobiModel(gameModel, 600, 300, 0.8);
		// Every object is registered twice: its model in gameModel and its view in gameView.
		gameModel.addRobi(robiModel); // `new` Robi model is added
		gameView.addView(new RobiView(robiModel, gameView, Color.RED)); // `new`
		// Robi
		// view is
		// added

		CylinderModel followMeModel = new CylinderModel(gameModel, 300, 550);
		gameModel.addFollowMe(followMeModel); // `new` follow me is added
		gameView.addView(new CylinderView(followMeModel, gameView, Color.RED));

		// The first playground has no polygon.
		MarkingModel markingModel = new MarkingModel(); // create
		gameModel.addPlayground(markingModel); // add
		gameView.addPlaygroundView(new MarkingView(markingModel)); // and
		// initialize
		// `virgin`
		// playground
		// to
		// modify

		// Poly 1
		Polygon polygon = new Polygon();
		// Points are joined in the order added, and Polygon closes the last point back to the
		// first.
		polygon.addPoint(900, 220);
		polygon.addPoint(1200, 300);
		polygon.addPoint(1000, 600);
		polygon.addPoint(950, 580);
		polygon.addPoint(800, 440);
		polygon.addPoint(780, 350);

		// Reusing the variable is harmless because the previous model is already registered.
		markingModel = new MarkingModel(polygon); // setup field with polygon
		gameModel.addPlayground(markingModel); // get added
		gameView.addPlaygroundView(new MarkingView(markingModel)); // and
		// markings
		// become
		// visible

		// Poly 2
		polygon = new Polygon();
		// Polys 2-4 are 50 by 200 rectangles at x = 300, 400 and 500, forming a row of stripes.
		polygon.addPoint(300, 600);
		polygon.addPoint(350, 600);
		polygon.addPoint(350, 800);
		polygon.addPoint(300, 800);

		markingModel = new MarkingModel(polygon);
		gameModel.addPlayground(markingModel);
		gameView.addPlaygroundView(new MarkingView(markingModel));

		// Poly 3
		polygon = new Polygon();
		polygon.addPoint(400, 600);
		polygon.addPoint(450, 600);
		polygon.addPoint(450, 800);
		polygon.addPoint(400, 800);

		markingModel = new MarkingModel(polygon);
		gameModel.addPlayground(markingModel);
		gameView.addPlaygroundView(new MarkingView(markingModel));

		// Poly 4
		polygon = new Polygon();
		polygon.addPoint(500, 600);
		polygon.addPoint(550, 600);
		polygon.addPoint(550, 800);
		polygon.addPoint(500, 800);

		markingModel = new MarkingModel(polygon);
		gameModel.addPlayground(markingModel);
		gameView.addPlaygroundView(new MarkingView(markingModel));
	}
}
