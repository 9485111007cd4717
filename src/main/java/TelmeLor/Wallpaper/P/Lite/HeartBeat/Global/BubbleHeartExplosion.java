/*
 * A burst fixed at one point: every second Move call advances the frame number, and it marks
 * itself dead on reaching frame 2.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyObject;

public class BubbleHeartExplosion extends MyObject {
	private int num;
	private int loop;

	public BubbleHeartExplosion(int x, int y) {
		this.x = x;
		this.y = y;
	}

	@Override
	public void Move() {
		loop++;
		if (loop >= 2) {
			loop = 0;
			num++;
			if (num >= 2) {
				dead = true;
			}
		}
	}

	public int GetNum() {
		return num;
	}
}
