/*
 * Sets the clock radius from the display height through HeartSizeHelper.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

public class DigitalClockLandScape extends DigitalClock
{
	@Override
	protected void SetSize()
	{
		rad = HeartSizeHelper.GetSize(displayHeight);	
	}
}
