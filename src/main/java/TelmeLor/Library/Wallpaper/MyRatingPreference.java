/*
 * A preference row with fixed title_rate and summary_rate string resources and a summary tinted
 * MyColor.HOT_PINK; a click runs the base click handling and then hands the context to
 * IntentHelper.StartRatingIntent.
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyRatingPreference extends MyPreference {
	private LinearLayout layout;
	private TextView title;
	private TextView summary;

	public MyRatingPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// This layout replaces the one MyPreference built, so title and summary attributes from
		// XML are not shown here, and the widget slot is left as the layout defines it.
		layout = (LinearLayout)inflater.inflate(R.layout.layout_mypreference, null);
		title = (TextView)layout.findViewById(R.id.mypreference_title);
		title.setText(R.string.title_rate);
		summary = (TextView)layout.findViewById(R.id.mypreference_summary);
		summary.setText(R.string.summary_rate);
		summary.setTextColor(MyColor.HOT_PINK);
	}

	@Override
    protected View onCreateView(ViewGroup parent) {
        return layout;
    }
	
	@Override 
	protected void onClick() {
		super.onClick();
		IntentHelper.StartRatingIntent(getContext());
	}
}
