/*
 * Radius comes from the display height instead of the width, and both pools spawn across the full
 * wallpaper width: height 720 gives radius 28.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class ColorBubbleManagerLandScape extends ColorBubbleManager
{
	@Override
	protected void SetSize()
	{
		int displayWidth = MyDisplayManager.GetInstance().GetDisplayWidth();
		int displayHeight = MyDisplayManager.GetInstance().GetDisplayHeight();
		bubbleRad[0] = displayHeight/25;
		
		displayWidth = MyDisplayManager.GetInstance().GetFullDisplayWidth();
		area[0] = displayWidth;
		area[1] = displayWidth;
	}
}
