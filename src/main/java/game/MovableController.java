package game;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * Same start/stop contract as Controller, for any MovableModel. Subclasses must set timer and
 * model before start or stop is called.
 */
public abstract class MovableController implements ActionListener {
	protected abstract void initialize();
	
	public void start(){
		initialize();
		timer.start();
	}
	
	public void stop(){
		timer.stop();
		model.stop();
	}
	
	protected Timer timer; ///< the timer class used to periodically trigger the action routine
	protected MovableModel model; ///< model to be controlled
	protected int zustand;
}
