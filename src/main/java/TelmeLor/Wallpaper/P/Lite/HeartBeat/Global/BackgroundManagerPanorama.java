/*
 * Widens displayWidth to the full display width before building, so more pattern copies and
 * back-light strips cover the wider scrolling area.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;

public class BackgroundManagerPanorama extends BackgroundManager 
{
	public BackgroundManagerPanorama()
	{
		super();
		displayWidth = MyDisplayManager.GetInstance().GetFullDisplayWidth();
		this.MakeBackground();
		this.MakeBrightness();
		this.SetBrightness();
	}
}
