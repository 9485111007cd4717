/*
 * Radii follow the visible width, as in full screen, while spawn widths use the full width; for
 * example, 480 and 960 give radii 60, 40 and 20 and spawn widths 720, 800 and 960.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class BubbleHeartManagerPanorama extends BubbleHeartManager {

	@Override
	protected void SetSize() {
		int displayWidth = MyDisplayManager.GetInstance().GetDisplayWidth();
		rad[0] = displayWidth / 8;
		rad[1] = rad[0] * 2 / 3;
		rad[2] = rad[1] / 2;
		// spawn areas span the whole scrollable width
		displayWidth = MyDisplayManager.GetInstance().GetFullDisplayWidth();
		area[0] = displayWidth / 2 + displayWidth / 4;
		area[1] = displayWidth / 2 + displayWidth / 3;
		area[2] = displayWidth;
	}
}
