package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Uses its own layout; the parent's inflated row and SetWidget do not affect what is shown.
 */
public class MyOtherAppsPreference extends MyPreference {
	private LinearLayout layout;

	public MyOtherAppsPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = (LinearLayout)inflater.inflate(R.layout.layout_myotehrappspreference, null);
	}

	@Override
    protected View onCreateView(ViewGroup parent) {
        return layout;
    }
	
	
	@Override protected void onClick() {
		super.onClick();
		
		Intent go;
		
		// Reads package segment 5, e.g. "Home" from TelmeLor.Wallpaper.P.Lite.SweetSpring.Home. A
		// package name with fewer than six segments throws here.
		String tmp = MyPackageManager.GetPackageName(getContext(), MyPackageManager.LOCAL);
		
		// "Home" builds open T Store, all others open the Play Store
		if(tmp.equals("Home")) {
			go = TStoreIntentHelper.GetMyAppsIntent(getContext(), MyPackageManager.MY_PUB);
		}
		else {
			go = PlayStoreIntentHelper.GetMyAppsIntent(getContext(), MyPackageManager.MY_PUB);
		}
		
		getContext().startActivity(go);
	}
}
