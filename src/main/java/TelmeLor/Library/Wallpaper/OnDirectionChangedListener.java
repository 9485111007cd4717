package TelmeLor.Library.Wallpaper;

/**
 * Receives the direction code MyDirectionPreference commits for its key.
 */
public interface OnDirectionChangedListener {
	/**
	 * direction is a MyDirection PREFERENCE_ code, which is also stored under key.
	 */
	void onDirectionChanged(String key, int direction);
}
