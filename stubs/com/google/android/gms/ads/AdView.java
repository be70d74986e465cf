/* Stand-in for the ad SDK, so that the app builds and runs in its host: it fetches and shows no ads. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A blank view in the banner's place; the ad unit id is neither read nor kept. */
public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Sends no request, unlike the SDK.
	 */
	public void loadAd(AdRequest request) {
	}
}
