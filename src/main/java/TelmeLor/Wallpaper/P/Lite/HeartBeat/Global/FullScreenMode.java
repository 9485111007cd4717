/*
 * Runs the full-screen display mode: it owns a beating heart, a background, a clock and two
 * animation managers picked from global settings, and drives them through one spawn, move and draw
 * cycle per frame. Every offset passed on is 0 and the x parameters go unused. Init must run
 * before the frame methods, which do not check for null, and after RemoveCharacters every manager
 * is gone until Init runs again.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class FullScreenMode implements DisplayMode {

	private HeartBeatManager mHeartBeatManager;
	private BackgroundManager mBackgroundManager;
	private AnimationState mAnimationManager,mAnimationManager2;
	private ClockManager mClockManager;

	/**
	 * The clock manager must exist before ChangeClockMechanism, which only forwards to it.
	 */
	@Override
	public void Init() {
		mHeartBeatManager = new HeartBeatManagerFullScreen();
		mBackgroundManager = new BackgroundManagerFullScreen();
		mClockManager = new ClockManagerFullScreen();


		ChangeClockMechanism();
		ChangeAnimation1();
		ChangeAnimation2();
	}

	@Override
	public void MakeCharacters() {
		if(HeartBeatWallpaperLite.PLAY_ANIMATION1)
			mAnimationManager.MakeAnimation();
		if(HeartBeatWallpaperLite.PLAY_ANIMATION2)
			mAnimationManager2.MakeAnimation();


	}

	@Override
	public void MoveCharacters() {
		mHeartBeatManager.MoveHeart();
		mHeartBeatManager.MoveBeat();
		mAnimationManager.MoveAnimation();
		mAnimationManager2.MoveAnimation();
		mClockManager.MoveClock();
	}

	@Override
	public void RemoveCharacters() {
		
		if(mAnimationManager!=null){
			mAnimationManager.RemoveAnimation();
			mAnimationManager = null;
		}
		if(mAnimationManager2!=null){
			mAnimationManager2.RemoveAnimation();
			mAnimationManager2 = null;
		}
		if(mHeartBeatManager!=null){
			mHeartBeatManager.RemoveHeartBeat();
			mHeartBeatManager = null;
		}
		if(mClockManager!=null){
			mClockManager.RemoveClock();
			mClockManager = null;
		}
		if(mBackgroundManager!=null){
			mBackgroundManager.RemoveBackground();
			mBackgroundManager = null;
		}
		
	}

	@Override
	public void DrawCharacters(Canvas canvas,float x) {
		
		mBackgroundManager.DrawBackground(canvas,0);
		if(HeartBeatWallpaperLite.BRIGHTNESS_BACKGROUND!=0)
			mBackgroundManager.DrawBrightness(canvas);

		mAnimationManager2.DrawLayer2(canvas,0);
		mAnimationManager.DrawLayer2(canvas,0);
		
		mHeartBeatManager.DrawHeartBeat(canvas,0);
		
		if(HeartBeatWallpaperLite.VISIBILITY_CLOCK)
			mClockManager.DrawClock(canvas,0,mHeartBeatManager.x,mHeartBeatManager.y);

		
		mAnimationManager2.DrawLayer1(canvas,0);
		mAnimationManager.DrawLayer1(canvas,0);
		mAnimationManager2.DrawLayer0(canvas,0);
		mAnimationManager.DrawLayer0(canvas,0);

		
	}

	@Override
	public void OnTouchEvent(MotionEvent event,float x) {

		if(mAnimationManager!=null && HeartBeatWallpaperLite.PLAY_ANIMATION1)
			mAnimationManager.OnTouchEvent(event,0);
		if(mAnimationManager2!=null && HeartBeatWallpaperLite.PLAY_ANIMATION2){
			// When both animations are winged hearts, the second only gets touches if the first is
			// not playing, so one tap is not handled twice.
			if(HeartBeatWallpaperLite.TYPE_ANIMATION1==HeartBeatWallpaperLite.ANIMATION_WINGEDHEART && HeartBeatWallpaperLite.TYPE_ANIMATION2==HeartBeatWallpaperLite.ANIMATION_WINGEDHEART){
				if(!HeartBeatWallpaperLite.PLAY_ANIMATION1)
					mAnimationManager2.OnTouchEvent(event,0);
			}
			else
				mAnimationManager2.OnTouchEvent(event,0);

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

	/**
	 * RemoveAnimation runs on the old manager before its replacement is built, so the two never
	 * hold resources at once.
	 */
	@Override
	public void ChangeAnimation1() {
		
		if(mAnimationManager!=null)
			mAnimationManager.RemoveAnimation();

		// Each type picks its manager; any other value falls back to bubble hearts.
		switch(HeartBeatWallpaperLite.TYPE_ANIMATION1){
		case HeartBeatWallpaperLite.ANIMATION_SNOW:
			mAnimationManager = new SnowManagerFullScreen();
			break;
		case HeartBeatWallpaperLite.ANIMATION_WINGEDHEART:
			mAnimationManager = new WingedHeartManagerFullScreen();
			break;
		case HeartBeatWallpaperLite.ANIMATION_FALLINGHEART:
			mAnimationManager = new FallingHeartManagerFullScreen();
			break;
		case HeartBeatWallpaperLite.ANIMATION_COLORBUBBLE:
			mAnimationManager = new ColorBubbleManagerFullScreen();
			break;
		default:
			mAnimationManager = new BubbleHeartManagerFullScreen();
			break;
		}
				
		
	}

	@Override
	public void ChangeAnimation2() {
		if(mAnimationManager2!=null)
			mAnimationManager2.RemoveAnimation();

		switch(HeartBeatWallpaperLite.TYPE_ANIMATION2){
		case HeartBeatWallpaperLite.ANIMATION_SNOW:
			mAnimationManager2 = new SnowManagerFullScreen();
			break;
		case HeartBeatWallpaperLite.ANIMATION_WINGEDHEART:
			mAnimationManager2 = new WingedHeartManagerFullScreen();
			break;
		case HeartBeatWallpaperLite.ANIMATION_FALLINGHEART:
			mAnimationManager2 = new FallingHeartManagerFullScreen();
			break;
		case HeartBeatWallpaperLite.ANIMATION_COLORBUBBLE:
			mAnimationManager2 = new ColorBubbleManagerFullScreen();
			break;
		default:
			mAnimationManager2 = new BubbleHeartManagerFullScreen();
			break;
		}
		
	}

	@Override
	public void ChangeClockMechanism() {
		mClockManager.ChangeClockMechanism();
	}

	/**
	 * Empties the items but keeps the manager; for falling hearts the bitmaps stay loaded.
	 */
	@Override
	public void ClearAnimation1() {
		mAnimationManager.ClearAnimation();
	}

	@Override
	public void ClearAnimation2() {
		mAnimationManager2.ClearAnimation();
	}


}
