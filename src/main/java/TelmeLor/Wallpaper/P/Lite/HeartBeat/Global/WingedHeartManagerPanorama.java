/*
 * Takes the radii from the display width but the areas from the full display width, for example
 * 1440 gives 1440, 1800 and 2160, so the deeper layers get the wider areas.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class WingedHeartManagerPanorama extends WingedHeartManager{

	protected void SetSize(){
				
		int width = MyDisplayManager.GetInstance().GetDisplayWidth();
		
		rad[0] = width / 8;
		rad[1] = rad[0]*2/3;
		rad[2] = rad[1]*2/3;
		
		width = MyDisplayManager.GetInstance().GetFullDisplayWidth();
		
		area[0] = width;
		area[1] = width + width/4;
		area[2] = width + width/2;
	}
}
