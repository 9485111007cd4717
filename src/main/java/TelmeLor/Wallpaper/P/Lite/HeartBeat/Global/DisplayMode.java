/*
 * Declares the operations each display mode supplies, grouped as background creation, two
 * animation channels that can be changed and cleared, heart-rate setting, making, moving and
 * removing characters, building the clock image, brightness, and drawing. Drawing and touch
 * handling both take xp, the horizontal offset the bubble layers also use; touch handling here
 * returns nothing.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import android.graphics.Canvas;
import android.view.MotionEvent;

public interface DisplayMode
{
	void Init();

	/**************  Background Image Setting  **************/
	void MakeBackground();
	
	/******************** Animation 1 ******************/
	void ChangeAnimation1();
	void MakeCharacters();
	void ClearAnimation1();
	
	/******************** Animation 2 ******************/
	void SetHeartBeatStyle();
	void ChangeAnimation2();
	void ClearAnimation2();
	
	/*****************  BPM ******************/
	void SetHeartBeatRate(int rate);
	
	/************** Character Moving Settings *************/
	void MoveCharacters();
	
	/***************** Digital Clock Setting ****************/
	void MakeImgClock();
	void ChangeClockMechanism();
	
	/************** Setting Screen Brightness ************/
	void MakeBrightness();
	void SetBrightness();
	
	
	/************** Draw Method *************/
	void DrawCharacters(Canvas canvas, float xp);
	void RemoveCharacters();
	
	/************** On TouchEvent *************/
	void OnTouchEvent(MotionEvent event, float xp);

}
