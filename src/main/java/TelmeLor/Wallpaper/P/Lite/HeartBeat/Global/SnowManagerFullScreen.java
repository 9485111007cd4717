/*
 * Sizes flakes from screen width: for width 1080, rad is 1080/70=15, 1080/85=12 and 1080/100=10,
 * each at least 1; every layer spawns across the full width.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class SnowManagerFullScreen extends SnowManager {

	public SnowManagerFullScreen() {
		super();
	}

	@Override
	protected void SetSize() {
		int displayWidth = MyDisplayManager.GetInstance().GetDisplayWidth();
		for (int i = 0; i < rad.length; i++) {
			rad[i] = (displayWidth / ((i * 15) + 70));
			if (rad[i] <= 0) {
				rad[i] = 1;
			}
		}

		area[0] = displayWidth;
		area[1] = displayWidth;
		area[2] = displayWidth;
	}
}
