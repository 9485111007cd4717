package TelmeLor.Library.Wallpaper;

import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * Base live wallpaper: hands the shared managers their context and runs each engine's frame loop,
 * which calls the hooks that a wallpaper's engine overrides.
 */
public abstract class MyWallpaperService extends WallpaperService
{
	// 0: panorama, 1: full screen, 2: landscape
	public static int MODE_DISPLAY = 0;
	// Divides the gap to the target offset each frame; larger is slower
	public static int SCROLLING_SPEED = 10;
	
	// About 28 frames a second
	private static final int FRAME_DELAY = 35;
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		// The preference store needs its context before the speed is read just below.
		MyPreferenceManager.GetInstance().SetContext(getApplicationContext());
		MyResourceManager.GetInstance().SetContext(getApplicationContext());
		MyDisplayManager.GetInstance().SetContext(getApplicationContext());
		// Same mapping as the scrolling-speed seek bar: position 10 gives 10, position 0 gives 110
		SCROLLING_SPEED = (11 - MyPreferenceManager.GetInstance().GetInt("scrollingSpeed", 10)) * 10;
	}
	
	public class MyEngine extends Engine
	{
		protected int displayWidth, displayHeight;
		protected float xp;
		protected SurfaceHolder mHolder;
		
		private float targetXp;
		private boolean mVisible, mSurfaceReady;
		private final Handler mHandler = new Handler();
		private final Runnable mDrawFrame = new Runnable() {
			public void run() {
				DrawFrame();
			}
		};
		
		public MyEngine()
		{
			super();
		}
		
		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			mHolder = surfaceHolder;
			setTouchEventsEnabled(true);
		}
		
		@Override
		public void onDestroy()
		{
			super.onDestroy();
			mVisible = false;
			mHandler.removeCallbacks(mDrawFrame);
			// Same lock as DrawFrame and onSurfaceChanged, so removal never runs in the middle of
			// a frame.
			synchronized (mHolder) {
				RemoveCharacters();
			}
		}
		
		@Override
		public void onVisibilityChanged(boolean visible)
		{
			mVisible = visible;
			// Drawing at once restarts the loop when shown; when hidden it only cancels the
			// pending frame.
			DrawFrame();
		}
		
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			super.onSurfaceChanged(holder, format, width, height);
			synchronized (mHolder) {
				displayWidth = width;
				displayHeight = height;
				// The preview flag goes first: the display manager keeps preview and live sizes
				// apart and SetDisplay writes the current one.
				MyDisplayManager.GetInstance().SetPreview(isPreview());
				MyDisplayManager.GetInstance().SetDisplay(width, height, getDesiredMinimumWidth());
				// Old characters go before Init builds them again for the new size.
				RemoveCharacters();
				Init();
				// Set last, so no frame runs against a half-built state.
				mSurfaceReady = true;
			}
			DrawFrame();
		}
		
		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder)
		{
			super.onSurfaceDestroyed(holder);
			// Frames stay off until onSurfaceChanged runs again, even if visibility changes
			// meanwhile.
			mSurfaceReady = false;
			mHandler.removeCallbacks(mDrawFrame);
		}
		
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset)
		{
			// 0 on the first page, -(full width - display width) on the last
			targetXp = -xOffset * (MyDisplayManager.GetInstance().GetFullDisplayWidth() - displayWidth);
		}
		
		protected void Init() {}
		protected void SwitchDisplayMode() {}
		protected void MakeCharacters() {}
		protected void CheckOptions() {}
		protected void MoveCharacters() {}
		protected void RemoveCharacters() {}
		protected void DrawCharacters(Canvas canvas) {}
		
		// One frame, then the next is posted while visible with a surface
		private void DrawFrame()
		{
			// Cancelling first means a direct call never leaves two frame loops running.
			mHandler.removeCallbacks(mDrawFrame);
			if (!mVisible || !mSurfaceReady)
				return;
			synchronized (mHolder) {
				MyDisplayManager.GetInstance().SetPreview(isPreview());
				CheckOptions();
				MakeCharacters();
				MoveCharacters();
				// Moves xp only part of the way to targetXp each frame; see SCROLLING_SPEED.
				xp = MyMovement.Slower(xp, targetXp, SCROLLING_SPEED);
				Canvas canvas = mHolder.lockCanvas();
				// lockCanvas can give null while the surface is unavailable; the frame is skipped
				// but the loop goes on.
				if (canvas != null) {
					DrawCharacters(canvas);
					mHolder.unlockCanvasAndPost(canvas);
				}
			}
			mHandler.postDelayed(mDrawFrame, FRAME_DELAY);
		}
	}
}
