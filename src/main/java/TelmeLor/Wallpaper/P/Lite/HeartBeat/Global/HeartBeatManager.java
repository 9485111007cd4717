/*
 * Animates the central heart: MoveBeat flips between two frames on a tick counter, and MoveHeart
 * eases y back and forth between an upper and a lower band. The constructor sets y to mid-height
 * and a first target in the upper band, then calls the overridable SetHeartBeatStyle, where
 * subclasses set x, rad, bounce settings and both frames; the base leaves them empty.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;
import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class HeartBeatManager {
	
	protected int displayWidth,displayHeight;
	protected Bitmap[] imgHearts = new Bitmap[2];
	protected float bounceSpeed;
	protected int bounceLimit;
	public float x,y;
	protected int num,loop,rad,yp;

	protected int heartBeatRate;

	public HeartBeatManager(){
		
		
		displayWidth = MyDisplayManager.GetInstance().GetDisplayWidth();
		displayHeight = MyDisplayManager.GetInstance().GetDisplayHeight();

		y = displayHeight/2;
		yp = displayHeight/4 + MyResourceManager.GetInstance().GetRandomNumber(displayHeight/7);

		SetHeartBeatStyle();
		SetHeartBeatRate(HeartBeatWallpaperLite.RATE_HEARTBEAT);
		
	}
	
	public void SetHeartBeatStyle(){

	}
	
	public void DrawHeartBeat(Canvas canvas,float xp){

		canvas.drawBitmap(imgHearts[num], x-rad+xp/3, y-rad,null);
		
	}
	
	public void RemoveHeartBeat(){

		imgHearts[0].recycle();
		imgHearts[0] = null;
		imgHearts[1].recycle();
		imgHearts[1] = null;

	}
	
	public void SetHeartBeatRate(int rate){
		
		switch(rate){
		case HeartBeatWallpaperLite.FAST:
			heartBeatRate = 25;
			break;
		case HeartBeatWallpaperLite.FASTEST:
			heartBeatRate = 15;
			break;
		default:
			heartBeatRate = 40;
			break;
		}
		
	}
	
	public void MoveBeat(){
		
		// With rate 40, ticks 1 to 40 show frame 0 and ticks 41 to 49 frame 1, then loop resets: a
		// 49-tick beat. rad follows the frame so drawing stays centred.
		loop++;
		if(loop<=heartBeatRate)
			num = 0;
		if(loop>heartBeatRate)
			num = 1;
		if(loop>heartBeatRate+heartBeatRate/5)
			loop = 0;
		
		rad = imgHearts[num].getWidth()/2;
		
	}
	
	public void MoveHeart(){
		
		if(HeartBeatWallpaperLite.MOVEMENT_HEARTBEAT){
		
			// Each tick closes 1/bounceSpeed of the gap; once within bounceLimit a new target is
			// drawn in the opposite band.
			if(Math.abs(y-yp) > bounceLimit){
				
				if(y > yp){
					y -= (y-yp)/bounceSpeed;
					if(Math.abs(y-yp) <= bounceLimit)
						yp =displayHeight*3/4
								- MyResourceManager.GetInstance().GetRandomNumber(displayHeight/7);
				}
				if(y < yp){
					y += (yp-y)/bounceSpeed;
					if(Math.abs(y-yp) <= bounceLimit)
						yp =displayHeight/4 
								+ MyResourceManager.GetInstance().GetRandomNumber(displayHeight/7);
				}
			}
		}
		else
			y =displayHeight/2;
		
	}

}
