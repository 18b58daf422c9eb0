package game.cylinders;

import game.GameView;
import game.MovableView;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Ellipse2D;

/**
 * <img src="doc-files/CylinderView.png">
 * 
 * The cylinder view is a view for the cylinders (obviously). The main method of
 * this class is to paint the cylinder including, if the cylinder is selected,
 * diverse buttons.
 * 
 */
public class CylinderView extends MovableView {

	/**
	 * Register this view as an observer of the specified model and with the
	 * specified game view as a parent. The latter is used to repaint after
	 * changes.
	 * 
	 * @param model
	 *            model of the cylinder
	 * @param gameView
	 *            game view to add the menu
	 */
	public CylinderView(CylinderModel model, GameView gameView) {

		// register the model which is observed by this view
		this.model = model;
		model.addObserver(this);

		// we need the position of the model
		int xPos = model.getXPosition();
		int yPos = model.getYPosition();

		// think of the cylinder as a circle
		int radius = CylinderModel.Radius;
		// Initial outline so hit tests work before the first paint.
		bigCircle = new Ellipse2D.Double(xPos - radius, yPos - radius, 2 * radius, 2 * radius);

		// add a menu to the view
		menu = new CylinderMenu(model);
		gameView.add(menu);

		// Register the view by which this model can be repainted if necessary
		this.gameView = gameView;
	}

	/**
	 * Register this view as an observer of the specified model and with the
	 * specified game view as a parent. The latter is used to repaint after
	 * changes. The color parameter is accepted but not used.
	 * 
	 * @param model
	 *            model of the cylinder
	 * @param gameView
	 *            game view to add the menu
	 * @param color
	 *            visual of the cylinder (ignored)
	 */
	public CylinderView(CylinderModel model, GameView gameView, Color color) {

		// As above
		this(model, gameView);

		// The view witch is registered in this class can be colored
		// But this is not implemented in CylinderView
	}

	// Paints the cylinder with specific colors including diverse buttons as
	// mentioned above
	@Override
	public void paintComponent(Graphics2D g) {
		int xPos = model.getXPosition();
		int yPos = model.getYPosition();

		// The body is drawn at 20 % opacity; the selected block below restores this value after
		// drawing its opaque handle.
		g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));

		// Think of the cylinder as a circle
		int radius = CylinderModel.Radius;
		// Rebuilt on every paint so bigCircle follows the model's current position.
		bigCircle = new Ellipse2D.Double(xPos - radius, yPos - radius, 2 * radius, 2 * radius);
		g.setColor(Color.BLUE.brighter());
		g.fill(bigCircle);

		// Move the cylinder when it is selected
		if (selected) {
			g.setColor(Color.RED);
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1));
			// 20 x 20 handle centred on the cylinder's position.
			translationRectangle = new Rectangle(xPos - 10, yPos - 10, 20, 20);
			g.setColor(Color.WHITE);
			g.fill(translationRectangle);
			g.setColor(Color.BLACK);
			g.draw(translationRectangle);
			g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.2f));
		}

		g.setColor(Color.BLACK);
		// Track points are in field coordinates; each is drawn as a 3 x 3 dot centred on the
		// point.
		for (Point p : model.getTrack()) {
			g.fillOval((int) p.getX() - 1, (int) p.getY() - 1, 3, 3);
		}

	}

	/**
	 * This method is required by the parent class (MovableView).
	 */
	@Override
	public Dimension getPreferredSize() {
		// 160 x 160, the cylinder's diameter.
		return new Dimension(2 * CylinderModel.Radius, 2 * CylinderModel.Radius);
	}

	/**
	 * This method is required by the parent class (MovableView).
	 */
	@Override
	public Dimension getMinimumSize() {
		return new Dimension(2 * CylinderModel.Radius, 2 * CylinderModel.Radius);
	}

}
