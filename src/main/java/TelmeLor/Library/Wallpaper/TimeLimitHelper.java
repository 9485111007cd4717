/*
 * Enforces a one-day usage limit by storing an end time, written as yyyyMMddHHmm digits, in a
 * hidden file. The file goes on external storage when it is mounted, or in the app's files
 * directory otherwise. SetTimeStart creates that file on first run and writes the limit into it,
 * keeping the "limitTime" preference in step. On later runs it reloads the preference from the
 * file. CheckTime builds the current time in the same format, compares it with the stored limit
 * and saves the outcome under "limited".
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimeLimitHelper {
	public static boolean SetTimeStart(Context context){
		String filePath;
		String vExternalState = Environment.getExternalStorageState(); 
		if(!vExternalState.equals(Environment.MEDIA_MOUNTED)){
			// CheckTime repeats this path choice, so a change in mount state between the two calls
			// makes them use different files.
			filePath = context.getFilesDir().getAbsolutePath() + File.separator + "." + context.getString(R.string.file_name);
		}else{
			filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "." + context.getString(R.string.file_name);
		}
		
		File file = new File(filePath);
		boolean fileCreated = false;
		
		try{
			fileCreated = file.createNewFile();
			// createNewFile returns false when the file already exists, so the stored limit is
			// reloaded and never pushed forward.
			if(!fileCreated){
				String defaultTime = ReadFile(file);
				MyPreferenceManager.GetInstance().PutString("limitTime", defaultTime);
				return fileCreated;
			}
		}catch(IOException e){
			return false;
		}
		
		try{ 
			String startTime = MyPreferenceManager.GetInstance().GetString("limitTime", "000000000000");
			
			GregorianCalendar cal = new GregorianCalendar();
			// the limit lies one day after the first start
			cal.add(Calendar.DAY_OF_MONTH, 1);
			int year = cal.get(Calendar.YEAR);
			int month = cal.get(Calendar.MONTH);
			month += 1;
			int day = cal.get(Calendar.DAY_OF_MONTH);
			int hour = cal.get(Calendar.HOUR_OF_DAY);
			int minute = cal.get(Calendar.MINUTE);
			
			// Zero padding keeps four-digit years at twelve digits, so numeric order matches time
			// order.
			String defaultTime = (String.valueOf(year) + String.format("%02d", month) + String.format("%02d", day) + String.format("%02d", hour) + String.format("%02d", minute));					

			// Only the placeholder is replaced, so a limit already held in preferences is written
			// into a freshly created file and deleting the file alone does not reset it.
			if(startTime.equals("000000000000"))
				MyPreferenceManager.GetInstance().PutString("limitTime", defaultTime);
			
			FileOutputStream fos = new FileOutputStream(file);
			fos.write(MyPreferenceManager.GetInstance().GetString("limitTime", "000000000000").getBytes());
			fos.close(); 
		}catch(IOException e){}
	
		return fileCreated;
	}
	
	public static boolean CheckTime(Context context){
		boolean limit;
		String filePath;
		String vExternalState = Environment.getExternalStorageState(); 
		if(!vExternalState.equals(Environment.MEDIA_MOUNTED)){
			filePath = context.getFilesDir().getAbsolutePath() + File.separator + "." + context.getString(R.string.file_name);
		}else{
			filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "." + context.getString(R.string.file_name);
		}
		
		File file = new File(filePath);
		// An empty or non-numeric file makes parseLong throw NumberFormatException.
		long endTime = Long.parseLong(ReadFile(file));
		String curTime;
		 
		GregorianCalendar cal = new GregorianCalendar();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		month += 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		
		curTime = (String.valueOf(year) + String.format("%02d", month) + String.format("%02d", day) + String.format("%02d", hour) + String.format("%02d", minute));
		long myCurTime = Long.parseLong(curTime);
		
		// The limit counts as reached from its exact minute onward.
		if(myCurTime >= endTime){
			limit= true;
		}else{
			limit= false;
		}
		
		MyPreferenceManager.GetInstance().PutBoolean("limited", limit);
		
		return limit;
	}
	
	public static String ReadFile(File file){
		String defaultTime = MyPreferenceManager.GetInstance().GetString("limitTime", "000000000000");
		String endTime;
		// On IOException, such as a missing file, the preference value is returned instead, and
		// its placeholder parses as 0, which CheckTime treats as expired.
		try{
			FileInputStream fis = new FileInputStream(file);
			byte[] data = new byte[fis.available()];
			fis.read(data);
			fis.close();
			endTime = new String(data, "UTF-8");
		}catch(IOException e){
			endTime = defaultTime;
		}
		
		return endTime;
	}
}
