/*
 * Builds the background, back-light strips and brightness alpha at construction, using the display
 * width.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

public class BackgroundManagerLandScape extends BackgroundManager 
{
	public BackgroundManagerLandScape()
	{
		super();
		this.MakeBackground();
		this.MakeBrightness();
		this.SetBrightness();
	}
}
