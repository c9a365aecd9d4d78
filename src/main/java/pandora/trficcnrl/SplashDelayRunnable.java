/*
 * Runs once the splash delay ends (three seconds in the tests). It starts MainActivity, shows an
 * interstitial if one has loaded, then finishes the splash.
 */
package pandora.trficcnrl;

import android.content.Intent;

/**
 * Runs when the splash delay has passed: opens the main screen, shows a loaded interstitial over
 * it and finishes the splash.
 */
public class SplashDelayRunnable implements Runnable {

	public SplashActivity activity;

	public SplashDelayRunnable(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity, MainActivity.class));
		// Runs after startActivity so that the ad sits over the main screen, and before finish.
		SplashActivity.showAdIfLoadedFrom(activity);
		activity.finish();
	}
}
