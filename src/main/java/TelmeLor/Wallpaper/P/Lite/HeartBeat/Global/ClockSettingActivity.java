/*
 * A clock preference screen. It listens for changes on three list preferences and for clicks on
 * three check boxes. Each change stores the chosen value and copies it into a static field of
 * HeartBeatWallpaperLite. Style changes, format changes and every check-box click also increment
 * SET_CLOCK. The hour-format list is enabled only while the mechanism is Digital, and that is set
 * both on creation and on each mechanism change.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyCheckBoxPreference;
import TelmeLor.Library.Wallpaper.MyListPreference;
import TelmeLor.Library.Wallpaper.MyPreferenceManager;
import TelmeLor.Library.Wallpaper.MySettingActivity_Inner;

import android.os.Bundle;
import android.preference.Preference;

public class ClockSettingActivity extends MySettingActivity_Inner implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {

	/**
	 * Kept as fields so the change listener can call setValue on them and can toggle formatClock.
	 */
	private MyListPreference styleClock;
	private MyListPreference mechanismClock;
	private MyListPreference formatClock;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.layout.layout_clock_setting);

		styleClock = (MyListPreference) findPreference("styleClock");
		styleClock.setOnPreferenceChangeListener(this);

		mechanismClock = (MyListPreference) findPreference("mechanismClock");
		mechanismClock.setOnPreferenceChangeListener(this);

		formatClock = (MyListPreference) findPreference("formatClock");
		formatClock.setOnPreferenceChangeListener(this);
		// the hour format only applies to the digital clock
		String valueMechanism = MyPreferenceManager.GetInstance().GetString("mechanismClock", "Analog");
		// If no value is stored, the default Analog disables the format list; any other unmatched
		// value leaves the state that the layout gives it.
		if (valueMechanism.equals("Analog")) {
			formatClock.setEnabled(false);
		} else if (valueMechanism.equals("Digital")) {
			formatClock.setEnabled(true);
		}

		MyCheckBoxPreference visibilityClock = (MyCheckBoxPreference) findPreference("visibilityClock");
		visibilityClock.setOnPreferenceClickListener(this);
		MyCheckBoxPreference visibilityDate = (MyCheckBoxPreference) findPreference("visibilityDate");
		visibilityDate.setOnPreferenceClickListener(this);
		MyCheckBoxPreference visibilityBrand = (MyCheckBoxPreference) findPreference("visibilityBrand");
		visibilityBrand.setOnPreferenceClickListener(this);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		if (preference.getKey().equals("styleClock")) {
			// The value is applied by hand because this method returns false, and returning false
			// stops the framework from applying newValue itself.
			styleClock.setValue((String) newValue);

			// newValue must be one of the entry values, since findIndexOfValue gives -1 otherwise.
			int idx = styleClock.findIndexOfValue((String) newValue);
			// The entry at idx equals newValue. A string none of these branches matches leaves
			// STYLECLOCK as it was but still increments SET_CLOCK.
			if (styleClock.getEntryValues()[idx].toString().equals("Basic")) {
				HeartBeatWallpaperLite.STYLECLOCK = HeartBeatWallpaperLite.C_BASIC;
			} else if (styleClock.getEntryValues()[idx].toString().equals("Metal")) {
				HeartBeatWallpaperLite.STYLECLOCK = HeartBeatWallpaperLite.C_METAL;
			} else if (styleClock.getEntryValues()[idx].toString().equals("Pastel")) {
				HeartBeatWallpaperLite.STYLECLOCK = HeartBeatWallpaperLite.C_PASTEL;
			} else if (styleClock.getEntryValues()[idx].toString().equals("Bubble")) {
				HeartBeatWallpaperLite.STYLECLOCK = HeartBeatWallpaperLite.C_BUBBLE;
			} else if (styleClock.getEntryValues()[idx].toString().equals("Cupid")) {
				HeartBeatWallpaperLite.STYLECLOCK = HeartBeatWallpaperLite.C_CUPID;
			} else if (styleClock.getEntryValues()[idx].toString().equals("Wild")) {
				HeartBeatWallpaperLite.STYLECLOCK = HeartBeatWallpaperLite.C_WILD;
			}
			HeartBeatWallpaperLite.SET_CLOCK++;
		} else if (preference.getKey().equals("mechanismClock")) {
			mechanismClock.setValue((String) newValue);

			int idx = mechanismClock.findIndexOfValue((String) newValue);
			if (mechanismClock.getEntryValues()[idx].toString().equals("Analog")) {
				HeartBeatWallpaperLite.MECHANISM_CLOCK = HeartBeatWallpaperLite.C_ANALOG;
				// Analog disables the hour-format list, and Digital enables it, as in onCreate.
				formatClock.setEnabled(false);
			} else if (mechanismClock.getEntryValues()[idx].toString().equals("Digital")) {
				HeartBeatWallpaperLite.MECHANISM_CLOCK = HeartBeatWallpaperLite.C_DIGITAL;
				formatClock.setEnabled(true);
			}
		} else if (preference.getKey().equals("formatClock")) {
			formatClock.setValue((String) newValue);

			int idx = formatClock.findIndexOfValue((String) newValue);
			// Maps the entry strings 24hour and 12hour onto HOUR_24 and HOUR_12; any other value
			// leaves FORMAT_CLOCK unchanged.
			if (formatClock.getEntryValues()[idx].toString().equals("24hour")) {
				HeartBeatWallpaperLite.FORMAT_CLOCK = HeartBeatWallpaperLite.HOUR_24;
			} else if (formatClock.getEntryValues()[idx].toString().equals("12hour")) {
				HeartBeatWallpaperLite.FORMAT_CLOCK = HeartBeatWallpaperLite.HOUR_12;
			}
			HeartBeatWallpaperLite.SET_CLOCK++;
		}
		// Returned for every key, which is why each branch calls setValue itself.
		return false;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (preference.getKey().equals("visibilityClock")) {
			// Reads the stored check state and uses true when nothing is stored.
			HeartBeatWallpaperLite.VISIBILITY_CLOCK = preference.getSharedPreferences().getBoolean("visibilityClock", true);
		} else if (preference.getKey().equals("visibilityBrand")) {
			HeartBeatWallpaperLite.VISIBILITY_BRAND = preference.getSharedPreferences().getBoolean("visibilityBrand", true);
		} else if (preference.getKey().equals("visibilityDate")) {
			HeartBeatWallpaperLite.VISIBILITY_DATE = preference.getSharedPreferences().getBoolean("visibilityDate", true);
		}
		// Runs for any clicked key, even one that matches no branch.
		HeartBeatWallpaperLite.SET_CLOCK++;
		// Returning false lets the check box handle the click in its usual way.
		return false;
	}
}
