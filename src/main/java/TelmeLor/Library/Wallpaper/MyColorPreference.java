/*
 * A preference row with a colour swatch that opens a colour picker dialog on click.
 * SetColorPreference (or PrepareDialog) must run first: it paints the swatch and builds the dialog
 * that onClick shows, choosing a full or small picker by screen size. The row view is inflated
 * once and reused for every onCreateView.
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyColorPreference extends Preference {
	private TextView title;
	private TextView summary;
	private MyImageView widget;
	
	private LinearLayout layout;

	private MyColorDialog mDialog;
	
	@Override
	protected void onClick() {
		super.onClick();		
		
		// mDialog exists only after PrepareDialog has run, so SetColorPreference must be called
		// before the row can be clicked.
		mDialog.show();
	}

	public MyColorPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
				
		LayoutInflater inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = (LinearLayout)inflater.inflate(R.layout.layout_mypreference, null);
		
		title = (TextView)layout.findViewById(R.id.mypreference_title);
		title.setText(getTitle());
		
		summary = (TextView)layout.findViewById(R.id.mypreference_summary);
		summary.setText(getSummary());
		
		widget = (MyImageView)layout.findViewById(R.id.mypreference_widget);
		widget.setImageResource(R.drawable.widget_color);		
	}
	
	public int GetPreViewColor() {		
		// Reads the swatch background; SetPreviewColor changes it without rebuilding the dialog.
		return widget.GetBackgroundColor();
	}
		
	@Override
	protected View onCreateView(ViewGroup parent) {		
		return layout;
	}
	
	public void SetColorPreference(int color, OnColorChangedListener listener) {
		widget.setBackgroundColor(color);
		PrepareDialog(this.getContext(), listener, color);		
	}
	
	public void SetPreviewColor(int color) {
		widget.setBackgroundColor(color);		
	}
	
	public void PrepareDialog(Context context, OnColorChangedListener listener, int color) {
		DisplayMetrics metrics = new DisplayMetrics();		
		((WindowManager)context.getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay()
        .getMetrics(metrics);			
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		// Small screens get the compact picker
		if(width <= height) {
			// Portrait needs width at least 300 and height at least 600 px for the full picker;
			// for example 480x800 gets it and 240x400 gets the small one.
			if(width >= 300 && height >= 600) {
				mDialog = new MyColorPickerDialog(context, getKey().toString(), listener, color);
			}
			else {
				mDialog = new MySmallColorPickerDialog(context, getKey().toString(), listener, color);
			}
		}
		else {
			// Landscape checks height only, so 800x480 gets the small picker and 1280x720 the full
			// one.
			if(height < 600) {
				mDialog = new MySmallColorPickerDialog(context, getKey().toString(), listener, color);					
			}
			else {
				mDialog = new MyColorPickerDialog(context, getKey().toString(), listener, color);					
			}		
		}
		// The dialog takes the preference title as it is when the dialog is prepared.
		mDialog.setTitle(getTitle().toString());
	}
	
	
}
