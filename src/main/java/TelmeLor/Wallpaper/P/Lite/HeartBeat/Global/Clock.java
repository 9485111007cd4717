/*
 * Reads the current time into fields, turns it into hand angles, then calls the SetSize hook,
 * which is empty here. Nothing in this class assigns imgClock or rad, though DrawClock and
 * RemoveClock use them. MoveClock calls MakeImgClock only when the minute differs from the last
 * one seen. A caller that runs every frame therefore rebuilds the clock about once a minute.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.GregorianCalendar;

public class Clock {
	protected Bitmap imgClock;
	protected int rad;
	/**
	 * -1 matches no real minute, so the first MoveClock always rebuilds.
	 */
	protected int last_Min = -1;
	protected int current_Hour;
	protected int current_Min;
	protected int current_Day;
	protected int current_Date;
	protected int current_Month;
	protected int displayWidth;
	protected int displayHeight;
	protected float rHour;
	protected float rMin;

	public Clock() {

		displayWidth = MyDisplayManager.GetInstance().GetDisplayWidth();
		displayHeight = MyDisplayManager.GetInstance().GetDisplayHeight();

		GregorianCalendar gregorianCalendar = new GregorianCalendar();

		if (HeartBeatWallpaperLite.FORMAT_CLOCK == HeartBeatWallpaperLite.HOUR_12) {
			current_Hour = gregorianCalendar.get(GregorianCalendar.HOUR);
			// HOUR gives 0 at noon and midnight, and that is shown as 12.
			if (current_Hour == 0) {
				current_Hour = 12;
			}
		} else {
			current_Hour = gregorianCalendar.get(GregorianCalendar.HOUR_OF_DAY);
		}
		current_Min = gregorianCalendar.get(GregorianCalendar.MINUTE);

		// Calendar numbers the week from Sunday as 1 to Saturday as 7.
		current_Day = gregorianCalendar.get(GregorianCalendar.DAY_OF_WEEK);

		current_Date = gregorianCalendar.get(GregorianCalendar.DATE);

		// MONTH counts from zero, so adding 1 gives 1 to 12.
		current_Month = gregorianCalendar.get(GregorianCalendar.MONTH) + 1;

		// 6 degrees per minute; the hour hand moves 30 degrees per hour plus half a degree per
		// minute, so 3:30 gives 180 and 105. In 24-hour mode, 15:00 gives 450, which points the
		// same way as 90.
		rMin = current_Min * 6;
		rHour = current_Hour * 30 + rMin / 12f;
		MakeImgClock();
	}

	protected void SetSize() {

	}

	public void MoveClock() {
		GregorianCalendar gregorianCalendar = new GregorianCalendar();
		int this_Min = gregorianCalendar.get(GregorianCalendar.MINUTE);
		if (last_Min != this_Min) {
			last_Min = this_Min;
			MakeImgClock();
		}
	}

	public void MakeImgClock() {
		GregorianCalendar gregorianCalendar = new GregorianCalendar();

		if (HeartBeatWallpaperLite.FORMAT_CLOCK == HeartBeatWallpaperLite.HOUR_12) {
			current_Hour = gregorianCalendar.get(GregorianCalendar.HOUR);
			if (current_Hour == 0) {
				current_Hour = 12;
			}
		} else {
			current_Hour = gregorianCalendar.get(GregorianCalendar.HOUR_OF_DAY);
		}
		current_Min = gregorianCalendar.get(GregorianCalendar.MINUTE);
		rMin = current_Min * 6;
		rHour = current_Hour * 30 + rMin / 12f;

		current_Day = gregorianCalendar.get(GregorianCalendar.DAY_OF_WEEK);

		current_Date = gregorianCalendar.get(GregorianCalendar.DATE);

		current_Month = gregorianCalendar.get(GregorianCalendar.MONTH) + 1;

		SetSize();
	}

	protected void DrawClock(Canvas canvas, float x, float y) {
		// Offsetting by rad centres the image on (x, y).
		canvas.drawBitmap(imgClock, x - rad, y - rad, null);
	}

	public void RemoveClock() {
		imgClock.recycle();
		imgClock = null;
	}
}
