/*
 * Sizes the clock radius by passing the display width to HeartSizeHelper.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

public class AnalogClockPanorama extends AnalogClock 
{
	public AnalogClockPanorama()
	{
		super();
	}
	protected void SetSize()
	{
		rad = HeartSizeHelper.GetSize(displayWidth);
	}
}
