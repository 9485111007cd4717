/*
 * Sizes radii from the display height, for example height 1280 gives 160, 106 and 70, while each
 * depth's area is 1.25 times the width.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class WingedHeartManagerLandScape extends WingedHeartManager{

	protected void SetSize(){
				
		int width = MyDisplayManager.GetInstance().GetDisplayWidth();
		int height = MyDisplayManager.GetInstance().GetDisplayHeight();
		
		area[0] = width + width/4;
		area[1] = width + width/4;
		area[2] = width + width/4;
		
		rad[0] = height/8;
		rad[1] = rad[0]*2/3;
		rad[2] = rad[1]*2/3;
	}
}
