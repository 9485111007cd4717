/*
 * Keeps three layers of snowflakes with one bitmap per kind and size, each layer capped at a
 * different count. Subclasses fill rad and area in SetSize, which the constructor calls before any
 * bitmap is built. Each frame the caller runs MakeAnimation and MoveAnimation, then draws the
 * three layers with growing horizontal shift.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;

public class SnowManager implements AnimationState {
	public static final int SNOW_KIND = 5;
	public static final int SNOW_SIZE = 3;

	protected ArrayList<Snow> listSnow0 = new ArrayList<Snow>();
	protected ArrayList<Snow> listSnow1 = new ArrayList<Snow>();
	protected ArrayList<Snow> listSnow2 = new ArrayList<Snow>();

	/**
	 * Rows are flake kinds and columns are sizes; column j is drawn only for layer j.
	 */
	protected Bitmap imgSnow[][] = new Bitmap[SNOW_KIND][SNOW_SIZE];

	protected int rad[] = new int[SNOW_SIZE];
	protected int area[] = new int[SNOW_SIZE];

	/**
	 * SetSize runs first; rad and area are created by field initializers before this body, so an
	 * override can fill them.
	 */
	public SnowManager() {
		SetSize();

		int i;

		for (i = 0; i < SNOW_KIND; i++) {
			// This relies on snow00 through snow04 being consecutive resource IDs.
			imgSnow[i][0] = MyResourceManager.GetInstance().GetScaledBitmap(R.drawable.snow00 + i, rad[0] * 2, rad[0] * 2, false);
		}

		// Sizes 1 and 2 are scaled from the size-0 bitmap, so the loop above must finish first.
		for (i = 0; i < SNOW_KIND; i++) {
			for (int j = 1; j < SNOW_SIZE; j++) {
				imgSnow[i][j] = MyResourceManager.GetScaledBitmap(imgSnow[i][0], rad[j] * 2, rad[j] * 2, false);
			}
		}
	}

	protected void SetSize() {
	}

	@Override
	public void MakeAnimation() {
		// At most one flake per layer is added per call, and only when the draw exceeds 8, so
		// layers fill gradually up to 100, 120 and 150 flakes.
		if (listSnow0.size() < 100 && MyResourceManager.GetInstance().GetRandomNumber(10) > 8) {
			listSnow0.add(new Snow(rad[0], area[0]));
		}

		if (listSnow1.size() < 120 && MyResourceManager.GetInstance().GetRandomNumber(10) > 8) {
			listSnow1.add(new Snow(rad[1], area[1]));
		}

		if (listSnow2.size() < 150 && MyResourceManager.GetInstance().GetRandomNumber(10) > 8) {
			listSnow2.add(new Snow(rad[2], area[2]));
		}
	}

	@Override
	public void MoveAnimation() {
		for (Snow tmp : listSnow0) {
			tmp.Move();
		}

		for (Snow tmp : listSnow1) {
			tmp.Move();
		}

		for (Snow tmp : listSnow2) {
			tmp.Move();
		}
	}

	@Override
	public void ClearAnimation() {
		listSnow0.clear();
		listSnow1.clear();
		listSnow2.clear();
	}

	/**
	 * Unlike ClearAnimation, this also recycles and nulls every bitmap, so the manager cannot draw
	 * again afterwards.
	 */
	@Override
	public void RemoveAnimation() {
		listSnow0.clear();
		listSnow1.clear();
		listSnow2.clear();

		for (int i = 0; i < SNOW_KIND; i++) {
			for (int j = 0; j < SNOW_SIZE; j++) {
				imgSnow[i][j].recycle();
				imgSnow[i][j] = null;
			}
		}
	}

	@Override
	public void DrawLayer0(Canvas canvas, float xp) {
		// Parallax: for xp = -300, layer 0 shifts by -150, layer 1 by -200 and layer 2 by the full
		// -300.
		float tx = xp / 2;
		for (Snow tmp : listSnow0) {
			canvas.drawBitmap(imgSnow[tmp.GetKind()][0], tmp.GetX() + tx, tmp.GetY(), null);
		}
	}

	@Override
	public void DrawLayer1(Canvas canvas, float xp) {
		float tx = xp * 2 / 3;
		for (Snow tmp : listSnow1) {
			canvas.drawBitmap(imgSnow[tmp.GetKind()][1], tmp.GetX() + tx, tmp.GetY(), null);
		}
	}

	@Override
	public void DrawLayer2(Canvas canvas, float xp) {
		for (Snow tmp : listSnow2) {
			canvas.drawBitmap(imgSnow[tmp.GetKind()][2], tmp.GetX() + xp, tmp.GetY(), null);
		}
	}

	@Override
	public boolean OnTouchEvent(MotionEvent event, float xp) {
		return false;
	}

}
