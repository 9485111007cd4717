/*
 * Turns the SIZE_HEARTBEAT setting into a heart radius as a fraction of a display length, 0.31 up
 * to 0.48 for any other value; 1080 at size 2 gives 415.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

public class HeartSizeHelper {

	public static int GetSize(int display){
		
		int result;
		
		switch(HeartBeatWallpaperLite.SIZE_HEARTBEAT){
		case 0:
			result = (int) (0.31f*display);
			break;
		case 1:
			result = (int) (0.345f*display);
			break;
		case 2:
			result = (int) (0.385f*display);
			break;
		case 3:
			result = (int) (0.41f*display);
			break;
		case 4:
			result = (int) (0.435f*display);
			break;
		default:
			result = (int) (0.48f*display);
			break;
		}
		
		return result;
	}
	
}
