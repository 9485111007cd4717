package TelmeLor.Library.Wallpaper;

import android.content.Context;

/**
 * The picker for screens of at least 300x600 px; it picks and commits a colour as the small picker
 * does.
 */
public class MyColorPickerDialog extends MySmallColorPickerDialog
{
	/**
	 * Same arguments and behaviour as the small picker; only its type tells the two apart.
	 */
	public MyColorPickerDialog(Context context, String key, OnColorChangedListener listener, int initialColor) 
	{
		super(context, key, listener, initialColor);
	}
}
