/*
 * Ensures a folder at dirPath on external storage: MakeDir returns true whenever storage reports
 * mounted, creating the folder first if it is absent, and false otherwise.
 */
package TelmeLor.Library.Wallpaper;

import android.os.Environment;

import java.io.File;

public class MyFileManager {
	public static final String
	dirPath = Environment.getExternalStorageDirectory() + "/TelmeLor";

	public static boolean MakeDir(){
		boolean tmp = false;
		String state = Environment.getExternalStorageState();

		if(state.equals(Environment.MEDIA_MOUNTED)){
			File f = new File(dirPath);
			if(!f.exists()){
				f.mkdirs();
			}
			tmp = true;
		}
		return tmp;
	}
}
