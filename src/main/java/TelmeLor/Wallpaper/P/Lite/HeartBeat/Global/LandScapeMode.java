/*
 * Runs the landscape scene. Init builds the landscape heart-beat, background and clock managers
 * and fills two animation slots. After that, the caller drives each frame through MakeCharacters,
 * MoveCharacters and DrawCharacters. The slot types come from TYPE_ANIMATION1 and TYPE_ANIMATION2
 * in HeartBeatWallpaperLite and can be swapped later with ChangeAnimation1/2. Every draw and touch
 * call here passes 0 in place of xp, so that argument never shifts the scene. RemoveCharacters
 * releases and nulls all five managers, so Init must run again before any other method.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import android.graphics.Canvas;
import android.view.MotionEvent;

public class LandScapeMode implements DisplayMode{

	/**
	 * Besides drawing the heart, its x and y fields anchor the clock in DrawCharacters.
	 */
	private HeartBeatManager mHeartBeatManager;
	/**
	 * Slot 1, rebuilt by ChangeAnimation1 from TYPE_ANIMATION1; slot 2 below works the same from
	 * TYPE_ANIMATION2.
	 */
	private AnimationState mAnimationManager;
	private AnimationState mAnimationManager2;
	private BackgroundManager mBackgroundManager;
	private ClockManager mClockManager;

	@Override
	public void Init() {
		
		mHeartBeatManager = new HeartBeatManagerLandScape();
		mBackgroundManager = new BackgroundManagerLandScape();
		mClockManager = new ClockManagerLandScape();
		
		// The clock manager has to exist before this call, because the call delegates to it.
		ChangeClockMechanism();
		
		// On the first run both slots are null, so these calls only build managers without
		// removing anything.
		ChangeAnimation1();
		ChangeAnimation2();
		
	}

	@Override
	public void MakeCharacters() {
		
		// Only playing slots spawn new characters.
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
		// Both slots move whatever their PLAY flags are, and all five managers must be non-null,
		// so this needs Init.
		mAnimationManager.MoveAnimation();
		mAnimationManager2.MoveAnimation();
		mClockManager.MoveClock();
		
	}

	@Override
	public void RemoveCharacters() {
		
		// Each manager is released, then nulled, so a second call skips what is already gone.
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
		
		// Painting goes back to front: background, optional brightness, layer 2 of both slots, the
		// heart, the clock, then layers 1 and 0, so layer 0 ends on top. Within each layer, slot 2
		// is drawn first, so slot 1 covers it.
		mBackgroundManager.DrawBackground(canvas, 0);
		
		// A brightness of 0 skips the overlay.
		if(HeartBeatWallpaperLite.BRIGHTNESS_BACKGROUND != 0){
			mBackgroundManager.DrawBrightness(canvas);
		}
		
		mAnimationManager2.DrawLayer2(canvas, 0);
		mAnimationManager.DrawLayer2(canvas, 0);
		
		mHeartBeatManager.DrawHeartBeat(canvas, 0);
		
		if(HeartBeatWallpaperLite.VISIBILITY_CLOCK){
			mClockManager.DrawClock(canvas, 0, mHeartBeatManager.x, mHeartBeatManager.y);
		}
		
		mAnimationManager2.DrawLayer1(canvas, 0);
		mAnimationManager.DrawLayer1(canvas, 0);
		
		mAnimationManager2.DrawLayer0(canvas, 0);
		mAnimationManager.DrawLayer0(canvas, 0);
		
	}

	@Override
	public void OnTouchEvent(MotionEvent event, float xp) {
		
		// A slot gets touches only while its PLAY flag is set; the null checks let touches after
		// RemoveCharacters pass through.
		if(mAnimationManager != null && HeartBeatWallpaperLite.PLAY_ANIMATION1){
			mAnimationManager.OnTouchEvent(event, 0);
		}
		
		if(mAnimationManager2 != null && HeartBeatWallpaperLite.PLAY_ANIMATION2){
			// When both slots use winged hearts, only one receives touches: the second only while
			// the first is not playing, so one touch is never handled twice.
			if(HeartBeatWallpaperLite.TYPE_ANIMATION1==HeartBeatWallpaperLite.ANIMATION_WINGEDHEART && HeartBeatWallpaperLite.TYPE_ANIMATION2==HeartBeatWallpaperLite.ANIMATION_WINGEDHEART){
				if(!HeartBeatWallpaperLite.PLAY_ANIMATION1){
					mAnimationManager2.OnTouchEvent(event,  0);
				}
			}else{
				mAnimationManager2.OnTouchEvent(event,  0);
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
		
		// The old manager is removed before it is replaced, so no two managers hold the slot at
		// once.
		if(mAnimationManager != null){
			mAnimationManager.RemoveAnimation();
		}
		
		switch(HeartBeatWallpaperLite.TYPE_ANIMATION1){
			case HeartBeatWallpaperLite.ANIMATION_SNOW : mAnimationManager = new SnowManagerLandScape(); break;
			case HeartBeatWallpaperLite.ANIMATION_WINGEDHEART : mAnimationManager = new WingedHeartManagerLandScape(); break;
			case HeartBeatWallpaperLite.ANIMATION_FALLINGHEART : mAnimationManager = new FallingHeartManagerLandScape(); break;
			case HeartBeatWallpaperLite.ANIMATION_COLORBUBBLE : mAnimationManager = new ColorBubbleManagerLandScape(); break;
			// Any other type, including negative values, falls back to this manager.
			default : mAnimationManager = new BubbleHeartManagerLandScape(); break;
		}
		
	}

	@Override
	public void ChangeAnimation2() {
		
		if(mAnimationManager2 != null){
			mAnimationManager2.RemoveAnimation();
		}
		
		switch(HeartBeatWallpaperLite.TYPE_ANIMATION2){
			case HeartBeatWallpaperLite.ANIMATION_SNOW : mAnimationManager2 = new SnowManagerLandScape(); break;
			case HeartBeatWallpaperLite.ANIMATION_WINGEDHEART : mAnimationManager2 = new WingedHeartManagerLandScape(); break;
			case HeartBeatWallpaperLite.ANIMATION_FALLINGHEART : mAnimationManager2 = new FallingHeartManagerLandScape(); break;
			case HeartBeatWallpaperLite.ANIMATION_COLORBUBBLE : mAnimationManager2 = new ColorBubbleManagerLandScape(); break;
			// Same mapping as ChangeAnimation1, applied to slot 2.
			default : mAnimationManager2 = new BubbleHeartManagerLandScape(); break;
		}
		
	}

	@Override
	public void ChangeClockMechanism() {
		mClockManager.ChangeClockMechanism();
	}

	@Override
	public void ClearAnimation1() {
		// Calls straight through to the slot, so Init must have run.
		mAnimationManager.ClearAnimation();	
	}

	@Override
	public void ClearAnimation2() {
		mAnimationManager2.ClearAnimation();	
	}

}
