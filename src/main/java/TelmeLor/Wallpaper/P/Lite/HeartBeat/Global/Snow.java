/*
 * Moves one snowflake down and sideways, and recycles it through Init instead of letting it die. A
 * restarted flake gets a new kind, new speeds and a random x across its area, and starts just
 * above the top edge.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;
import TelmeLor.Library.Wallpaper.MyObject;
import TelmeLor.Library.Wallpaper.MyResourceManager;

public class Snow extends MyObject {
	private float sx, sy;

	private int rad;

	private int area;
	private int kind;

	private int displayHeight;

	public Snow(int rad, int area) {
		this.rad = rad;
		this.area = area;
		displayHeight = MyDisplayManager.GetInstance().GetDisplayHeight();
		Init();
	}

	@Override
	public void Init() {
		kind = MyResourceManager.GetInstance().GetRandomNumber(SnowManager.SNOW_KIND);
		sy = MyResourceManager.GetInstance().GetRandomNumber() + 1;

		x = MyResourceManager.GetInstance().GetRandomNumber(area) - rad;
		y = -rad;

		// Redraws until sx is non-zero, so every flake drifts sideways at least a little.
		do {
			sx = MyResourceManager.GetInstance().GetRandomNumber() - 0.5f;
		} while (sx == 0);
	}

	@Override
	public void Move() {
		x += sx;
		y += sy;

		if (y > displayHeight + rad * 2) {
			Init();
		}
	}

	public int GetKind() {
		return kind;
	}
}
