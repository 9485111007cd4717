/*
 * Builds the panorama heart: radius from display width, x at one third of the full display width,
 * bounce settings from height. Old frames are recycled before reloading; frame 1 is frame 0 at 95%
 * scale, which MoveBeat reads back as a smaller rad.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;
import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class HeartBeatManagerPanorama extends HeartBeatManager {

	@Override
	public void SetHeartBeatStyle() {
		
		rad = HeartSizeHelper.GetSize(displayWidth);

		x = MyDisplayManager.GetInstance().GetFullDisplayWidth()/3;
		
		bounceSpeed = displayHeight/10;
		bounceLimit = displayHeight/20;

		for(int i=0; i<=1; i++)
			if(imgHearts[i]!=null)
				imgHearts[i].recycle();

		
		imgHearts[0] = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.heartbeat00+HeartBeatWallpaperLite.STYLE_HEARTBEAT, rad*2, rad*2, true);
		
		Matrix mtx = new Matrix();
		mtx.preScale(0.95f, 0.95f);
		imgHearts[1] = Bitmap.createBitmap(imgHearts[0], 0, 0, rad*2, rad*2,mtx,true);
		
	}

}
