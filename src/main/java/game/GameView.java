package game;

import game.markings.MarkingView;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * View to be constructed upon a model. As a screen presentation of the model
 * the view is based on a JPanel.
 */
public class GameView extends JPanel implements MouseListener,
		MouseMotionListener {
	private static final long serialVersionUID = -7874351271025941738L;

	/**
	 * Constructor setting up the GUI composition
	 * 
	 * @param model
	 *            the `model` object containing the entire model data
	 */
	public GameView(final GameModel model) {
		this.model = model;
		markingViews = new ArrayList<MarkingView>();
		movableViews = new ArrayList<MovableView>();

		// No layout is needed because nothing is added as a child component. All figures are drawn
		// in paintComponent.
		setLayout(null);

		this.addMouseListener(this);
		this.addMouseMotionListener(this);

		/*
		 * make sure the model always gets informed about window size changes
		 */
		this.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent evt) {
				// Keeps the model in sync with the panel. getPreferredSize reads the same fields,
				// so it follows the actual size.
				model.setSize(getWidth(), getHeight());
			}
		});

		/*
		 * Schedule a job for the event-dispatching thread: creating and
		 * showing this panel's GUI.
		 */
		SwingUtilities.invokeLater(new Runnable() {
			// The frame is built on the event-dispatch thread, so the constructor returns before
			// the window exists.
			public void run() {
				createAndShowGUI();
			}
		});
	}

	/**
	 * Add another MovableView
	 * 
	 * @param v
	 *            the MovableView
	 */
	public void addView(MovableView v) {
		movableViews.add(v);
	}

	/**
	 * Add another playground view
	 * 
	 * @param pv
	 *            the playground view
	 */
	public void addPlaygroundView(MarkingView pv) {
		markingViews.add(pv);
	}

	/**
	 * @return a `preferred` size for the panel based on the required
	 *         window size for a best presentation of the movable and its
	 *         surrounding data
	 */
	@Override
	public Dimension getPreferredSize() {
		return new Dimension(model.width, model.height);
	}

	@Override
	public Dimension getMinimumSize() {
		return new Dimension(model.width, model.height);
	}

	/**
	 * Repaint the window's contents, i.e. the definition area representing the
	 * robi's playground, the robi and robi-attached fields of interest
	 * 
	 * @param g
	 *            the canonic 2D graphic context
	 */
	@Override
	public void paintComponent(Graphics g) {
		// Fills the background by hand because super.paintComponent is not called.
		if (isOpaque()) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}

		// convert to a 2D graphics context
		Graphics2D graphic = (Graphics2D) g.create();

		// draw all GUI contains and extras
		for (MovableView v : movableViews) {
			v.paintComponent(graphic);
		}
		for (MarkingView pv : markingViews) {
			pv.paintComponent(graphic);
		}

		graphic.dispose();
	}

	private void createAndShowGUI() {
		// Create and set up the window.
		frame = new JFrame("Robi Emulator");
		// Closing the window ends the JVM, including any running timers.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		// Add content to the window.
		Container contentPane = frame.getContentPane();
		contentPane.add(this, BorderLayout.CENTER);

		// Display the window.
		frame.pack();
		frame.setVisible(true);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Every view receives the press and checks its own hit area.
		for (MovableView v : movableViews) {
			if (SwingUtilities.isRightMouseButton(e)) {
				v.showContextMenu(e);
			} else if (SwingUtilities.isLeftMouseButton(e)) {
				v.startMoving(e);
			}
		}
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		// mostly of interest to disable moving of an attached arrow
		for (MovableView v : movableViews) {
			v.endMoving(e);
		}
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// A left click selects the view under the cursor and deselects all others, so clicking
		// empty space clears the selection.
		if (SwingUtilities.isLeftMouseButton(e)) {
			for (MovableView v : movableViews) {
				v.checkSelected(e);
			}
		} else {
			return; // not a left button derived click -> goodbye ...
		}
	}

	@Override
	public void mouseEntered(MouseEvent e) { // not used
	}

	@Override
	public void mouseExited(MouseEvent e) { // not used
	}

	@Override
	public void mouseMoved(MouseEvent e) { // not used
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// this is where actual moving is done in case a corresponding target
		// rectangle was previously selected as supposed to move the target
		for (MovableView v : movableViews) {
			// Only selected views with a mover react.
			v.move(e);
		}
	}

	private ArrayList<MarkingView> markingViews;
	private ArrayList<MovableView> movableViews;
	private GameModel model; ///< central location to maintain/store all relevant data
	private JFrame frame;
}
