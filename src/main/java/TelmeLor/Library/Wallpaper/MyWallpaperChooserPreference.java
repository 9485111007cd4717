/*
 * A settings row whose click opens the system live wallpaper chooser. After the chooser starts,
 * the row shows a long toast that places the app name between two message parts. Its view carries
 * a fixed title, and a summary drawn in green. SetWidget uses the image view found during
 * onCreateView, so it works only after that has run.
 */
package TelmeLor.Library.Wallpaper;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Row that opens the system live wallpaper chooser; its view is inflated on the first
 * onCreateView, and again whenever the last one is still shown in a parent.
 */
public class MyWallpaperChooserPreference extends Preference 
{
	private TextView title,summary;
	private ImageView widget;
	private LinearLayout layout;
	private LayoutInflater inflater;
	/**
	 * Guards the first inflation, since layout is null until then.
	 */
	private boolean created = false;
	
	
	
	public MyWallpaperChooserPreference(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
	
	protected void onClick()
	{
		super.onClick();
		//直接跳到Setting
		final Intent intent = new Intent();
        // Uses the WallpaperManager constant for the chooser action.
        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        try {
        	getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        	// No chooser on this device: nothing opens, so no hint is shown.
        	return;
        }
		//提示
        String toastMessage = new StringBuilder(
        	getContext().getResources().getString(R.string.toast_wallpaperchooser1))
        	.append(getContext().getString(R.string.app_name))
        	.append(getContext().getResources().getString(R.string.toast_wallpaperchooser2))
        	.toString();
        Toast.makeText(getContext(), toastMessage, Toast.LENGTH_LONG).show();
	}
	
	/**
	 * widget is null before the first onCreateView, and a re-inflation replaces it with a view
	 * that does not keep this image.
	 */
	public void SetWidget(int resource)
	{
		widget.setImageResource(resource);
	}
	
	protected View onCreateView(ViewGroup parent)
	{	
		// The short-circuit skips layout.getParent() while layout is still null; a view can have
		// only one parent, so an attached layout is inflated anew.
		if(!created || layout.getParent() != null)
		{
			//创建Preference的布局文件
			inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			layout = (LinearLayout) inflater.inflate(R.layout.layout_mypreference, null);
			
			//文字设置
			title = (TextView)layout.findViewById(R.id.mypreference_title);
			title.setText(R.string.title_wallpaper_chooser);
			summary = (TextView)layout.findViewById(R.id.mypreference_summary);
			summary.setText(R.string.summary_wallpaper_chooser);
			// Overrides whatever summary colour the shared layout sets.
			summary.setTextColor(Color.GREEN);
			widget = (ImageView)layout.findViewById(R.id.mypreference_widget);
			created =true;
		}
		return layout;	
	}
}
