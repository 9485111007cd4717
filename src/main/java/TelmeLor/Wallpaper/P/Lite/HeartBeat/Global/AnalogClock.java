/*
 * Renders the analog clock face into imgClock as a square bitmap of side rad*2, stacking frame,
 * optional brand, optional date and weekday, minute hand, hour hand and center cap. Later draws
 * cover earlier ones, so the hands sit over the date and the cap over the hands' base. Each layer
 * comes from MyResourceManager at a base drawable id offset by the STYLECLOCK style, and is
 * recycled once drawn. rad, rMin, rHour and the current date fields are read from Clock after
 * super.MakeImgClock() runs.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class AnalogClock extends Clock 
{
	public AnalogClock()
	{
		super();
	}

	public void MakeImgClock()
	{
		super.MakeImgClock();
		// The hand is 90% of the radius, its width a third of that, and the cap radius half the
		// width; for rad=100 these are 90, 30 and 15.
		int pinHeight = (int)(rad * 0.9);
		int pinWidth = pinHeight/3;
		int centerRad = pinWidth/2;
	
		// The old face is recycled before it is replaced, so repeated calls free the previous
		// bitmap.
		if(imgClock != null)
		{
			imgClock.recycle();
		}
		Canvas canvas = new Canvas();
		imgClock = Bitmap.createBitmap(rad*2,rad*2,Bitmap.Config.ARGB_8888);
		canvas.setBitmap(imgClock);
		
		// drawable resource ids are offset by the selected clock style
		Bitmap imgClockFrame = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.a_clockframe00 + HeartBeatWallpaperLite.STYLECLOCK, rad*2, rad*2, true);
		canvas.drawBitmap(imgClockFrame, 0, 0, null);
		imgClockFrame.recycle();
		
		if(HeartBeatWallpaperLite.VISIBILITY_BRAND)
		{	
			// The brand is 62.5% of the radius and centered; for rad=100 it is 124 px wide and
			// drawn at (38,38).
			int brandRad = (int)(rad * 0.625);
			Bitmap imgBrand = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.brand00 + HeartBeatWallpaperLite.STYLECLOCK, brandRad*2, brandRad*2, true);
			canvas.drawBitmap(imgBrand, rad - brandRad, rad - brandRad, null);
			imgBrand.recycle();
		}

		if(HeartBeatWallpaperLite.VISIBILITY_DATE)
		{
			// The date strip holds five cells of size rad/7 by 5/4 of that: month tens, month
			// units, slash, day tens, day units. For rad=100 each cell is 14x17.
			int width = rad/7;
			int height = width*5/4;
			Bitmap tmp;
			Bitmap imgDate;
			Canvas canvas_tmp;
			Bitmap fM,sM,fD,sD,slush;
			
			tmp = Bitmap.createBitmap(width*5,height, Bitmap.Config.ARGB_8888);
			canvas_tmp = new Canvas();
			canvas_tmp.setBitmap(tmp);
			// Zero padding guarantees two characters, so month 3 becomes "03" and gives the digits
			// 0 and 3. The font ids are ten per style: font00 + STYLECLOCK*10 + digit.
			String getMonth = String.format("%02d", current_Month);
			int getFM = Integer.parseInt(""+getMonth.charAt(0));
			fM = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.font00 + HeartBeatWallpaperLite.STYLECLOCK*10 + getFM, width, height, true);
			canvas_tmp.drawBitmap(fM, 0, 0, null);
			fM.recycle();
			int getSM = Integer.parseInt(""+getMonth.charAt(1));
			sM = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.font00 + HeartBeatWallpaperLite.STYLECLOCK*10 + getSM, width, height, true);			
			canvas_tmp.drawBitmap(sM, width, 0, null);
			sM.recycle();
			String getDate = String.format("%02d", current_Date);
			int getfD = Integer.parseInt(""+getDate.charAt(0));
			fD = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.font00 + HeartBeatWallpaperLite.STYLECLOCK*10 + getfD, width, height, true);
			canvas_tmp.drawBitmap(fD, width*3, 0, null);
			fD.recycle();
			int getsD = Integer.parseInt(""+getDate.charAt(1));
			sD = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.font00 + HeartBeatWallpaperLite.STYLECLOCK*10 + getsD, width, height, true);
			canvas_tmp.drawBitmap(sD, width*4, 0, null);
			sD.recycle();
			slush = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.slush00 + HeartBeatWallpaperLite.STYLECLOCK, width, height, true);
			canvas_tmp.drawBitmap(slush, width*2, 0, null);
			slush.recycle();
			
			Matrix mtx = new Matrix();
			// The strip is tilted 30 degrees counter-clockwise about its center, and its enlarged
			// bounding bitmap is drawn in the upper-right quadrant.
			mtx.preRotate(-30, width*5/2, height/2);
			imgDate = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), mtx, true);
			tmp.recycle();
			canvas.drawBitmap(imgDate, rad, 0, null);
			imgDate.recycle();	
			
			int dayWidth = rad/2;
			int dayHeight = dayWidth*4/5;
			// There are seven weekday images per style, and current_Day starts at 1. For rad=100
			// the image is 50x40 at (50,140), below the center.
			Bitmap imgDay = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.day00 + HeartBeatWallpaperLite.STYLECLOCK*7 + current_Day -1, dayWidth, dayHeight, true);
			canvas.drawBitmap(imgDay, rad - dayWidth, rad + dayHeight, null);
			imgDay.recycle();
		}

		Bitmap tmpLong;
		Bitmap tmpImgLong;
		Matrix mtx;
		Canvas canvas_tmp = new Canvas();
		// The hand is drawn in the top half of a canvas twice its length, ending at the middle, so
		// the bitmap's center is the hand's pivot.
		tmpImgLong = Bitmap.createBitmap(pinWidth, pinHeight*2, Bitmap.Config.ARGB_8888);
		canvas_tmp.setBitmap(tmpImgLong);
		tmpLong = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.longpin00 + HeartBeatWallpaperLite.STYLECLOCK, pinWidth, pinHeight, true);
		canvas_tmp.drawBitmap(tmpLong, 0, tmpImgLong.getHeight()/2 - tmpLong.getHeight(), null);
		tmpLong.recycle();
			
		mtx = new Matrix();		
		// Rotation enlarges the bitmap, so it is placed using its own size to keep its center on
		// (rad,rad).
		mtx.preRotate(rMin - 30, tmpImgLong.getWidth()/2, tmpImgLong.getHeight()/2);
		Bitmap imgLongPin = Bitmap.createBitmap(tmpImgLong, 0, 0, pinWidth, pinHeight*2, mtx, true);
		tmpImgLong.recycle();
		canvas.drawBitmap(imgLongPin, rad - imgLongPin.getWidth()/2, rad - imgLongPin.getHeight()/2, null);
		imgLongPin.recycle();
		// The reset drops the minute rotation; without it the hour hand would turn by rMin + rHour
		// - 60.
		mtx.reset();
	
		Bitmap tmpShort;
		Bitmap tmpImgShort;
		Canvas canvas_tmp1 = new Canvas();
		tmpImgShort = Bitmap.createBitmap(pinWidth, pinHeight*2, Bitmap.Config.ARGB_8888);
		canvas_tmp1.setBitmap(tmpImgShort);
		tmpShort = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.shortpin00 + HeartBeatWallpaperLite.STYLECLOCK, pinWidth, pinHeight, true);
		canvas_tmp1.drawBitmap(tmpShort, 0, tmpImgShort.getHeight()/2 - tmpShort.getHeight(), null);
		tmpShort.recycle();
			
		mtx.preRotate(rHour - 30, tmpImgShort.getWidth()/2, tmpImgShort.getHeight()/2);
		Bitmap imgShortPin = Bitmap.createBitmap(tmpImgShort, 0, 0, pinWidth, pinHeight*2, mtx, true);
		tmpImgShort.recycle();
		canvas.drawBitmap(imgShortPin, rad - imgShortPin.getWidth()/2, rad - imgShortPin.getHeight()/2, null);
		imgShortPin.recycle();
			
		Bitmap imgCenter = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.a_clockcenter00 + HeartBeatWallpaperLite.STYLECLOCK, centerRad*2, centerRad*2, true);
		canvas.drawBitmap(imgCenter, rad - centerRad, rad - centerRad, null);
		imgCenter.recycle();
	}
}
