package TelmeLor.Library.Wallpaper;

/**
 * Receives the colour a colour dialog commits for its key.
 */
public interface OnColorChangedListener {
	/**
	 * key is the dialog's own key, so one listener can serve several rows.
	 */
	void ColorChanged(String key, int color);
}
