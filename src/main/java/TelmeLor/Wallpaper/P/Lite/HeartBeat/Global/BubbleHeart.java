/*
 * A rising heart bubble: Init puts it just below the screen at a random x within its spawn width
 * and gives it a random upward speed. Move climbs it each frame and steps its angle frame, and
 * leaving the top re-runs Init. The hit rectangle is refreshed only by SetRect, so SetRect must
 * run before GetRect is read.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;
import TelmeLor.Library.Wallpaper.MyObject;
import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.graphics.RectF;

public class BubbleHeart extends MyObject {
	private RectF rctBubble = new RectF();
	private int rad;
	private int area;
	private int displayHeight;
	private float sy;
	private int ang;
	private int sa;
	private int loop;
	private int term;
	private int kind;

	public BubbleHeart(int rad, int area) {
		this.rad = rad;
		this.area = area;
		displayHeight = MyDisplayManager.GetInstance().GetDisplayHeight();
		Init();
	}

	public void SetRect(float xp) {
		rctBubble.set(x + xp - rad, y - rad, x + rad + xp, y + rad);
	}

	public RectF GetRect() {
		return rctBubble;
	}

	public int GetAng() {
		return ang;
	}

	public int GetKind() {
		return kind;
	}

	@Override
	public void Init() {
		x = MyResourceManager.GetInstance().GetRandomNumber(area);
		// Negative, so y shrinks and the bubble rises; the speed is one plus twice the random
		// value.
		sy = -(MyResourceManager.GetInstance().GetRandomNumber() * 2 + 1);
		term = 5;
		y = displayHeight + rad;
		loop = 0;
		ang = 0;
		sa = 1;
	}

	@Override
	public void Move() {
		// swing the angle frame back and forth between 0 and 4
		loop++;
		// ang steps once every five frames, giving 0,1,2,3,4,3,2,1,0…, which indexes the five
		// angle rows of the manager's bitmap table.
		if (loop >= term) {
			ang += sa;
			if (ang >= 4 || ang <= 0) {
				sa = -sa;
			}
			loop = 0;
		}

		y += sy;

		// restart from the bottom once it leaves the top of the screen
		if (y <= -rad) {
			Init();
		}
	}
}
