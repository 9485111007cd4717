/*
 * Robolectric tests that drive the library as a caller would: preference rows are built in code
 * and clicked, and the licence-check activity is sent to its pass and illegal paths. They then
 * check the smaller helpers: package-name lookups, store intents, bitmap scaling, easing
 * arithmetic, the display manager and the trial limit. Every test starts from Host.Reset, so the
 * singleton managers and the preference store begin empty. Launched activities are read back in
 * launch order through Started, and images are compared by the colour of their first opaque pixel.
 */
package TelmeLor.Library.Wallpaper;

import TelmeLor.Wallpaper.P.Lite.HeartBeat.Global.Host;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The library's parts that the app does not place on a screen, as a caller uses them, then the
 * helpers they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	private Activity activity;
	/**
	 * Every preference built here shares this key and title, so each row shows "Direction" and
	 * each stores its value under "direction".
	 */
	private AttributeSet attrs;

	@Before
	public void SetUp() throws Exception {
		// Runs before the activity is built, so no preference or singleton state from an earlier
		// test is seen by it.
		Host.Reset();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.key, "direction")
				.addAttribute(android.R.attr.title, "Direction").build();
	}

	private String Started() {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// A store page is told apart by its data URI; the wallpaper chooser is matched by its
		// action, because its intent carries no data.
		return intent.getDataString() != null ? intent.getDataString() : intent.getAction();
	}

	@Test
	public void LibraryRowsOpenTheirPagesAndTheDirectionDialogSaves() throws Exception {
		// The rating row opens this app's own package page, and the other-apps row opens the
		// publisher search. Both use the URI forms built by PlayStoreIntentHelper.
		new MyRatingPreference(activity, attrs).onClick();
		assertEquals("market://details?id=TelmeLor.Wallpaper.P.Lite.HeartBeat.Global", Started());
		new MyOtherAppsPreference(activity, attrs).onClick();
		assertEquals("market://search?q=pub:TelmeLor", Started());

		MyWallpaperChooserPreference chooser = new MyWallpaperChooserPreference(activity, attrs);
		View row = chooser.onCreateView(null);
		assertEquals(activity.getString(R.string.title_wallpaper_chooser), ((TextView) row.findViewById(R.id.mypreference_title)).getText().toString());
		// asked again while that row is still shown, it gives a row that the list can add
		new FrameLayout(activity).addView(row);
		View again = chooser.onCreateView(null);
		new FrameLayout(activity).addView(again);
		assertEquals(activity.getString(R.string.title_wallpaper_chooser), ((TextView) again.findViewById(R.id.mypreference_title)).getText().toString());
		// Besides starting the chooser, the click toasts the app name between two fixed strings.
		chooser.onClick();
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", Started());
		assertEquals(activity.getString(R.string.toast_wallpaperchooser1) + activity.getString(R.string.app_name)
				+ activity.getString(R.string.toast_wallpaperchooser2), ShadowToast.getTextOfLatestToast());

		// A one-element array, because the lambda below may only capture an effectively final
		// variable but must still record the value.
		int[] changed = new int[1];
		MyDirectionPreference direction = new MyDirectionPreference(activity, attrs);
		// Starts the row at PREFERENCE_HOLD, so a change to PREFERENCE_RIGHT proves that the
		// dialog picked it.
		direction.SetDirection(activity, MyDirection.PREFERENCE_HOLD, (key, value) -> changed[0] = value);
		direction.onClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The grid is the dialog's private mView, reached by reflection because the touches must
		// go to it directly.
		View grid = (View) Host.Get(dialog, "mView");
		// a 320 px wide screen gives 45 px cells from 10 px in: the right cell of the middle row, then OK
		long now = SystemClock.uptimeMillis();
		// From the cell size above, the cells span 10-55, 55-100 and 100-145 px. So x 122 is the
		// third column and y 77 the second row; the next touch at y 175 lies below the three rows,
		// where OK is.
		grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 122, 77, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 43, 175, 0));
		assertEquals(MyDirection.PREFERENCE_RIGHT, changed[0]);
		assertEquals(MyDirection.PREFERENCE_RIGHT, MyPreferenceManager.GetInstance().GetInt("direction", 0));
		// One pick reaches three places: the listener, the stored preference and the dialog's
		// dismissal.
		assertFalse(dialog.isShowing());

		// Each widget image has its own colour, so matching the first opaque pixel shows which
		// drawable the row chose.
		assertEquals(Host.Colour(R.drawable.widget_crop), Host.Widget(new MyImageCropPreference(activity, attrs).onCreateView(null)));
		row = new MyEditTextPreference(activity, attrs).onCreateView(null);
		assertEquals(Host.Colour(R.drawable.widget_edit), Host.Widget(row));
		assertEquals("Direction", ((TextView) row.findViewById(R.id.mypreference_title)).getText().toString());
	}

	@Test
	public void LicenceCheckShowsTheCheckingDialogThenPassOrIllegal() throws Exception {
		MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
		AlertDialog checking = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(checking.isShowing());
		assertFalse(shadowOf(checking).isCancelable());
		TextView message = (TextView) ((ViewGroup) shadowOf(checking).getView()).getChildAt(1);
		assertEquals(settings.getString(R.string.dialog_checking_message), message.getText().toString());
		// Passing dismisses the checking dialog, records licenseChecked and opens the live
		// wallpaper chooser.
		settings.WhenPass();
		assertFalse(checking.isShowing());
		assertTrue(MyPreferenceManager.GetInstance().GetBoolean("licenseChecked", false));
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", shadowOf(settings).getNextStartedActivity().getAction());

		// Clears the flag that WhenPass stored, then builds a second activity for the failing
		// path.
		MyPreferenceManager.GetInstance().PutBoolean("licenseChecked", false);
		settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
		settings.WhenIllegal();
		AlertDialog illegal = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(settings.getString(R.string.illegal_playstore1), shadowOf(illegal).getTitle().toString());
		assertEquals(settings.getString(R.string.illegal_playstore2) + "\n" + settings.getString(R.string.illegal_playstore3)
				+ "\n" + settings.getString(R.string.illegal_playstore4), shadowOf(illegal).getMessage().toString());
		// A default of true makes this assert fail unless false is actually stored.
		assertFalse(MyPreferenceManager.GetInstance().GetBoolean("licenseChecked", true));
		// The positive button of the illegal dialog ends the activity.
		Host.Press(illegal, DialogInterface.BUTTON_POSITIVE);
		assertTrue(settings.isFinishing());
	}

	// The helpers they rest on

	@Test
	public void PackageNameLookupsAndStoreIntents() {
		assertEquals("Global", MyPackageManager.GetPackageName(activity, MyPackageManager.LOCAL));
		assertEquals("HeartBeat", MyPackageManager.GetPackageName(activity, MyPackageManager.APP_NAME));
		assertEquals("TelmeLor.Wallpaper.P.Lite.HeartBeat.Global", MyPackageManager.GetPackageName(activity, MyPackageManager.ALL));
		// Segments 0 to 1 come back joined by a backslash-escaped dot, as a regular expression
		// would write it.
		assertEquals("TelmeLor\\.Wallpaper", MyPackageManager.GetPackageName(activity, 0, 1));
		// The Global build has neither an AID nor a PID, while the BlingBling Pro Home package
		// maps to its AID constant.
		assertNull(MyPackageManager.GetAID(activity));
		assertNull(MyPackageManager.GetPID(MyPackageManager.HEART_BEAT_LITE_GLOBAL_PACKAGE));
		assertEquals(MyPackageManager.BLINGBLING_PRO_HOME_AID, MyPackageManager.GetAID(MyPackageManager.BLINGBLING_PRO_HOME_PACKAGE));

		// a "Home" build rates through the other store, by its product id
		ContextWrapper home = new ContextWrapper(activity) {
			@Override
			public String getPackageName() {
				return MyPackageManager.HEART_BEAT_LITE_HOME_PACKAGE;
			}
		};
		// The helper picks the other store from the package name alone, so overriding
		// getPackageName is enough to switch it.
		assertEquals(TStoreIntentHelper.GetIntent(home, MyPackageManager.HEART_BEAT_LITE_HOME_PID).getData(),
				IntentHelper.GetRatingIntent(home).getData());
	}

	@Test
	public void ScalingAnImageToItsOwnSizeLeavesItUsable() {
		MyResourceManager resources = MyResourceManager.GetInstance();
		resources.SetContext(activity);
		Bitmap natural = resources.GetBitmap(R.drawable.widget_list);
		// Asking for the bitmap's own size must not hand back a recycled bitmap, and the pixels
		// must keep their colour.
		Bitmap same = resources.GetScaledBitmap(R.drawable.widget_list, natural.getWidth(), natural.getHeight(), true);
		assertFalse(same.isRecycled());
		assertEquals(Host.Colour(R.drawable.widget_list), Host.Colour(same));
	}

	@Test
	public void MovementEasesAndStepsAcrossSigns() {
		// Each step covers 1/speed of the gap: 0 + 10/4 = 2.5, -10 + 20/4 = -5, 5 + (-10)/2 = 0
		// and -4 + (-8)/4 = -6.
		assertEquals(2.5f, MyMovement.Slower(0, 10, 4), 0f);
		assertEquals(-5f, MyMovement.Slower(-10, 10, 4), 0f);
		assertEquals(0f, MyMovement.Slower(5, -5, 2), 0f);
		assertEquals(-6f, MyMovement.Slower(-4, -12, 4), 0f);
		// A gap of 0.5 is closed outright rather than cut to 0.125.
		assertEquals(0.5f, MyMovement.Slower(0, 0.5f, 4), 0f);
		// The fourth argument changes the snap: a gap of 3 is closed at once with 5, but halves to
		// 1.5 with 0.5.
		assertEquals(3f, MyMovement.Slower(0, 3, 2, 5), 0f);
		assertEquals(1.5f, MyMovement.Slower(0, 3, 2, 0.5f), 0f);
		// GoTo moves by a fixed step, 3 + 5 = 8, but stops at the target instead of passing it at
		// 13.
		assertEquals(8f, MyMovement.GoTo(3f, 10f, 5f), 0f);
		assertEquals(10, MyMovement.GoTo(8, 10, 5));
		assertEquals(7f, MyMovement.GetRange(-3, 4), 0f);
	}

	@Test
	public void DisplayManagerKeepsPreviewAndLiveApart() {
		MyDisplayManager display = MyDisplayManager.GetInstance();
		display.SetPreview(false);
		display.SetDisplay(480, 800, 1200);
		display.SetPreview(true);
		// A preview set after the live size must not overwrite it. With a desired width of 0, the
		// preview's full width comes out as 200 for a 100 x 200 surface.
		display.SetDisplay(100, 200, 0);
		assertEquals(100, display.GetDisplayWidth());
		assertEquals(200, display.GetFullDisplayWidth());
		display.SetPreview(false);
		assertEquals(480, display.GetDisplayWidth());
		assertEquals(800, display.GetDisplayHeight());
		assertEquals(1200, display.GetFullDisplayWidth());
	}

	@Test
	public void TrialLimitComesFromTheMarkerFileAndNothingPassesIt() throws Exception {
		// the first start writes a limit a day ahead
		assertTrue(TimeLimitHelper.SetTimeStart(activity));
		// Just after the first start the limit is still ahead, so the check passes. A second start
		// reports false because a limit already exists.
		assertFalse(TimeLimitHelper.CheckTime(activity));
		assertFalse(TimeLimitHelper.SetTimeStart(activity));

		// a limit already passed in the file outranks a later one in the preferences
		Host.Marker("201001010000");
		MyPreferenceManager.GetInstance().PutString("limitTime", "209912312359");
		TimeLimitHelper.SetTimeStart(activity);
		// SetTimeStart copies the file's limit over the preference's.
		assertEquals("201001010000", MyPreferenceManager.GetInstance().GetString("limitTime", null));
		assertTrue(TimeLimitHelper.CheckTime(activity));
		// A limit that has passed makes CheckTime true and stores the limited flag.
		assertTrue(MyPreferenceManager.GetInstance().GetBoolean("limited", false));
	}
}
