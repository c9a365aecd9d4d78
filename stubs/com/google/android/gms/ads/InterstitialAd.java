// Stand-in for the ad SDK's interstitial, which is not served here: it keeps the last request
// and loads no ad, so isLoaded() stays false unless a test sets loaded itself.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public Context context;
	public String adUnitId;
	public AdListener adListener;
	public AdRequest request;
	public boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		this.request = request;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * A loaded ad is used up by showing it; with nothing on screen to close, it closes at once.
	 */
	public void show() {
		if (loaded) {
			loaded = false;
			// Unlike the real SDK, which calls onAdOpened before onAdClosed, this stub never calls
			// onAdOpened.
			adListener.onAdClosed();
		}
	}
}
