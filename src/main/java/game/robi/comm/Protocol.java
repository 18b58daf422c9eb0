/*
 * Turns one line of space-separated text into a call on the robot model and returns the reply
 * line. The first word picks the command, and numeric commands take their value from the second
 * word.
 */
package game.robi.comm;

import game.robi.RobiModel;

public class Protocol {
	RobiModel robiModel;

	public Protocol(RobiModel robiModel) {
		this.robiModel = robiModel;
	}

	public String processInput(String theInput) {

		String[] args = theInput.split(" ");

		switch (args[0]) {

		case "stop": {
			robiModel.stop();
			return "";
		}

		case "drive": {
			// A missing or non-numeric argument makes intArgument return null, so the command is
			// skipped but still answered with an empty reply.
			Integer value = intArgument(args);
			if (value != null)
				robiModel.drive(value);
			return ""; // Wenn kein Rueckgabewert vorgesehen ist, einfach
						// Leerstring zurückgeben!
		}

		case "turn": {
			Integer value = intArgument(args);
			if (value != null)
				robiModel.turn(value);
			return "";
		}

		case "setLeftDriveSpeed": {
			Integer value = intArgument(args);
			if (value != null)
				robiModel.setLeftDriveSpeed(value);
			return "";
		}

		case "setRightDriveSpeed": {
			Integer value = intArgument(args);
			if (value != null)
				robiModel.setRightDriveSpeed(value);
			return "";
		}

		case "getDistSensorValues": {
			// Das int-Array wird als durch Leerzeichen getrennter String
			// übertragen, aus dem der Client es wieder zurückgewinnen kann
			int[] value = robiModel.getDistSensorValues();
			StringBuffer range = new StringBuffer();
			for (int i : value)
				range.append(i + " ");
			// Drops the trailing space the loop leaves, so the values {3, 7} are sent as "3 7".
			range.deleteCharAt(range.length()-1);
			return range.toString();
		}
		// Unknown commands also get an empty reply, so Server still writes one reply line per
		// request.
		default:
			return "";
		}
	}

	private static Integer intArgument(String[] args) {
		if (args.length < 2)
			return null;
		try {
			return Integer.valueOf(args[1]);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
