/*
 * Builds the landscape heart: radius from display height, centred horizontally, easing divisor
 * from width and snap distance from height/10. Old frames are recycled before reloading; frame 1
 * is frame 0 at 95% scale.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class HeartBeatManagerLandScape extends HeartBeatManager {

	@Override
	public void SetHeartBeatStyle() {
		
		rad = HeartSizeHelper.GetSize(displayHeight);

		x = displayWidth/2;
		
		bounceSpeed = displayWidth/10;
		bounceLimit = displayHeight/10;

		for(int i=0; i<=1; i++)
			if(imgHearts[i]!=null)
				imgHearts[i].recycle();

		
		imgHearts[0] = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.heartbeat00+HeartBeatWallpaperLite.STYLE_HEARTBEAT, rad*2, rad*2, true);
		
		Matrix mtx = new Matrix();
		mtx.preScale(0.95f, 0.95f);
		imgHearts[1] = Bitmap.createBitmap(imgHearts[0], 0, 0, rad*2, rad*2,mtx,true);
		
	}

}
