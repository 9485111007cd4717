/*
 * Radii come from the display width; for example, 800 px gives radii 100, 66 and 33 and spawn
 * widths 600, 666 and 800.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class BubbleHeartManagerFullScreen extends BubbleHeartManager {

	@Override
	protected void SetSize() {
		int displayWidth = MyDisplayManager.GetInstance().GetDisplayWidth();
		rad[0] = displayWidth / 8;
		rad[1] = rad[0] * 2 / 3;
		rad[2] = rad[1] / 2;
		area[0] = displayWidth / 2 + displayWidth / 4;
		area[1] = displayWidth / 2 + displayWidth / 3;
		area[2] = displayWidth;
	}
}
