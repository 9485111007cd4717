/*
 * Draws the scrolling wallpaper background: a tiled pattern bitmap repeated side by side, covered
 * by a vertical gradient strip with adjustable alpha. MakeBackground and MakeBrightness build the
 * bitmaps and the horizontal position lists. DrawBackground chains the pattern copies from the
 * scroll offset and skips those off-screen, while DrawBrightness stamps the strip at fixed
 * positions. Both Make methods read displayWidth, which a subclass may widen before calling them,
 * and both must run before drawing.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;
import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.ArrayList;

public class BackgroundManager
{
	protected ArrayList<Position> listBackgroundPosition;
	protected ArrayList<Position> listBackLightPosition;
	/**
	 * The horizontal span of one drawn copy. For pattern copies, right is filled only by
	 * DrawBackground.
	 */
	class Position
	{
		public float left;
		public float right;
	}
	
	protected Bitmap imgBackground;
	protected int imgWidth;
	protected Paint pntBrightness;
	protected Bitmap imgBrightness;
	protected int displayWidth;
	protected int displayHeight;
	
	/**
	 * The last scroll offset. Positions are recomputed only when it changes, and MakeBackground
	 * resets it to 0.
	 */
	protected float xp = 0;
	
	public BackgroundManager()
	{
		pntBrightness = new Paint();
		listBackgroundPosition = new ArrayList<Position>();
		listBackLightPosition = new ArrayList<Position>();
		displayWidth = MyDisplayManager.GetInstance().GetDisplayWidth();
		displayHeight = MyDisplayManager.GetInstance().GetDisplayHeight();		
	}
	
	public void SetBrightness()
	{
		// BRIGHTNESS_BACKGROUND becomes the strip's alpha, applied in DrawBrightness.
		pntBrightness.setAlpha(HeartBeatWallpaperLite.BRIGHTNESS_BACKGROUND);
	}
	
	public void MakeBrightness()
	{
		// Strip positions are rebuilt, so a back-light change leaves one row of strips.
		listBackLightPosition.clear();
		// Strips are a quarter of the display width. For a 480 px display that gives width 120 and
		// five strips at 0,120,...,480.
		int width = MyDisplayManager.GetInstance().GetDisplayWidth()/4;
		Rect rctBrightness = new Rect(0,0,width,displayHeight);
	
		// This local Paint shadows the field, so the field's alpha is left untouched.
		Paint pntBrightness = new Paint();
		pntBrightness.setAntiAlias(true);
		Shader shader = new LinearGradient(0, 0, 0, displayHeight, HeartBeatWallpaperLite.LIGHT_BACK, Color.WHITE, Shader.TileMode.CLAMP);
		pntBrightness.setShader(shader);
		
		if(imgBrightness != null)
		{
			imgBrightness.recycle();
		}
		Canvas canvas = new Canvas();
		// RGB_565 has no alpha, so the strip's transparency comes only from pntBrightness.
		imgBrightness = Bitmap.createBitmap(width, displayHeight, Bitmap.Config.RGB_565);
		canvas.setBitmap(imgBrightness);
		
		canvas.drawRect(rctBrightness, pntBrightness);
		
		int i;
		Position position;
		
		int drawCount = displayWidth/width + 1;
		for(i = 0 ; i < drawCount; i++)
		{
			position = new Position();
			position.left = width*i;
			listBackLightPosition.add(position);
		}
	}
	
	public void MakeBackground()
	{
		listBackgroundPosition.clear();		
		xp = 0;
		Position position;
		
		if(imgBackground != null)
		{
			imgBackground.recycle();
		}		
		Canvas canvas = new Canvas();
		// background pattern drawable id offset by the selected pattern
		Bitmap img = MyResourceManager.GetInstance().GetBitmap(R.drawable.background00 + HeartBeatWallpaperLite.PATTERN_BACKGROUND);
		int width = img.getWidth();
		int height = img.getHeight();
		int width2 = width*2;
		imgBackground = Bitmap.createBitmap(width2, displayHeight, Bitmap.Config.RGB_565);
		// scaleX is always 3, and the third column is clipped by the doubled width. Rows round up,
		// so a 100 px tile on 800 px gives 9 rows.
		int scaleX = width2/width + 1;
		int scaleY = displayHeight/height + 1;
		canvas.setBitmap(imgBackground);
		for(int i = 0 ; i < scaleX ; i++)
		{
			for(int j = 0 ; j < scaleY ; j++)
			{
				canvas.drawBitmap(img, i*width, j*height, null);
			}
		}
		
		img.recycle();
		
		int i;
		
		// At least three copies are laid out. For a 128 px doubled tile on 480 px: 480/128+1 = 4.
		int drawCount = displayWidth/width2 + 1;
		if(drawCount <= 2)
		{
			drawCount++;
		}
		for(i = 0 ; i < drawCount; i++)
		{
			position = new Position();
			position.left = width2*i;
			listBackgroundPosition.add(position);
		}
		imgWidth = width2;
	}
	
	public void RemoveBackground()
	{
		// Both bitmaps must exist; afterwards the Make methods must run again before drawing.
		imgBackground.recycle();
		imgBackground = null;
		imgBrightness.recycle();
		imgBrightness = null;
	}
	
	public void DrawBrightness(Canvas canvas)
	{
		Position tmpPosition;
		for(int i = 0 ; i < listBackLightPosition.size(); i++)
		{
			tmpPosition = listBackLightPosition.get(i);
			canvas.drawBitmap(imgBrightness, tmpPosition.left, 0, pntBrightness);
		}
	}
	
	public void DrawBackground(Canvas canvas, float xp)
	{
		// Each copy starts where the previous one ends. With xp=-50 and imgWidth=128 the spans are
		// [-50,78], [78,206] and so on.
		if(this.xp != xp)
		{
			this.xp = xp;
			Position firstPosition = listBackgroundPosition.get(0);
			
			firstPosition.left = xp;
			firstPosition.right = firstPosition.left + imgWidth;
			int i;
			Position tmpPosition;
			for(i = 1 ; i < listBackgroundPosition.size(); i++)
			{
				tmpPosition = listBackgroundPosition.get(i);
				tmpPosition.left = listBackgroundPosition.get(i-1).right;
				tmpPosition.right = tmpPosition.left + imgWidth;
			}
		}
		
		int i;
		Position tmpPosition;
		for(i = 0 ; i < listBackgroundPosition.size(); i++)
		{
			tmpPosition = listBackgroundPosition.get(i);
			// Copies lying wholly outside 0..displayWidth are skipped.
			if(tmpPosition.left > displayWidth || tmpPosition.right < 0)
			{
				continue;
			}
			canvas.drawBitmap(imgBackground, tmpPosition.left, 0, null);
		}
	}
}
