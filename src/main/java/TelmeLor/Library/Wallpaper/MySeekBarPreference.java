/*
 * A settings row whose layout is inflated once in the constructor, and which opens a dialog
 * holding a seek bar when it is clicked. SetSeekBar must run before the row is clicked or
 * CloseDialog is called, because it is what builds the dialog. SetSeekBar also loads the seek
 * bar's start value from MyPreferenceManager under this preference's key. Both buttons report to
 * the same listener, and callers read the chosen value through GetProgress.
 */
package TelmeLor.Library.Wallpaper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class MySeekBarPreference extends Preference 
{
	private TextView title,summary;
	private MyImageView widget;
	private LinearLayout layout, dialogLayout;
	private SeekBar seekBar;
	private Dialog mDialog;
	
	public MySeekBarPreference(Context context, AttributeSet attrs) 
	{
		super(context, attrs);

		//创建 Preference 的布局文件
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and kept, so onCreateView hands back this same view on every
		// call.
		layout = (LinearLayout) inflater.inflate(R.layout.layout_mypreference, null);
	
		//文字设置
		title = (TextView)layout.findViewById(R.id.mypreference_title);
		// Title and summary are copied into the views only here, at construction.
		title.setText(getTitle());
		summary = (TextView)layout.findViewById(R.id.mypreference_summary);
		summary.setText(getSummary());
		widget = (MyImageView)layout.findViewById(R.id.mypreference_widget);
		widget.setImageResource(R.drawable.widget_seekbar);
		
		//对话框布局创建
		dialogLayout = (LinearLayout) inflater.inflate(R.layout.layout_dialog_seekbar, null);
		seekBar = (SeekBar)dialogLayout.findViewById(R.id.dialog_seekbar);
	}
	
	public int GetProgress()
	{
		return seekBar.getProgress();
	}
	public void SetProgress(int progress)
	{
		seekBar.setProgress(progress);
	}
	
	public void CloseDialog()
	{
		// The dialog is built without setCancelable(false), so a back press cancels it and the
		// cancel listener given to SetSeekBar runs.
		mDialog.onBackPressed();
	}
	
	/*
	 * void SetSeekBar(参数1,参数2,参数3,参数4)
	 * 参数1  最大值
	 * 参数2  默认值
	 * 参数3  OK/Cancel设置返回值
	 * 参数4  设置返回值,特指用户点击Cancel或者点击Dialog外无值返回
	 */
	public void SetSeekBar(int max, int defaultValue, DialogInterface.OnClickListener onClick, DialogInterface.OnCancelListener cancel)
	{
		//seekBar参数设置
		seekBar.setMax(max);
		// The maximum is set first because setProgress clamps to the range 0..max; a stored value
		// under this key wins over defaultValue.
		seekBar.setProgress(MyPreferenceManager.GetInstance().GetInt(getKey(), defaultValue));
		
		//创建Dialog
		mDialog = new AlertDialog.Builder(getContext())
			.setTitle(getTitle())
			.setView(dialogLayout)	
			.setPositiveButton(R.string.btn_ok, onClick)
			.setNegativeButton(R.string.btn_cancel, onClick)
			.setOnCancelListener(cancel)
			.create();
	}

	protected void onClick()
	{
		super.onClick();
		// mDialog is assigned only in SetSeekBar, so that call must come before the first click.
		mDialog.show();
	}
	
	protected View onCreateView(ViewGroup parent)
	{			
		return layout;	
	}
}
