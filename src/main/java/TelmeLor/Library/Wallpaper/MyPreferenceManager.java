/*
 * Holds one process-wide SharedPreferences handle and reads or writes single values through it.
 * The wallpaper service's onCreate and the tests' Host.Reset bind it to a context before any Get
 * or Put.
 */
package TelmeLor.Library.Wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Lazily created singleton over the app's default SharedPreferences, the same store that the
 * settings screens' preferences write, so the wallpaper reads what the user chose.
 */
public class MyPreferenceManager {
	private static MyPreferenceManager instance;
	
	private SharedPreferences mPreferences;
	
	public static MyPreferenceManager GetInstance() {
		// Created on the first call; Host.Reset sets this field back to null by reflection, so
		// each test gets a new manager.
		if(instance == null) {
			instance = new MyPreferenceManager();
		}
		return instance;
	}
	
	public void SetContext(Context context) {
		// Only the first context binds; later calls keep the store already held. Until one call,
		// every Get or Put throws NullPointerException.
		if(mPreferences == null)
			mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public String GetString(String key, String defValue) {
		return mPreferences.getString(key, defValue);
	}
	
	public int GetInt(String key, int defValue) {
		return mPreferences.getInt(key, defValue);
	}
	
	public boolean GetBoolean(String key, boolean defValue) {
		return mPreferences.getBoolean(key, defValue);
	}
	
	public void PutString(String key, String value) {
		// commit writes before returning, and its success flag is dropped.
		mPreferences.edit().putString(key, value).commit();
	}
	
	public void PutInt(String key, int value) {
		mPreferences.edit().putInt(key, value).commit();
	}
	
	public void PutBoolean(String key, boolean value) {
		mPreferences.edit().putBoolean(key, value).commit();
	}
}
