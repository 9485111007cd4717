package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The preference row's widget image; it remembers the colour last set as its background, so a
 * colour swatch can be read back.
 */
public class MyImageView extends ImageView {
	/**
	 * Zero until setBackgroundColor is first called; a background set any other way is not tracked
	 * here.
	 */
	private int backgroundColor;
	
	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
		backgroundColor = color;
	}
	
	public int GetBackgroundColor() {
		return backgroundColor;
	}
}
