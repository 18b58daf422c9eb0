/*
 * Draws a marking model on a Graphics2D as a red frame spanning the model's width and height with
 * the polygon filled green on top, and reports that size as preferred and minimum.
 */
package game.markings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/**
 * Markings that are shown on the field
 */
public class MarkingView extends JComponent{

	private static final long serialVersionUID = -4321343391005894606L;
	MarkingModel model;
	
	public MarkingView(MarkingModel model) {
		this.model=model;
	}

    public void paintComponent(Graphics2D g) {
    	g.setColor(Color.RED);
    	// Starting at 1 and subtracting 2 keeps the one-pixel frame inside the width by height
    	// area.
    	g.drawRect(1,1,model.getWidth()-2,model.getHeight()-2);	
    	g.setColor(Color.GREEN);
    	g.fillPolygon(model.getPolygon());
	}
    
	@Override
	public Dimension getPreferredSize() {
		return new Dimension(model.getWidth(), model.getHeight());
    }

	@Override
	public Dimension getMinimumSize() {
		return new Dimension(model.getWidth(), model.getHeight());
    }
	

}
