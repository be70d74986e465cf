/* Stand-in for the ad SDK, so that the app builds and runs in its host: it fetches and shows no ads. */
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * No dimensions, unlike the SDK's full-width, auto-height size.
	 */
	public static final AdSize SMART_BANNER = new AdSize();
}
