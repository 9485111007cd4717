/*
 * Runs three depth layers of rising heart bubbles, plus the bursts and small bubbles that a tap
 * creates. The constructor reads radii and spawn widths that a subclass's SetSize fills; the base
 * SetSize leaves them at zero. From one image it builds a table of bitmaps by angle frame and
 * size. Each frame, MakeAnimation may add hearts, MoveAnimation steps and prunes them, and
 * DrawLayer0–2 paint each layer at its own fraction of the scroll offset. A touch-down tests only
 * the front layer. RemoveAnimation recycles and nulls every bitmap, so it has to come last.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import java.util.ArrayList;

public class BubbleHeartManager implements AnimationState {
	public static final int BUBBLE_HEART_SIZE = 3;
	public static final int BUBBLE_HEART_ANG = 5;
	/**
	 * Indexed [angle frame][size]: rows come from GetAng (0 to 4), and columns match the indices
	 * of rad.
	 */
	protected Bitmap imgBubbleHearts[][] = new Bitmap[BUBBLE_HEART_ANG][BUBBLE_HEART_SIZE];
	protected int rad[] = new int[BUBBLE_HEART_SIZE];
	protected int area[] = new int[BUBBLE_HEART_SIZE];
	/**
	 * Bursts are 1.2 times the largest heart radius; for example, a rad[0] of 90 gives 108.
	 */
	protected int radEx;
	/**
	 * Largest hearts, drawn on layer 0; they are the only ones a touch can pop.
	 */
	protected ArrayList<BubbleHeart> listBubbleHearts0 = new ArrayList<BubbleHeart>();
	protected ArrayList<BubbleHeart> listBubbleHearts1 = new ArrayList<BubbleHeart>();
	protected ArrayList<BubbleHeart> listBubbleHearts2 = new ArrayList<BubbleHeart>();
	protected Bitmap imgBubbleHeartExplosion[] = new Bitmap[2];
	protected ArrayList<BubbleHeartExplosion> listBubbleHeartExplosion = new ArrayList<BubbleHeartExplosion>();
	protected ArrayList<SmallBubble> listSmallBubble = new ArrayList<SmallBubble>();

	public BubbleHeartManager() {
		SetSize();
		// Must follow SetSize, because it reads rad[0].
		radEx = (int) (rad[0] * 1.2);
		imgBubbleHearts[0][0] = MyResourceManager.GetInstance()
				.GetScaledBitmap(R.drawable.bubbleheart00, rad[0] * 2, rad[0] * 2, true);
		Bitmap tmp;
		Matrix mtx = new Matrix();
		Canvas canvas;
		// each angle frame is rotated a further 2 degrees and centred on a canvas of the original size
		for (int i = 1; i < BUBBLE_HEART_ANG; i++) {
			// preRotate builds up on the same matrix, so frame i is turned 2·i degrees about the
			// image centre: 2, 4, 6 and 8.
			mtx.preRotate(2, rad[0], rad[0]);
			// The rotated copy comes out larger. It is drawn centred on a canvas of the original
			// size, so every frame keeps the 2·rad size that the draw offsets assume.
			tmp = Bitmap.createBitmap(imgBubbleHearts[0][0], 0, 0, rad[0] * 2, rad[0] * 2, mtx, true);
			imgBubbleHearts[i][0] = Bitmap.createBitmap(rad[0] * 2, rad[0] * 2, Bitmap.Config.ARGB_8888);
			canvas = new Canvas();
			canvas.setBitmap(imgBubbleHearts[i][0]);
			canvas.drawBitmap(tmp, rad[0] - tmp.getWidth() / 2, rad[0] - tmp.getHeight() / 2, null);
			tmp.recycle();
		}

		// smaller sizes are scaled down from the previous size
		for (int i = 0; i < BUBBLE_HEART_ANG; i++) {
			for (int j = 1; j < BUBBLE_HEART_SIZE; j++) {
				// Each smaller size is scaled from the size before it, not from the source image.
				imgBubbleHearts[i][j] = MyResourceManager.GetScaledBitmap(imgBubbleHearts[i][j - 1], rad[j] * 2,
						rad[j] * 2, true);
			}
		}
		for (int i = 0; i < 2; i++) {
			// Adding i to the resource id relies on the second explosion drawable having the next
			// id.
			imgBubbleHeartExplosion[i] = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.bubbleexplosion00 + i,
					radEx * 2, radEx * 2, false);
		}
	}

	protected void SetSize() {

	}

	@Override
	public void MakeAnimation() {
		// Caps are 3, 5 and 7 hearts per layer. Moving never removes a heart, because it recycles
		// through Init, so these lists shrink only on touch or clear.
		if (listBubbleHearts0.size() < 3) {
			if (MyResourceManager.GetInstance().GetRandomNumber(100) > 98) {
				listBubbleHearts0.add(new BubbleHeart(rad[0], area[0]));
			}
		}
		if (listBubbleHearts1.size() < 5) {
			if (MyResourceManager.GetInstance().GetRandomNumber(100) > 98) {
				listBubbleHearts1.add(new BubbleHeart(rad[1], area[1]));
			}
		}
		if (listBubbleHearts2.size() < 7) {
			if (MyResourceManager.GetInstance().GetRandomNumber(100) > 98) {
				listBubbleHearts2.add(new BubbleHeart(rad[2], area[2]));
			}
		}
	}

	@Override
	public void MoveAnimation() {
		for (BubbleHeart tmp : listBubbleHearts0) {
			tmp.Move();
		}
		for (BubbleHeart tmp : listBubbleHearts1) {
			tmp.Move();
		}
		for (BubbleHeart tmp : listBubbleHearts2) {
			tmp.Move();
		}
		// Walking backwards lets remove(i) run without skipping the next element.
		for (int i = listBubbleHeartExplosion.size() - 1; i >= 0; i--) {
			listBubbleHeartExplosion.get(i).Move();
			if (listBubbleHeartExplosion.get(i).GetDead()) {
				listBubbleHeartExplosion.remove(i);
			}
		}
		for (int i = listSmallBubble.size() - 1; i >= 0; i--) {
			listSmallBubble.get(i).Move();
			if (listSmallBubble.get(i).GetDead()) {
				listSmallBubble.remove(i);
			}
		}
	}

	@Override
	public void DrawLayer0(Canvas canvas, float xp) {
		// The front layer moves at half the scroll offset; OnTouchEvent halves it the same way so
		// hit rectangles match what is drawn.
		xp = xp / 2f;
		for (BubbleHeart tmp : listBubbleHearts0) {
			canvas.drawBitmap(imgBubbleHearts[tmp.GetAng()][0], tmp.GetX() + xp - rad[0], tmp.GetY() - rad[0], null);
		}
		for (BubbleHeartExplosion tmp : listBubbleHeartExplosion) {
			// GetNum is only 0 or 1 here, because the Move call that reaches 2 also leads to
			// removal.
			canvas.drawBitmap(imgBubbleHeartExplosion[tmp.GetNum()], tmp.GetX() + xp - radEx, tmp.GetY() - radEx, null);
		}
		for (SmallBubble tmp : listSmallBubble) {
			// Small bubbles reuse the heart frames, with their kind as the size column, and they
			// are drawn on the front layer.
			canvas.drawBitmap(imgBubbleHearts[tmp.GetAng()][tmp.GetKind()], tmp.GetX() + xp - rad[tmp.GetKind()],
					tmp.GetY() - rad[tmp.GetKind()], null);
		}
	}

	@Override
	public void DrawLayer1(Canvas canvas, float xp) {
		// The middle layer moves at two thirds of the offset; for example, 300 becomes 200.
		xp = 2f * xp / 3f;
		for (BubbleHeart tmp : listBubbleHearts1) {
			canvas.drawBitmap(imgBubbleHearts[tmp.GetAng()][1], tmp.GetX() + xp - rad[1], tmp.GetY() - rad[1], null);
		}
	}

	@Override
	public void DrawLayer2(Canvas canvas, float xp) {
		for (BubbleHeart tmp : listBubbleHearts2) {
			canvas.drawBitmap(imgBubbleHearts[tmp.GetAng()][2], tmp.GetX() + xp - rad[2], tmp.GetY() - rad[2], null);
		}
	}

	@Override
	public void ClearAnimation() {
		listBubbleHearts0.clear();
		listBubbleHearts1.clear();
		listBubbleHearts2.clear();
		listSmallBubble.clear();
	}

	@Override
	public void RemoveAnimation() {
		listBubbleHearts0.clear();
		listBubbleHearts1.clear();
		listBubbleHearts2.clear();
		listSmallBubble.clear();
		for (int i = 0; i < BUBBLE_HEART_ANG; i++) {
			for (int j = 0; j < BUBBLE_HEART_SIZE; j++) {
				imgBubbleHearts[i][j].recycle();
				imgBubbleHearts[i][j] = null;
			}
		}
		for (int i = 0; i < 2; i++) {
			imgBubbleHeartExplosion[i].recycle();
			imgBubbleHeartExplosion[i] = null;
		}
	}

	private void CheckTouch(int x, int y) {
		// Every heart that contains the point bursts, so overlapping hearts go together; walking
		// backwards keeps remove(i) from skipping one.
		for (int i = listBubbleHearts0.size() - 1; i >= 0; i--) {
			if (listBubbleHearts0.get(i).GetRect().contains(x, y)) {
				listBubbleHeartExplosion.add(
						new BubbleHeartExplosion(listBubbleHearts0.get(i).GetX(), listBubbleHearts0.get(i).GetY()));
				MakeSmallBubble(listBubbleHearts0.get(i).GetX(), listBubbleHearts0.get(i).GetY());
				listBubbleHearts0.remove(i);
			}
		}
	}

	private void MakeSmallBubble(int x, int y) {
		// The loop runs while i <= count, so count + 1 bubbles are made; for example, count 3
		// gives 4.
		int count = MyResourceManager.GetInstance().GetRandomNumber(3) + 3;
		int kind;
		for (int i = 0; i <= count; i++) {
			kind = MyResourceManager.GetInstance().GetRandomNumber(2) + 1;
			listSmallBubble.add(new SmallBubble(x, y, rad[kind], kind));
		}
	}

	@Override
	public boolean OnTouchEvent(MotionEvent event, float xp) {
		xp = xp / 2f;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			for (BubbleHeart tmp : listBubbleHearts0) {
				// Rectangles are refreshed only here, on touch-down, with the front layer's halved
				// offset.
				tmp.SetRect(xp);
			}

			int x = (int) event.getX();
			int y = (int) event.getY();

			CheckTouch(x, y);
		}
		// Returns false for every event.
		return false;
	}
}
