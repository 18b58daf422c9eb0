package game.robi;

import game.MovableMenu;
import game.robi.controllers.FollowEdgeController;
import game.robi.controllers.FollowEdgeController2;
import game.robi.controllers.RandomWalkController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JMenuItem;

/**
 * The context menu of the Robi. You will find in it three basic actions
 * to control the Robi: drive, turn, stop. Here you will also find three 
 * settings for a basic controller class, that are already intregrated 
 * to the GUI.
 * <p>
 * This menu is implemented per se as a pop-up menu like objects in office
 * applications usually have.
 * </p>
 */
public class RobiMenu extends MovableMenu {

	private static final long serialVersionUID = -6221376735306458213L;

	/**
	 * Private inner class that handles context menus of the robis.
	 */
	private class PopupListener extends MouseAdapter {

		@Override
		public void mousePressed(MouseEvent e) {
			// Both press and release are checked because which of the two is the popup trigger
			// differs between platforms.
			maybeShowPopup(e);
		}

		@Override
		public void mouseReleased(MouseEvent e) {
			maybeShowPopup(e);
		}

		/**
		 * Checks if an element is requesting a popup menu and if so displays it.
		 * @param e
		 */
		private void maybeShowPopup(MouseEvent e) {
			if (e.isPopupTrigger()) {
				show(e.getComponent(), e.getX(), e.getY());
			}
		}

	}

	/**
	 * Creates a Menu with its view i.e. a pop up menu
	 * 
	 * @param model
	 *            model of the robi
	 */
	public RobiMenu(final RobiModel model) {

		// Drive
		JMenuItem menuItem = new JMenuItem("drive");
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				// The active controller is stopped first so it does not override the fixed speeds
				// set below.
				if(model.getController()!=null)
					model.getController().stop();
				model.drive(10);
			}
		});
		add(menuItem);

		// Turn
		menuItem = new JMenuItem("turn");
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				if(model.getController()!=null)
					model.getController().stop();
				// Opposite wheel speeds of 10 and -10, so the Robi turns in place.
				model.turn(10);
			}
		});
		add(menuItem);

		// Random Walk Controller
		menuItem = new JMenuItem("random walk");
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				// Each choice installs a new controller instance built on this model.
				model.setController(new RandomWalkController(model));
			}
		});
		add(menuItem);

		// Follow Edge Controller
		menuItem = new JMenuItem("follow edge 1 sensor");
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				model.setController(new FollowEdgeController(model));
			}
		});
		add(menuItem);

		menuItem = new JMenuItem("follow edge 2 sensor");
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				model.setController(new FollowEdgeController2(model));
			}
		});
		add(menuItem);

		// Stop
		menuItem = new JMenuItem("stop");
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				// Stops both wheels, then any controller, so neither keeps the Robi moving.
				model.stop();
				if(model.getController()!=null)
					model.getController().stop();
			}
		});
		add(menuItem);
		// Register Popup listener
		addMouseListener(new PopupListener());
	}

	
	/**
	 * Action that sets the two-sensor follow edge controller on the model.
	 */
	class FollowEdge2Action extends AbstractAction {
		RobiModel model;

	    public FollowEdge2Action(String text, ImageIcon icon,
	            String desc, Integer mnemonic, RobiModel model) {
	        super(text, icon);
	        // Tooltip text and keyboard mnemonic are taken from the arguments.
	        putValue(SHORT_DESCRIPTION, desc);
	        putValue(MNEMONIC_KEY, mnemonic);
	        this.model=model;
	    }

		@Override
		public void actionPerformed(ActionEvent actionEvent) {
			// Same effect as the "follow edge 2 sensor" menu item.
			model.setController(new FollowEdgeController2(model));
		
		}
	    
	}
}
