// Stand-in for the ad SDK's banner view, which is not served here: an empty view that keeps the
// last request it was given and loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Requests a banner: kept, never loaded.
	 */
	public void loadAd(AdRequest request) {
		this.request = request;
	}
}
