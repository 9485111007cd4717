/*
 * A base preference whose row is a custom layout_mypreference view built once in the constructor.
 * The row shows the title and summary read at construction and an image slot that SetWidget fills.
 * onCreateView returns that same view rather than building a new one for each parent.
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyPreference extends Preference {
	private LinearLayout layout;
	private TextView title;
	private TextView summary;
	private ImageView widget;

	public MyPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = (LinearLayout)inflater.inflate(R.layout.layout_mypreference, null);
		title = (TextView)layout.findViewById(R.id.mypreference_title);
    	title.setText(getTitle());
    	summary = (TextView)layout.findViewById(R.id.mypreference_summary);
    	summary.setText(getSummary());
    	widget = (ImageView)layout.findViewById(R.id.mypreference_widget);
	}
	
	/**
	 * Changes only the ImageView inflated here, which is shown only when a subclass does not
	 * replace the layout and onCreateView.
	 */
	public void SetWidget(int resource) {
		widget.setImageResource(resource);
	}

    @Override
    protected View onCreateView(ViewGroup parent) {
        return layout;
    }
}
