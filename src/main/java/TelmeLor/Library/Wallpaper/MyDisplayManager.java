/*
 * A lazily created, process-wide holder of display sizes and baseline values, with one full set
 * for preview and one for normal use. SetPreview picks the set that every later setter and getter
 * touches, so callers must switch it before reading or writing. A full width of zero or less falls
 * back to twice the display width, and the context is kept from the first call only.
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;

public class MyDisplayManager {
	private static MyDisplayManager instance;
	
	private Context mContext;
	
	private int displayWidth;
	private int displayHeight;
	private int fullDisplayWidth;
	private int preview_displayWidth;
	private int preview_displayHeight;
	private int preview_fullDisplayWidth;
	
	private boolean isPreview;
	
	private int[] baseLine = new int[5];
	private int[] preview_baseLine = new int[5];
	
	public static MyDisplayManager GetInstance(){
		if(instance == null){
			instance = new MyDisplayManager();
		}
		return instance;
	}
	
	public void SetFullDisplayWidth(int fullDisplayWidth) {
		if (isPreview)
			this.preview_fullDisplayWidth = fullDisplayWidth;
		else
			this.fullDisplayWidth = fullDisplayWidth;
	}
	
	public Context GetContext() {
		return mContext;
	}
	
	public void SetPreview(boolean isPreview) {
		this.isPreview = isPreview;
	}
	
	public void SetDisplay(int displayWidth, int displayHeight, int fullDisplayWidth) {
		if(isPreview) {
			this.preview_displayWidth = displayWidth;
			this.preview_displayHeight = displayHeight;

			// For example a width of 720 with fullDisplayWidth 0 stores 1440.
			this.preview_fullDisplayWidth = fullDisplayWidth <= 0 ? displayWidth * 2 : fullDisplayWidth;
		}
		else {
			this.displayWidth = displayWidth;
			this.displayHeight = displayHeight;

			this.fullDisplayWidth = fullDisplayWidth <= 0 ? displayWidth * 2 : fullDisplayWidth;
		}
	}

	public void SetBaseLineLength(int length) {
		if(isPreview)
			this.preview_baseLine = new int[length];
		else
			this.baseLine = new int[length];
	}
	
	public void SetBaseLine(int index, int baseLine) {
		// index must be below the length last set for the active set, five by default.
		if(isPreview)
			this.preview_baseLine[index] = baseLine;
		else
			this.baseLine[index] = baseLine;
	}
	
	public int GetBaseLine(int index) {
		if (isPreview)
			return preview_baseLine[index];
		else
			return baseLine[index];
	}
	
	public int GetFullDisplayWidth(){
		if(isPreview)
			return preview_fullDisplayWidth <= 0 ? preview_displayWidth * 2 : preview_fullDisplayWidth;
		else
			return fullDisplayWidth <= 0 ? displayWidth * 2 : fullDisplayWidth;
	}
	
	public int GetDisplayWidth(){
		return isPreview ? preview_displayWidth : displayWidth;
	}
	
	public int GetDisplayHeight(){
		return isPreview ? preview_displayHeight : displayHeight;
	}
	
	public void SetContext(Context context) {
		// The first context stored stays; later calls are ignored.
		if (mContext == null)
			mContext = context;
	}
}
