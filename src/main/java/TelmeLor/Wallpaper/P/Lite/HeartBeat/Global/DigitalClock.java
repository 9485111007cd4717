/*
 * Extends Clock into a digital face: MakeImgClock redraws imgClock as a 2·rad square from frame
 * pieces, an optional brand image, an optional rotated month/day strip with a weekday label, and a
 * time strip tilted by 30 degrees. The colon is kept as a separate rotated bitmap, so DrawClock
 * can lay it over the base clock and MoveClock can blink it. MakeImgClock relies on rad and the
 * current_* time fields from Clock, and it must run before DrawClock because imgColon is only
 * created there.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

public class DigitalClock extends Clock
{
	private int colonHeight, colonWidth;
	/**
	 * Toggles between 0 and 1; the colon is drawn only at 0.
	 */
	private int COLON_VISIBILITY;
	private Bitmap imgColon;
	private int loop;
	
	public void MoveClock()
	{
		super.MoveClock();
		
		++loop;
		// Flips the colon every 20 MoveClock calls, so it shows for 20 calls and hides for the
		// next 20.
		if(loop >= 20)
		{
			loop = 0;
			COLON_VISIBILITY = 1 - COLON_VISIBILITY;
		}
	}
	
	public void DrawClock(Canvas canvas, float x, float y)
	{
		super.DrawClock(canvas,  x,  y);
		
		// colonWidth and colonHeight are half the size of the rotated colon, so this centres it on
		// (x, y).
		if(COLON_VISIBILITY == 0)
			canvas.drawBitmap(
				imgColon,
				x - colonWidth,
				y - colonHeight,
				null
			);
	}
	
	public void MakeImgClock()
	{
		super.MakeImgClock();
		
		// Digit cells scale with the radius: rad 200 gives 40 by 48 pixel cells and a 200 by 48
		// time strip.
		final int fontWidth = rad/5;
		final int fontHeight = fontWidth*6/5;
		
		int frameRad = rad/4;
		
		// Whatever imgClock holds, including any bitmap the super call just built, is recycled and
		// replaced by a blank ARGB canvas.
		if(imgClock != null)
			imgClock.recycle();
		Canvas canvas = new Canvas();
		imgClock = Bitmap.createBitmap(
				rad*2,
				rad*2,
				Bitmap.Config.ARGB_8888
		);
		canvas.setBitmap(imgClock);
		
		Bitmap imgFrame0 = MyResourceManager.GetInstance().GetScaledBitmap(
				R.drawable.d_clockframe_00 + HeartBeatWallpaperLite.STYLECLOCK,
				frameRad*2, 
				frameRad*2, 
				true
		);
		// With rad 200 and frameRad 50, the 100 pixel frame pieces land at (50, 50) and (225,
		// 225), above-left and below-right of the centre.
		canvas.drawBitmap(imgFrame0, rad-frameRad*3, rad-frameRad*3, null);
		
		
		imgFrame0.recycle();
		
		Bitmap imgFrame1 = MyResourceManager.GetInstance().GetScaledBitmap(
				R.drawable.d_clockframe_06 + HeartBeatWallpaperLite.STYLECLOCK,
				frameRad*2, 
				frameRad*2, 
				true
		);
		canvas.drawBitmap(imgFrame1, rad+frameRad/2, rad+frameRad/2, null);
		
		imgFrame1.recycle();
		
		
		if(HeartBeatWallpaperLite.VISIBILITY_BRAND)
		{			
			int brandRad = (int)(rad * 0.625);
			Bitmap imgBrand = MyResourceManager.GetInstance().GetScaledBitmap(
					R.drawable.brand00 + HeartBeatWallpaperLite.STYLECLOCK,
					brandRad*2,
					brandRad*2,
					true
			);
			canvas.drawBitmap(imgBrand, rad-brandRad, rad-brandRad, null);
			
			imgBrand.recycle();
		}		
		if(HeartBeatWallpaperLite.VISIBILITY_DATE)
		{
			// The date strip has five cells: the month digits, a separator in cell 2, then the day
			// digits; rad 200 gives 28 by 33 cells in a 140 by 33 strip.
			int width = rad/7;
			int height = width*6/5;
			
			Bitmap tmp;
			Canvas canvas_tmp;
			
			tmp = Bitmap.createBitmap(
					width * 5,
					height,
					Bitmap.Config.ARGB_8888
			);
			canvas_tmp = new Canvas();
			canvas_tmp.setBitmap(tmp);
			
			Bitmap fM, sM;
			
				// Two-digit zero padding lets charAt(0) and charAt(1) pick the tens and units
				// digit images, each offset by STYLECLOCK*10 from font00; month 7 becomes "07".
				String getMonth = String.format("%02d", current_Month);
			
					int getFM = Integer.parseInt(""+getMonth.charAt(0));
					fM = MyResourceManager.GetInstance().GetScaledBitmap(
							R.drawable.font00 + 
							(HeartBeatWallpaperLite.STYLECLOCK*10 + getFM),
							width,
							height,
							true
					);	
					canvas_tmp.drawBitmap(fM, 0, 0, null);
					fM.recycle();
					
					int getSM = Integer.parseInt(""+getMonth.charAt(1));
					sM = MyResourceManager.GetInstance().GetScaledBitmap(
							R.drawable.font00 + 
							(HeartBeatWallpaperLite.STYLECLOCK*10 + getSM),
							width,
							height,
							true
					);	
					canvas_tmp.drawBitmap(sM, width, 0, null);
					sM.recycle();
			
			Bitmap fD, sD;
			
				String getDate = String.format("%02d", current_Date);
				
					int getfD = Integer.parseInt(""+getDate.charAt(0));
					fD = MyResourceManager.GetInstance().GetScaledBitmap(
							R.drawable.font00 + 
							(HeartBeatWallpaperLite.STYLECLOCK*10 + getfD),
							width,
							height,
							true
					);	
					canvas_tmp.drawBitmap(fD, width*3, 0, null);
					fD.recycle();
					
					int getsD = Integer.parseInt(""+getDate.charAt(1));
					sD = MyResourceManager.GetInstance().GetScaledBitmap(
							R.drawable.font00 + 
							(HeartBeatWallpaperLite.STYLECLOCK*10 + getsD),
							width,
							height,
							true
					);	
					canvas_tmp.drawBitmap(sD, width*4, 0, null);					
					sD.recycle();
					
			Bitmap slush;
					slush = MyResourceManager.GetInstance().GetScaledBitmap(
							R.drawable.slush00 + 
							HeartBeatWallpaperLite.STYLECLOCK,
							width,
							height,
							true
					);	
					canvas_tmp.drawBitmap(slush, width*2, 0, null);					
					slush.recycle();
					
			Matrix mtx = new Matrix();
			mtx.preRotate(
					-30,
					width*5/2,
					height/2
			); 
			// A bitmap built through a rotation matrix is sized to the rotated bounds, so it is
			// larger than the 140 by 33 strip; its top-left corner goes at (rad, 0).
			Bitmap imgDate = Bitmap.createBitmap(
					tmp, 
					0, 
					0, 
					tmp.getWidth(), 
					tmp.getHeight(),
					mtx, 
					true 
			);
			
			tmp.recycle();
			
			canvas.drawBitmap(
					imgDate,
					rad,
					0,
					null
			);
			imgDate.recycle();
			

			int dayWidth = rad/2;
			int dayHeight = dayWidth*4/5;
							
			// The weekday image index is STYLECLOCK*7 plus current_Day minus one, so a current_Day
			// of 1 picks the first image of the style.
			Bitmap imgDay = MyResourceManager.GetInstance().GetScaledBitmap(
					R.drawable.day00 + 
					(HeartBeatWallpaperLite.STYLECLOCK*7+ current_Day - 1),
					dayWidth,
					dayHeight,
					true
			);
			canvas.drawBitmap(
					imgDay,
					rad-dayWidth,
					rad+dayHeight,
					null
			);
			imgDay.recycle();
		}
		
		
		
		
		/**********   Time   **********/
		Bitmap fH, sH, fM, sM;
		Canvas canvas_tmp = new Canvas();
		
		// The middle of the five cells stays empty; the colon is drawn separately in DrawClock so
		// it can blink.
		Bitmap tmpTime = Bitmap.createBitmap(
				fontWidth * 5,
				fontHeight,
				Bitmap.Config.ARGB_8888
		);
		canvas_tmp.setBitmap(tmpTime);
		
		
				String getHour = String.format("%02d", current_Hour);
				
					int getfH = Integer.parseInt(""+getHour.charAt(0));
					fH = MyResourceManager.GetInstance().GetScaledBitmap(
							R.drawable.font00 + 
							(HeartBeatWallpaperLite.STYLECLOCK*10 + getfH), 
							fontWidth, 
							fontHeight, 
							true
					);					
					canvas_tmp.drawBitmap(fH, 0, 0, null);					
					fH.recycle();
					
					int getsH = Integer.parseInt(""+getHour.charAt(1));
					sH = MyResourceManager.GetInstance().GetScaledBitmap(
							R.drawable.font00 + 
							(HeartBeatWallpaperLite.STYLECLOCK*10 + getsH), 
							fontWidth, 
							fontHeight, 
							true
					);
					canvas_tmp.drawBitmap(sH, fontWidth, 0, null);					
					sH.recycle();
				
				String getMin = String.format("%02d", current_Min);
				
					int getfM = Integer.parseInt(""+getMin.charAt(0));
					fM = MyResourceManager.GetInstance().GetScaledBitmap(
							R.drawable.font00 + 
							(HeartBeatWallpaperLite.STYLECLOCK*10 + getfM), 
							fontWidth, 
							fontHeight, 
							true
					);																	
					canvas_tmp.drawBitmap(fM, fontWidth*3, 0, null);					
					fM.recycle();
					
					int getsM = Integer.parseInt(""+getMin.charAt(1));
					sM = MyResourceManager.GetInstance().GetScaledBitmap(
							R.drawable.font00 + 
							(HeartBeatWallpaperLite.STYLECLOCK*10 + getsM), 
							fontWidth, 
							fontHeight, 
							true
					);					
					canvas_tmp.drawBitmap(sM, fontWidth*4, 0, null);					
					sM.recycle();	
			
			
			
		Matrix mtx = new Matrix();
		mtx.preRotate(
				-30,
				tmpTime.getWidth()/2,
				tmpTime.getHeight()/2
		);
		
		Bitmap imgTime = Bitmap.createBitmap(
				tmpTime, 
				0, 
				0, 
				tmpTime.getWidth(), 
				tmpTime.getHeight(),
				mtx, 
				true
		);
		tmpTime.recycle();
		
		
		// Centring uses the rotated bitmap's own size, because the rotation made it larger than
		// the strip.
		canvas.drawBitmap(
				imgTime,
				rad-imgTime.getWidth()/2,
				rad-imgTime.getHeight()/2,
				null
		);
		imgTime.recycle();
		
		// The matrix is cleared so the colon gets a single rotation about its own centre instead
		// of two stacked rotations.
		mtx.reset();
		
		
		/**********   :   **********/
		if(imgColon != null)
			imgColon.recycle();
		Bitmap tmpColon = MyResourceManager.GetInstance().GetScaledBitmap(
				R.drawable.colon00 + HeartBeatWallpaperLite.STYLECLOCK,
				fontWidth, 
				fontHeight, 
				true
		);
		
		mtx.preRotate(
				-30,
				fontWidth/2,
				fontHeight/2
		);
		// The colon gets the same -30 degree tilt as the time digits.
		imgColon = Bitmap.createBitmap(
				tmpColon, 
				0, 
				0, 
				fontWidth, 
				fontHeight,
				mtx, 
				true 
		);
		colonWidth = imgColon.getWidth()/2;
		colonHeight = imgColon.getHeight()/2;
		tmpColon.recycle();
	}
}
