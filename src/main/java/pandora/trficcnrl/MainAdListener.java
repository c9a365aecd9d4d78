/*
 * Ad callback for the main screen. When a shown interstitial closes, it calls MainActivity's
 * static loader so that a fresh request replaces the old one.
 */
package pandora.trficcnrl;

import com.google.android.gms.ads.AdListener;

/**
 * Requests the main screen's next interstitial when the shown one closes.
 */
public class MainAdListener extends AdListener {

	public MainActivity activity;

	public MainAdListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		MainActivity.loadAdRequestFrom(activity);
	}
}
