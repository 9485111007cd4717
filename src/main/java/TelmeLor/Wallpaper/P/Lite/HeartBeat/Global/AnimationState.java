/*
 * Contract for an animation: build and clear its resources, advance and remove it, draw three
 * layers at scroll offset xp, and handle touches.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface AnimationState
{
	void MakeAnimation();
	void ClearAnimation();
	void DrawLayer0(Canvas canvas, float xp);
	void DrawLayer1(Canvas canvas, float xp);
	void DrawLayer2(Canvas canvas, float xp);
	void RemoveAnimation();
	void MoveAnimation();
	boolean OnTouchEvent(MotionEvent event, float xp);
}
