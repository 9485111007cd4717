/*
 * Radii come from the display height, and every layer spawns across the whole width; for example,
 * a height of 480 gives radii 60, 40 and 20.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class BubbleHeartManagerLandScape extends BubbleHeartManager {

	@Override
	protected void SetSize() {
		int displayWidth = MyDisplayManager.GetInstance().GetDisplayWidth();
		int displayHeight = MyDisplayManager.GetInstance().GetDisplayHeight();
		rad[0] = displayHeight / 8;
		rad[1] = rad[0] * 2 / 3;
		rad[2] = rad[1] / 2;
		area[0] = displayWidth;
		area[1] = displayWidth;
		area[2] = displayWidth;
	}
}
