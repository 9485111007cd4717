/*
 * A settings screen base that points MyPreferenceManager at the application context and records
 * the display size in pixels. Unless "licenseChecked" is stored as true, it shows a non-cancelable
 * checking dialog on create. The check is ended through WhenPass or WhenIllegal. Each of these
 * dismisses that dialog and stores the result. On a first pass, with no "isSet" flag, WhenPass
 * opens the live wallpaper chooser with a hint toast. WhenIllegal shows a dialog whose only button
 * finishes the activity; both dialogs are built on demand in onCreateDialog.
 */
package TelmeLor.Library.Wallpaper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

//设置界面
public class MySettingActivity extends PreferenceActivity
{	
	/* -----------------------------------------------------------------------------------------------
	 * 变量、常量声明
	 * ----------------------------------------------------------------------------------------------- */
	protected int displayWidth, displayHeight;
	/**
	 * Holds the chooser hint so onBackPressed can cancel it; null until WhenPass shows one.
	 */
	protected Toast mToast = null;
	/**
	 * Ids passed to showDialog and dismissDialog and switched on in onCreateDialog.
	 */
	public static final int DIALOG_ILLEGAL = 0;
	public static final int DIALOG_CHECKING = 1;
		
	/* -----------------------------------------------------------------------------------------------
	 * 覆写 Activity
	 * ----------------------------------------------------------------------------------------------- */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		//初始化参数
		MyPreferenceManager.GetInstance().SetContext(getApplicationContext());		
		// Filled by the default display, giving the full screen size in pixels for subclasses.
		DisplayMetrics metric = new DisplayMetrics();
		((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);
		displayWidth = metric.widthPixels;  //宽度（PX）
		displayHeight = metric.heightPixels;  //高度（PX）	
		
		//初始化授权检测器
		if(!MyPreferenceManager.GetInstance().GetBoolean("licenseChecked", false))
			RunLicenseChecker();
	}
	/**
	 * Cancelling the toast keeps the long chooser hint from lingering after the screen is left.
	 */
	public void onBackPressed()
	{
		super.onBackPressed();
		if(mToast != null)
			mToast.cancel();
	}
	protected void onDestroy()
	{
		super.onDestroy();
		RemoveLicenseChecker();
		System.gc();
	}
	
	
	/* -----------------------------------------------------------------------------------------------
	 * Google Play授权检测
	 * ----------------------------------------------------------------------------------------------- */
	//授权检测
	protected void RunLicenseChecker()
	{
		//检测开始前准备RunTimeDialog防止界面交互，允许程序启动
		showDialog(DIALOG_CHECKING);	
	}
	
	//移除授权检测
	protected void RemoveLicenseChecker()
	{

	}
	
	//授权检测通过
	protected void WhenPass()
	{
		//关闭检测进度对话框
		dismissDialog(DIALOG_CHECKING);				
		// Storing true makes later launches skip the checking dialog in onCreate.
		MyPreferenceManager.GetInstance().PutBoolean("licenseChecked", true);
		
		//没运行过（首次运行）直接跳到设置SetWallpaper
		if(!MyPreferenceManager.GetInstance().GetBoolean("isSet", false))
		{
			//直接跳到Setting
			final Intent intent = new Intent();
	        // The live wallpaper chooser action given as a raw string; startActivity throws
	        // ActivityNotFoundException if nothing handles it.
	        intent.setAction("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
	        startActivity(intent);
			//提示
	        String toastMessage = new StringBuilder(
	        	getString(R.string.toast_wallpaperchooser1))
	        	.append(getString(R.string.app_name))
	        	.append(getString(R.string.toast_wallpaperchooser2))
	        	.toString();
			mToast = Toast.makeText(this, toastMessage, Toast.LENGTH_LONG);		
			mToast.show();
		}
	}
	
	//非法接续，未经Google Play的购买程序
	protected void WhenIllegal()
	{
		//关闭检测进度对话框
		dismissDialog(DIALOG_CHECKING);	
		// Storing false means the next onCreate runs the check again.
		MyPreferenceManager.GetInstance().PutBoolean("licenseChecked", false);
		//创建非法拷贝对话框
		showDialog(DIALOG_ILLEGAL);	
	}
	
	//创建Dialog
	@Override
	protected Dialog onCreateDialog(int id) 
	{
		Dialog dialog = null;
		// Managed dialogs are created once per id and reused by later showDialog calls.
		switch (id) {
		case DIALOG_ILLEGAL:{
			// Reads four strings by adding 0..3 to illegal_playstore1, so these four resources
			// must have consecutive ids in order.
			String[] illegalString =new String[4];
			for(int i = 0; i < illegalString.length; i++)
				illegalString[i] = getResources().getString(R.string.illegal_playstore1 + i);
			// Entry 0 becomes the title; entries 1 to 3 are joined as message lines.
			String illegalMessage = new StringBuilder(illegalString[1])
				.append("\n")
				.append(illegalString[2])
				.append("\n")
				.append(illegalString[3])
				.toString();
			
			//直接退出，关闭应用
			dialog = new AlertDialog.Builder(this)
				.setTitle(illegalString[0])
				.setMessage(illegalMessage)
				.setPositiveButton(
					R.string.btn_ok, 
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) { 
							// Ending the activity is the only way out, since the dialog cannot be
							// cancelled.
							finish();
							}
					}
				)
				.setCancelable(false)
				.create();
			break;
		}
		case DIALOG_CHECKING:{
			LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.layout_dialog_checking, null);
		
			// Non-cancelable, so the back key cannot remove it; only dismissDialog in WhenPass or
			// WhenIllegal does.
			dialog = new AlertDialog.Builder(this)
				.setView(layout)
				.setCancelable(false)
				.create();		
			break;
		}
		}
		// Any id other than the two constants yields null.
		return dialog;
	}	
	
	
	/* -----------------------------------------------------------------------------------------------
	 * 工具函数区域
	 * ----------------------------------------------------------------------------------------------- */
	//启动Activity
	protected void StartActivity(String string)
	{
		// Opens whatever handles the parsed address with ACTION_VIEW; with no handler,
		// ActivityNotFoundException reaches the caller.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(string));  
		startActivity(intent);
	}
	protected void StartActivity(Uri uri)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
		startActivity(intent);
	}
}
