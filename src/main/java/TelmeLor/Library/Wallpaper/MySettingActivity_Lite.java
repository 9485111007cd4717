/*
 * A settings screen that replaces the usual preference content with layout_main_lite and records
 * the display size in pixels. It exposes the layout's ad_view container to subclasses through
 * SetAdView, which needs onCreate to have run first. PrepareDialog builds a non-cancelable prompt
 * with "get pro" and "later" buttons that share one listener. ShowDialog shows that prompt only
 * once it has been prepared.
 */
package TelmeLor.Library.Wallpaper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

//设置界面
public class MySettingActivity_Lite extends PreferenceActivity
{
	/* -----------------------------------------------------------------------------------------------
	 * 变量区域
	 * ----------------------------------------------------------------------------------------------- */
	protected int displayWidth, displayHeight;  //实际分辨率（PX）
	/**
	 * Found in onCreate, so it is null until then.
	 */
	protected LinearLayout advertisement;  //广告位
	protected AlertDialog mDialog = null;  //Dialog
	
	
	/* -----------------------------------------------------------------------------------------------
	 * 接口函数
	 * ----------------------------------------------------------------------------------------------- */
	public void ResetSettings()
	{}
	/**
	 * Does nothing until PrepareDialog has been called.
	 */
	public void ShowDialog()  //提示购买Pro
	{
		if(mDialog != null)
			mDialog.show();
	}
	/**
	 * title and message are resource ids; the listener tells the buttons apart by its which
	 * argument, positive for "get pro" and negative for "later".
	 */
	public void PrepareDialog(int title, int message, DialogInterface.OnClickListener l) 
	{	//设置提示框
		mDialog = new AlertDialog.Builder(this)
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton(
				R.string.button_getpro,
				l)
			.setNegativeButton(
				R.string.button_later,
				l)
			.setCancelable(false)
			.create();
	}
	
	
	/* -----------------------------------------------------------------------------------------------
	 * 覆写 Activity
	 * ----------------------------------------------------------------------------------------------- */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyPreferenceManager.GetInstance().SetContext(getApplicationContext());  //创建SharedPreference

		//获得物理分辨率
		DisplayMetrics metric = new DisplayMetrics();
		((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);
		displayWidth = metric.widthPixels;  //宽度（PX）
		displayHeight = metric.heightPixels;  //高度（PX）

		//设置View在PreferenceActivity中
		LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, then installed as the whole content view.
		LinearLayout view = (LinearLayout) inflater.inflate(R.layout.layout_main_lite, null);
		setContentView(view);
		advertisement = (LinearLayout)findViewById(R.id.ad_view);  //创建广告位
	}

	//设置广告
	public void SetAdView(View view, View.OnClickListener l)
	{
		// The view must not already have a parent, or addView throws IllegalStateException.
		advertisement.addView(view);  //添加广告
		view.setOnClickListener(l);
	}
}
