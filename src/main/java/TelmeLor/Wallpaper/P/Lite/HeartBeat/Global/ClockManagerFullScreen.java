/*
 * Builds the full-screen digital clock when MECHANISM_CLOCK is C_DIGITAL, otherwise the
 * full-screen analog one, and recycles any earlier clock's bitmap first.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

public class ClockManagerFullScreen extends ClockManager {
	@Override
	public void ChangeClockMechanism() {
		if (mClock != null) {
			RemoveClock();
		}
		switch (HeartBeatWallpaperLite.MECHANISM_CLOCK) {
		case HeartBeatWallpaperLite.C_DIGITAL:
			mClock = new DigitalClockFullScreen();
			break;
		default:
			mClock = new AnalogClockFullScreen();
			break;
		}
	}
}
