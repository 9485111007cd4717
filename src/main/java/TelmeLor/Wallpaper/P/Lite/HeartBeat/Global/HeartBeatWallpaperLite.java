/*
 * Android live wallpaper whose engine reads the user's heart, background, clock and animation
 * choices from stored preferences and passes the drawing work to a swappable DisplayMode object.
 * The settings live in public static fields, so any code that assigns them is seen by every
 * engine. Each engine keeps private copies, and each CheckOptions run compares every pair, updates
 * the copy and calls the matching DisplayMode method when they differ. Init must run before
 * MakeCharacters, MoveCharacters or DrawCharacters, since those use mDisplayMode without a null
 * check. Once a minute the engine also checks a time limit and, the first time it is reached, puts
 * the stored settings back to their defaults.
 */
package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyColor;
import TelmeLor.Library.Wallpaper.MyPreferenceManager;
import TelmeLor.Library.Wallpaper.MyResourceManager;
import TelmeLor.Library.Wallpaper.MyWallpaperService;
import TelmeLor.Library.Wallpaper.TimeLimitHelper;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.widget.Toast;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Wallpaper service whose only override hands the system a HeartBeatEngine, which does all
 * loading, drawing and settings tracking.
 */
public class HeartBeatWallpaperLite extends MyWallpaperService {

	// ////////////Constants for Settings \\\\\\\\\\\\\\\\\\\\\\\\\\\\
	public static final int NORMAL = 0, FAST = 1, FASTEST = 2, RANDOM = 100;

	/**
	 * Heart style codes 0 to 25, one per string the constructor accepts for "styleHeartBeat".
	 */
	public static final int H_RED = 0, H_PINK = 1, H_VIOLET = 2, H_BLUE = 3,
			H_AQUA = 4, H_LIME = 5, H_GREEN = 6, H_YELLOW = 7, H_METAL = 8,
			H_LEOPARD = 9, H_DOTTED_PINK = 10, H_DOTTED_BLUE = 11,
			H_DOTTED_ORANGE = 12, H_DOTTED_VIOLET = 13, H_PINK_STAR = 14,
			H_BLUE_STAR = 15, H_GREEN_STAR = 16, H_VIOLET_STAR = 17,
			H_BUBBLE = 18, H_SNOWMAN = 19, H_RIBBON = 20, H_RAINBOW = 21,
			H_WHITE_TIGER = 22, H_PINK_LEOPARD = 23, H_PINK_BUBBLE = 24,
			H_VIOLET_BUBBLE = 25;

	/**
	 * Clock style codes matched from the "styleClock" preference strings.
	 */
	public static final int C_BASIC = 0, C_METAL = 1, C_PASTEL = 2,
			C_BUBBLE = 3, C_CUPID = 4, C_WILD = 5;

	/**
	 * Clock mechanism codes for the "mechanismClock" preference.
	 */
	public static final int C_ANALOG = 0, C_DIGITAL = 1;

	/**
	 * Animation codes shared by both animation slots.
	 */
	public static final int ANIMATION_BUBBLEHEART = 0, ANIMATION_SNOW = 1,
			ANIMATION_WINGEDHEART = 2, ANIMATION_FALLINGHEART = 3,
			ANIMATION_COLORBUBBLE = 4;

	/**
	 * Background pattern codes 0 to 57; numbers follow declaration order rather than name groups
	 * (B_SNOW_C is 43, after the pastel codes).
	 */
	public static final int B_BLACK = 0, B_WHITE = 1, B_BLACKWHITE = 2,
			B_SUNFLOWER = 3, B_SPROUT = 4, B_KITTY_A = 5, B_KITTY_B = 6,
			B_STAR_A = 7, B_STAR_B = 8, B_DOT_A = 9, B_DOT_B = 10, B_DOT_C = 11,
			B_DOT_D = 12, B_DOT_E = 13, B_GEOMETRICAL = 14, B_STRAWBERRY = 15,
			B_METAL_A = 16, B_METAL_B = 17, B_METAL_C = 18, B_CANDY_A = 19,
			B_CANDY_B = 20, B_CANDY_C = 21, B_HEART_A = 22, B_HEART_B = 23,
			B_HEART_C = 24, B_HEART_D = 25, B_HEART_E = 26, B_CHECKS_A = 27,
			B_CHECKS_B = 28, B_CHECKS_C = 29, B_CHECKS_D = 30, B_STRIPE_A = 31,
			B_STRIPE_B = 32, B_STRIPE_C = 33, B_RIBBON = 34, B_LEOPARD = 35,
			B_CAKE_A = 36, B_CAKE_B = 37, B_SNOW_A = 38, B_SNOW_B = 39,
			B_PASTEL_A = 40, B_PASTEL_B = 41, B_PASTEL_C = 42, B_SNOW_C = 43,
			B_SNOW_D = 44, B_SNOW_E = 45, B_SNOW_F = 46, B_CUSHION_A = 47,
			B_CUSHION_B = 48, B_NOTE_A = 49, B_NOTE_B = 50, B_NOTE_C = 51,
			B_NOTE_D = 52, B_NOTE_E = 53, B_ICECREAM_A = 54, B_ICECREAM_B = 55,
			B_ICECREAM_C = 56, B_GLITTER = 57;

