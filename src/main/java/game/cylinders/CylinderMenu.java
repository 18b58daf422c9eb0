package game.cylinders;

import game.MovableMenu;
import game.cylinders.controllers.MyController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

/**
 * Context menu of the {@link CylinderView}
 */
public class CylinderMenu extends MovableMenu {

	private static final long serialVersionUID = -6221376735306458213L;

	/**
	 * Private inner class that handles context menus of the cylinders.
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
	 *            model of the cylinder
	 */
	public CylinderMenu(final CylinderModel model) {

		// Drive
		JMenuItem menuItem = new JMenuItem("drive");
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				// The controller is stopped first so the fixed speed set below is not taken over
				// by it.
				if (model.getController() != null)
					model.getController().stop();
				model.setSpeed(10);
			}
		});
		add(menuItem);

		// To Do Controller
		menuItem = new JMenuItem("to do");
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				model.setController(new MyController(model));
			}
		});
		add(menuItem);

		// Stop
		menuItem = new JMenuItem("stop");
		menuItem.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent actionEvent) {
				// Halts the model and then any controller, so neither keeps the cylinder moving.
				model.stop();
				if (model.getController() != null)
					model.getController().stop();
			}
		});
		add(menuItem);

		// Register popup listener
		addMouseListener(new PopupListener());
	}

}
