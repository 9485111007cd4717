/*
 * A check-box preference drawn with a custom row layout, inflated once in the constructor and
 * returned from every onCreateView call. Title and summary are copied into the row at
 * construction, and onBindView swaps the widget image between the checked and unchecked drawables.
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyCheckBoxPreference extends CheckBoxPreference{

	private TextView title;
	private TextView summary;
	private MyImageView widget;
	
	private LinearLayout layout;
	
	public MyCheckBoxPreference(Context context, AttributeSet attrs) {
		super(context, attrs);	
		
		LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, and this one instance is reused rather than inflated again per
		// row.
		layout = (LinearLayout)inflater.inflate(R.layout.layout_mypreference, null);
		
		title = (TextView)layout.findViewById(R.id.mypreference_title);	
		// Title and summary are read once from the attributes here; the row uses its own view ids,
		// so later setTitle or setSummary calls don't reach these views.
		title.setText(getTitle());
		
		summary = (TextView)layout.findViewById(R.id.mypreference_summary);	
		summary.setText(getSummary());

		// The layout's widget element must be a MyImageView, or this cast throws.
		widget = (MyImageView)layout.findViewById(R.id.mypreference_widget);	
		
	}

	@Override
	protected View onCreateView(ViewGroup parent) {		
		return layout;
	}
	
	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		// The check icon follows isChecked on every bind, which comes after each onCreateView and
		// again when a toggle rebinds the row already shown.
		if(isChecked()) {
			widget.setImageResource(R.drawable.widget_checked);
		}
		else {
			widget.setImageResource(R.drawable.widget_unchecked);
		}
	}
	
}
