/*
 * Runs the panorama scene. Init builds panorama variants of the heart-beat, background and clock
 * managers and fills two animation slots chosen by TYPE_ANIMATION1 and TYPE_ANIMATION2. After
 * that, the caller drives each frame through MakeCharacters, MoveCharacters and DrawCharacters.
 * Unlike the landscape mode, xp is passed on unchanged to every draw and touch call, so each
 * manager receives the same value. RemoveCharacters nulls all five managers, so Init must run
 * again before other calls.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class PanoramaMode implements DisplayMode{

	/**
	 * Its x and y fields also tell DrawCharacters where to place the clock.
	 */
	private HeartBeatManager mHeartBeatManager;
	/**
	 * Slot 1 comes from TYPE_ANIMATION1 and slot 2 from TYPE_ANIMATION2; both are replaced at
	 * runtime by ChangeAnimation1/2.
	 */
	private AnimationState mAnimationManager;
	private AnimationState mAnimationManager2;
	private BackgroundManager mBackgroundManager;
	private ClockManager mClockManager;

	@Override
	public void Init() {
		
		mHeartBeatManager = new HeartBeatManagerPanorama();
		mBackgroundManager = new BackgroundManagerPanorama();
		mClockManager = new ClockManagerPanorama();
		
		// Runs after the clock manager is created, because it delegates to that manager.
		ChangeClockMechanism();
		
		// Both slots are still null here, so nothing is removed before the first managers are
		// built.
		ChangeAnimation1();
		ChangeAnimation2();
		
	}

	@Override
	public void MakeCharacters() {
		
		// Spawning respects the PLAY flags, while MoveCharacters advances both slots regardless.
		if(HeartBeatWallpaperLite.PLAY_ANIMATION1){
			mAnimationManager.MakeAnimation();
		}
		
		if(HeartBeatWallpaperLite.PLAY_ANIMATION2){
			mAnimationManager2.MakeAnimation();
		}
		
	}

	@Override
	public void MoveCharacters() {
		
		mHeartBeatManager.MoveHeart();
		mHeartBeatManager.MoveBeat();
		// All managers must be non-null, so this requires Init and fails after RemoveCharacters.
		mAnimationManager.MoveAnimation();
		mAnimationManager2.MoveAnimation();
		mClockManager.MoveClock();
		
	}

	@Override
	public void RemoveCharacters() {
		
		// Releasing then nulling each manager makes a repeated call skip those already removed.
		if(mAnimationManager != null){
			mAnimationManager.RemoveAnimation();
			mAnimationManager = null;
		}
		
		if(mAnimationManager2 != null){
			mAnimationManager2.RemoveAnimation();
			mAnimationManager2 = null;
		}
		
		if(mHeartBeatManager != null){
			mHeartBeatManager.RemoveHeartBeat();
			mHeartBeatManager = null;
		}
		
		if(mClockManager != null){
			mClockManager.RemoveClock();
			mClockManager = null;
		}

		if(mBackgroundManager != null){
			mBackgroundManager.RemoveBackground();
			mBackgroundManager = null;
		}
		
	}

	@Override
	public void DrawCharacters(Canvas canvas, float xp) {
		
		// The back-to-front order is background, brightness, both slots' layer 2, heart, clock,
		// then layers 1 and 0. In each layer, slot 2 is painted before slot 1, so slot 1 appears
		// above it.
		mBackgroundManager.DrawBackground(canvas, xp);
		
		// The overlay is drawn only for a nonzero brightness.
		if(HeartBeatWallpaperLite.BRIGHTNESS_BACKGROUND != 0){
			mBackgroundManager.DrawBrightness(canvas);
		}
		
		mAnimationManager2.DrawLayer2(canvas, xp);
		mAnimationManager.DrawLayer2(canvas, xp);
		
		mHeartBeatManager.DrawHeartBeat(canvas, xp);
		
		if(HeartBeatWallpaperLite.VISIBILITY_CLOCK){
			// The clock position follows the heart's current coordinates, plus the same xp.
			mClockManager.DrawClock(canvas, xp, mHeartBeatManager.x, mHeartBeatManager.y);
		}
		
		mAnimationManager2.DrawLayer1(canvas, xp);
		mAnimationManager.DrawLayer1(canvas, xp);
		
		mAnimationManager2.DrawLayer0(canvas, xp);
		mAnimationManager.DrawLayer0(canvas, xp);
		
	}

	@Override
	public void OnTouchEvent(MotionEvent event, float xp) {
		
		// Touches go only to playing slots; the null checks cover touches that arrive after
		// RemoveCharacters.
		if(mAnimationManager != null && HeartBeatWallpaperLite.PLAY_ANIMATION1){
			mAnimationManager.OnTouchEvent(event, xp);
		}
		
		if(mAnimationManager2 != null && HeartBeatWallpaperLite.PLAY_ANIMATION2){
			// When both slots are winged hearts, the second gets touches only if the first is not
			// playing, so a touch is handled once.
			if(HeartBeatWallpaperLite.TYPE_ANIMATION1==HeartBeatWallpaperLite.ANIMATION_WINGEDHEART && HeartBeatWallpaperLite.TYPE_ANIMATION2==HeartBeatWallpaperLite.ANIMATION_WINGEDHEART){
				if(!HeartBeatWallpaperLite.PLAY_ANIMATION1){
					mAnimationManager2.OnTouchEvent(event, xp);
				}
			}else{
				mAnimationManager2.OnTouchEvent(event, xp);
			}
		}
		
	}

	@Override
	public void SetHeartBeatStyle() {
		mHeartBeatManager.SetHeartBeatStyle();
	}

	@Override
	public void SetHeartBeatRate(int rate) {
		mHeartBeatManager.SetHeartBeatRate(rate);	
	}

	@Override
	public void MakeImgClock() {
		mClockManager.MakeImgClock();
	}

	@Override
	public void MakeBackground() {
		mBackgroundManager.MakeBackground();
	}

	@Override
	public void MakeBrightness() {
		mBackgroundManager.MakeBrightness();		
	}

	@Override
	public void SetBrightness() {
		mBackgroundManager.SetBrightness();		
	}

	@Override
	public void ChangeAnimation1() {
		
		// The previous manager is removed first, and the removal is skipped on the first call from
		// Init.
		if(mAnimationManager != null){
			mAnimationManager.RemoveAnimation();
		}
		
		switch(HeartBeatWallpaperLite.TYPE_ANIMATION1){
			case HeartBeatWallpaperLite.ANIMATION_SNOW : mAnimationManager = new SnowManagerPanorama(); break;
			case HeartBeatWallpaperLite.ANIMATION_WINGEDHEART : mAnimationManager = new WingedHeartManagerPanorama(); break;
			case HeartBeatWallpaperLite.ANIMATION_FALLINGHEART : mAnimationManager = new FallingHeartManagerPanorama(); break;
			case HeartBeatWallpaperLite.ANIMATION_COLORBUBBLE : mAnimationManager = new ColorBubbleManagerPanorama(); break;
			// Any other type falls back to this manager.
			default : mAnimationManager = new BubbleHeartManagerPanorama(); break;
		}
		
	}

	@Override
	public void ChangeAnimation2() {
		if(mAnimationManager2 != null){
			mAnimationManager2.RemoveAnimation();
		}
		
		switch(HeartBeatWallpaperLite.TYPE_ANIMATION2){
			case HeartBeatWallpaperLite.ANIMATION_SNOW : mAnimationManager2 = new SnowManagerPanorama(); break;
			case HeartBeatWallpaperLite.ANIMATION_WINGEDHEART : mAnimationManager2 = new WingedHeartManagerPanorama(); break;
			case HeartBeatWallpaperLite.ANIMATION_FALLINGHEART : mAnimationManager2 = new FallingHeartManagerPanorama(); break;
			case HeartBeatWallpaperLite.ANIMATION_COLORBUBBLE : mAnimationManager2 = new ColorBubbleManagerPanorama(); break;
			// Mirrors ChangeAnimation1 for slot 2, with the same bubble-heart fallback for unknown
			// types.
			default : mAnimationManager2 = new BubbleHeartManagerPanorama(); break;
		}
		
	}

	@Override
	public void ChangeClockMechanism() {
		mClockManager.ChangeClockMechanism();
	}

	@Override
	public void ClearAnimation1() {
		// Delegates directly, so the slot must exist.
		mAnimationManager.ClearAnimation();
	}

	@Override
	public void ClearAnimation2() {
		mAnimationManager2.ClearAnimation();
	}

}
