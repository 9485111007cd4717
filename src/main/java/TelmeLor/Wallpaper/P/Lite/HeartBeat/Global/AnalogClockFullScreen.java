/*
 * Sizes the clock radius by passing the display width to HeartSizeHelper.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

public class AnalogClockFullScreen extends AnalogClock 
{
	public AnalogClockFullScreen()
	{
		super();
	}
	
	protected void SetSize()
	{
		rad = HeartSizeHelper.GetSize(displayWidth);
	}
}
