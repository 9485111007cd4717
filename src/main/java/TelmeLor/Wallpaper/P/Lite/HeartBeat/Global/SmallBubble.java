/*
 * Animates one bubble in two phases. For life frames it moves outward from the centre (cx, cy)
 * along a random angle, its distance growing by speed each frame. It then rises by sy while ang
 * swings between 0 and 4. It is marked dead once it passes above -rad.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyObject;
import TelmeLor.Library.Wallpaper.MyResourceManager;

public class SmallBubble extends MyObject {
	private int rad;
	private int kind;

	private int sa;
	private int ang;

	private int term;
	private int loop;

	private float sy;

	private int cx, cy, cr;
	private double r;

	private int speed;
	private int life;

	public SmallBubble(int cx, int cy, int rad, int kind) {
		this.cx = cx;
		this.cy = cy;
		this.rad = rad;
		// The angle is a whole number of degrees converted to radians; sin is non-negative from 0
		// to 180 degrees, so the outward path never goes below cy.
		this.r = (MyResourceManager.GetInstance().GetRandomNumber(180) * Math.PI) / 180;
		this.speed = MyResourceManager.GetInstance().GetRandomNumber(5) + 2;
		this.life = MyResourceManager.GetInstance().GetRandomNumber(15) + 10;
		this.kind = kind;
		this.cr = 10;

		this.term = 5;
		this.sa = 1;

		this.sy = -(MyResourceManager.GetInstance().GetRandomNumber() * 2.0f + 1.0f);
	}

	public int GetKind() {
		return kind;
	}

	@Override
	public void Move() {
		if (life > 0) {
			life--;
			cr += speed;
			this.x = (int) (cx + cr * Math.cos(r));
			this.y = (int) (cy - cr * Math.sin(r));
		} else {
			loop++;
			if (loop >= term) {
				// With term 5 and step 1, ang climbs by one every five frames until it reaches 4,
				// then sa flips and it falls back to 0.
				ang += sa;
				if (ang >= 4 || ang <= 0) {
					sa = -sa;
				}
				loop = 0;
			}

			this.y += sy;
			if (this.y <= -rad) {
				dead = true;
			}
		}
	}

	public int GetAng() {
		return ang;
	}
}
