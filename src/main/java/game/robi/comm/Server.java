/*
 * Runs a TCP server that lets one client at a time steer the robot. Each accepted connection stops
 * any running controller. After that, every received line goes through Protocol and its reply is
 * sent back. A checker thread started in the constructor closes the client socket once no line has
 * arrived for maxDeadTime (60000 ms). Both threads share the activity timestamp through
 * synchronized accessors. The model's observers are notified when a connection opens or the
 * checker closes it.
 */
package game.robi.comm;

import game.robi.RobiModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

public class Server extends Thread {

	private int portNumber;
	private boolean listening = true;

	private RobiModel robiModel;

	private ServerSocket serverSocket;

	private Socket clientSocket;

	private Thread activityCheckerThread;

	private long lastActivity = System.currentTimeMillis();

	private final long maxDeadTime = 60000L;

	public void run() {
		try {
			// Port 0 lets the system choose a free port; getPort returns 0 until this line has
			// run.
			serverSocket = new ServerSocket(0);
			portNumber = serverSocket.getLocalPort();
			while (listening) {

				clientSocket = serverSocket.accept();
				// Refreshing the timestamp on accept gives a new client the full 60 seconds before
				// the checker closes it.
				setActivityMarker(System.currentTimeMillis());
				robiModel.hasChanged();
				robiModel.notifyObservers();
				try (PrintWriter out = new PrintWriter(
						clientSocket.getOutputStream(), true);
						BufferedReader in = new BufferedReader(
								new InputStreamReader(
										clientSocket.getInputStream()));) {

					String inputLine, outputLine;

					// Initiate conversation with client

					Protocol rp = new Protocol(robiModel);
					// Stopping the controller hands the robot to the remote client, so the two do
					// not steer at once.
					if (robiModel.getController() != null)
						robiModel.getController().stop();

					// The loop ends when the client closes the stream, or with an IOException when
					// the checker closes the socket; either way control returns to accept.
					while ((inputLine = in.readLine()) != null) {
						setActivityMarker(System.currentTimeMillis());
						outputLine = rp.processInput(inputLine);
						out.println(outputLine);
					}
				} catch (IOException e) {
				}
			}

		} catch (IOException e) {
			System.err.println("Could not listen on port " + portNumber);
			System.exit(-1);
		}

	}

	public Server(RobiModel robiModel) {
		this.robiModel = robiModel;
		activityCheckerThread = new Thread() {
			public void run() {
				while (true) {
					if (noActivity()) {
						if (clientSocket != null) {
							try {
								clientSocket.close();
								robiModel.hasChanged();
								robiModel.notifyObservers();
							} catch (Exception e) {
							}
						}
					}

					try {
						sleep(1000);
					} catch (Exception e) {
					}
				}
			}
		};
		activityCheckerThread.start();
	}

	private synchronized boolean noActivity() {
		if (System.currentTimeMillis() - lastActivity > maxDeadTime)
			return true;
		return false;
	}
	
	private synchronized void setActivityMarker(long timestamp) {
		lastActivity = timestamp;
	}

	public int getPort() {
		return portNumber;
	}

	/**
	 * 
	 * @return the state of the connection.
	 */
	public boolean isConnected() {
		if (clientSocket == null)
			return false;
		return !clientSocket.isClosed();
	}

}
