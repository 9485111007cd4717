/*
 * Flies a heart up and to the left from just below the bottom edge, toggling num between 0 and 1
 * to switch wing frames. It restarts through Init once it leaves past the left or top edge, so it
 * never dies.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;
import TelmeLor.Library.Wallpaper.MyObject;
import TelmeLor.Library.Wallpaper.MyResourceManager;

public class WingedHeart extends MyObject {
	private int rad;
	private int area;

	private int loop;
	private int color;
	private int num;

	private float sx, sy, speed;

	public WingedHeart(int rad, int area) {
		this.rad = rad;
		this.area = area;
		Init();
	}

	@Override
	public void Init() {
		x = MyResourceManager.GetInstance().GetRandomNumber(area);
		y = MyDisplayManager.GetInstance().GetDisplayHeight() + rad;

		// A draw of 150 gives speed 2.5, so each frame moves x by -2.5 and y by -4.25.
		speed = (MyResourceManager.GetInstance().GetRandomNumber(300) + 100) * 0.01f;
		color = MyResourceManager.GetInstance().GetRandomNumber(2);

		sy = -1.7f * speed;
		sx = -1.0f * speed;
	}

	public int GetColor() {
		return color;
	}

	@Override
	public void Move() {
		x += sx;
		y += sy;

		loop++;
		// Faster hearts flap more often: at speed 2.5 loop resets once it reaches 5, since 5 is
		// the first count at least 4.5.
		if (loop >= 7.0f - speed) {
			loop = 0;
			num = 1 - num;
		}

		if (x <= -rad || y <= -rad) {
			Init();
		}
	}

	public int GetNum() {
		return num;
	}
}
