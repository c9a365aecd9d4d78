// Stand-in for the ad SDK's banner view, which is not served here: an empty view that keeps the
// last request it was given and loads no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdLoadRequest;

public class AdView extends View {

	public AdLoadRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Requests a banner: kept, never loaded.
	 */
	public void a(AdLoadRequest request) {
		this.request = request;
	}
}
