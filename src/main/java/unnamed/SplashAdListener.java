package unnamed;

import com.google.android.gms.ads.AdListener;

import pandora.trficcnrl.SplashActivity;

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
