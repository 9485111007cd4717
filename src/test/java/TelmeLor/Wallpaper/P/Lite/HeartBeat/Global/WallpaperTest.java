/*
 * Tests the live wallpaper end to end: each test builds a Host on a given surface size, advances
 * time with Host.Idle in 35 ms steps, and reads the engine's private state with Host.Get, which
 * follows dotted field paths such as "mClockManager.mClock". Settings reach the engine in two
 * ways: through the settings screens via Host.Choose and Host.Click, or by assigning
 * HeartBeatWallpaperLite's static fields directly, and either way the change is checked only after
 * the next frame. Drawing is checked on the last frame with Host.Find, whose result is read as a
 * pixel count at index 0 and a centre at indices 1 and 2. The later tests pin down the rules under
 * the scenes: stored-name mapping, size clamping, mode selection, one-time option changes and the
 * trial limit.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyPreferenceManager;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallpaper run as the host runs it, one part at a time, then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	@Before
	public void SetUp() throws Exception {
		// The settings are static fields that these tests assign directly, so they must be reset
		// before each test or one test's choices would leak into the next.
		Host.Reset();
	}

	private MyPreferenceManager Prefs() {
		return MyPreferenceManager.GetInstance();
	}

	private static float Xp(Host host) throws Exception {
		// xp is private to the engine, so it is read reflectively and unboxed from Float.
		return (Float) Host.Get(host.engine, "xp");
	}

	@Test
	public void SceneDrawsPatternBackLightBeatingHeartClockAndAnimations() throws Exception {
		Host host = new Host(480, 800);
		HeartBeatManager heart = (HeartBeatManager) Host.Get(host.Mode(), "mHeartBeatManager");
		Set<Integer> beats = new HashSet<>();
		Set<Float> heights = new HashSet<>();
		// 60 frames of 35 ms cover about 2.1 s, long enough to see the beat image switch between
		// exactly two values and the heart take many different heights.
		for (int i = 0; i < 60; i++) {
			Host.Idle(35);
			beats.add(heart.num);
			heights.add(heart.y);
		}
		assertEquals(2, beats.size());
		assertTrue(heights.size() > 10);

		Bitmap frame = host.frame;
		assertTrue(Host.Find(frame, Host.Colour(R.drawable.heartbeat00))[0] > 5000);
		float[] clock = Host.Find(frame, Host.Colour(R.drawable.a_clockframe00));
		assertTrue(clock[0] > 1000);
		// The clock's centre rides on the heart's height, within 1.5 pixels of rounding.
		assertEquals(heart.y, clock[2], 1.5f);

		// the pattern's circles and the gaps between them, under the pink back light
		int gap = frame.getPixel(48, 48), circle = frame.getPixel(72, 72);
		assertNotEquals(gap, circle);
		// The colour is ARGB, so the first term is red and the last is blue; red must exceed blue
		// by more than 20.
		assertTrue((gap >> 16 & 0xff) > (gap & 0xff) + 20);
		assertTrue(Host.Get(host.Mode(), "mAnimationManager") instanceof BubbleHeartManagerPanorama);
		assertTrue(Host.Get(host.Mode(), "mAnimationManager2") instanceof FallingHeartManagerPanorama);
	}

	@Test
	public void PageOffsetMovesTheLayersEasedByTheScrollingSpeed() throws Exception {
		Host host = new Host(480, 800);
		Object mode = host.Mode();
		FallingHeartManager falling = (FallingHeartManager) Host.Get(mode, "mAnimationManager2");
		// Wait for a falling heart so one exists to check after the scroll.
		while (falling.listFallingHeart0.isEmpty())
			Host.Idle(35);
		host.engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, 0, 0);
		Host.Idle(35);
		// One frame after the offset the layer has moved -24, a tenth of its final -240, so the
		// scroll eases in rather than jumping.
		assertEquals(-24f, Xp(host), 0.01f);
		Host.Idle(3000);
		assertEquals(-240f, Xp(host), 0f);

		BackgroundManager background = (BackgroundManager) Host.Get(mode, "mBackgroundManager");
		assertEquals(-240f, background.listBackgroundPosition.get(0).left, 0f);
		HeartBeatManager heart = (HeartBeatManager) Host.Get(mode, "mHeartBeatManager");
		float[] clock = Host.Find(host.frame, Host.Colour(R.drawable.a_clockframe00));
		// The clock sits 80 pixels left of the heart's x, while keeping the heart's height.
		assertEquals(heart.x - 80, clock[1], 1.5f);
		assertEquals(heart.y, clock[2], 1.5f);
		FallingHeart first = falling.listFallingHeart0.get(0);
		// The falling heart is drawn 120 pixels left of its own x, half of the background's -240
		// shift.
		assertEquals(first.x - 120, first.GetRect().centerX(), 1);
	}

	@Test
	public void DisplayModeFollowsTheScreenShapeAndTheSetting() throws Exception {
		Host landscape = new Host(800, 480);
		assertTrue(landscape.Mode() instanceof LandScapeMode);
		// A wider-than-tall surface gives landscape mode, stored as display mode 2.
		assertEquals(2, HeartBeatWallpaperLite.MODE_DISPLAY);
		landscape.engine.onVisibilityChanged(false);

		Host host = new Host(480, 800);
		assertTrue(host.Mode() instanceof PanoramaMode);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		Host.Choose(settings, "displaymodeSettings", "FullScreen");
		Host.Idle(35);
		assertTrue(host.Mode() instanceof FullScreenMode);
		// In full-screen mode the heart is centred: 240 is half of the 480 width.
		assertEquals(240f, ((HeartBeatManager) Host.Get(host.Mode(), "mHeartBeatManager")).x, 0f);
		assertEquals("FullScreen", Prefs().GetString("displaymodeSettings", null));
	}

	@Test
	public void TouchPopsABubbleHeartPulsesAFallingHeartAndMakesAWingedHeart() throws Exception {
		Host host = new Host(480, 800);
		BubbleHeartManager bubbles = (BubbleHeartManager) Host.Get(host.Mode(), "mAnimationManager");
		FallingHeartManager falling = (FallingHeartManager) Host.Get(host.Mode(), "mAnimationManager2");
		// Touches are only meaningful once both layers have spawned a character.
		while (bubbles.listBubbleHearts0.isEmpty() || falling.listFallingHeart0.isEmpty())
			Host.Idle(35);

		BubbleHeart bubble = bubbles.listBubbleHearts0.get(0);
		host.Touch(bubble.x, bubble.y);
		assertFalse(bubbles.listBubbleHearts0.contains(bubble));
		assertEquals(1, bubbles.listBubbleHeartExplosion.size());
		// Popping a bubble removes it and leaves one explosion plus at least four small bubbles.
		assertTrue(bubbles.listSmallBubble.size() >= 4);

		FallingHeart heart = falling.listFallingHeart0.get(0);
		float rad = (Integer) Host.Get(heart, "rad");
		host.Touch(heart.GetRect().centerX(), heart.GetRect().centerY());
		// A touched falling heart grows its radius by a factor of 1.3.
		assertEquals(rad * 1.3f, (Float) Host.Get(heart, "scaleRad"), 0.01f);

		// Changing the static type swaps the first animation manager on the next frame.
		HeartBeatWallpaperLite.TYPE_ANIMATION1 = HeartBeatWallpaperLite.ANIMATION_WINGEDHEART;
		Host.Idle(35);
		WingedHeartManager winged = (WingedHeartManager) Host.Get(host.Mode(), "mAnimationManager");
		host.Touch(100, 300);
		assertEquals(1, winged.listWingedHeartM.size());
		// The winged heart appears exactly at the touch point.
		assertEquals(100f, winged.listWingedHeartM.get(0).x, 0f);
		assertEquals(300f, winged.listWingedHeartM.get(0).y, 0f);
	}

	@Test
	public void ChangesInTheSettingsScreensReachTheWallpaperOnItsNextFrame() throws Exception {
		Host host = new Host(480, 800);
		Host.Idle(35);
		BeatingHeartSettingActivity heart = Robolectric.buildActivity(BeatingHeartSettingActivity.class).setup().get();
		Host.Choose(heart, "styleHeartBeat", "Blue");
		Host.Click(heart, "movementHeartBeat");
		BackgroundSettingActivity background = Robolectric.buildActivity(BackgroundSettingActivity.class).setup().get();
		Host.Choose(background, "patternBackground", "Glitter");
		ClockSettingActivity clock = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
		Host.Choose(clock, "mechanismClock", "Digital");
		AnimationSettingActivity animation = Robolectric.buildActivity(AnimationSettingActivity.class).setup().get();
		Host.Click(animation, "playAnimation1");
		Host.Choose(animation, "typeAnimation2", "Snow");
		Host.Idle(35);

		Object mode = host.Mode();
		// The blue style draws with heartbeat03 and no longer with the default heartbeat00.
		assertTrue(Host.Find(host.frame, Host.Colour(R.drawable.heartbeat03))[0] > 5000);
		assertEquals(0f, Host.Find(host.frame, Host.Colour(R.drawable.heartbeat00))[0], 0f);
		// Clicking the movement setting leaves the heart at y 400, half of the 800 height.
		assertEquals(400f, ((HeartBeatManager) Host.Get(mode, "mHeartBeatManager")).y, 0f);
		Bitmap glitter = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
		// The expected colour is rounded through a 1x1 RGB_565 bitmap before it is compared with
		// the background image's pixel.
		new Canvas(glitter).drawColor(Host.Colour(R.drawable.background57));
		BackgroundManager back = (BackgroundManager) Host.Get(mode, "mBackgroundManager");
		assertEquals(glitter.getPixel(0, 0), back.imgBackground.getPixel(24, 24));
		assertTrue(Host.Get(mode, "mClockManager.mClock") instanceof DigitalClockPanorama);
		// Clicking playAnimation1 turns the first animation off, so no bubble hearts are made.
		assertTrue(((BubbleHeartManager) Host.Get(mode, "mAnimationManager")).listBubbleHearts0.isEmpty());
		assertTrue(Host.Get(mode, "mAnimationManager2") instanceof SnowManagerPanorama);
	}

	@Test
	public void ClocksShowTheCurrentTime() throws Exception {
		Host host = new Host(480, 800);
		AnalogClock analog = (AnalogClock) Host.Get(host.Mode(), "mClockManager.mClock");
		GregorianCalendar now = new GregorianCalendar();
		// The minute hand turns 6 degrees per minute; the 6-degree tolerance allows the minute to
		// change between the two readings.
		assertEquals(now.get(GregorianCalendar.MINUTE) * 6, analog.rMin, 6);
		assertEquals(now.get(GregorianCalendar.HOUR_OF_DAY), analog.current_Hour);
		// The hour hand turns 30 degrees per hour plus the minute angle divided by 12: at 14:30,
		// rMin is 180 and rHour is 14*30+15 = 435.
		assertEquals(analog.current_Hour * 30 + analog.rMin / 12, analog.rHour, 0.01f);
		// Day and digit images are consecutive resource ids, so day00 is offset by the day value
		// less one and font00 by the last digit of the date.
		for (int image : new int[] { R.drawable.a_clockframe00, R.drawable.brand00, R.drawable.longpin00,
				R.drawable.shortpin00, R.drawable.a_clockcenter00, R.drawable.slush00,
				R.drawable.day00 + analog.current_Day - 1, R.drawable.font00 + analog.current_Date % 10 })
			assertTrue(Host.Find(analog.imgClock, Host.Colour(image))[0] > 0);
		// a clock built last month shows this month once it is rebuilt
		analog.current_Month = now.get(GregorianCalendar.MONTH);
		// Rebuilding stores the month plus one, since GregorianCalendar counts months from zero.
		analog.MakeImgClock();
		assertEquals(now.get(GregorianCalendar.MONTH) + 1, analog.current_Month);

		HeartBeatWallpaperLite.MECHANISM_CLOCK = HeartBeatWallpaperLite.C_DIGITAL;
		HeartBeatWallpaperLite.FORMAT_CLOCK = HeartBeatWallpaperLite.HOUR_12;
		Host.Idle(35);
		DigitalClock digital = (DigitalClock) Host.Get(host.Mode(), "mClockManager.mClock");
		int hour = new GregorianCalendar().get(GregorianCalendar.HOUR);
		// In 12-hour format GregorianCalendar.HOUR reads 0 at noon and midnight, which the clock
		// shows as 12.
		assertEquals(hour == 0 ? 12 : hour, digital.current_Hour);
		for (char digit : String.format("%02d%02d", digital.current_Hour, digital.current_Min).toCharArray())
			assertTrue(Host.Find(digital.imgClock, Host.Colour(R.drawable.font00 + digit - '0'))[0] > 0);
		Set<Integer> colon = new HashSet<>();
		// 45 frames, about 1.6 s, are enough to see the colon both shown and hidden.
		for (int i = 0; i < 45; i++) {
			Host.Idle(35);
			colon.add((Integer) Host.Get(digital, "COLON_VISIBILITY"));
		}
		assertEquals(2, colon.size());
	}

	@Test
	public void EachAnimationMakesMovesAndDrawsItsCharacters() throws Exception {
		Host host = new Host(480, 800);
		// The second layer is off so a falling-heart image can only come from the first layer
		// under test.
		HeartBeatWallpaperLite.PLAY_ANIMATION2 = false;
		Class<?>[] managers = { BubbleHeartManagerPanorama.class, SnowManagerPanorama.class,
				WingedHeartManagerPanorama.class, FallingHeartManagerPanorama.class, ColorBubbleManagerPanorama.class };
		int[][] images = { { R.drawable.bubbleheart00 },
				{ R.drawable.snow00, R.drawable.snow01, R.drawable.snow02, R.drawable.snow03, R.drawable.snow04 },
				{ R.drawable.wingedheart00, R.drawable.wingedheart01, R.drawable.wingedheart02, R.drawable.wingedheart03 },
				{ R.drawable.fallingheart00, R.drawable.fallingheart01, R.drawable.fallingheart02 },
				{ R.drawable.bubble_bubble_00, R.drawable.bubble_bubble_01, R.drawable.bubble_bubble_02, R.drawable.bubble_bubble_03 } };
		// Each type value indexes its manager class and images, from 0 to 4.
		for (int type = 0; type < 5; type++) {
			HeartBeatWallpaperLite.TYPE_ANIMATION1 = type;
			Host.Idle(35);
			assertEquals(managers[type], Host.Get(host.Mode(), "mAnimationManager").getClass());
			boolean drawn = false;
			// Characters appear at random times, so the test waits up to 60 simulated seconds for
			// any of the type's images.
			for (int second = 0; second < 60 && !drawn; second++) {
				Host.Idle(1000);
				for (int image : images[type])
					drawn |= Host.Find(host.frame, Host.Colour(image))[0] > 0;
			}
			assertTrue("animation " + type, drawn);
		}
	}

	@Test
	public void TrialEndResetsTheSettingsOnceAndLocksTheSettingsScreen() throws Exception {
		Prefs().PutString("styleHeartBeat", "Blue");
		// The marker is set so that the trial counts as over when the engine checks it.
		Host.Marker("201001010000");
		Host host = new Host(480, 800);
		// Resetting lastMin makes the next frame run the trial check.
		Host.Set(host.engine, "lastMin", -1);
		Host.Idle(35);
		assertEquals("Red", Prefs().GetString("styleHeartBeat", null));
		assertEquals(HeartBeatWallpaperLite.H_RED, HeartBeatWallpaperLite.STYLE_HEARTBEAT);
		// The reset puts the heart style back to Red in both the stored setting and the static
		// field, and shows the notice toast.
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notice_des2), ShadowToast.getTextOfLatestToast());

		// once: a later check leaves the settings alone, and the limit stays
		Prefs().PutString("styleHeartBeat", "Blue");
		Host.Set(host.engine, "lastMin", -1);
		Host.Idle(35);
		assertEquals("Blue", Prefs().GetString("styleHeartBeat", null));
		assertTrue(Prefs().GetBoolean("limited", false));

		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// Opening the settings screen while limited disables every section, stores Red again over
		// the Blue written above and shows the notice dialog.
		for (String key : new String[] { "displaymodeSettings", "beatingHeartSettings", "backgroundSettings", "animationSettings", "clockSettings" })
			assertFalse(key, settings.findPreference(key).isEnabled());
		assertEquals("Red", Prefs().GetString("styleHeartBeat", null));
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertEquals(settings.getString(R.string.notice_des2), shadowOf(notice).getMessage().toString());
	}

	// The rules they rest on

	@Test
	public void StoredNamesMapToTheSettingsAndUnknownNamesKeepTheOldValue() throws Exception {
		String[][] stored = { { "styleHeartBeat", "Violet Bubble" }, { "rateHeartBeat", "Random" },
				{ "patternBackground", "Snow C" }, { "styleClock", "Wild" }, { "mechanismClock", "Digital" },
				{ "formatClock", "12hour" }, { "typeAnimation1", "Color Bubble" }, { "typeAnimation2", "Snow" } };
		// The first pass stores known names; the second stores an unknown name for every key and
		// expects each field to keep the first pass's value.
		for (String value : new String[] { null, "Unknown" }) {
			for (String[] pair : stored)
				Prefs().PutString(pair[0], value == null ? pair[1] : value);
			// Creating an engine reads the stored settings into the static fields.
			Robolectric.setupService(HeartBeatWallpaperLite.class).onCreateEngine();
			assertEquals(HeartBeatWallpaperLite.H_VIOLET_BUBBLE, HeartBeatWallpaperLite.STYLE_HEARTBEAT);
			assertEquals(HeartBeatWallpaperLite.RANDOM, HeartBeatWallpaperLite.RATE_HEARTBEAT);
			assertEquals(HeartBeatWallpaperLite.B_SNOW_C, HeartBeatWallpaperLite.PATTERN_BACKGROUND);
			assertEquals(HeartBeatWallpaperLite.C_WILD, HeartBeatWallpaperLite.STYLECLOCK);
			assertEquals(HeartBeatWallpaperLite.C_DIGITAL, HeartBeatWallpaperLite.MECHANISM_CLOCK);
			assertEquals(HeartBeatWallpaperLite.HOUR_12, HeartBeatWallpaperLite.FORMAT_CLOCK);
			assertEquals(HeartBeatWallpaperLite.ANIMATION_COLORBUBBLE, HeartBeatWallpaperLite.TYPE_ANIMATION1);
			assertEquals(HeartBeatWallpaperLite.ANIMATION_SNOW, HeartBeatWallpaperLite.TYPE_ANIMATION2);
		}
	}

	@Test
	public void HeartSizeIsClampedToTheMaximumAndStoredBack() throws Exception {
		// A stored size of 9 is clamped to the maximum, and the clamped value is written back.
		Prefs().PutInt("sizeHeartBeat", 9);
		Robolectric.setupService(HeartBeatWallpaperLite.class).onCreateEngine();
		assertEquals(HeartBeatWallpaperLite.HEARTBEAT_SIZE_MAX, HeartBeatWallpaperLite.SIZE_HEARTBEAT);
		assertEquals(HeartBeatWallpaperLite.HEARTBEAT_SIZE_MAX, Prefs().GetInt("sizeHeartBeat", 0));
		Prefs().PutInt("sizeHeartBeat", 1);
		Robolectric.setupService(HeartBeatWallpaperLite.class).onCreateEngine();
		assertEquals(1, HeartBeatWallpaperLite.SIZE_HEARTBEAT);
		// The heart size is 0.345 of the given dimension, truncated: 0.345 * 480 = 165.6 gives
		// 165.
		assertEquals((int) (0.345f * 480), HeartSizeHelper.GetSize(480));
	}

	@Test
	public void StoredModeIsKeptWhenTheSharedModeTurnsLandscape() throws Exception {
		Prefs().PutString("displaymodeSettings", "FullScreen");
		Host host = new Host(480, 800);
		Object mode = host.Mode();
		assertTrue(mode instanceof FullScreenMode);
		// 2 is the landscape value; on this portrait surface the next frame restores the stored
		// full-screen mode, 1, and keeps the same mode object rather than rebuilding it.
		HeartBeatWallpaperLite.MODE_DISPLAY = 2;
		Host.Idle(35);
		assertEquals(1, HeartBeatWallpaperLite.MODE_DISPLAY);
		assertSame(mode, host.Mode());
	}

	@Test
	public void CheckOptionsAppliesEachChangeOnce() throws Exception {
		Host host = new Host(480, 800);
		HeartBeatManager heart = (HeartBeatManager) Host.Get(host.Mode(), "mHeartBeatManager");
		BackgroundManager background = (BackgroundManager) Host.Get(host.Mode(), "mBackgroundManager");
		String[] parts = { "mHeartBeatManager.imgHearts", "mBackgroundManager.imgBackground",
				"mBackgroundManager.imgBrightness", "mClockManager.mClock", "mAnimationManager", "mAnimationManager2" };
		Object[] before = new Object[parts.length];
		for (int i = 0; i < parts.length; i++)
			before[i] = i == 0 ? heart.imgHearts[0] : Host.Get(host.Mode(), parts[i]);
		int strips = background.listBackLightPosition.size();
		HeartBeatWallpaperLite.SET_HEART += 2;
		HeartBeatWallpaperLite.PATTERN_BACKGROUND = HeartBeatWallpaperLite.B_GLITTER;
		HeartBeatWallpaperLite.LIGHT_BACK = 0xff00ff00;
		HeartBeatWallpaperLite.MECHANISM_CLOCK = HeartBeatWallpaperLite.C_DIGITAL;
		HeartBeatWallpaperLite.TYPE_ANIMATION1 = HeartBeatWallpaperLite.ANIMATION_SNOW;
		HeartBeatWallpaperLite.TYPE_ANIMATION2 = HeartBeatWallpaperLite.ANIMATION_COLORBUBBLE;
		HeartBeatWallpaperLite.BRIGHTNESS_BACKGROUND = 30;
		// On the first frame every changed part must be a new object; on the second, every part
		// must be unchanged, so no change is applied twice.
		for (int frame = 0; frame < 2; frame++) {
			Host.Idle(35);
			for (int i = 0; i < parts.length; i++) {
				Object now = i == 0 ? heart.imgHearts[0] : Host.Get(host.Mode(), parts[i]);
				if (frame == 0)
					assertNotSame(parts[i], before[i], now);
				else
					assertSame(parts[i], before[i], now);
				before[i] = now;
			}
		}
		// The brightness setting becomes the alpha of the brightness paint.
		assertEquals(30, background.pntBrightness.getAlpha());

		// a back-light change rebuilds the strips, still one row of them
		HeartBeatWallpaperLite.LIGHT_BACK = 0xff0000ff;
		Host.Idle(35);
		// Rebuilding the back light for a new colour keeps the same number of strips.
		assertEquals(strips, background.listBackLightPosition.size());
	}

	@Test
	public void RandomRatePicksEachRateWhileTheSettingStaysRandom() throws Exception {
		Prefs().PutString("rateHeartBeat", "Random");
		Host host = new Host(480, 800);
		HeartBeatManager heart = (HeartBeatManager) Host.Get(host.Mode(), "mHeartBeatManager");
		Set<Integer> rates = new HashSet<>();
		for (int i = 0; i < 30; i++) {
			// Setting loop to 5000 before each frame makes the engine pick a new rate; over 30
			// picks all three rates, 40, 25 and 15, must appear.
			Host.Set(host.engine, "loop", 5000);
			Host.Idle(35);
			rates.add(heart.heartBeatRate);
		}
		assertEquals(Set.of(40, 25, 15), rates);
		assertEquals(HeartBeatWallpaperLite.RANDOM, HeartBeatWallpaperLite.RATE_HEARTBEAT);
	}

	@Test
	public void StoredScrollingSpeedSetsTheEasing() throws Exception {
		Prefs().PutInt("scrollingSpeed", 5);
		Host host = new Host(480, 800);
		// A stored scrolling speed of 5 maps to 60.
		assertEquals(60, HeartBeatWallpaperLite.SCROLLING_SPEED);
		host.engine.onOffsetsChanged(1f, 0, 0.5f, 0, 0, 0);
		Host.Idle(35);
		// The first step is -8, which is -480 divided by the speed of 60.
		assertEquals(-8f, Xp(host), 0.01f);
	}

	// A touched heart on a small screen still ends its pulse: the falling one falls again, the
	// winged one grows, flies off and dies
	@Test
	public void SmallHeartsFinishTheirTouchPulse() throws Exception {
		// The Host is built only for its 160x240 surface, which the hearts created below are sized
		// against.
		new Host(160, 240);
		FallingHeart falling = new FallingHeart(20, 160);
		falling.SetTouched(true);
		WingedHeartM winged = new WingedHeartM(50, 50, 8);
		for (int i = 0; i < 70; i++) {
			falling.Move();
			winged.Move();
		}
		// After 70 moves the touched falling heart must have finished its pulse and moved on,
		// above -20, and the winged heart must be dead.
		assertTrue(falling.y > -20);
		assertTrue(winged.dead);
	}
}
