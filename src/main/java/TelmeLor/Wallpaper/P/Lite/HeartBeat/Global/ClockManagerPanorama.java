/*
 * Builds the panorama digital clock when MECHANISM_CLOCK is C_DIGITAL, otherwise the panorama
 * analog one, and recycles any earlier clock's bitmap first.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

public class ClockManagerPanorama extends ClockManager {
	@Override
	public void ChangeClockMechanism() {
		if (mClock != null) {
			RemoveClock();
		}
		switch (HeartBeatWallpaperLite.MECHANISM_CLOCK) {
		case HeartBeatWallpaperLite.C_DIGITAL:
			mClock = new DigitalClockPanorama();
			break;
		default:
			mClock = new AnalogClockPanorama();
			break;
		}
	}
}
