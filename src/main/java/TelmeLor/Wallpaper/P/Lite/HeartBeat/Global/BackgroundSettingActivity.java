/*
 * Lets the user adjust the wallpaper background through a pattern list, a backlight color, a
 * brightness seek bar and a scrolling speed seek bar. onCreate inflates the preference screen,
 * looks up each widget and wires it to a handler in this class. Every handler writes the chosen
 * value into a static field of HeartBeatWallpaperLite, which is the state shared with the rest of
 * the program. The seek bars and the color persist their values through the MyPreferenceManager
 * singleton, while the pattern list stores its own value through setValue. Cancelling a seek bar
 * dialog reloads the saved value rather than keeping the unconfirmed position.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyColor;
import TelmeLor.Library.Wallpaper.MyColorPreference;
import TelmeLor.Library.Wallpaper.MyListPreference;
import TelmeLor.Library.Wallpaper.MyPreferenceManager;
import TelmeLor.Library.Wallpaper.MySeekBarPreference;
import TelmeLor.Library.Wallpaper.MySettingActivity_Inner;
import TelmeLor.Library.Wallpaper.OnColorChangedListener;

import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.Preference;

/**
 * Implements the click, change and color callbacks itself, so the same methods serve every widget
 * that registers this activity as its listener.
 */
