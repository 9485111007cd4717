/*
 * Sizes full-screen falling hearts from display width, each layer two thirds of the last: width
 * 1080 gives radii 135, 90 and 60.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class FallingHeartManagerFullScreen extends FallingHeartManager {

	@Override
	protected void SetSize() {
		
		int displayWidth = MyDisplayManager.GetInstance().GetDisplayWidth();

		rad[0] = displayWidth/8;
		rad[1] = rad[0]*2/3;
		rad[2] = rad[1]*2/3;

		area[0] = displayWidth;
		area[1] = displayWidth;
		area[2] = displayWidth;
		
	}

}