	/**
	 * The stored brightness is on a 0 to 20 scale and multiplied by 10 when loaded, so the default
	 * 10 becomes 100.
	 */
	public static final int HEARTBEAT_SIZE_MAX = 5, HEARTBEAT_SIZE_DEFAULT = 3,
			BRIGHTNESS_BACKGROUND_MAX = 20,
			BRIGHTNESS_BACKGROUND_DEFAULT = 10;

	/**
	 * Clock format codes read from the "formatClock" preference.
	 */
	public static final int HOUR_24 = 0, HOUR_12 = 1;

	// Settings changed flag
	public static int SET_HEART = 0, SET_CLOCK = 0;

	// HEART BEAT
	public static int SIZE_HEARTBEAT = HEARTBEAT_SIZE_DEFAULT,
			STYLE_HEARTBEAT = H_RED, RATE_HEARTBEAT = NORMAL;

	/**
	 * Shared flag for heart movement; the engine keeps no copy of it, so CheckOptions reacts to no
	 * change in it.
	 */
	public static boolean MOVEMENT_HEARTBEAT = true;

	// CLOCK
	public static boolean VISIBILITY_CLOCK = true;

	/**
	 * Shared clock style; like the heart style it has no engine copy.
	 */
	public static int STYLECLOCK = C_BASIC;

	// BACKGROUND
	public static int PATTERN_BACKGROUND = B_SUNFLOWER;

	public static boolean VISIBILITY_DATE = true;

	public static boolean VISIBILITY_BRAND = true;

	public static boolean PLAY_ANIMATION1 = true;

	public static boolean PLAY_ANIMATION2 = true;
	
	/**
	 * Starting value only; the constructor always overwrites it with the stored value times 10.
	 */
	public static int BRIGHTNESS_BACKGROUND = 50;

	public static int TYPE_ANIMATION1 = ANIMATION_BUBBLEHEART,
			TYPE_ANIMATION2 = ANIMATION_WINGEDHEART;

	/**
	 * Background light colour, HOT_PINK until a preference or reset replaces it.
	 */
	public static int LIGHT_BACK = MyColor.HOT_PINK;

	public static int MECHANISM_CLOCK = C_ANALOG;

