/*
 * Keeps two pools of rising ColorBubble objects, one drawn in layer 0 with half the horizontal
 * offset and one in layer 2 with the full offset, which gives a parallax effect. Subclasses fill
 * bubbleRad[0] and both spawn widths in SetSize, which the constructor calls before it builds five
 * shrinking bitmap sizes per color. Each frame, MakeAnimation may add bubbles, MoveAnimation
 * advances them, and the draw methods blit the image that matches each bubble's color and num.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import java.util.ArrayList;

public class ColorBubbleManager implements AnimationState
{
	protected int[] area;
	
	public static final int BUBBLE_COLOR = 4;
	public static final int BUBBLE_MOVE_NUM = 5;
	
	protected Bitmap[][] imgBubble = new Bitmap[BUBBLE_COLOR][BUBBLE_MOVE_NUM];
	protected int[] bubbleRad = new int[BUBBLE_MOVE_NUM];
	
	protected ArrayList<ColorBubble> listBubble;
	protected ArrayList<ColorBubble> listBubble2;
	
	public ColorBubbleManager()
	{
		listBubble = new ArrayList<ColorBubble>();
		listBubble2= new ArrayList<ColorBubble>();	
		area = new int[2];
		
		SetSize();
		
		// Each size index is 3% of the base radius smaller than the one before, truncated: a base
		// of 20 gives 20, 19, 18, 18, 17.
		float sRad = bubbleRad[0] * 0.03f;
		for(int i = 1 ; i < BUBBLE_MOVE_NUM ; ++i)
			bubbleRad[i] = (int)(bubbleRad[0] - sRad * i);
		
		for(int i = 0 ; i < BUBBLE_COLOR ; ++i)
		{
			imgBubble[i][0] = MyResourceManager.GetInstance().GetScaledBitmap(
					R.drawable.bubble_bubble_00+i,
					bubbleRad[0]*2, 
					bubbleRad[0]*2, 
					true
			);
				
			for(int ii = 1 ; ii < BUBBLE_MOVE_NUM ; ++ii)
				imgBubble[i][ii] = MyResourceManager.GetScaledBitmap(
					imgBubble[i][0], 
					bubbleRad[ii]*2, 
					bubbleRad[ii]*2, 
					true
				);
		}
	}
	protected void SetSize()
	{}
	
	public void RemoveAnimation()
	{
		ClearAnimation();
		
		for(int i = 0 ; i < BUBBLE_COLOR ; ++i)
			for(int ii = 0 ; ii < BUBBLE_MOVE_NUM ; ++ii)
				if(imgBubble[i][ii] != null)
				{
					imgBubble[i][ii].recycle();
					imgBubble[i][ii] = null;
				}
	}
	public void ClearAnimation()
	{
		listBubble.clear();
		listBubble2.clear();
	}
	public void MakeAnimation()
	{
		if(listBubble.size() < 10)
		{
			// At most one bubble joins each pool per call, and only when the random draw exceeds
			// 98; bubbles are never removed but respawn in place, so the pools stay capped at 10
			// and 15.
			if(MyResourceManager.GetInstance().GetRandomNumber(100) > 98)
				listBubble.add(new ColorBubble(bubbleRad[0], area[0]));
		}
		if(listBubble2.size() < 15)
		{
			if(MyResourceManager.GetInstance().GetRandomNumber(100) > 98)
				listBubble2.add(new ColorBubble(bubbleRad[0], area[1]));
		}
	}
	
	public void MoveAnimation()
	{
		for(int i = listBubble.size()-1; i >= 0 ; --i)
			listBubble.get(i).Move();
		for(int i = listBubble2.size()-1; i >= 0 ; --i)
			listBubble2.get(i).Move();
	}
	
	public void DrawLayer0(Canvas canvas, float xp)
	{		
		final float halfXp = xp/2;
		
		// Subtracting the radius of the current size puts the bubble's centre at (x, y).
		for(ColorBubble tmpBubble : listBubble)
			canvas.drawBitmap(
					imgBubble[tmpBubble.color][tmpBubble.num], 
					tmpBubble.x - bubbleRad[tmpBubble.num] + halfXp, 
					tmpBubble.y - bubbleRad[tmpBubble.num], 
					null
			);
	}


	public void DrawLayer1(Canvas canvas, float xp)
	{}


	public void DrawLayer2(Canvas canvas, float xp)
	{
		for(ColorBubble tmpBubble : listBubble2)
			canvas.drawBitmap(
					imgBubble[tmpBubble.color][tmpBubble.num], 
					tmpBubble.x - bubbleRad[tmpBubble.num] + xp, 
					tmpBubble.y - bubbleRad[tmpBubble.num], 
					null
			);
	}


	public boolean OnTouchEvent(MotionEvent event, float xp)
	{
		return false;
	}

	
}
