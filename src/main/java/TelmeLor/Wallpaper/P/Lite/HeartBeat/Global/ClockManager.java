package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import android.graphics.Canvas;

public class ClockManager {
	protected Clock mClock;

	public void MoveClock() {
		mClock.MoveClock();
	}

	public void MakeImgClock() {
		mClock.MakeImgClock();
	}

	public void DrawClock(Canvas canvas, float xp, float x, float y) {
		// The clock scrolls at a third of the wallpaper offset.
		mClock.DrawClock(canvas, xp / 3f + x, y);
	}

	public void RemoveClock() {
		mClock.RemoveClock();
	}

	/**
	 * Frees the previous clock's bitmap before replacing it; any mechanism other than
	 * C_DIGITAL gives the analog clock.
	 */
	public void ChangeClockMechanism() {
		if (mClock != null) {
			RemoveClock();
		}
		switch (HeartBeatWallpaperLite.MECHANISM_CLOCK) {
		case HeartBeatWallpaperLite.C_DIGITAL:
			mClock = new DigitalClock();
			break;
		default:
			mClock = new AnalogClock();
			break;
		}
	}
}
