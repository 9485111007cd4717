/*
 * A preference row built from layout_myrecommend. Its icon, title and summary stay as the layout
 * defines them until SetRecommend fills them, and onCreateView returns that single prebuilt view.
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

public class MyRecommendPreference extends Preference {
	private LinearLayout layout;
	private ImageView icon;
	private TextView title;
	private TextView summary;
	
	public MyRecommendPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = (LinearLayout)inflater.inflate(R.layout.layout_myrecommend, null);
		icon = (ImageView)layout.findViewById(R.id.myrecommend_icon);
		title = (TextView)layout.findViewById(R.id.myrecommend_title);
		summary = (TextView)layout.findViewById(R.id.myrecommend_summary);
	}
	
	/**
	 * All three arguments are resource ids, string ids for title and text and a drawable id for
	 * resource; an id that matches no resource makes the lookup throw Resources.NotFoundException.
	 */
	public void SetRecommend(int title, int text, int resource) {
		icon.setImageResource(resource);
		this.title.setText(title);
		this.summary.setText(text);
	}
	
	@Override
    protected View onCreateView(ViewGroup parent) {
        return layout;
    }
}
