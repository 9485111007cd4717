/*
 * Builds the main settings screen from a preference resource and wires its four sub-screen
 * entries, two recommendation entries and a display-mode list. onCreate records a time start,
 * stores the time-limit result under "limited", and branches on it. When not limited, the controls
 * get listeners and a notice dialog may be staged. When limited, the controls are disabled,
 * settings are reset once, and a different notice is staged. ResetSettings writes each default
 * both to MyPreferenceManager and to the matching static field of HeartBeatWallpaperLite.
 * onPreferenceChange copies the display-mode choice into HeartBeatWallpaperLite.MODE_DISPLAY.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.AdAngryAvengers;
import TelmeLor.Library.Wallpaper.MyColor;
import TelmeLor.Library.Wallpaper.MyListPreference;
import TelmeLor.Library.Wallpaper.MyPreference;
import TelmeLor.Library.Wallpaper.MyPreferenceManager;
import TelmeLor.Library.Wallpaper.MyRecommendPreference;
import TelmeLor.Library.Wallpaper.MySettingActivity_Lite;
import TelmeLor.Library.Wallpaper.PlayStoreIntentHelper;
import TelmeLor.Library.Wallpaper.TimeLimitHelper;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.view.View;

import java.util.Random;

public class SettingActivity extends MySettingActivity_Lite implements View.OnClickListener, Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
	/**
	 * Kept as a field because onPreferenceChange reads its entry values after onCreate has looked
	 * it up.
	 */
	private MyListPreference displayMode;

	/**
	 * Shared by every notice dialog this screen stages; the positive button opens the intent
	 * PlayStoreIntentHelper builds for the Pro package name, and the negative button only closes
	 * the dialog.
	 */
	private DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int id) {
			switch (id) {
				case DialogInterface.BUTTON_POSITIVE:
					Intent intent = PlayStoreIntentHelper.GetIntent(SettingActivity.this, "TelmeLor.Wallpaper.P.Pro.HeartBeat.Global");
					startActivity(intent);
					break;
				case DialogInterface.BUTTON_NEGATIVE:
					break;
			}
		}

	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.layout.layout_setting);

		displayMode = (MyListPreference) findPreference("displaymodeSettings");

		MyPreference beatingHeartSettings = (MyPreference) findPreference("beatingHeartSettings");
		MyPreference backgroundSettings = (MyPreference) findPreference("backgroundSettings");
		MyPreference animationSettings = (MyPreference) findPreference("animationSettings");
		MyPreference clockSettings = (MyPreference) findPreference("clockSettings");
		MyRecommendPreference blingBling = (MyRecommendPreference) findPreference("blingBling");
		// Both recommendation entries get their click listener before the time-limit branch, so
		// they stay usable even when the four sub-screen entries are disabled.
		blingBling.SetRecommend(R.string.title_blingbling, R.string.summary_blingbling, R.drawable.icon_blingbling_lite_small);
		blingBling.setOnPreferenceClickListener(this);

		MyRecommendPreference romanticMoon = (MyRecommendPreference) findPreference("romanticMoon");
		romanticMoon.SetRecommend(R.string.title_romanticmoon, R.string.summary_romanticmoon, R.drawable.icon_romanticmoon_lite_small);
		romanticMoon.setOnPreferenceClickListener(this);

		// SetTimeStart runs before CheckTime; the check result is stored under "limited" and then
		// read back to pick the branch below.
		TimeLimitHelper.SetTimeStart(getApplicationContext());
		MyPreferenceManager.GetInstance().PutBoolean("limited", TimeLimitHelper.CheckTime(getApplicationContext()));

		// Only in this branch do the sub-screen entries and the display-mode list receive
		// listeners, so taps on them do nothing in the limited branch.
		if (MyPreferenceManager.GetInstance().GetBoolean("limited", false) == false) {
			backgroundSettings.setOnPreferenceClickListener(this);
			beatingHeartSettings.setOnPreferenceClickListener(this);
			animationSettings.setOnPreferenceClickListener(this);
			clockSettings.setOnPreferenceClickListener(this);
			displayMode.setOnPreferenceChangeListener(this);

			// Uses the inherited display size; the mode list is enabled only when width does not
			// exceed height, e.g. 1080x1920 enables it and 1920x1080 disables it.
			if (displayWidth <= displayHeight) {
				displayMode.setEnabled(true);
			} else {
				displayMode.setEnabled(false);
			}

			// On the first launch the notice is always staged and "first" is cleared; later
			// launches fall through to the random pick below.
			if (MyPreferenceManager.GetInstance().GetBoolean("first", true) == true) {
				PrepareDialog(R.string.notice_title, R.string.notice_des1, dialogListener);
				MyPreferenceManager.GetInstance().PutBoolean("first", false);
			} else {
				// nextInt(3) returns 0, 1 or 2, and only 0 stages the dialog, so a later launch
				// shows it about one time in three.
				switch (new Random().nextInt(3)) {
				case 0:
					PrepareDialog(R.string.notice_title, R.string.notice_des1, dialogListener);
				}
			}
		} else {
			// The "resetAtS" flag is set before resetting, so ResetSettings runs at most once
			// across launches, however often the limited branch is reached.
			if (MyPreferenceManager.GetInstance().GetBoolean("resetAtS", false) == false) {
				MyPreferenceManager.GetInstance().PutBoolean("resetAtS", true);
				ResetSettings();
			}

			// Disabled entries cannot be tapped, which blocks the sub-screens even though no
			// listeners were attached here.
			backgroundSettings.setEnabled(false);
			beatingHeartSettings.setEnabled(false);
			animationSettings.setEnabled(false);
			clockSettings.setEnabled(false);
			displayMode.setEnabled(false);
			PrepareDialog(R.string.notice_title, R.string.notice_des2, dialogListener);
		}
		// PrepareDialog only stages a dialog in the branches above; ShowDialog runs last so the ad
		// view is set before whatever was staged is shown.
		AdAngryAvengers ad = new AdAngryAvengers(this);
		SetAdView(ad, this);
		ShowDialog();
	}

	/**
	 * This activity is passed to SetAdView as the view click listener, so those clicks open the
	 * store intent for the game package name.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = PlayStoreIntentHelper.GetIntent(this, "TelmeLor.Game.P.Free.AngryAvengers.Global");
		startActivity(intent);
	}

	/**
	 * Each default is written to preferences and to the static field, so stored and in-memory
	 * values agree; the two counters are incremented rather than set, so each reset changes them.
	 */
	@Override
	public void ResetSettings() {
		MyPreferenceManager.GetInstance().PutString("styleHeartBeat", "Red");
		HeartBeatWallpaperLite.STYLE_HEARTBEAT = HeartBeatWallpaperLite.H_RED;

		MyPreferenceManager.GetInstance().PutInt("sizeHeartBeat", HeartBeatWallpaperLite.HEARTBEAT_SIZE_DEFAULT);
		HeartBeatWallpaperLite.SIZE_HEARTBEAT = HeartBeatWallpaperLite.HEARTBEAT_SIZE_DEFAULT;

		MyPreferenceManager.GetInstance().PutString("rateHeartBeat", "Normal");
		HeartBeatWallpaperLite.RATE_HEARTBEAT = HeartBeatWallpaperLite.NORMAL;

		MyPreferenceManager.GetInstance().PutBoolean("movementHeartBeat", true);
		HeartBeatWallpaperLite.MOVEMENT_HEARTBEAT = true;

		MyPreferenceManager.GetInstance().PutString("patternBackground", "Sunflower");
		HeartBeatWallpaperLite.PATTERN_BACKGROUND = HeartBeatWallpaperLite.B_SUNFLOWER;

		MyPreferenceManager.GetInstance().PutInt("scrollingSpeed", 10);
		HeartBeatWallpaperLite.SCROLLING_SPEED = 10;

		MyPreferenceManager.GetInstance().PutInt("backLight", MyColor.HOT_PINK);
		HeartBeatWallpaperLite.LIGHT_BACK = MyColor.HOT_PINK;

		MyPreferenceManager.GetInstance().PutInt("brightnessBackground", HeartBeatWallpaperLite.BRIGHTNESS_BACKGROUND_DEFAULT);
		HeartBeatWallpaperLite.BRIGHTNESS_BACKGROUND = 100;

		MyPreferenceManager.GetInstance().PutString("styleClock", "Basic");
		HeartBeatWallpaperLite.STYLECLOCK = HeartBeatWallpaperLite.C_BASIC;

		MyPreferenceManager.GetInstance().PutString("mechanismClock", "Analog");
		HeartBeatWallpaperLite.MECHANISM_CLOCK = HeartBeatWallpaperLite.C_ANALOG;

		MyPreferenceManager.GetInstance().PutBoolean("visibilityClock", true);
		HeartBeatWallpaperLite.VISIBILITY_CLOCK = true;

		MyPreferenceManager.GetInstance().PutBoolean("visibilityDate", true);
		HeartBeatWallpaperLite.VISIBILITY_DATE = true;

		MyPreferenceManager.GetInstance().PutBoolean("visibilityBrand", true);
		HeartBeatWallpaperLite.VISIBILITY_BRAND = true;

		MyPreferenceManager.GetInstance().PutBoolean("playAnimation1", true);
		HeartBeatWallpaperLite.PLAY_ANIMATION1 = true;

		MyPreferenceManager.GetInstance().PutString("typeAnimation1", "Bubble Heart");
		HeartBeatWallpaperLite.TYPE_ANIMATION1 = HeartBeatWallpaperLite.ANIMATION_BUBBLEHEART;

		MyPreferenceManager.GetInstance().PutBoolean("playAnimation2", true);
		HeartBeatWallpaperLite.PLAY_ANIMATION2 = true;

		MyPreferenceManager.GetInstance().PutString("typeAnimation2", "Falling Heart");
		HeartBeatWallpaperLite.TYPE_ANIMATION2 = HeartBeatWallpaperLite.ANIMATION_FALLINGHEART;

		HeartBeatWallpaperLite.SET_HEART++;
		HeartBeatWallpaperLite.SET_CLOCK++;
	}

	/**
	 * setValue on the list stores the choice itself, and returning false stops the framework from
	 * applying it again; a value other than "Panorama" or "FullScreen" leaves MODE_DISPLAY
	 * unchanged.
	 */
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		if (preference.getKey().equals("displaymodeSettings")) {
			displayMode.setValue((String) newValue);
			int idx = displayMode.findIndexOfValue((String) newValue);
			if (displayMode.getEntryValues()[idx].toString().equals("Panorama")) {
				HeartBeatWallpaperLite.MODE_DISPLAY = 0;
			} else if (displayMode.getEntryValues()[idx].toString().equals("FullScreen")) {
				HeartBeatWallpaperLite.MODE_DISPLAY = 1;
			}
		}
		return false;
	}

	/**
	 * Sub-screen keys open activities in this package and recommendation keys open store intents;
	 * returning false leaves the click unmarked as handled.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		if (preference.getKey().equals("beatingHeartSettings")) {
			Intent intent = new Intent(this, BeatingHeartSettingActivity.class);
			startActivity(intent);
		} else if (preference.getKey().equals("backgroundSettings")) {
			Intent intent = new Intent(this, BackgroundSettingActivity.class);
			startActivity(intent);
		} else if (preference.getKey().equals("animationSettings")) {
			Intent intent = new Intent(this, AnimationSettingActivity.class);
			startActivity(intent);
		} else if (preference.getKey().equals("clockSettings")) {
			Intent intent = new Intent(this, ClockSettingActivity.class);
			startActivity(intent);
		} else if (preference.getKey().equals("blingBling")) {
			Intent intent = PlayStoreIntentHelper.GetIntent(this, "TelmeLor.Wallpaper.P.Lite.BlingBling.Global");
			startActivity(intent);
		} else if (preference.getKey().equals("romanticMoon")) {
			Intent intent = PlayStoreIntentHelper.GetIntent(this, "TelmeLor.Wallpaper.P.Lite.RomanticMoon.Global");
			startActivity(intent);
		}
		return false;
	}
}
