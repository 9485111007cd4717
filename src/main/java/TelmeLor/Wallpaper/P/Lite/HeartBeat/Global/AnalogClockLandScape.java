/*
 * Sizes the clock radius by passing the display height, not width, to HeartSizeHelper.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

public class AnalogClockLandScape extends AnalogClock 
{
	public AnalogClockLandScape()
	{
		super();
	}
	
	protected void SetSize()
	{
		rad = HeartSizeHelper.GetSize(displayHeight);
	}
}
