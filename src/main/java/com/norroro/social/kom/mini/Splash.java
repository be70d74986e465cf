/*
 * Shows a full-screen splash for two seconds while it requests an interstitial ad, then starts
 * MainActivity. The ad listener shows the ad as soon as it loads, whatever the timer is doing. The
 * timer is cancelled in onDestroy so that it does not start MainActivity after the splash has been
 * destroyed.
 */
package com.norroro.social.kom.mini;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends Activity {
	private CountDownTimer timer = null;
	private InterstitialAd interstitial;
	private AdRequest adRequest;
	private String adPart1, adPart2, adPart3, adPart4, adPart5, adPart6;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before setContentView adds content, so these calls
		// come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		adPart1 = "c";
		adPart2 = "a";
		adPart3 = "p";
		adPart4 = "u";
		adPart5 = "b";
		adPart6 = "/";
		// Interstitial ad unit id, assembled piece by piece
		String AdsItr = adPart1 + adPart2 + "-" + adPart2 + adPart3
				+ adPart3 + "-" + adPart3 + adPart4 + adPart5 + "-" + "YOUR_PUBLISHER_ID" + adPart6
				+ "YOUR_INTERSTITIAL_UNIT_ID";
		adRequest = new AdRequest.Builder().build();
		interstitial = new InterstitialAd(Splash.this);
		interstitial.setAdUnitId(AdsItr);
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}
		});

		int second = 0;
		// With second at 0 this gives 0*1000+2000 = 2000 ms. At a 1000 ms interval, onTick fires
		// about once and onFinish fires after two seconds.
		int millisInFuture = (second * 1000) + 2000;
		int countDownInterval = 1000;
		timer = null;
		timer = new CountDownTimer(millisInFuture, countDownInterval) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				timer.cancel();
				// intent to go back to main program
				Intent intent = new Intent(getApplicationContext(),
						MainActivity.class);
				startActivity(intent);
			}
		};
		timer.start();
	}

	@Override
	protected void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * The empty body swallows the back key, so the user cannot leave the splash before the timer
	 * moves on.
	 */
	@Override
	public void onBackPressed() {

	}

}// end splash
