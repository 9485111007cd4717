/*
 * Radii come from display width, spawn widths from the full display width: 2160 gives 1620, 1800
 * and 2160 for layers 0, 1 and 2.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class FallingHeartManagerPanorama extends FallingHeartManager {
	
	@Override
	protected void SetSize() {
		
		int displayWidth = MyDisplayManager.GetInstance().GetDisplayWidth();

		rad[0] = displayWidth/8;
		rad[1] = rad[0]*2/3;
		rad[2] = rad[1]*2/3;
	
		displayWidth = MyDisplayManager.GetInstance().GetFullDisplayWidth();
		
		area[0] = displayWidth/2+displayWidth/4;
		area[1] = displayWidth/2+displayWidth/3;
		area[2] = displayWidth;


	}

}
