/*
 * Sizes flakes from screen width but spreads them over the full panorama width.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class SnowManagerPanorama extends SnowManager {

	public SnowManagerPanorama() {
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

		// For a full width of 2160, areas are 1080+540=1620, 1080+720=1800 and 2160, which matches
		// the smaller parallax shifts of the farther layers.
		displayWidth = MyDisplayManager.GetInstance().GetFullDisplayWidth();
		area[0] = (displayWidth / 2) + (displayWidth / 4);
		area[1] = (displayWidth / 2) + (displayWidth / 3);
		area[2] = (displayWidth);
	}
}
