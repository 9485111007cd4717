/*
 * An edit-text preference shown with the custom row layout and an edit icon as its widget. The row
 * is inflated once with title and summary copied in and returned from every onCreateView, while
 * the dialog behaviour stays with EditTextPreference.
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyEditTextPreference extends EditTextPreference {

	private TextView title;
	private TextView summary;
	private MyImageView widget;

	private LinearLayout layout;
	
	public MyEditTextPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = (LinearLayout)inflater.inflate(R.layout.layout_mypreference, null);
		
		title = (TextView)layout.findViewById(R.id.mypreference_title);
		// Title and summary are copied once here, so later changes to them are not shown in this
		// row.
		title.setText(getTitle());
		
		summary = (TextView)layout.findViewById(R.id.mypreference_summary);
		summary.setText(getSummary());
		
		widget = (MyImageView)layout.findViewById(R.id.mypreference_widget);
		widget.setImageResource(R.drawable.widget_edit);		
	}
	
	@Override
	protected View onCreateView(ViewGroup parent) {		
		return layout;
	}
	
}
