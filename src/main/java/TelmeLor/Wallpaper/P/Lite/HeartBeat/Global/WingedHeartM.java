/*
 * Places a heart at a given point that first grows past its radius, then settles at rad and flies
 * up-left. It toggles wing frames the same way as WingedHeart but is marked dead after leaving the
 * screen instead of restarting. SetRect must be called with the scroll offset before GetRect is
 * read, because the same RectF is reused.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyObject;
import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.graphics.RectF;

public class WingedHeartM extends MyObject {
	private int rad;

	private int loop;
	private int color;
	private int num;

	private float sx, sy, speed;
	private float scaleRad;

	private boolean scaled = false;
	private RectF dRect = new RectF();

	public WingedHeartM(float x, float y, int rad) {
		this.x = x;
		this.y = y;
		this.rad = rad;

		speed = (MyResourceManager.GetInstance().GetRandomNumber(300) + 100) * 0.01f;
		color = MyResourceManager.GetInstance().GetRandomNumber(2);

		sy = -1.7f * speed;
		sx = -1.0f * speed;
		scaleRad = 1;
	}

	public int GetColor() {
		return color;
	}

	public RectF GetRect() {
		return dRect;
	}

	/**
	 * Uses scaleRad while growing and rad afterwards, shifting only horizontally by tx.
	 */
	public void SetRect(float tx) {
		if (!scaled) {
			dRect.set(x - scaleRad + tx, y - scaleRad, x + scaleRad + tx, y + scaleRad);
		} else {
			dRect.set(x - rad + tx, y - rad, x + rad + tx, y + rad);
		}
	}

	@Override
	public void Move() {
		if (!scaled) {
			// For rad 20 the step is 2, so scaleRad goes 1, 3, up to 27, which is at least 26,
			// then snaps back to 20; the heart does not move until then.
			if (scaleRad < 1.3f * rad) {
				// Grows by rad/10 whole pixels per frame, at least one.
				scaleRad += Math.max(1, rad / 10);
			} else {
				scaled = true;
				scaleRad = rad;
			}
		} else {
			x += sx;
			y += sy;
		}

		loop++;
		if (loop >= 7.0f - speed) {
			loop = 0;
			num = 1 - num;
		}

		if (x <= -rad || y <= -rad) {
			dead = true;
		}
	}

	public int GetNum() {
		return num;
	}
}