public class BackgroundSettingActivity extends MySettingActivity_Inner
		implements Preference.OnPreferenceClickListener,Preference.OnPreferenceChangeListener,OnColorChangedListener
{		
	/**
	 * Widgets looked up once in onCreate and kept so the listener callbacks can read and update
	 * them later; they are null until onCreate has run.
	 */
	private MyListPreference patternBackground;
	private MyColorPreference backLight;
	private MySeekBarPreference brightness;
	private MySeekBarPreference scrollingSpeed;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before any findPreference call, because the lookups below only find what this
		// resource inflated; each key and cast must match the preference type declared there, or
		// the cast fails.
		addPreferencesFromResource(R.layout.layout_background_setting);
		
		patternBackground=(MyListPreference)findPreference("patternBackground");
		// Changes to the pattern list go to onPreferenceChange below; no other preference in this
		// class registers that listener.
		patternBackground.setOnPreferenceChangeListener(this);
		
		// The color preference calls back into ColorChanged on this activity when the user picks a
		// color.
		backLight=(MyColorPreference)findPreference("backLight");
		// Seeds the color picker with the stored backLight value. When nothing has been stored
		// yet, it falls back to the same hot pink default.
		backLight.SetColorPreference(MyPreferenceManager.GetInstance().GetInt("backLight",MyColor.HOT_PINK),this);
		
		brightness=(MySeekBarPreference)findPreference("brightnessBackground");
		// Brightness seek bar. Its cancel handler restores the stored value with the same default.
		brightness.SetSeekBar(HeartBeatWallpaperLite.BRIGHTNESS_BACKGROUND_MAX,HeartBeatWallpaperLite.BRIGHTNESS_BACKGROUND_DEFAULT,brightnessOnClick,brightnessCancel);

		scrollingSpeed=(MySeekBarPreference)findPreference("scrollingSpeed");
		// Scrolling speed seek bar. Its cancel handler falls back to the default of 10.
		scrollingSpeed.SetSeekBar(10,10,scrollingSpeedOnClick,scrollingSpeedCancel);	
	}
		
	/**
	 * Created when the activity object is constructed, before onCreate, but it only touches the
	 * brightness field when a button is pressed, by which point onCreate has assigned it.
	 */
	private DialogInterface.OnClickListener brightnessOnClick=new DialogInterface.OnClickListener(){
		public void onClick(DialogInterface v, int which)
		{
			switch(which)
			{
			case DialogInterface.BUTTON_POSITIVE:
				MyPreferenceManager.GetInstance().PutInt("brightnessBackground",brightness.GetProgress());
				// The stored progress is the raw seek bar position, while the shared field gets it
				// scaled by ten: a progress of 7 is saved as 7 and applied as 70.
				HeartBeatWallpaperLite.BRIGHTNESS_BACKGROUND=brightness.GetProgress()*10;
				break;
			default:
				// Any button other than the positive one closes the dialog without saving or
				// changing BRIGHTNESS_BACKGROUND.
				brightness.CloseDialog();
				break;
			}
		}
	};
	
	/**
	 * Reverts the seek bar to the last saved brightness, so a position that was dragged but not
	 * confirmed is dropped.
	 */
	private DialogInterface.OnCancelListener brightnessCancel=new DialogInterface.OnCancelListener()
	{
		public void onCancel(DialogInterface v)
		{
			// This default matches the one given to SetSeekBar in onCreate, so both places agree
			// when nothing has been stored.
			brightness.SetProgress(MyPreferenceManager.GetInstance().GetInt("brightnessBackground",HeartBeatWallpaperLite.BRIGHTNESS_BACKGROUND_DEFAULT));
		}
	};
	
	/**
	 * Same positive-or-other split as the brightness handler, but the applied value is an inverted
	 * scale of the position rather than a multiple of it.
	 */
	private DialogInterface.OnClickListener scrollingSpeedOnClick=new DialogInterface.OnClickListener(){
		public void onClick(DialogInterface v, int which)
		{
			switch(which)
			{
				case DialogInterface.BUTTON_POSITIVE:
				// The raw position is what gets saved, not the inverted value computed below.
				MyPreferenceManager.GetInstance().PutInt("scrollingSpeed",scrollingSpeed.GetProgress());
				// Inverted scale: a higher seek bar position gives a smaller value. The default
				// progress 10 gives (11-10)*10 = 10, and progress 3 gives 80. Progress 0 would
				// give 110. Keep the 11 in step with the seek bar maximum if that changes.
				HeartBeatWallpaperLite.SCROLLING_SPEED=(11-scrollingSpeed.GetProgress())*10;
				break;
				default:
				// Other buttons close the dialog and leave both the stored value and
				// SCROLLING_SPEED as they were.
				scrollingSpeed.CloseDialog();
				break;
			}
		}
	};
	
	private DialogInterface.OnCancelListener scrollingSpeedCancel=new DialogInterface.OnCancelListener()
	{
		public void onCancel(DialogInterface v)
		{
			// Restores the last saved scrolling speed, falling back to 10 when none is stored.
			scrollingSpeed.SetProgress(MyPreferenceManager.GetInstance().GetInt("scrollingSpeed",10));
		}
	};
		
	/**
	 * Returns false, leaving the click to the framework's default handling.
	 */
	public boolean onPreferenceClick(Preference preference)
	{
		return false;
	}
	
	/**
	 * Called back by the backlight color preference, which onCreate registered with this activity
	 * through SetColorPreference; keys other than backLight are ignored.
	 */
	public void ColorChanged(String key, int value)
	{
		if(key.equals("backLight"))
		{
			// Applies the color to the shared field, persists it under the same key that onCreate
			// reads back, and refreshes the swatch shown in the preference.
			HeartBeatWallpaperLite.LIGHT_BACK=value;
			MyPreferenceManager.GetInstance().PutInt(key,value);
			backLight.SetPreviewColor(value);
		}
	}
		
	/**
	 * Handles only the pattern list; for any other key it does nothing and still returns false.
	 */
	public boolean onPreferenceChange(Preference preference,Object newValue)
	{
		if(preference.getKey().equals("patternBackground"))
		{
			// Storing the value here is needed because the method returns false, which tells the
			// framework not to apply newValue itself; without this call the list's value would not
			// change.
			patternBackground.setValue((String)newValue);
			// Relies on newValue being one of the list's entry values, since idx indexes straight
			// into them.
			int idx=patternBackground.findIndexOfValue((String)newValue);
			// Maps the chosen entry value to its pattern constant by exact, case-sensitive string
			// comparison, so each string here must match one of the list's entry values character
			// for character; for example, choosing Black & White sets B_BLACKWHITE. A value that
			// matches no branch leaves PATTERN_BACKGROUND unchanged. Adding a pattern needs both a
			// new entry value and a new branch here.
			if(patternBackground.getEntryValues()[idx].toString().equals("Black"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_BLACK;
			else if(patternBackground.getEntryValues()[idx].toString().equals("White"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_WHITE;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Black & White"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_BLACKWHITE;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Sunflower"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_SUNFLOWER;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Sprout"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_SPROUT;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Kitty A"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_KITTY_A;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Kitty B"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_KITTY_B;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Star A"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_STAR_A;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Star B"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_STAR_B;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Dot A"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_DOT_A;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Dot B"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_DOT_B;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Dot C"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_DOT_C;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Dot D"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_DOT_D;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Dot E"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_DOT_E;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Geometrical"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_GEOMETRICAL;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Strawberry"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_STRAWBERRY;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Metal A"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_METAL_A;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Metal B"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_METAL_B;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Metal C"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_METAL_C;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Candy A"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_CANDY_A;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Candy B"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_CANDY_B;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Candy C"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_CANDY_C;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Heart A"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_HEART_A;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Heart B"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_HEART_B;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Heart C"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_HEART_C;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Heart D"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_HEART_D;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Heart E"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_HEART_E;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Checks A"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_CHECKS_A;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Checks B"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_CHECKS_B;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Checks C"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_CHECKS_C;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Checks D"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_CHECKS_D;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Stripe A"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_STRIPE_A;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Stripe B"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_STRIPE_B;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Stripe C"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_STRIPE_C;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Ribbon"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_RIBBON;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Leopard"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_LEOPARD;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Cake A"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_CAKE_A;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Cake B"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_CAKE_B;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Snow A"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_SNOW_A;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Snow B"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_SNOW_B;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Snow C"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_SNOW_C;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Snow D"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_SNOW_D;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Snow E"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_SNOW_E;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Snow F"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_SNOW_F;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Pastel A"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_PASTEL_A;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Pastel B"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_PASTEL_B;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Pastel C"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_PASTEL_C;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Cushion A"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_CUSHION_A;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Cushion B"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_CUSHION_B;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Note A"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_NOTE_A;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Note B"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_NOTE_B;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Note C"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_NOTE_C;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Note D"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_NOTE_D;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Note E"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_NOTE_E;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Icecream A"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_ICECREAM_A;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Icecream B"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_ICECREAM_B;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Icecream C"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_ICECREAM_C;
			else if(patternBackground.getEntryValues()[idx].toString().equals("Glitter"))
				HeartBeatWallpaperLite.PATTERN_BACKGROUND=HeartBeatWallpaperLite.B_GLITTER;
		}
		// Always false, even after a successful update; the value was already stored by setValue
		// above.
		return false;
	}	
}
