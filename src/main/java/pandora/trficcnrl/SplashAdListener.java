/*
 * Ad callback for the splash screen. When its interstitial closes, it calls SplashActivity's
 * static loader so that the next request goes out.
 */
package pandora.trficcnrl;

import com.google.android.gms.ads.AdListener;

/**
 * Requests the splash's next interstitial when the shown one closes.
 */
public class SplashAdListener extends AdListener {

	public SplashActivity activity;

	public SplashAdListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		SplashActivity.loadAdFrom(activity);
	}
}
