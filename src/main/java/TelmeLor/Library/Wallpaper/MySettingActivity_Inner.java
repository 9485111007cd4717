/*
 * A settings screen without a title bar that points MyPreferenceManager at the application context
 * when it is created.
 */
package TelmeLor.Library.Wallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Window;

//设置界面
public class MySettingActivity_Inner extends PreferenceActivity
{
	/* -----------------------------------------------------------------------------------------------
	 * 覆写 Activity
	 * ----------------------------------------------------------------------------------------------- */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// requestFeature must come before content is set, and PreferenceActivity sets content in
		// its onCreate, so this precedes super.onCreate.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);  //隐藏标题
		super.onCreate(savedInstanceState);
		MyPreferenceManager.GetInstance().SetContext(getApplicationContext());  //创建SharedPreference
	}
}
