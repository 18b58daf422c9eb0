package game.cylinders.controllers;

import game.MovableController;
import game.cylinders.CylinderModel;

import java.awt.event.ActionEvent;

import javax.swing.Timer;

/**
 * A controller template for cylinders that does nothing yet
 */
public class MyController extends MovableController {

	/**
	 * Simple constructor to initialize the controller
	 * @param model listens to the controller
	 */
	public MyController(CylinderModel model) {
		this.model=model;
		// Ticks every 100 ms with this controller as listener; actionPerformed is empty, so the
		// ticks change nothing.
		timer=new Timer(100, this);
	}
	
	@Override
	protected void initialize() {
	}

	@Override
	public void actionPerformed(ActionEvent actionEvent) {
	}
	
	
}
