/*
 * Models one bubble that starts just below the screen bottom and rises by a negative per-frame
 * speed, while num ping-pongs between 0 and 4 to pick one of five sizes; once it passes above the
 * top, Init respawns it at the bottom instead of it being removed.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;
import TelmeLor.Library.Wallpaper.MyObject;
import TelmeLor.Library.Wallpaper.MyResourceManager;

public class ColorBubble extends MyObject 
{

	private int area;
	private float sy;		//1.0~3.0
	private int rad;
	
	public int num;

	
	private int state;
	public static final int ENTER = 0;
	public static final int OUT = 1;
	
	private int count;
	private int countLimit;		//3~5
	
	public int color;
	
	private int displayHeight = MyDisplayManager.GetInstance().GetDisplayHeight();
	
	public ColorBubble(int rad, int area)
	{
		this.area = area;
		this.rad = rad;
		Init();
	}
	
	public void Init()
	{
		x = MyResourceManager.GetInstance().GetRandomNumber(area);
		sy = -(MyResourceManager.GetInstance().GetRandomNumber()*2 + 1);
		
		color = MyResourceManager.GetInstance().GetRandomNumber(ColorBubbleManager.BUBBLE_COLOR);
		
		countLimit = MyResourceManager.GetInstance().GetRandomNumber(3) + 3;
		
		y = displayHeight + rad;
		state = ENTER;
	}
	public void Move()
	{
		y += sy;
		
		count++;
		// Every countLimit frames num steps one size, so countLimit 4 gives a full 0 to 4 and back
		// cycle in 32 frames; Init leaves num and count untouched, so the size cycle carries over
		// a respawn.
		if(count >= countLimit)
		{
			switch(state)
			{
			case ENTER:
				num++;
				if(num >= 4)
				{
					num = 4;
					state = OUT;
				}
				break;
				
			case OUT:
				num--;
				if(num <= 0)
				{
					num = 0;
					state = ENTER;
				}
				break;
			}
			
			count = 0;
		}
		
		if(y < -rad)			// out of screen
			Init();
	}
}