	public static int FORMAT_CLOCK = HOUR_24;

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new HeartBeatEngine();
	}

	/**
	 * Engine that loads settings into the shared statics, snapshots the ones it tracks, and routes
	 * every drawing, movement and touch call to the current DisplayMode.
	 */
	class HeartBeatEngine extends MyEngine {

		/**
		 * Display mode the current mDisplayMode was built for (0 panorama, 1 full screen, 2
		 * landscape); compared against the inherited MODE_DISPLAY.
		 */
		private int DISPLAY_MODE;

		private DisplayMode mDisplayMode;

		/**
		 * Last seen values of the SET_HEART and SET_CLOCK counters; a mismatch means the heart
		 * style or clock image must be rebuilt.
		 */
		private int HEART_SET = 0, CLOCK_SET = 0;

		/**
		 * Minute of the hour at the last time-limit check; starting at 0 means no check runs
		 * during minute 0 until the minute changes.
		 */
		private int lastMin = 0;

		// OPTIONS
		private int HEARTBEAT_RATE;

		private int BACKGROUND_PATTERN;

		private int BACK_LIGHT;
		
		private int BACKGROUND_BRIGHTNESS;
		
		private int CLOCK_MECHANISM;

		private boolean ANIMATION_PLAY1;
		private int ANIMATION_TYPE1;
		
		private boolean ANIMATION_PLAY2;
		private int ANIMATION_TYPE2;
		
		/**
		 * Counts MoveCharacters calls while the rate is RANDOM; when loop reaches loopLimit a new
		 * random rate is chosen.
		 */
		private int loop, loopLimit;

		/**
		 * Loads every setting into the static fields and takes private copies of those
		 * CheckOptions tracks. A string matching none of the listed names leaves the static field
		 * at whatever value it already held.
		 */
		public HeartBeatEngine() {
			super();

			String valueHeart = MyPreferenceManager.GetInstance().GetString(
					"styleHeartBeat", "Red");
			if (valueHeart.equals("Red")) {
				STYLE_HEARTBEAT = H_RED;
			} else if (valueHeart.equals("Pink")) {
				STYLE_HEARTBEAT = H_PINK;
			} else if (valueHeart.equals("Violet")) {
				STYLE_HEARTBEAT = H_VIOLET;
			} else if (valueHeart.equals("Blue")) {
				STYLE_HEARTBEAT = H_BLUE;
			} else if (valueHeart.equals("Aqua")) {
				STYLE_HEARTBEAT = H_AQUA;
			} else if (valueHeart.equals("Lime")) {
				STYLE_HEARTBEAT = H_LIME;
			} else if (valueHeart.equals("Green")) {
				STYLE_HEARTBEAT = H_GREEN;
			} else if (valueHeart.equals("Yellow")) {
				STYLE_HEARTBEAT = H_YELLOW;
			} else if (valueHeart.equals("Metal")) {
				STYLE_HEARTBEAT = H_METAL;
			} else if (valueHeart.equals("Leopard")) {
				STYLE_HEARTBEAT = H_LEOPARD;
			} else if (valueHeart.equals("Dotted Pink")) {
				STYLE_HEARTBEAT = H_DOTTED_PINK;
			} else if (valueHeart.equals("Dotted Blue")) {
				STYLE_HEARTBEAT = H_DOTTED_BLUE;
			} else if (valueHeart.equals("Dotted Orange")) {
				STYLE_HEARTBEAT = H_DOTTED_ORANGE;
			} else if (valueHeart.equals("Dotted Violet")) {
				STYLE_HEARTBEAT = H_DOTTED_VIOLET;
			} else if (valueHeart.equals("Pink Star")) {
				STYLE_HEARTBEAT = H_PINK_STAR;
			} else if (valueHeart.equals("Blue Star")) {
				STYLE_HEARTBEAT = H_BLUE_STAR;
			} else if (valueHeart.equals("Green Star")) {
				STYLE_HEARTBEAT = H_GREEN_STAR;
			} else if (valueHeart.equals("Violet Star")) {
				STYLE_HEARTBEAT = H_VIOLET_STAR;
			} else if (valueHeart.equals("Bubble")) {
				STYLE_HEARTBEAT = H_BUBBLE;
			} else if (valueHeart.equals("Snowman")) {
				STYLE_HEARTBEAT = H_SNOWMAN;
			} else if (valueHeart.equals("Ribbon")) {
				STYLE_HEARTBEAT = H_RIBBON;
			} else if (valueHeart.equals("Rainbow")) {
				STYLE_HEARTBEAT = H_RAINBOW;
			} else if (valueHeart.equals("White Tiger")) {
				STYLE_HEARTBEAT = H_WHITE_TIGER;
			} else if (valueHeart.equals("Pink Leopard")) {
				STYLE_HEARTBEAT = H_PINK_LEOPARD;
			} else if (valueHeart.equals("Pink Bubble")) {
				STYLE_HEARTBEAT = H_PINK_BUBBLE;
			} else if (valueHeart.equals("Violet Bubble")) {
				STYLE_HEARTBEAT = H_VIOLET_BUBBLE;
			}

			// Only the upper bound is enforced: a stored 7 becomes 5 and 5 is written back, so
			// later reads agree.
			SIZE_HEARTBEAT = MyPreferenceManager.GetInstance().GetInt(
					"sizeHeartBeat", HEARTBEAT_SIZE_DEFAULT);
			if (SIZE_HEARTBEAT >= HEARTBEAT_SIZE_MAX) {
				SIZE_HEARTBEAT = HEARTBEAT_SIZE_MAX;
				MyPreferenceManager.GetInstance().PutInt("sizeHeartBeat",
						SIZE_HEARTBEAT);
			}

			String valueRate = MyPreferenceManager.GetInstance().GetString(
					"rateHeartBeat", "Normal");
			if (valueRate.equals("Normal")) {
				RATE_HEARTBEAT = NORMAL;
			} else if (valueRate.equals("Fast")) {
				RATE_HEARTBEAT = FAST;
			} else if (valueRate.equals("Fastest")) {
				RATE_HEARTBEAT = FASTEST;
			} else if (valueRate.equals("Random")) {
				RATE_HEARTBEAT = RANDOM;
			}
			// Snapshot taken after parsing so the first CheckOptions sees no rate change.
			HEARTBEAT_RATE = RATE_HEARTBEAT;

			MOVEMENT_HEARTBEAT = MyPreferenceManager.GetInstance().GetBoolean(
					"movementHeartBeat", true);

			String valueBack = MyPreferenceManager.GetInstance().GetString(
					"patternBackground", "Sunflower");
			if (valueBack.equals("Black")) {
				PATTERN_BACKGROUND = B_BLACK;
			} else if (valueBack.equals("White")) {
				PATTERN_BACKGROUND = B_WHITE;
			} else if (valueBack.equals("Black & White")) {
				PATTERN_BACKGROUND = B_BLACKWHITE;
			} else if (valueBack.equals("Sunflower")) {
				PATTERN_BACKGROUND = B_SUNFLOWER;
			} else if (valueBack.equals("Sprout")) {
				PATTERN_BACKGROUND = B_SPROUT;
			} else if (valueBack.equals("Kitty A")) {
				PATTERN_BACKGROUND = B_KITTY_A;
			} else if (valueBack.equals("Kitty B")) {
				PATTERN_BACKGROUND = B_KITTY_B;
			} else if (valueBack.equals("Star A")) {
				PATTERN_BACKGROUND = B_STAR_A;
			} else if (valueBack.equals("Star B")) {
				PATTERN_BACKGROUND = B_STAR_B;
			} else if (valueBack.equals("Dot A")) {
				PATTERN_BACKGROUND = B_DOT_A;
			} else if (valueBack.equals("Dot B")) {
				PATTERN_BACKGROUND = B_DOT_B;
			} else if (valueBack.equals("Dot C")) {
				PATTERN_BACKGROUND = B_DOT_C;
			} else if (valueBack.equals("Dot D")) {
				PATTERN_BACKGROUND = B_DOT_D;
			} else if (valueBack.equals("Dot E")) {
				PATTERN_BACKGROUND = B_DOT_E;
			} else if (valueBack.equals("Geometrical")) {
				PATTERN_BACKGROUND = B_GEOMETRICAL;
			} else if (valueBack.equals("Strawberry")) {
				PATTERN_BACKGROUND = B_STRAWBERRY;
			} else if (valueBack.equals("Metal A")) {
				PATTERN_BACKGROUND = B_METAL_A;
			} else if (valueBack.equals("Metal B")) {
				PATTERN_BACKGROUND = B_METAL_B;
			} else if (valueBack.equals("Metal C")) {
				PATTERN_BACKGROUND = B_METAL_C;
			} else if (valueBack.equals("Candy A")) {
				PATTERN_BACKGROUND = B_CANDY_A;
			} else if (valueBack.equals("Candy B")) {
				PATTERN_BACKGROUND = B_CANDY_B;
			} else if (valueBack.equals("Candy C")) {
				PATTERN_BACKGROUND = B_CANDY_C;
			} else if (valueBack.equals("Heart A")) {
				PATTERN_BACKGROUND = B_HEART_A;
			} else if (valueBack.equals("Heart B")) {
				PATTERN_BACKGROUND = B_HEART_B;
			} else if (valueBack.equals("Heart C")) {
				PATTERN_BACKGROUND = B_HEART_C;
			} else if (valueBack.equals("Heart D")) {
				PATTERN_BACKGROUND = B_HEART_D;
			} else if (valueBack.equals("Heart E")) {
				PATTERN_BACKGROUND = B_HEART_E;
			} else if (valueBack.equals("Checks A")) {
				PATTERN_BACKGROUND = B_CHECKS_A;
			} else if (valueBack.equals("Checks B")) {
				PATTERN_BACKGROUND = B_CHECKS_B;
			} else if (valueBack.equals("Checks C")) {
				PATTERN_BACKGROUND = B_CHECKS_C;
			} else if (valueBack.equals("Checks D")) {
				PATTERN_BACKGROUND = B_CHECKS_D;
			} else if (valueBack.equals("Stripe A")) {
				PATTERN_BACKGROUND = B_STRIPE_A;
			} else if (valueBack.equals("Stripe B")) {
				PATTERN_BACKGROUND = B_STRIPE_B;
			} else if (valueBack.equals("Stripe C")) {
				PATTERN_BACKGROUND = B_STRIPE_C;
			} else if (valueBack.equals("Ribbon")) {
				PATTERN_BACKGROUND = B_RIBBON;
			} else if (valueBack.equals("Leopard")) {
				PATTERN_BACKGROUND = B_LEOPARD;
			} else if (valueBack.equals("Cake A")) {
				PATTERN_BACKGROUND = B_CAKE_A;
			} else if (valueBack.equals("Cake B")) {
				PATTERN_BACKGROUND = B_CAKE_B;
			} else if (valueBack.equals("Snow A")) {
				PATTERN_BACKGROUND = B_SNOW_A;
			} else if (valueBack.equals("Snow B")) {
				PATTERN_BACKGROUND = B_SNOW_B;
			} else if (valueBack.equals("Snow C")) {
				PATTERN_BACKGROUND = B_SNOW_C;
			} else if (valueBack.equals("Snow D")) {
				PATTERN_BACKGROUND = B_SNOW_D;
			} else if (valueBack.equals("Snow E")) {
				PATTERN_BACKGROUND = B_SNOW_E;
			} else if (valueBack.equals("Snow F")) {
				PATTERN_BACKGROUND = B_SNOW_F;
			} else if (valueBack.equals("Pastel A")) {
				PATTERN_BACKGROUND = B_PASTEL_A;
			} else if (valueBack.equals("Pastel B")) {
				PATTERN_BACKGROUND = B_PASTEL_B;
			} else if (valueBack.equals("Pastel C")) {
				PATTERN_BACKGROUND = B_PASTEL_C;
			} else if (valueBack.equals("Cushion A")) {
				PATTERN_BACKGROUND = B_CUSHION_A;
			} else if (valueBack.equals("Cushion B")) {
				PATTERN_BACKGROUND = B_CUSHION_B;
			} else if (valueBack.equals("Note A")) {
				PATTERN_BACKGROUND = B_NOTE_A;
			} else if (valueBack.equals("Note B")) {
				PATTERN_BACKGROUND = B_NOTE_B;
			} else if (valueBack.equals("Note C")) {
				PATTERN_BACKGROUND = B_NOTE_C;
			} else if (valueBack.equals("Note D")) {
				PATTERN_BACKGROUND = B_NOTE_D;
			} else if (valueBack.equals("Note E")) {
				PATTERN_BACKGROUND = B_NOTE_E;
			} else if (valueBack.equals("Icecream A")) {
				PATTERN_BACKGROUND = B_ICECREAM_A;
			} else if (valueBack.equals("Icecream B")) {
				PATTERN_BACKGROUND = B_ICECREAM_B;
			} else if (valueBack.equals("Icecream C")) {
				PATTERN_BACKGROUND = B_ICECREAM_C;
			} else if (valueBack.equals("Glitter")) {
				PATTERN_BACKGROUND = B_GLITTER;
			}
			BACKGROUND_PATTERN = PATTERN_BACKGROUND;

			// The colour is stored directly as an int, so no string matching is needed.
			LIGHT_BACK = MyPreferenceManager.GetInstance().GetInt("backLight",
					MyColor.HOT_PINK);
			BACK_LIGHT = LIGHT_BACK;
			
			BRIGHTNESS_BACKGROUND = MyPreferenceManager.GetInstance().GetInt(
					"brightnessBackground", BRIGHTNESS_BACKGROUND_DEFAULT);
			// Scales the 0 to 20 preference by 10, so the default 10 gives 100.
			BRIGHTNESS_BACKGROUND *= 10;
			BACKGROUND_BRIGHTNESS = BRIGHTNESS_BACKGROUND;

			String valueStyle = MyPreferenceManager.GetInstance().GetString(
					"styleClock", "Basic");
			if (valueStyle.equals("Basic")) {
				STYLECLOCK = C_BASIC;
			} else if (valueStyle.equals("Metal")) {
				STYLECLOCK = C_METAL;
			} else if (valueStyle.equals("Pastel")) {
				STYLECLOCK = C_PASTEL;
			} else if (valueStyle.equals("Bubble")) {
				STYLECLOCK = C_BUBBLE;
			} else if (valueStyle.equals("Cupid")) {
				STYLECLOCK = C_CUPID;
			} else if (valueStyle.equals("Wild")) {
				STYLECLOCK = C_WILD;
			}

			String valueMechanism = MyPreferenceManager.GetInstance()
					.GetString("mechanismClock", "Analog");
			if (valueMechanism.equals("Analog")) {
				MECHANISM_CLOCK = C_ANALOG;
			} else if (valueMechanism.equals("Digital")) {
				MECHANISM_CLOCK = C_DIGITAL;
			}
			CLOCK_MECHANISM = MECHANISM_CLOCK;
			
			// Format has no engine copy, so a later change triggers nothing in CheckOptions.
			String valueFormat = MyPreferenceManager.GetInstance()
			.GetString("formatClock", "24hour");
			if (valueFormat.equals("24hour")) {
				FORMAT_CLOCK = HOUR_24;
			} else if (valueFormat.equals("12hour")) {
				FORMAT_CLOCK = HOUR_12;
			}
			
			VISIBILITY_CLOCK = MyPreferenceManager.GetInstance().GetBoolean(
					"visibilityClock", true);
			
			VISIBILITY_DATE = MyPreferenceManager.GetInstance().GetBoolean(
					"visibilityDate", true);
			
			VISIBILITY_BRAND = MyPreferenceManager.GetInstance().GetBoolean(
					"visibilityBrand", true);

			PLAY_ANIMATION1 = MyPreferenceManager.GetInstance().GetBoolean(
					"playAnimation1", true);
			ANIMATION_PLAY1 = PLAY_ANIMATION1;
			// Default "Bubble Heart" matches the static initial value, so a missing preference
			// leaves slot 1 unchanged.
			String valueAnimation1 = MyPreferenceManager.GetInstance()
					.GetString("typeAnimation1", "Bubble Heart");
			if (valueAnimation1.equals("Bubble Heart")) {
				TYPE_ANIMATION1 = ANIMATION_BUBBLEHEART;
			} else if (valueAnimation1.equals("Snow")) {
				TYPE_ANIMATION1 = ANIMATION_SNOW;
			} else if (valueAnimation1.equals("Winged Heart")) {
				TYPE_ANIMATION1 = ANIMATION_WINGEDHEART;
			} else if (valueAnimation1.equals("Falling Heart")) {
				TYPE_ANIMATION1 = ANIMATION_FALLINGHEART;
			} else if (valueAnimation1.equals("Color Bubble")) {
				TYPE_ANIMATION1 = ANIMATION_COLORBUBBLE;
			}
			ANIMATION_TYPE1 = TYPE_ANIMATION1;

			PLAY_ANIMATION2 = MyPreferenceManager.GetInstance().GetBoolean(
					"playAnimation2", true);
			ANIMATION_PLAY2 = PLAY_ANIMATION2;
			// Slot 2 defaults to "Falling Heart" here, while its static field starts as
			// ANIMATION_WINGEDHEART.
			String valueAnimation2 = MyPreferenceManager.GetInstance()
					.GetString("typeAnimation2", "Falling Heart");
			if (valueAnimation2.equals("Bubble Heart")) {
				TYPE_ANIMATION2 = ANIMATION_BUBBLEHEART;
			} else if (valueAnimation2.equals("Snow")) {
				TYPE_ANIMATION2 = ANIMATION_SNOW;
			} else if (valueAnimation2.equals("Winged Heart")) {
				TYPE_ANIMATION2 = ANIMATION_WINGEDHEART;
			} else if (valueAnimation2.equals("Falling Heart")) {
				TYPE_ANIMATION2 = ANIMATION_FALLINGHEART;
			} else if (valueAnimation2.equals("Color Bubble")) {
				TYPE_ANIMATION2 = ANIMATION_COLORBUBBLE;
			}
			ANIMATION_TYPE2 = TYPE_ANIMATION2;

		}

		/**
		 * Replaces the display mode with one built for DISPLAY_MODE; the old one is told to remove
		 * its characters first and a garbage collection is requested.
		 */
		@Override
		protected void SwitchDisplayMode() {
			if (mDisplayMode != null) {
				mDisplayMode.RemoveCharacters();
				System.gc();
			}
			// 0: panorama, 1: full screen, 2: landscape
			switch (DISPLAY_MODE) {
			// Any value outside 0 to 2 falls to panorama.
			case 0:
				mDisplayMode = new PanoramaMode();
				break;
			case 1:
				mDisplayMode = new FullScreenMode();
				break;
			case 2:
				mDisplayMode = new LandScapeMode();
				break;
			default:
				mDisplayMode = new PanoramaMode();
			}
			// Init runs on the new object only after it is assigned, so later calls in this engine
			// reach an initialised mode.
			mDisplayMode.Init();
		}

		/**
		 * Chooses the display mode from screen shape and preferences, then builds it; super.Init
		 * runs first because displayWidth and displayHeight come from it.
		 */
		@Override
		protected void Init() {
			super.Init();

			// Portrait or square screens use the stored choice; a stored string that is neither
			// "Panorama" nor "FullScreen" leaves MODE_DISPLAY as it was.
			if (displayWidth <= displayHeight) {
				String valueDisplayModeSettings = MyPreferenceManager
						.GetInstance()
						.GetString("displaymodeSettings", "Panorama");
				if (valueDisplayModeSettings.equals("Panorama")) {
					MODE_DISPLAY = 0;
				} else if (valueDisplayModeSettings.equals("FullScreen")) {
					MODE_DISPLAY = 1;
				}
			} else {
				// Wider than tall always means landscape (2), ignoring the preference.
				MODE_DISPLAY = 2;
			}

			DISPLAY_MODE = MODE_DISPLAY;
			
			// Rebuilds the display mode on every Init, even if DISPLAY_MODE did not change.
			SwitchDisplayMode();
		}

		@Override
		protected void MakeCharacters() {
			mDisplayMode.MakeCharacters();
		}

		/**
		 * Applies any setting changes and the time limit. Each tracked copy is compared with its
		 * static field and, on a difference, updated before the DisplayMode is told, so each
		 * change is applied once.
		 */
		@Override
		protected void CheckOptions() {
			GregorianCalendar now = new GregorianCalendar();
			int min = now.get(Calendar.MINUTE);
			// The limit work runs once per minute change, e.g. moving from minute 14 to 15, not on
			// every call.
			if (lastMin != min) {
				lastMin = min;
				TimeLimitHelper
						.SetTimeStart(HeartBeatWallpaperLite.this
								.getApplicationContext());
				// Stores whether the limit has been reached so the test below and other code can
				// read it from preferences.
				MyPreferenceManager.GetInstance().PutBoolean(
						"limited",
						TimeLimitHelper.CheckTime(HeartBeatWallpaperLite.this
								.getApplicationContext()));
				// "resetAtL" makes the reset happen once: after it is set true, later limited
				// checks skip the reset and the toast.
				if (MyPreferenceManager.GetInstance().GetBoolean("limited",
						false) == true
						&& MyPreferenceManager.GetInstance().GetBoolean(
								"resetAtL", false) == false) {
					MyPreferenceManager.GetInstance().PutBoolean("resetAtL",
							true);
					// Runs before the comparisons below, so the defaults it writes and the
					// counters it bumps are applied in this same call.
					ResetSettings();
					Toast.makeText(
							HeartBeatWallpaperLite.this
									.getApplicationContext(),
							HeartBeatWallpaperLite.this.getApplicationContext()
									.getString(R.string.notice_des2),
							Toast.LENGTH_LONG).show();
				}
			}
			// A change of MODE_DISPLAY to landscape (2) is undone by copying the engine's mode
			// back; any other new value is adopted and the display mode rebuilt.
			if (DISPLAY_MODE != MODE_DISPLAY) {
				if (MODE_DISPLAY == 2) {
					MODE_DISPLAY = DISPLAY_MODE;
				} else {
					DISPLAY_MODE = MODE_DISPLAY;
					SwitchDisplayMode();
				}
			}
			// Heart style and size have no engine copies; they reach the display mode only when
			// SET_HEART is incremented.
			if (HEART_SET != SET_HEART) {
				mDisplayMode.SetHeartBeatStyle();
				HEART_SET = SET_HEART;
			}
			if (CLOCK_SET != SET_CLOCK) {
				mDisplayMode.MakeImgClock();
				CLOCK_SET = SET_CLOCK;
			}
			// Switching to RANDOM sets no rate here; MoveCharacters picks one once loop reaches
			// loopLimit.
			if (HEARTBEAT_RATE != RATE_HEARTBEAT) {
				HEARTBEAT_RATE = RATE_HEARTBEAT;
				if (HEARTBEAT_RATE != RANDOM) {
					mDisplayMode.SetHeartBeatRate(HEARTBEAT_RATE);
				}
			}
			if (BACKGROUND_PATTERN != PATTERN_BACKGROUND) {
				BACKGROUND_PATTERN = PATTERN_BACKGROUND;
				mDisplayMode.MakeBackground();
			}
			if (BACK_LIGHT != LIGHT_BACK) {
				BACK_LIGHT = LIGHT_BACK;
				mDisplayMode.MakeBrightness();
			}
			if (CLOCK_MECHANISM != MECHANISM_CLOCK) {
				CLOCK_MECHANISM = MECHANISM_CLOCK;
				mDisplayMode.ChangeClockMechanism();
			}
			if (BACKGROUND_BRIGHTNESS != BRIGHTNESS_BACKGROUND) {
				BACKGROUND_BRIGHTNESS = BRIGHTNESS_BACKGROUND;
				mDisplayMode.SetBrightness();
			}
			if (ANIMATION_TYPE1 != TYPE_ANIMATION1) {
				ANIMATION_TYPE1 = TYPE_ANIMATION1;
				mDisplayMode.ChangeAnimation1();
			}
			if (ANIMATION_TYPE2 != TYPE_ANIMATION2) {
				ANIMATION_TYPE2 = TYPE_ANIMATION2;
				mDisplayMode.ChangeAnimation2();
			}

			// Turning an animation off clears it at once; turning it on only updates the copy and
			// calls nothing.
			if (ANIMATION_PLAY1 != PLAY_ANIMATION1) {
				ANIMATION_PLAY1 = PLAY_ANIMATION1;
				if (!ANIMATION_PLAY1) {
					mDisplayMode.ClearAnimation1();
				}
			}
			if (ANIMATION_PLAY2 != PLAY_ANIMATION2) {
				ANIMATION_PLAY2 = PLAY_ANIMATION2;
				if (!ANIMATION_PLAY2) {
					mDisplayMode.ClearAnimation2();
				}
			}
		}

		/**
		 * Writes default values to both the preferences and the static fields so stored and live
		 * settings agree; the clock format is not touched.
		 */
		private void ResetSettings() {
			MyPreferenceManager.GetInstance().PutString("styleHeartBeat", "Red");
			STYLE_HEARTBEAT = H_RED;
			MyPreferenceManager.GetInstance().PutInt("sizeHeartBeat",
					HEARTBEAT_SIZE_DEFAULT);
			SIZE_HEARTBEAT = HEARTBEAT_SIZE_DEFAULT;
			MyPreferenceManager.GetInstance()
					.PutString("rateHeartBeat", "Normal");
			RATE_HEARTBEAT = NORMAL;
			MyPreferenceManager.GetInstance().PutBoolean("movementHeartBeat",
					true);
			MOVEMENT_HEARTBEAT = true;
			MyPreferenceManager.GetInstance().PutString("patternBackground",
					"Sunflower");
			PATTERN_BACKGROUND = B_SUNFLOWER;
			MyPreferenceManager.GetInstance().PutInt("backLight", MyColor.HOT_PINK);
			LIGHT_BACK = MyColor.HOT_PINK;
			MyPreferenceManager.GetInstance().PutInt("brightnessBackground",
			BRIGHTNESS_BACKGROUND_DEFAULT);
			// Equals BRIGHTNESS_BACKGROUND_DEFAULT times 10, matching the scaling used when
			// loading.
			BRIGHTNESS_BACKGROUND = 100;
			// Scrolling speed is reset here though the constructor does not read it;
			// SCROLLING_SPEED is inherited.
			MyPreferenceManager.GetInstance().PutInt("scrollingSpeed", 10);
			SCROLLING_SPEED = 10;
			MyPreferenceManager.GetInstance().PutString("styleClock", "Basic");
			STYLECLOCK = C_BASIC;
			MyPreferenceManager.GetInstance().PutString("mechanismClock",
					"Analog");
			MECHANISM_CLOCK = C_ANALOG;
			MyPreferenceManager.GetInstance().PutBoolean("visibilityClock",
					true);
			VISIBILITY_CLOCK = true;
			MyPreferenceManager.GetInstance().PutBoolean("visibilityDate",
					true);
			VISIBILITY_DATE = true;
			MyPreferenceManager.GetInstance().PutBoolean("visibilityBrand",
					true);
			VISIBILITY_BRAND = true;
			MyPreferenceManager.GetInstance().PutBoolean("playAnimation1",
					true);
			PLAY_ANIMATION1 = true;
			MyPreferenceManager.GetInstance().PutString("typeAnimation1",
					"Bubble Heart");
			TYPE_ANIMATION1 = ANIMATION_BUBBLEHEART;
			MyPreferenceManager.GetInstance().PutBoolean("playAnimation2",
					true);
			PLAY_ANIMATION2 = true;
			MyPreferenceManager.GetInstance().PutString("typeAnimation2",
					"Falling Heart");
			TYPE_ANIMATION2 = ANIMATION_FALLINGHEART;

			// Incrementing instead of setting guarantees a mismatch with HEART_SET and CLOCK_SET,
			// so CheckOptions rebuilds the heart and clock.
			SET_HEART++;
			SET_CLOCK++;
		}

		/**
		 * Moves characters each frame and, in RANDOM rate, counts frames to choose a new rate.
		 */
		@Override
		protected void MoveCharacters() {
			mDisplayMode.MoveCharacters();
			if (HEARTBEAT_RATE == RANDOM) {
				loop++;
				// With loop and loopLimit both 0 at start, the first RANDOM frame makes loop 1,
				// which passes this test and picks a rate at once.
				if (loop >= loopLimit) {
					loop = 0;
					// Next interval is 1000 plus GetRandomNumber(1000) frames before the rate
					// changes again.
					loopLimit = MyResourceManager.GetInstance().GetRandomNumber(
							1000) + 1000;
					SetHeartBeat_RateRandom();
				}
			}
		}

		private void SetHeartBeat_RateRandom() {
			// Result 0 gives NORMAL, 1 gives FAST, and any other value gives FASTEST.
			switch (MyResourceManager.GetInstance().GetRandomNumber(3)) {
			case 0:
				mDisplayMode.SetHeartBeatRate(NORMAL);
				break;
			case 1:
				mDisplayMode.SetHeartBeatRate(FAST);
				break;
			default:
				mDisplayMode.SetHeartBeatRate(FASTEST);
				break;
			}
		}

		/**
		 * Clearing mDisplayMode after removal lets onTouchEvent and SwitchDisplayMode tell there
		 * is nothing to tear down.
		 */
		@Override
		protected void RemoveCharacters() {
			if (mDisplayMode != null) {
				mDisplayMode.RemoveCharacters();
				mDisplayMode = null;
			}
		}

		@Override
		protected void DrawCharacters(Canvas canvas) {
			// xp is inherited and passed as-is to the display mode for both drawing and touch
			// handling.
			mDisplayMode.DrawCharacters(canvas, xp);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			// Locks on mHolder and checks for null so a touch arriving after RemoveCharacters is
			// dropped rather than sent to a removed mode.
			synchronized (mHolder) {
				if (mDisplayMode != null) {
					mDisplayMode.OnTouchEvent(event, xp);
				}
			}
		}
	}

}
