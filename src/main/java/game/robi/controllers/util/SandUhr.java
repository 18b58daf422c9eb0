package game.robi.controllers.util;

/**
 * Klasse implementiert technisch eine Sanduhr. D.h. für eine übergebene Zeit in
 * Millisekunden kann überprüft werden, ob die Zeit bereits abgelaufen ist
 * 
 * 
 */
public class SandUhr {
	private long startZeit;
	private int dauer;

	public SandUhr() {
		startZeit = System.currentTimeMillis();
	}

	/**
	 * Startet die Sanduhr
	 * 
	 * @param dauerInMilliSekunden
	 *            Dauer die die Sanduhr laufen soll
	 */
	public void starten(int dauerInMilliSekunden) {
		startZeit = System.currentTimeMillis();
		dauer = dauerInMilliSekunden;
	}

	/**
	 * Liefert <code>true</code> zurück, wenn die übergebene Zeit abgelaufen ist
	 */
	public boolean abgelaufen() {
		// Before starten, dauer is 0, so this is true at once. For example, starten(2500) at
		// t=1000 expires from t=3500 onward.
		if (System.currentTimeMillis() - startZeit >= dauer) {
			return true; // Timer expired
		} else {
			return false; // Time remains
		}
	}
}
