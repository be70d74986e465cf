/*
 * Runs the main screen: it shows a banner ad, keeps launch counts for four other installed apps in
 * a private SQLite table, and posts an ongoing notification that reopens the splash screen.
 * Tapping one of the four image tiles starts the Open activity with a numeric code in the "URL"
 * extra. Tapping one of the four row layouts launches another app by package name and, only when
 * that app exists, adds one to its counter column. onCreate must create the OPENS table before
 * onResume calls GetOpen, which shows the single counter row in the four labels and seeds it with
 * zeros the first time.
 */
package com.norroro.social.kom.mini;

import android.app.ActionBar;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	LinearLayout fbo, messo, whato, instao;
	ImageView fbw, twitw, instaw, snapw;
	TextView ofb, omes, owhat, oinsta;
	/**
	 * Opened in onCreate and kept for the activity's lifetime; every counter update and every
	 * GetOpen query go through this handle.
	 */
	private SQLiteDatabase mydb;
	private InterstitialAd interstitial;
	private AdRequest adRequest;
	private String adPart1, adPart2, adPart3, adPart4, adPart5, adPart6;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ActionBar actionBar = getActionBar();
		ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#2f2975"));
		actionBar.setBackgroundDrawable(colorDrawable);
		LinearLayout admob1 = (LinearLayout) findViewById(R.id.admobs);
		adPart1 = "c";
		adPart2 = "a";
		adPart3 = "p";
		adPart4 = "u";
		adPart5 = "b";
		adPart6 = "/";
		// Banner ad unit id, assembled piece by piece
		final String AdsBnr = adPart1 + adPart2 + "-" + adPart2 + adPart3
				+ adPart3 + "-" + adPart3 + adPart4 + adPart5 + "-" + "YOUR_PUBLISHER_ID" + adPart6
				+ "YOUR_BANNER_UNIT_ID";

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AdsBnr);
		adRequest = new AdRequest.Builder().build();
		// The banner view is added to the admobs container before loadAd, so the ad fills that
		// spot when it arrives.
		admob1.addView(adView);
		adView.loadAd(adRequest);
		// The "open" database is private to the app; because of CREATE TABLE IF NOT EXISTS, later
		// launches reuse the existing table and keep their counts.
		mydb = openOrCreateDatabase("open", Context.MODE_PRIVATE, null);
		// The counters are declared varchar, so SQLite stores them as text and cursor.getString
		// reads them back directly.
		mydb.execSQL("CREATE TABLE IF NOT EXISTS OPENS ("
				+ "id INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ "OFB varchar,"
				+ "OMES varchar,"
				+ "OWHAT varchar,"
				+ "OINSTA varchar);");
		// This runs on every onCreate; reusing notification id 1 replaces the earlier notification
		// instead of adding another.
		startNotification();

		fbo = (LinearLayout) findViewById(R.id.openfb);
		messo = (LinearLayout) findViewById(R.id.openm);
		whato = (LinearLayout) findViewById(R.id.openwat);
		instao = (LinearLayout) findViewById(R.id.openinsta);
		fbw = (ImageView) findViewById(R.id.fbw);
		twitw = (ImageView) findViewById(R.id.twitw);
		instaw = (ImageView) findViewById(R.id.instaw);
		snapw = (ImageView) findViewById(R.id.snapw);
		ofb = (TextView) findViewById(R.id.ofb);
		omes = (TextView) findViewById(R.id.omess);
		owhat = (TextView) findViewById(R.id.owhat);
		oinsta = (TextView) findViewById(R.id.oinsta);

		fbw.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The four tiles differ only in the code sent as the "URL" extra: "1", "2", "9"
				// and "4".
				Intent intent1 = new Intent(getBaseContext(), Open.class);
				// sending data to new activity
				intent1.putExtra("URL", "1");
				startActivity(intent1);

			}
		});

		twitw.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent1 = new Intent(getBaseContext(), Open.class);
				// sending data to new activity
				intent1.putExtra("URL", "2");
				startActivity(intent1);

			}
		});

		instaw.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent1 = new Intent(getBaseContext(), Open.class);
				// sending data to new activity
				intent1.putExtra("URL", "9");
				startActivity(intent1);

			}
		});

		snapw.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent1 = new Intent(getBaseContext(), Open.class);
				// sending data to new activity
				intent1.putExtra("URL", "4");
				startActivity(intent1);

			}
		});

		fbo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				PackageManager pm = getPackageManager();
				Intent app = pm
						.getLaunchIntentForPackage("com.facebook.katana");
				// getLaunchIntentForPackage returns null when the package is missing or has no
				// launcher activity, so the tap then does nothing and the count is not changed.
				if (null != app) {
					startActivity(app);
					// With no WHERE clause this changes every row, and GetOpen only ever inserts
					// one. SQLite turns stored text such as '3' into a number, so 1+(OFB) writes 4
					// back.
					mydb.execSQL("UPDATE OPENS SET OFB=1+(OFB) ");
					// Refreshes the labels right away rather than waiting for onResume when the
					// user comes back.
					GetOpen();
				} // end if null != app
			}
		});// end setOnClick for FBO

		messo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				PackageManager pm = getPackageManager();
				Intent app = pm.getLaunchIntentForPackage("com.facebook.orca");
				if (null != app) {
					startActivity(app);
					mydb.execSQL("UPDATE OPENS SET OMES=1+(OMES) ");
					GetOpen();
				} // end if null != app
			}
		});// end setOnClick for MESSO

		whato.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				PackageManager pm = getPackageManager();
				Intent app = pm
						.getLaunchIntentForPackage("com.whatsapp");
				if (null != app) {
					startActivity(app);
					mydb.execSQL("UPDATE OPENS SET OWHAT=1+(OWHAT) ");
					GetOpen();
				} // end if null != app
			}
		});// end setOnClick for WHATO

		instao.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				PackageManager pm = getPackageManager();
				Intent app = pm
						.getLaunchIntentForPackage("com.instagram.android");
				if (null != app) {
					startActivity(app);
					mydb.execSQL("UPDATE OPENS SET OINSTA=1+(OINSTA) ");
					GetOpen();
				} // end if null != app
			}
		});// end setOnClick for INSTAO
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading here shows updated counts after the user returns from a launched app; it
		// relies on the table that onCreate created.
		GetOpen();
	}

	/**
	 * Shows the first row's counters in the four labels. On an empty table it first inserts a row
	 * of zeros, then shows them.
	 */
	public void GetOpen() {
		Cursor getOpens = mydb.rawQuery(
				"SELECT * FROM OPENS LIMIT 1 ", null);
		// With LIMIT 1 the do-while body runs at most once.
		if (getOpens.moveToFirst()) {
			do {
				ofb.setText(getOpens.getString(getOpens
						.getColumnIndex("OFB")));
				omes.setText(getOpens.getString(getOpens
						.getColumnIndex("OMES")));
				owhat.setText(getOpens.getString(getOpens
						.getColumnIndex("OWHAT")));
				oinsta.setText(getOpens.getString(getOpens
						.getColumnIndex("OINSTA")));
			} while (getOpens.moveToNext());

		} else {
			// Runs only on an empty table, which is the first run, and gives the UPDATE statements
			// a row to increment.
			mydb.execSQL("INSERT INTO OPENS (OFB,OMES,OWHAT,OINSTA) VALUES ('0','0','0','0') ");
			// The recursive call finds the new row and fills the labels; it closes its own cursor,
			// and the outer cursor is closed below.
			GetOpen();
		}
		getOpens.close();

	}// end GetOpen

	private void startNotification() {
		// setOngoing(true) keeps the user from swiping the notification away.
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this).setSmallIcon(R.drawable.notif)
				.setContentTitle("Start the Messenger Pro")
				.setContentText("Your all in one Messenger app")
				.setOngoing(true);
		// Creates an explicit intent for an Activity in your app
		Intent resultIntent = new Intent(this, Splash.class);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent on every launch and
		// updates its extras instead of making a new one.
		PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0,
				resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(resultPendingIntent);
		// Gets an instance of the NotificationManager service
		NotificationManager mNotifyMgr = (NotificationManager) getSystemService(
				Context.NOTIFICATION_SERVICE);
		// Builds the notification and issues it.
		mNotifyMgr.notify(1, mBuilder.build());
	}// End send notification

	@Override
	public void onBackPressed() {
		// Instead of finishing this activity, back sends the user to the home screen, so
		// MainActivity stays in its task.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
}
