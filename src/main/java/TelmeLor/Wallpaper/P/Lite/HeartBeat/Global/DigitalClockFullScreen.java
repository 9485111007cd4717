/*
 * Sets the clock radius from the display width through HeartSizeHelper.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

public class DigitalClockFullScreen extends DigitalClock
{
	@Override
	protected void SetSize()
	{
		rad = HeartSizeHelper.GetSize(displayWidth);	
	}
}
