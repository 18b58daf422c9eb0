/*
 * Starts a random walk, which brings up the Robi's server, then connects a socket over loopback
 * and exchanges text lines with it. Each command line gets one reply line: the sensor values
 * separated by spaces, or an empty line. A connecting client stops the random walk, and "drive 10"
 * sets the Robi moving. After "stop", none of the malformed or unknown lines that follow moves or
 * turns the Robi.
 */
package game.robi.comm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import game.GameModel;
import game.TestField;
import game.robi.RobiModel;
import game.robi.controllers.RandomWalkController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

import org.junit.jupiter.api.Test;

class ServerTest {

	@Test
	void aClientOnTheRobisPortTakesOverAndIsAnsweredLineByLine() throws Exception {
		RobiModel robi = TestField.robi(new GameModel(), 600, 300);
		RandomWalkController walk = new RandomWalkController(robi);
		TestField.start(robi, walk);
		Server server = robi.getServer();
		// The port reads 0 until the server is ready, so it is polled.
		TestField.waitFor(() -> server.getPort() != 0);
		assertFalse(server.isConnected());

		try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getPort());
				PrintWriter out = new PrintWriter(socket.getOutputStream(), true);
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()))) {
			out.println("getDistSensorValues");
			// Reading the reply first means the server has taken the connection before isConnected
			// is checked; ground sensors read 255 with no marking and the rest read 0.
			assertEquals("255 255 0 0 0 0 0 0 0 0 0 0 0 0 0 0", in.readLine());
			assertTrue(server.isConnected());
			// the random walk drove at 20; the connecting client stopped it
			TestField.step(robi, 3);
			assertEquals(600, robi.getXPosition());

			out.println("drive 10");
			// Each reply is read before the timer is stepped, so the command has taken effect by
			// then.
			assertEquals("", in.readLine());
			TestField.step(robi, 3);
			assertEquals(610, robi.getXPosition());

			for (String line : new String[] { "stop", "drive x", "turn", "setLeftDriveSpeed 1.5",
					"fly 10", "" }) {
				out.println(line);
				assertEquals("", in.readLine());
			}
			TestField.step(robi, 3);
			assertEquals(610, robi.getXPosition());
			assertEquals(0.0, robi.getHeading());
		}
		// Closing the socket is noticed by the server some time later, so the test polls for the
		// disconnect.
		TestField.waitFor(() -> !server.isConnected());
	}
}
