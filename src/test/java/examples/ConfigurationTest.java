/*
 * Runs the program's main method, finds the window it opens and reads the game model behind its
 * view through reflection. It checks the starting scene: one Robi at (600, 300) with heading 0.8,
 * one cylinder at (300, 550), five markings, and a field no larger than 1500 x 900. Then it
 * resizes the window and polls until the model's size matches the view's.
 */
package examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.GameModel;
import game.GameView;
import game.TestField;
import game.robi.RobiModel;

import java.awt.Frame;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ConfigurationTest {

	@Test
	void mainShowsTheRobiTheCylinderAndFiveMarkingsAndFollowsAResize() throws Exception {
		// Frames that exist before main runs are recorded, so a window with the same title left
		// over from another test is not taken for the new one.
		List<Frame> before = Arrays.asList(Frame.getFrames());
		Configuration.main(new String[0]);
		// once for the setup, once for the window that it queues
		for (int i = 0; i < 2; i++) {
			// An empty task passed to invokeAndWait returns only after every task queued before it
			// on the event thread has run.
			SwingUtilities.invokeAndWait(() -> {
			});
		}
		JFrame frame = null;
		for (Frame f : Frame.getFrames()) {
			if (!before.contains(f) && "Robi Emulator".equals(f.getTitle())) {
				frame = (JFrame) f;
			}
		}
		assertNotNull(frame);
		assertTrue(frame.isShowing());

		GameView view = (GameView) frame.getContentPane().getComponent(0);
		// The view's model field is private, so reflection reads it; renaming that field makes
		// this test fail with NoSuchFieldException.
		Field field = GameView.class.getDeclaredField("model");
		field.setAccessible(true);
		GameModel game = (GameModel) field.get(view);
		assertEquals(1, game.getRobiModels().size());
		RobiModel robi = game.getRobiModels().get(0);
		assertEquals(600, robi.getXPosition());
		assertEquals(300, robi.getYPosition());
		assertEquals(0.8, robi.getHeading());
		assertEquals(1, game.getFollowMeModels().size());
		assertEquals(300, game.getFollowMeModels().get(0).getXPosition());
		assertEquals(550, game.getFollowMeModels().get(0).getYPosition());
		assertEquals(5, game.getPlaygroundModels().size());
		// Only an upper bound is checked here, not an exact size.
		assertTrue(game.width <= 1500 && game.height <= 900);

		final JFrame shown = frame;
		// The resize reaches the model some time later, so the next line polls for up to 5 s
		// instead of asserting at once.
		SwingUtilities.invokeAndWait(() -> shown.setSize(1000, 700));
		TestField.waitFor(() -> game.width == view.getWidth() && view.getWidth() <= 1000);
		assertTrue(view.getWidth() <= 1000);
		assertEquals(view.getWidth(), game.width);
		assertEquals(view.getHeight(), game.height);
	}
}
