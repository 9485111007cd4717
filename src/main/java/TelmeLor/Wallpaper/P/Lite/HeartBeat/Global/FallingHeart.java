/*
 * Models one heart that falls from just above the screen with a random speed, kind and angle, and
 * respawns at the top once it passes the bottom. A touch stops it and enlarges it to 1.3 times its
 * radius, after which Move shrinks it back before it falls again. SetRect must be called before
 * GetRect to get a box for the current position, scale and offset.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;
import TelmeLor.Library.Wallpaper.MyObject;
import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.graphics.RectF;

public class FallingHeart extends MyObject 
{
	private float sy;
	private int rad;
	private int kind; //0, 1, 2
	private int area;
	
	private int displayHeight;
	
	private int ang;
	
	private float scaleRad;
	private RectF dRect = new RectF();
	
	public FallingHeart(int rad, int area)
	{
		this.rad = rad;
		this.area = area;
		
		displayHeight = MyDisplayManager.GetInstance().GetDisplayHeight();
		
		Init();
	}
	
	public void SetRect(float xp)
	{
		dRect.set(
				x + xp - scaleRad,
				y - scaleRad,
				x + xp + scaleRad,
				y + scaleRad
		);
	}
	public void Init()
	{
		scaleRad = rad;
		x = MyResourceManager.GetInstance().GetRandomNumber(area);
		y = -rad;
		kind = MyResourceManager.GetInstance().GetRandomNumber(FallingHeartManager.FALLING_HEART_KIND);
		sy = MyResourceManager.GetInstance().GetRandomNumber()+0.5f;
		
		ang = MyResourceManager.GetInstance().GetRandomNumber(FallingHeartManager.FALLING_HEART_ANG);
		
		touched = false;
	}
	public RectF GetRect()
	{
		return dRect;
	}
	public int GetAng()
	{
		return ang;
	}
	public int GetKind()
	{
		return kind;
	}
	
	private boolean touched;
	public void SetTouched(boolean touched)
	{
		// Only the first touch counts until the heart has shrunk back; rad 30 starts at 39 and
		// needs ten one-pixel steps.
		if(!this.touched)
		{
			this.touched = touched;
			scaleRad = rad * 1.3f;
		}
	}
	public void Move()
	{
		if(touched)
		{
			// While touched the heart stops falling and shrinks by rad/30 whole pixels per frame,
			// at least one, back from 1.3x.
			if(scaleRad >= rad)
				scaleRad -= Math.max(1, rad/30);
			else
			{
				touched = false;
				scaleRad = rad;
			}
		}
		else
		{
			y += sy;
			
			if(y > displayHeight+rad)			// out of screen
				Init();
		}
	}
}
