// Stand-in for the ad SDK's listener, which is not served here: only the callback that the app
// overrides.
package com.google.android.gms.ads;

public abstract class AdListener {

	/**
	 * Called when a shown full-screen ad is closed.
	 */
	public void onAdClosed() {
	}
}
