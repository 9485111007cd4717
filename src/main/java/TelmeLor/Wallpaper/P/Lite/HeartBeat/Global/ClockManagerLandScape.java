/*
 * Builds the landscape digital clock when MECHANISM_CLOCK is C_DIGITAL, otherwise the landscape
 * analog one, and recycles any earlier clock's bitmap first.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

public class ClockManagerLandScape extends ClockManager {
	@Override
	public void ChangeClockMechanism() {
		if (mClock != null) {
			RemoveClock();
		}
		switch (HeartBeatWallpaperLite.MECHANISM_CLOCK) {
		case HeartBeatWallpaperLite.C_DIGITAL:
			mClock = new DigitalClockLandScape();
			break;
		default:
			mClock = new AnalogClockLandScape();
			break;
		}
	}
}
