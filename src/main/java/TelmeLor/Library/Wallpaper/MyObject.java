/*
 * Base class for scene objects: it holds a float position and a dead flag, and Init, Remove, Move,
 * Draw and OnTouchEvent are empty hooks, with OnTouchEvent returning false.
 */
package TelmeLor.Library.Wallpaper;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class MyObject {
	public float x;
	public float y;
	public boolean dead;
	
	public void SetPosition(final float x, final float y) {
		this.x = x;
		this.y = y;
	}
	
	/**
	 * GetX and GetY truncate toward zero, so 2.9 gives 2 and -2.9 gives -2.
	 */
	public int GetX() {
		return (int)x;
	}
	
	public int GetY() {
		return (int)y;
	}
	
	public void Init() {
	}
	
	public void Remove() {
	}
	
	public void Move() {
		
	}
	
	public void Move(final int i) {
		
	}
	
	public boolean OnTouchEvent(final MotionEvent event) {
		return false;
	}
	
	public void Draw(final Canvas canvas) {
		
	}
	
	public void Draw(final Canvas canvas, final int i) {
		
	}
	
	public void Draw(final Canvas canvas, final float i) {
		
	}
	
	public void Draw(final Canvas canvas, final float i, final float j) {
		
	}
	
	public void Draw(final Canvas canvas, final int i, final int j) {
		
	}
	
	public boolean GetDead() {
		return dead;
	}
}
