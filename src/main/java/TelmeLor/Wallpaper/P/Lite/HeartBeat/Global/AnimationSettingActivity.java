/*
 * Settings screen for two animation slots, each with a play checkbox and a type list loaded from
 * layout_animation_setting. The activity listens to all four preferences and copies each change
 * straight into HeartBeatWallpaperLite's static fields, which is how the wallpaper sees the new
 * settings.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyCheckBoxPreference;
import TelmeLor.Library.Wallpaper.MyListPreference;
import TelmeLor.Library.Wallpaper.MySettingActivity_Inner;

import android.os.Bundle;
import android.preference.Preference;

public class AnimationSettingActivity extends MySettingActivity_Inner implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener 
{
	/**
	 * These are kept as fields so onPreferenceChange can tell which list fired.
	 */
	private MyListPreference typeAnimation1,typeAnimation2;
	
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.layout.layout_animation_setting);
		
		MyCheckBoxPreference playAnimation1 = (MyCheckBoxPreference)findPreference("playAnimation1");
		playAnimation1.setOnPreferenceClickListener(this);
		typeAnimation1 = (MyListPreference)findPreference("typeAnimation1");
		typeAnimation1.setOnPreferenceChangeListener(this);
		
		MyCheckBoxPreference playAnimation2 = (MyCheckBoxPreference)findPreference("playAnimation2");
		playAnimation2.setOnPreferenceClickListener(this);
		typeAnimation2 = (MyListPreference)findPreference("typeAnimation2");
		typeAnimation2.setOnPreferenceChangeListener(this);
	}

	public boolean onPreferenceChange(Preference preference, Object newValue) 
	{
		if(preference.equals(typeAnimation1))
		{
			// The method returns false, which stops the framework from storing the value itself,
			// so setValue is what persists the choice.
			typeAnimation1.setValue((String)newValue);
			// The entry value is matched against five names. A value matching none leaves
			// TYPE_ANIMATION1 as it was.
			int idx = typeAnimation1.findIndexOfValue((String)newValue);
			if(typeAnimation1.getEntryValues()[idx].toString().equals("Bubble Heart"))
			{
				HeartBeatWallpaperLite.TYPE_ANIMATION1 = HeartBeatWallpaperLite.ANIMATION_BUBBLEHEART;
			}
			else if(typeAnimation1.getEntryValues()[idx].toString().equals("Snow"))
			{
				HeartBeatWallpaperLite.TYPE_ANIMATION1 = HeartBeatWallpaperLite.ANIMATION_SNOW;
			}
			else if(typeAnimation1.getEntryValues()[idx].toString().equals("Winged Heart"))
			{
				HeartBeatWallpaperLite.TYPE_ANIMATION1 = HeartBeatWallpaperLite.ANIMATION_WINGEDHEART;
			}
			else if(typeAnimation1.getEntryValues()[idx].toString().equals("Falling Heart"))
			{
				HeartBeatWallpaperLite.TYPE_ANIMATION1 = HeartBeatWallpaperLite.ANIMATION_FALLINGHEART;
			}
			else if(typeAnimation1.getEntryValues()[idx].toString().equals("Color Bubble"))
			{
				HeartBeatWallpaperLite.TYPE_ANIMATION1 = HeartBeatWallpaperLite.ANIMATION_COLORBUBBLE;
			}
			
		}
		else if(preference.equals(typeAnimation2))
		{
			typeAnimation2.setValue((String)newValue);
			// Same mapping as slot 1, written into TYPE_ANIMATION2.
			int idx = typeAnimation2.findIndexOfValue((String)newValue);
			if(typeAnimation2.getEntryValues()[idx].toString().equals("Bubble Heart"))
			{
				HeartBeatWallpaperLite.TYPE_ANIMATION2 = HeartBeatWallpaperLite.ANIMATION_BUBBLEHEART;
			}
			else if(typeAnimation2.getEntryValues()[idx].toString().equals("Snow"))
			{
				HeartBeatWallpaperLite.TYPE_ANIMATION2 = HeartBeatWallpaperLite.ANIMATION_SNOW;
			}
			else if(typeAnimation2.getEntryValues()[idx].toString().equals("Winged Heart"))
			{
				HeartBeatWallpaperLite.TYPE_ANIMATION2 = HeartBeatWallpaperLite.ANIMATION_WINGEDHEART;
			}
			else if(typeAnimation2.getEntryValues()[idx].toString().equals("Falling Heart"))
			{
				HeartBeatWallpaperLite.TYPE_ANIMATION2 = HeartBeatWallpaperLite.ANIMATION_FALLINGHEART;
			}
			else if(typeAnimation2.getEntryValues()[idx].toString().equals("Color Bubble"))
			{
				HeartBeatWallpaperLite.TYPE_ANIMATION2 = HeartBeatWallpaperLite.ANIMATION_COLORBUBBLE;
			}

		}
		// Returning false is safe here only because setValue above has already stored the new
		// value.
		return false;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) 
	{
		// The state is read back from SharedPreferences rather than from the click, with true as
		// the default when the key is absent.
		if(preference.getKey().equals("playAnimation1"))
		{
			HeartBeatWallpaperLite.PLAY_ANIMATION1 = preference.getSharedPreferences().getBoolean("playAnimation1", true);
		}
		else if(preference.getKey().equals("playAnimation2"))
		{	
			HeartBeatWallpaperLite.PLAY_ANIMATION2 = preference.getSharedPreferences().getBoolean("playAnimation2", true);
		}
		return false;
	}
	
	
}
