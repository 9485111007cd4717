/*
 * Sizes flakes from screen height while spawning across the width: for height 720, rad is
 * 720/70=10, 720/85=8 and 720/100=7, each at least 1.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class SnowManagerLandScape extends SnowManager {

	public SnowManagerLandScape() {
		super();
	}

	@Override
	protected void SetSize() {
		int displayWidth = MyDisplayManager.GetInstance().GetDisplayWidth();
		int displayHeight = MyDisplayManager.GetInstance().GetDisplayHeight();
		for (int i = 0; i < rad.length; i++) {
			rad[i] = (displayHeight / ((i * 15) + 70));
			if (rad[i] <= 0) {
				rad[i] = 1;
			}
		}

		area[0] = displayWidth;
		area[1] = displayWidth;
		area[2] = displayWidth;
	}
}
