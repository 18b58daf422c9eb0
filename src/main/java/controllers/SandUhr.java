/*
 * Measures elapsed wall-clock time: starten records the current time and a duration, and
 * abgelaufen is true once that many milliseconds have passed. Before starten is called, the
 * duration is 0, so abgelaufen is true at once.
 */
package controllers;

public class SandUhr {
	private long startZeit = System.currentTimeMillis();
  private int dauer;

  public void starten(int dauerInMilliSekunden) {
      startZeit = System.currentTimeMillis();
      dauer = dauerInMilliSekunden;
  }

  public boolean abgelaufen() {
      long jetzt = System.currentTimeMillis();
      if ((jetzt - startZeit >= dauer)) {
          return true;
      } else {
          return false;
      }
  }
}
