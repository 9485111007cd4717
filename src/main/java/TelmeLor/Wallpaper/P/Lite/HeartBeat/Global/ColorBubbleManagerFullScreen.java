/*
 * Radius comes from the visible width and spawn areas from the full width: widths of 1080 and 2160
 * give radius 43 and areas 1620 and 2160.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class ColorBubbleManagerFullScreen extends ColorBubbleManager
{
	@Override
	protected void SetSize()
	{
		int displayWidth = MyDisplayManager.GetInstance().GetDisplayWidth();
		bubbleRad[0] = displayWidth/25;
		
		displayWidth = MyDisplayManager.GetInstance().GetFullDisplayWidth();
		area[0] = displayWidth/2 + displayWidth/4;
		area[1] = displayWidth;
	}
}
