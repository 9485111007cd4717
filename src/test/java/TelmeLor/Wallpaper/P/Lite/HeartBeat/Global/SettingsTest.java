/*
 * Robolectric tests that open each settings screen of the HeartBeat Lite app and work it as a user
 * would: rows are clicked, list entries picked and seek-bar dialogs set and confirmed. Each change
 * is checked twice, once in the preference store and once in the static fields of
 * HeartBeatWallpaperLite that the screens update. SET_HEART and SET_CLOCK count the changes that
 * reach the heart and the clock; Host.Reset zeroes them before each test, so the counts asserted
 * are exact. The later tests check screen-dependent rules: the landscape lock and the larger
 * colour picker.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyColorPickerDialog;
import TelmeLor.Library.Wallpaper.MyColorPreference;
import TelmeLor.Library.Wallpaper.MyPreferenceManager;
import TelmeLor.Library.Wallpaper.MySmallColorPickerDialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screens as a user works them, one screen at a time, then their rules.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Before
	public void SetUp() throws Exception {
		Host.Reset();
	}

	private static MyPreferenceManager Prefs() {
		return MyPreferenceManager.GetInstance();
	}

	private static String Started(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Sub-screens are explicit intents, matched by class name; store pages carry only a data
		// URI.
		return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
	}

	// Sets a seek-bar row's dialog to a position and presses one of its buttons
	private static void Seek(Activity activity, String key, int progress, int button) {
		// Clicking a seek-bar row opens its AlertDialog. Press then idles the main looper, because
		// the dialog hands the button click on through it.
		Host.Click((android.preference.PreferenceActivity) activity, key);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((SeekBar) dialog.findViewById(R.id.dialog_seekbar)).setProgress(progress);
		Host.Press(dialog, button);
	}

	@Test
	public void MainSettingsOpenTheSubScreensStorePagesAndTheNotice() throws Exception {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		View row = settings.getListView().getAdapter().getView(1, null, settings.getListView());
		assertEquals(settings.getString(R.string.title_beatingheart), ((TextView) row.findViewById(R.id.mypreference_title)).getText().toString());
		// In portrait the display-mode row is enabled; the landscape test below checks the
		// opposite.
		assertTrue(settings.findPreference("displaymodeSettings").isEnabled());

		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(settings.getString(R.string.notice_des1), shadowOf(notice).getMessage().toString());
		// The first visit shows the notice and has already stored "first" as false while it is up.
		assertFalse(Prefs().GetBoolean("first", true));
		// The notice's positive button opens the Pro version's store page.
		Host.Press(notice, DialogInterface.BUTTON_POSITIVE);
		assertEquals("market://details?id=TelmeLor.Wallpaper.P.Pro.HeartBeat.Global", Started(settings));

		String[][] rows = { { "beatingHeartSettings", BeatingHeartSettingActivity.class.getName() },
				{ "backgroundSettings", BackgroundSettingActivity.class.getName() },
				{ "animationSettings", AnimationSettingActivity.class.getName() },
				{ "clockSettings", ClockSettingActivity.class.getName() },
				{ "blingBling", "market://details?id=TelmeLor.Wallpaper.P.Lite.BlingBling.Global" },
				{ "romanticMoon", "market://details?id=TelmeLor.Wallpaper.P.Lite.RomanticMoon.Global" } };
		for (String[] pair : rows) {
			Host.Click(settings, pair[0]);
			assertEquals(pair[1], Started(settings));
		}
		((LinearLayout) settings.findViewById(R.id.ad_view)).getChildAt(0).performClick();
		assertEquals("market://details?id=TelmeLor.Game.P.Free.AngryAvengers.Global", Started(settings));
	}

	@Test
	@Config(qualifiers = "land")
	public void DisplayModeListIsDisabledInLandscape() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Landscape disables only the display-mode row; the other rows, such as the clock one,
		// stay enabled.
		assertFalse(settings.findPreference("displaymodeSettings").isEnabled());
		assertTrue(settings.findPreference("clockSettings").isEnabled());
	}

	@Test
	public void HeartSettingsStoreStyleRateSizeAndMovement() {
		BeatingHeartSettingActivity heart = Robolectric.buildActivity(BeatingHeartSettingActivity.class).setup().get();
		// Choose stores the entry's value string and maps it to a style constant on the wallpaper;
		// SET_HEART counts one change.
		Host.Choose(heart, "styleHeartBeat", "Pink Leopard");
		assertEquals("Pink Leopard", Prefs().GetString("styleHeartBeat", null));
		assertEquals(HeartBeatWallpaperLite.H_PINK_LEOPARD, HeartBeatWallpaperLite.STYLE_HEARTBEAT);
		assertEquals(1, HeartBeatWallpaperLite.SET_HEART);
		Host.Choose(heart, "rateHeartBeat", "Random");
		assertEquals("Random", Prefs().GetString("rateHeartBeat", null));
		assertEquals(HeartBeatWallpaperLite.RANDOM, HeartBeatWallpaperLite.RATE_HEARTBEAT);

		Seek(heart, "sizeHeartBeat", 1, DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, Prefs().GetInt("sizeHeartBeat", 3));
		assertEquals(1, HeartBeatWallpaperLite.SIZE_HEARTBEAT);
		// A size change counts for both the heart and the clock, so SET_HEART goes to 2 and
		// SET_CLOCK to 1.
		assertEquals(2, HeartBeatWallpaperLite.SET_HEART);
		assertEquals(1, HeartBeatWallpaperLite.SET_CLOCK);
		// Cancelling keeps the stored size and puts the dialog's bar back at 1, although it had
		// been moved to 4.
		Seek(heart, "sizeHeartBeat", 4, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, Prefs().GetInt("sizeHeartBeat", 3));
		assertEquals(1, ((SeekBar) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_seekbar)).getProgress());
		assertEquals(1, HeartBeatWallpaperLite.SIZE_HEARTBEAT);

		Host.Click(heart, "movementHeartBeat");
		// The movement checkbox defaults to true, so a single click stores false.
		assertFalse(Prefs().GetBoolean("movementHeartBeat", true));
		assertFalse(HeartBeatWallpaperLite.MOVEMENT_HEARTBEAT);
	}

	@Test
	public void BackgroundSettingsStorePatternBackLightBrightnessAndScrolling() throws Exception {
		BackgroundSettingActivity background = Robolectric.buildActivity(BackgroundSettingActivity.class).setup().get();
		Host.Choose(background, "patternBackground", "Snow C");
		assertEquals("Snow C", Prefs().GetString("patternBackground", null));
		assertEquals(HeartBeatWallpaperLite.B_SNOW_C, HeartBeatWallpaperLite.PATTERN_BACKGROUND);

		// the picker: the black swatch, then a press and release on the centre commits it
		Host.Click(background, "backLight");
		Dialog picker = ShadowDialog.getLatestDialog();
		// On the default screen size the row opens the small picker.
		assertTrue(picker instanceof MySmallColorPickerDialog);
		View view = (View) Host.Get(picker, "mView");
		long now = SystemClock.uptimeMillis();
		for (float[] touch : new float[][] { { MotionEvent.ACTION_DOWN, 195, 50 }, { MotionEvent.ACTION_DOWN, 90, 90 }, { MotionEvent.ACTION_UP, 90, 90 } })
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, (int) touch[0], touch[1], touch[2], 0));
		// The committed colour reaches three places: the wallpaper field, the store and the row's
		// preview swatch.
		assertEquals(0xff000000, HeartBeatWallpaperLite.LIGHT_BACK);
		assertEquals(0xff000000, Prefs().GetInt("backLight", 0));
		assertEquals(0xff000000, ((MyColorPreference) background.findPreference("backLight")).GetPreViewColor());
		assertFalse(picker.isShowing());

		Seek(background, "brightnessBackground", 3, DialogInterface.BUTTON_POSITIVE);
		assertEquals(3, Prefs().GetInt("brightnessBackground", 10));
		// The brightness position is stored as it is, but reaches the wallpaper times ten: 3
		// becomes 30.
		assertEquals(30, HeartBeatWallpaperLite.BRIGHTNESS_BACKGROUND);
		Seek(background, "scrollingSpeed", 4, DialogInterface.BUTTON_POSITIVE);
		assertEquals(4, Prefs().GetInt("scrollingSpeed", 10));
		// The same mapping as in MyWallpaperService.onCreate: (11 - 4) * 10 = 70.
		assertEquals(70, HeartBeatWallpaperLite.SCROLLING_SPEED);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void LargeScreensGetTheLargeColourPicker() {
		BackgroundSettingActivity background = Robolectric.buildActivity(BackgroundSettingActivity.class).setup().get();
		Host.Click(background, "backLight");
		// On a 360 x 640 dp screen the same row opens the larger picker.
		assertTrue(ShadowDialog.getLatestDialog() instanceof MyColorPickerDialog);
	}

	@Test
	public void AnimationSettingsStorePlayAndType() {
		AnimationSettingActivity animation = Robolectric.buildActivity(AnimationSettingActivity.class).setup().get();
		Host.Click(animation, "playAnimation1");
		assertFalse(Prefs().GetBoolean("playAnimation1", true));
		assertFalse(HeartBeatWallpaperLite.PLAY_ANIMATION1);
		// the list lays out its rows again, and the row shown has the unchecked icon
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = animation.getListView();
		View row = null;
		// Only the visible rows are children, so child i shows adapter position
		// getFirstVisiblePosition() + i.
		for (int i = 0; i < list.getChildCount(); i++)
			if (list.getItemAtPosition(list.getFirstVisiblePosition() + i) == animation.findPreference("playAnimation1"))
				row = list.getChildAt(i);
		assertEquals(Host.Colour(R.drawable.widget_unchecked), Host.Widget(row));
		Host.Choose(animation, "typeAnimation2", "Color Bubble");
		assertEquals("Color Bubble", Prefs().GetString("typeAnimation2", null));
		// Each animation slot stores its own type; the second is set before the first to show that
		// they are independent.
		assertEquals(HeartBeatWallpaperLite.ANIMATION_COLORBUBBLE, HeartBeatWallpaperLite.TYPE_ANIMATION2);
		Host.Choose(animation, "typeAnimation1", "Winged Heart");
		assertEquals(HeartBeatWallpaperLite.ANIMATION_WINGEDHEART, HeartBeatWallpaperLite.TYPE_ANIMATION1);
	}

	@Test
	public void ClockSettingsStoreStyleMechanismFormatAndVisibility() {
		ClockSettingActivity clock = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
		// The hour-format row starts disabled; the later visit shows it enabled once Digital is
		// stored.
		assertFalse(clock.findPreference("formatClock").isEnabled());
		Host.Choose(clock, "styleClock", "Cupid");
		assertEquals(HeartBeatWallpaperLite.C_CUPID, HeartBeatWallpaperLite.STYLECLOCK);
		assertEquals(1, HeartBeatWallpaperLite.SET_CLOCK);
		Host.Choose(clock, "mechanismClock", "Digital");
		assertEquals("Digital", Prefs().GetString("mechanismClock", null));
		assertEquals(HeartBeatWallpaperLite.C_DIGITAL, HeartBeatWallpaperLite.MECHANISM_CLOCK);
		for (String key : new String[] { "visibilityClock", "visibilityDate", "visibilityBrand" })
			Host.Click(clock, key);
		assertFalse(HeartBeatWallpaperLite.VISIBILITY_CLOCK);
		assertFalse(HeartBeatWallpaperLite.VISIBILITY_DATE);
		assertFalse(HeartBeatWallpaperLite.VISIBILITY_BRAND);
		// After the style, the mechanism and the three visibility toggles, SET_CLOCK has reached
		// 4.
		assertEquals(4, HeartBeatWallpaperLite.SET_CLOCK);

		// with Digital stored, the next visit offers the hour format
		clock = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
		assertTrue(clock.findPreference("formatClock").isEnabled());
		Host.Choose(clock, "formatClock", "12hour");
		assertEquals(HeartBeatWallpaperLite.HOUR_12, HeartBeatWallpaperLite.FORMAT_CLOCK);
		// One more change through the format row makes the count 5.
		assertEquals(5, HeartBeatWallpaperLite.SET_CLOCK);
	}
}
