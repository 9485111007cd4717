/*
 * A base dialog that holds a preference key, a listener and the colour before and after editing.
 * SetColor resets both colours and passes the colour to an inner picker view, and back restores
 * the starting colour.
 */
package TelmeLor.Library.Wallpaper;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class MyColorDialog extends Dialog {
	protected String mKey;
	
	protected int mBeforeColor;
	protected int mAfterColor;
	protected OnColorChangedListener mListener;
	
	protected class MyColorPickerView extends View {
		public MyColorPickerView(Context context) {
			super(context);			
		}
		
		public void SetColor(int color) {
			
		}
	}
	
	protected MyColorPickerView mView;
	
	public MyColorDialog(Context context, String key, OnColorChangedListener listener, int color) {
		super(context);
		
		mKey = key;
		mListener = listener;
		mBeforeColor = color;
		mAfterColor = color;
	}
	
	public void SetKey(String key) {
		mKey = key;
	}
	
	public void SetColor(int color) {
		mBeforeColor = color;
		mAfterColor = color;
		mView.SetColor(color);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back resets both colours to mBeforeColor, so an unsaved pick is dropped and the next
		// open starts from the old colour.
		SetColor(mBeforeColor);
	}
}
