/*
 * Takes falling-heart radii from display height but spawn widths from display width: height 720
 * gives radii 90, 60 and 40 by integer division.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class FallingHeartManagerLandScape extends FallingHeartManager {

	@Override
	protected void SetSize() {
		
		int displayWidth = MyDisplayManager.GetInstance().GetDisplayWidth();
		int displayHeight = MyDisplayManager.GetInstance().GetDisplayHeight();

		rad[0] = displayHeight/8;
		rad[1] = rad[0]*2/3;
		rad[2] = rad[1]*2/3;

		area[0] = displayWidth;
		area[1] = displayWidth;
		area[2] = displayWidth;
		
	}

}
