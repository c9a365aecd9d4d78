/*
 * Starts the launcher activity through StartTest's helpers on a 360×640 dp device with native
 * graphics. It advances the main looper so the splash can draw and then hand over to MainActivity,
 * and saves each screen with screenshot.
 */
package pandora.trficcnrl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app as a device does, from its launcher activity to the main
 * screen, and writes a PNG of each screen under target/. Only run when asked for with
 * -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

	@Test
	public void start() throws Exception {
		Activity splash = StartTest.launch();
		// 500 ms lets the splash lay out and move its dots before the capture. The further 2500 ms
		// reaches the three-second delay that starts MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		screenshot(splash, "splash");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		screenshot(StartTest.next(splash, MainActivity.class), "main");
	}

	public static void screenshot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The decor view must already be laid out, because createBitmap throws on a width or
		// height of 0. NATIVE graphics mode is what makes draw produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// folder does not exist.
		File file = new File("target", name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written: " + file.getAbsolutePath());
	}
}
