/*
 * Tests the app's start from the manifest's launcher activity. launch resolves the class of the
 * launch intent and builds that activity. next checks which activity another one started and then
 * builds it; AppStart reuses both helpers. The tests check the three-second splash delay, the main
 * screen's texts, the dot view's layout attributes and animation, and how the splash interstitial
 * is shown and then requested again.
 */
package pandora.trficcnrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import com.evrinia.daman.proprogressviews.DottedArcProgress;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Creates and shows the manifest's launcher activity, as a device's launcher does.
	 */
	public static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// Building with the launch intent gives the activity the same intent a launcher would.
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/**
	 * Creates and shows the activity that the given one has started.
	 */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails the test if a different activity was started; a null intent (nothing started)
		// throws here instead.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void splashOpensMainScreenAfterThreeSeconds() throws Exception {
		Activity splash = launch();
		// At 2900 ms nothing has started yet; the next 100 ms reaches the three-second delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(splash.isFinishing());
		MainActivity main = next(splash, MainActivity.class);

		// The first and ninth rows show the name and time of the first and last of the nine daily
		// songs.
		assertEquals("Amritvela", ((TextView) main.findViewById(R.id.tv_tr_t1)).getText().toString());
		assertEquals("03:30", ((TextView) main.findViewById(R.id.tv_tr_tm1)).getText().toString());
		assertEquals("Prem Se Do Ghadi", main.tr_t9.getText().toString());
		assertEquals("21:30", main.tr_tm9.getText().toString());
		assertEquals("Activate", main.button.getText().toString());
		assertEquals("1 Min Song", main.onebtn.getText().toString());
		assertEquals("Days Selection", main.daysbutton.getText().toString());
	}

	@Test
	public void dotsTakeTheLayoutsRadiusAndColourAndKeepTurning() throws Exception {
		Activity splash = launch();
		DottedArcProgress dots = splash.findViewById(R.id.progress);
		// The layout's 40dp radius, converted to the pixels that the view stores by multiplying by
		// the screen density.
		assertEquals(40f * splash.getResources().getDisplayMetrics().density, dots.dotRadius, 0.01f);
		assertEquals(Color.parseColor("#FFB300"), dots.dotColor);

		int[] before = { dots.dotAngle1, dots.dotAngle6 };
		// At 30 ms a frame and 6 degrees a step, 100 ms is three frames, about 18 degrees, so the
		// angles must differ; a wrap back to the same value would take 60 steps.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		int[] after = { dots.dotAngle1, dots.dotAngle6 };
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNotEquals(before[0], after[0]);
		assertNotEquals(before[1], after[1]);
		// A further 100 ms moves the dots again, which shows the runnable keeps reposting itself.
		assertNotEquals(after[0], dots.dotAngle1);
	}

	@Test
	public void aLoadedInterstitialShowsAtTheEndAndTheNextIsRequested() throws Exception {
		SplashActivity splash = (SplashActivity) launch();
		// The interstitial uses the ad unit ID from the string resources.
		assertEquals(splash.getString(R.string.AdMob_Insti), splash.interstitialAd.adUnitId);
		AdRequest first = splash.interstitialAd.request;
		assertNotNull(first);
		// Marking the ad as loaded lets SplashDelayRunnable show it.
		splash.interstitialAd.loaded = true;

		// At three seconds the ad is shown and is no longer loaded. A new request has replaced the
		// first, as SplashAdListener's reload does after the ad closes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		assertFalse(splash.interstitialAd.isLoaded());
		assertNotSame(first, splash.interstitialAd.request);
	}
}
