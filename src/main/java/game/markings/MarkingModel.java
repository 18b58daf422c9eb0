/*
 * Holds a field marking as a polygon with a width and height; the no-argument constructor builds a
 * fixed six-corner shape, the other keeps the caller's polygon.
 */
package game.markings;

import java.awt.Polygon;

/**
 * Markings that are shown on the field
 */
public class MarkingModel {
	Polygon polygon;
	/**
	 * Neither constructor sets width or height, so both stay zero unless assigned elsewhere.
	 */
	int width;
	int height;
	
	public MarkingModel() {
		polygon=new Polygon();
		polygon.addPoint(260, 220);
		polygon.addPoint(700, 200);
		polygon.addPoint(600, 500);
		polygon.addPoint(550, 480);
		polygon.addPoint(500, 340);
		polygon.addPoint(280, 250);
	}
	
	public MarkingModel(Polygon p) {
		polygon = p;
	}
	
	public Polygon getPolygon() {		
		return polygon;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

}
