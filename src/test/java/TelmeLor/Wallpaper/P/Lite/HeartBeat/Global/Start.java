package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the settings screen and the wallpaper in Robolectric, which stands in for the
 * phone, doing only the host's part, and writes what they show to target/start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	private static final File OUT = new File("target/start");

	@Test
	public void Run() throws Exception {
		OUT.mkdirs();

		Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		View decor = settings.getWindow().getDecorView();
		System.out.println("started SettingActivity (" + decor.getWidth() + "x" + decor.getHeight() + ")");
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		Write(screen, "settings.png");

		HeartBeatWallpaperLite service = Robolectric.setupService(HeartBeatWallpaperLite.class);
		WallpaperService.Engine engine = service.onCreateEngine();
		Attach(engine, false, 960);
		System.out.println("started HeartBeatWallpaperLite and its engine");

		Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		int[] frames = new int[1];
		SurfaceHolder holder = Holder(frame, frames);
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, 0, 480, 800);
		engine.onVisibilityChanged(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println("surface 480x800 visible: " + frames[0] + " frames drawn");

		engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, 0, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		long now = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 240, 400, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("offset 0.5 and a touch at 240,400: " + frames[0] + " frames drawn");
		Write(frame, "wallpaper.png");
		engine.onVisibilityChanged(false);
		engine.onDestroy();
	}

	// What the system does before it calls an engine: it gives the engine its wrapper
	static void Attach(WallpaperService.Engine engine, boolean preview, int reqWidth) throws Exception {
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
		return (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "lockCanvas":
						return new Canvas(bitmap);
					case "unlockCanvasAndPost":
						frames[0]++;
						return null;
					case "isCreating":
						return false;
					case "hashCode":
						return System.identityHashCode(proxy);
					case "equals":
						return proxy == args[0];
					default:
						return null;
					}
				});
	}

	private static void Set(Object target, String name, Object value) throws Exception {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				field.set(target, value);
				return;
			} catch (NoSuchFieldException e) {
			}
		}
		throw new NoSuchFieldException(name);
	}

	private static void Write(Bitmap bitmap, String name) throws Exception {
		File file = new File(OUT, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + file.getPath());
	}
}
