/*
 * Direction codes whose tens digit is the column (0 left, 1 centre, 2 right) and ones digit the
 * row (0 up, 1 middle, 2 down); 11 is hold.
 */
package TelmeLor.Library.Wallpaper;

public class MyDirection {
	public static final int PREFERENCE_LEFT_UP = 0;
	public static final int PREFERENCE_LEFT = 1;
	public static final int PREFERENCE_LEFT_DOWN = 2;
	public static final int PREFERENCE_UP = 10;
	public static final int PREFERENCE_HOLD = 11;
	public static final int PREFERENCE_DOWN = 12;
	public static final int PREFERENCE_RIGHT_UP = 20;
	public static final int PREFERENCE_RIGHT = 21;
	public static final int PREFERENCE_RIGHT_DOWN = 22;
	
}
