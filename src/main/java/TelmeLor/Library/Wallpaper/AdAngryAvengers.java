/*
 * An ImageView that always shows one fixed drawable, set when it is built.
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.widget.ImageView;

public class AdAngryAvengers extends ImageView {
	public AdAngryAvengers(Context context) {
		super(context);

		setImageResource(R.drawable.ad_angry_avengers);
	}
}
