/*
 * Builds the background, back-light strips and brightness alpha at construction, using the display
 * width.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

public class BackgroundManagerFullScreen extends BackgroundManager 
{
	public BackgroundManagerFullScreen()
	{
		super();
		this.MakeBackground();
		this.MakeBrightness();
		this.SetBrightness();
	}
}
