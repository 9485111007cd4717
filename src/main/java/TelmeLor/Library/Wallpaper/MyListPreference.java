/*
 * A ListPreference whose row view is a layout_mypreference inflated once in the constructor with
 * title, summary and a list icon; onCreateView returns that same view every time, and choosing
 * entries is left to ListPreference.
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyListPreference extends ListPreference{
	private LinearLayout layout;
	private TextView title;
	private TextView summary;
	private MyImageView widget;
	public MyListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = (LinearLayout)inflater.inflate(R.layout.layout_mypreference, null);
		title = (TextView)layout.findViewById(R.id.mypreference_title);
    	// Title and summary are copied here once, so setTitle or setSummary calls made after
    	// construction do not reach these TextViews.
    	title.setText(getTitle());
    	summary = (TextView)layout.findViewById(R.id.mypreference_summary);
    	summary.setText(getSummary());
    	// The widget is cast to MyImageView here but to ImageView in the sibling preferences, so
    	// the view in the layout must be a MyImageView or a subclass of it.
    	widget = (MyImageView)layout.findViewById(R.id.mypreference_widget);
    	widget.setImageResource(R.drawable.widget_list);
	}

    @Override
    protected View onCreateView(ViewGroup parent) {
        return layout;
    }
}
