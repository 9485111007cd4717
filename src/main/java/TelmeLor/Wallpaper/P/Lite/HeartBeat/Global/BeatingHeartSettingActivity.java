/*
 * Lets the user set the beating heart's size, style, beat rate and whether it moves. onCreate
 * inflates the preference screen and connects the size seek bar to two dialog listeners, the style
 * and rate lists to onPreferenceChange, and the movement checkbox to onPreferenceClick. Every
 * handler copies the choice into a static field of HeartBeatWallpaperLite; size and style changes
 * also increment the SET_HEART counter, and a size change increments SET_CLOCK as well. Size is
 * persisted through MyPreferenceManager, the lists store themselves via setValue, and the checkbox
 * value is read back from the shared preferences.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyCheckBoxPreference;
import TelmeLor.Library.Wallpaper.MyListPreference;
import TelmeLor.Library.Wallpaper.MyPreferenceManager;
import TelmeLor.Library.Wallpaper.MySeekBarPreference;
import TelmeLor.Library.Wallpaper.MySettingActivity_Inner;

import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.Preference;

public class BeatingHeartSettingActivity extends MySettingActivity_Inner
		implements Preference.OnPreferenceClickListener,Preference.OnPreferenceChangeListener
{
	/**
	 * Looked up in onCreate and kept for the listener callbacks; the movement checkbox is only
	 * needed in onCreate, so it stays a local there.
	 */
	private MySeekBarPreference sizeHeartBeat;	
	private MyListPreference styleHeartBeat;
	private MyListPreference rateHeartBeat;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must come before the findPreference calls, which can only find preferences this resource
		// inflated, with types matching the casts below.
		addPreferencesFromResource(R.layout.layout_beatingheart_setting);
				
		sizeHeartBeat=(MySeekBarPreference)findPreference("sizeHeartBeat");
		// Size seek bar. Its cancel handler falls back to the same default size.
		sizeHeartBeat.SetSeekBar(HeartBeatWallpaperLite.HEARTBEAT_SIZE_MAX,HeartBeatWallpaperLite.HEARTBEAT_SIZE_DEFAULT,sizeOnClick,sizeCancel);
		
		styleHeartBeat=(MyListPreference)findPreference("styleHeartBeat");
		// Both lists share onPreferenceChange, which tells them apart by key.
		styleHeartBeat.setOnPreferenceChangeListener(this);
		
		rateHeartBeat=(MyListPreference)findPreference("rateHeartBeat");
		rateHeartBeat.setOnPreferenceChangeListener(this);
		
		MyCheckBoxPreference movementHeartBeat=(MyCheckBoxPreference)findPreference("movementHeartBeat");
		// Registered for clicks, not changes, so onPreferenceClick reads the new state; this
		// relies on the checkbox having stored its toggled value before the listener runs, as a
		// standard CheckBoxPreference does.
		movementHeartBeat.setOnPreferenceClickListener(this);		
	}
	
	/**
	 * Constructed before onCreate, but it only reads sizeHeartBeat when a button is pressed, after
	 * onCreate has assigned it.
	 */
	private DialogInterface.OnClickListener sizeOnClick=new DialogInterface.OnClickListener(){
		public void onClick(DialogInterface v, int which)
		{
			switch(which)
			{
			case DialogInterface.BUTTON_POSITIVE:
				MyPreferenceManager.GetInstance().PutInt("sizeHeartBeat",sizeHeartBeat.GetProgress());
				// Unlike brightness on the background screen, the size is applied unscaled:
				// progress 12 is saved as 12 and applied as 12.
				HeartBeatWallpaperLite.SIZE_HEARTBEAT=sizeHeartBeat.GetProgress();
				// Size is the only setting here that increments SET_CLOCK; style changes increment
				// SET_HEART alone, and rate changes increment neither.
				HeartBeatWallpaperLite.SET_CLOCK++;
				HeartBeatWallpaperLite.SET_HEART++;
				break;
			default:
				// Other buttons close the dialog without saving or touching the shared fields.
				sizeHeartBeat.CloseDialog();
				break;
			}
		}
	};
	
	private DialogInterface.OnCancelListener sizeCancel=new DialogInterface.OnCancelListener()
	{
		public void onCancel(DialogInterface v)
		{
			// Falls back to the default size when none has been stored yet.
			sizeHeartBeat.SetProgress(MyPreferenceManager.GetInstance().GetInt("sizeHeartBeat",HeartBeatWallpaperLite.HEARTBEAT_SIZE_DEFAULT));
		}
	};
		
	/**
	 * Returns false in every branch; the lists record their own value through setValue first,
	 * because a false return stops the framework from applying newValue.
	 */
	public boolean onPreferenceChange(Preference preference,Object newValue)
	{
		if(preference.getKey().equals("styleHeartBeat"))
		{
			styleHeartBeat.setValue((String)newValue);
			// idx indexes straight into the entry values, so newValue must be one of them.
			int idx=styleHeartBeat.findIndexOfValue((String)newValue);
			// Exact, case-sensitive comparison against the list's entry values; for example,
			// Dotted Pink selects H_DOTTED_PINK. An unmatched value leaves STYLE_HEARTBEAT
			// unchanged.
			if(styleHeartBeat.getEntryValues()[idx].toString().equals("Red"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_RED;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Pink"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_PINK;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Violet"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_VIOLET;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Blue"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_BLUE;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Aqua"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_AQUA;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Lime"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_LIME;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Green"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_GREEN;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Yellow"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_YELLOW;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Metal"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_METAL;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Leopard"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_LEOPARD;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Dotted Pink"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_DOTTED_PINK;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Dotted Blue"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_DOTTED_BLUE;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Dotted Orange"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_DOTTED_ORANGE;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Dotted Violet"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_DOTTED_VIOLET;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Pink Star"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_PINK_STAR;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Blue Star"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_BLUE_STAR;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Green Star"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_GREEN_STAR;	
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Violet Star"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_VIOLET_STAR;	
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Bubble"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_BUBBLE;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Snowman"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_SNOWMAN;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Ribbon"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_RIBBON;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Rainbow"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_RAINBOW;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("White Tiger"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_WHITE_TIGER;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Pink Leopard"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_PINK_LEOPARD;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Pink Bubble"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_PINK_BUBBLE;
			else if(styleHeartBeat.getEntryValues()[idx].toString().equals("Violet Bubble"))
				HeartBeatWallpaperLite.STYLE_HEARTBEAT=HeartBeatWallpaperLite.H_VIOLET_BUBBLE;
			// Incremented after the chain for every style change, whether or not a branch matched.
			HeartBeatWallpaperLite.SET_HEART++;
		}
		else if(preference.getKey().equals("rateHeartBeat"))
		{
			rateHeartBeat.setValue((String)newValue);
			int idx=rateHeartBeat.findIndexOfValue((String)newValue);
			// Same lookup for the beat rate; unlike style, no counter is incremented here, and an
			// unmatched value leaves RATE_HEARTBEAT as it was.
			if(rateHeartBeat.getEntryValues()[idx].toString().equals("Normal"))
				HeartBeatWallpaperLite.RATE_HEARTBEAT=HeartBeatWallpaperLite.NORMAL;
			else if(rateHeartBeat.getEntryValues()[idx].toString().equals("Fast"))
				HeartBeatWallpaperLite.RATE_HEARTBEAT=HeartBeatWallpaperLite.FAST;
			else if(rateHeartBeat.getEntryValues()[idx].toString().equals("Fastest"))
				HeartBeatWallpaperLite.RATE_HEARTBEAT=HeartBeatWallpaperLite.FASTEST;
			else if(rateHeartBeat.getEntryValues()[idx].toString().equals("Random"))
				HeartBeatWallpaperLite.RATE_HEARTBEAT=HeartBeatWallpaperLite.RANDOM;							
		}
		else if(preference.getKey().equals("movementHeartBeat"))
			HeartBeatWallpaperLite.MOVEMENT_HEARTBEAT=preference.getSharedPreferences().getBoolean("movementHeartBeat",true);
		return false;
	}
	
	/**
	 * Handles the movement checkbox: reads its stored state from the shared preferences,
	 * defaulting to true when nothing is stored, and copies it into MOVEMENT_HEARTBEAT.
	 */
	public boolean onPreferenceClick(Preference preference)
	{
		if(preference.getKey().equals("movementHeartBeat"))
			HeartBeatWallpaperLite.MOVEMENT_HEARTBEAT=preference.getSharedPreferences().getBoolean("movementHeartBeat",true);
		// Returning false leaves the click to the framework's normal handling.
		return false;
	}
}
