/*
 * A preference row whose view is a layout_mypreference inflated once in the constructor, filled
 * with the preference's title, summary and a crop icon, and returned unchanged by onCreateView on
 * every call.
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyImageCropPreference extends MyPreference {
	private LinearLayout layout;
	private TextView title;
	private TextView summary;
	private ImageView widget;
	public MyImageCropPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// MyPreference's constructor has already inflated its own copy of this layout; this class
		// keeps a second copy in its own private fields, and only this copy is ever shown.
		layout = (LinearLayout)inflater.inflate(R.layout.layout_mypreference, null);
		title = (TextView)layout.findViewById(R.id.mypreference_title);
    	title.setText(getTitle());
    	summary = (TextView)layout.findViewById(R.id.mypreference_summary);
    	summary.setText(getSummary());
    	widget = (ImageView)layout.findViewById(R.id.mypreference_widget);
    	widget.setImageResource(R.drawable.widget_crop);
	}

    @Override
    protected View onCreateView(ViewGroup parent) {
        return layout;
    }
}
