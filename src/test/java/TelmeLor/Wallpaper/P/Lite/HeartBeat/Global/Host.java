package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import TelmeLor.Library.Wallpaper.MyDisplayManager;
import TelmeLor.Library.Wallpaper.MyPreferenceManager;
import TelmeLor.Library.Wallpaper.MyResourceManager;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Random;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as the system plays it on a phone: it attaches a wallpaper engine, gives it a
 * surface that draws into a bitmap and makes it visible; and the settings rows that a user clicks.
 */
public class Host {
	final WallpaperService.Engine engine;
	final Bitmap frame;
	/**
	 * A one-element array lets the surface proxy's lambda count posted frames.
	 */
	final int[] frames = new int[1];

	Host(int width, int height) throws Exception {
		// The engine's lifecycle calls are then made by hand, in the order the system makes them.
		engine = Robolectric.setupService(HeartBeatWallpaperLite.class).onCreateEngine();
		// Desired width is twice the screen, so the engine has room to scroll.
		Attach(engine, false, width * 2);
		frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		SurfaceHolder holder = Holder(frame, frames);
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, 0, width, height);
		// Visibility comes last: DrawFrame only loops once the surface is ready.
		engine.onVisibilityChanged(true);
	}

	// Runs the frames that fall due in the given time
	static void Idle(long millis) {
		// The paused main looper's clock moves on, running every frame posted in that span, one
		// per 35 ms delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void Touch(float x, float y) {
		long now = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	Object Mode() throws Exception {
		return Get(engine, "mDisplayMode");
	}

	// Fresh shared managers for each test, with a seeded random so frames repeat
	public static void Reset() throws Exception {
		// instance is private and static, so it is cleared by reflection and GetInstance then
		// builds a new one.
		for (Class<?> c : new Class<?>[] { MyPreferenceManager.class, MyResourceManager.class, MyDisplayManager.class })
			Set(c, "instance", null);
		// Seeding the new resource manager's random makes every test see the same sequence.
		Set(MyResourceManager.GetInstance(), "rnd", new Random(7));
		// Static settings on the wallpaper class outlive a test, so they are zeroed as well.
		HeartBeatWallpaperLite.SET_HEART = 0;
		HeartBeatWallpaperLite.SET_CLOCK = 0;
		// Preferences need a context before any test reads or writes them.
		MyPreferenceManager.GetInstance().SetContext(RuntimeEnvironment.getApplication());
	}

	// What the system does before it calls an engine: it gives the engine its wrapper
	static void Attach(WallpaperService.Engine engine, boolean preview, int reqWidth) throws Exception {
		// allocateInstance makes the wrapper without running its constructor; only the fields that
		// isPreview and getDesiredMinimumWidth read are then filled.
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		Class<?> wrapperClass = Class.forName("android.service.wallpaper.WallpaperService$IWallpaperEngineWrapper");
		Object wrapper = unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, wrapperClass);
		Set(wrapper, "mIsPreview", preview);
		Set(wrapper, "mReqWidth", reqWidth);
		Set(engine, "mIWallpaperEngine", wrapper);
	}

	// A surface whose canvas draws into the bitmap; each posted canvas counts one frame
	static SurfaceHolder Holder(Bitmap bitmap, int[] frames) {
		// A dynamic proxy returns null for any other call, so a method with a primitive return
		// type would throw.
		return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "lockCanvas":
						// Each lock gives a new canvas on the same bitmap, so every frame draws
						// over the last.
						return new Canvas(bitmap);
					case "unlockCanvasAndPost":
						frames[0]++;
						return null;
					case "isCreating":
						return false;
					// Identity hashCode and equals let the holder behave as one object in sets and
					// maps.
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						return null;
					}
				});
	}

	// A user's click on a settings row
	static void Click(PreferenceActivity activity, String key) {
		Preference preference = activity.findPreference(key);
		ListView list = activity.getListView();
		// The row is matched by identity in the adapter; a key with no row fails with its name.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (list.getAdapter().getItem(i) == preference) {
				// performItemClick goes through the list as a tap would, reaching the preference's
				// click.
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				return;
			}
		throw new AssertionError("no row " + key);
	}

	// Opens a list row and picks the entry with that value
	static void Choose(PreferenceActivity activity, String key, String value) {
		Click(activity, key);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog item index comes from the entry's value, not its label.
		shadowOf(dialog).clickOnItem(((ListPreference) activity.findPreference(key)).findIndexOfValue(value));
		// The list posts its dismissal to the dialog's window, which Robolectric leaves unattached:
		// dismiss as that post would, and let the preference hear of it
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// A dialog button; the dialog hands the click on through the main looper
	public static void Press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	// The trial's marker file, where TimeLimitHelper keeps the limit while storage is unmounted
	public static void Marker(String limitTime) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// A dot-prefixed file_name in the app's files directory.
		File file = new File(context.getFilesDir(), "." + context.getString(R.string.file_name));
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(limitTime.getBytes());
		}
	}

	// The colour of a placeholder image: its first opaque pixel
	public static int Colour(int drawable) {
		return Colour(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable));
	}

	public static int Colour(Bitmap image) {
		for (int y = 0; y < image.getHeight(); y++)
			for (int x = 0; x < image.getWidth(); x++)
				if (image.getPixel(x, y) >>> 24 == 0xff)
					return image.getPixel(x, y);
		throw new AssertionError("no opaque pixel");
	}

	// The colour of the image in a settings row's widget
	public static int Widget(View row) {
		return Colour(((BitmapDrawable) ((ImageView) row.findViewById(R.id.mypreference_widget)).getDrawable()).getBitmap());
	}

	// Count of the pixels of exactly that colour, and the middle of the box around them
	static float[] Find(Bitmap bitmap, int colour) {
		int width = bitmap.getWidth();
		int[] pixels = new int[width * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, bitmap.getHeight());
		// Bounds start inverted so the first match sets all four.
		int n = 0, left = width, right = -1, top = pixels.length, bottom = -1;
		for (int i = 0; i < pixels.length; i++)
			if (pixels[i] == colour) {
				n++;
				left = Math.min(left, i % width);
				right = Math.max(right, i % width);
				top = Math.min(top, i / width);
				// Pixels are scanned row by row, so the row of the latest match is always the
				// lowest.
				bottom = i / width;
			}
		// With no match n is 0 and the centre values mean nothing.
		return new float[] { n, (left + right) / 2f, (top + bottom) / 2f };
	}

	// Reads a field, or a path of fields such as "mDisplayMode.mHeartBeatManager"
	public static Object Get(Object target, String path) throws Exception {
		// Each name is looked up on the runtime class of the previous value; a null along the path
		// throws.
		for (String name : path.split("\\."))
			target = Field(target.getClass(), name).get(target);
		return target;
	}

	static void Set(Object target, String name, Object value) throws Exception {
		// A Class target means a static field, which is set with a null receiver.
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		Field(c, name).set(target instanceof Class ? null : target, value);
	}

	private static Field Field(Class<?> c, String name) throws NoSuchFieldException {
		// Superclasses are walked because getDeclaredField sees only one class's own fields.
		for (; c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(name);
	}
}
