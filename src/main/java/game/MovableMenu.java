/*
 * Swing popup menu subclass that adds only a serialization version id.
 */
package game;

import javax.swing.JPopupMenu;

public class MovableMenu extends JPopupMenu {
	private static final long serialVersionUID = -2212292423793628033L;
}
