/*
 * Sizes hearts from the display width, for example width 720 gives radii 90, 60 and 40, and an
 * area of 1440 at every depth.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class WingedHeartManagerFullScreen extends WingedHeartManager{

	protected void SetSize(){
				
		int width = MyDisplayManager.GetInstance().GetDisplayWidth();				
		
		area[0] = width*2;
		area[1] = width*2;
		area[2] = width*2;
		
		rad[0] = width / 8;
		rad[1] = rad[0]*2/3;
		rad[2] = rad[1]*2/3;
	}
}
