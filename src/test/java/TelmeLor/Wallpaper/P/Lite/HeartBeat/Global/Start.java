package TelmeLor.Wallpaper.P.Lite.HeartBeat.Global;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the settings screen and the wallpaper in Robolectric, which stands in for the
 * phone, doing only the host's part, and writes what they show to target/start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	private static final File OUT = new File("target/start");

	@Test
	public void Run() throws Exception {
		// FileOutputStream does not create directories, so the output folder must exist before the
		// first write.
		OUT.mkdirs();

		Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		View decor = settings.getWindow().getDecorView();
		System.out.println("started SettingActivity (" + decor.getWidth() + "x" + decor.getHeight() + ")");
		// The decor view already has its laid-out size after setup(); a zero width or height would
		// make createBitmap throw.
		Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(screen));
		Write(screen, "settings.png");

		// The system attaches the engine, gives it a 480x800 surface and makes it visible
		Host host = new Host(480, 800);
		System.out.println("started HeartBeatWallpaperLite and its engine on a 480x800 surface");
		Host.Idle(3000);
		System.out.println("visible for 3 s: " + host.frames[0] + " frames drawn");

		host.engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, 0, 0);
		Host.Idle(1000);
		host.Touch(240, 400);
		Host.Idle(1000);
		System.out.println("offset 0.5 and a touch at 240,400: " + host.frames[0] + " frames drawn");
		Write(host.frame, "wallpaper.png");
		// The engine is hidden before it is destroyed, the order the system uses.
		host.engine.onVisibilityChanged(false);
		host.engine.onDestroy();
	}

	private static void Write(Bitmap bitmap, String name) throws Exception {
		File file = new File(OUT, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + file.getPath());
	}
}
