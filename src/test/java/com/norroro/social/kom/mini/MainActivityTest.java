/*
 * Builds MainActivity through Robolectric and checks what it does: four launch counters that start
 * at 0, app rows that start only seeded packages and raise counts that a new instance still shows,
 * web shortcuts that start Open on a site, and the action bar colour, banner and one ongoing
 * notification. It also checks that back press sends the user home. Every test reads starts from
 * the shared Application's shadow, latest first, and install seeds its package manager.
 */
package com.norroro.social.kom.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

/** The home screen's jobs, reached as the splash starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Same Application the built activities run in, so its shadow records every startActivity they
	 * make.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * setup() runs the activity through create, start, resume and visible, so views and anything
	 * posted on creation exist when it returns.
	 */
	private MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Adds a fake activity with a MAIN/LAUNCHER filter for the package, so the package manager
	 * reports it as launchable; unseeded packages, such as Instagram below, are not.
	 */
	private void install(String packageName) {
		ComponentName main = new ComponentName(packageName, packageName + ".Main");
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		pm.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, filter);
	}

	/**
	 * counts needs at least four entries, matched in order to ofb, omess, owhat and oinsta; fewer
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private static void assertCounters(Activity home, String... counts) {
		int[] ids = {R.id.ofb, R.id.omess, R.id.owhat, R.id.oinsta};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(counts[i], ((TextView) home.findViewById(ids[i])).getText().toString());
		}
	}

	/**
	 * Takes the latest recorded start off the shadow and returns null once none is left.
	 */
	private String nextStartedPackage() {
		Intent next = shadowOf(app).getNextStartedActivity();
		return next == null ? null : next.getComponent().getPackageName();
	}

	@Test
	public void firstHomeScreenShowsZeroCounters() {
		assertCounters(home(), "0", "0", "0", "0");
	}

	@Test
	public void rowsLaunchInstalledAppsAndCountLaunchesAcrossRestarts() throws Exception {
		install("com.facebook.katana");
		install("com.whatsapp");
		MainActivity home = home();
		home.findViewById(R.id.openinsta).performClick();
		// Instagram was never seeded, so its row must start nothing.
		assertNull(nextStartedPackage());
		home.findViewById(R.id.openfb).performClick();
		home.findViewById(R.id.openfb).performClick();
		home.findViewById(R.id.openwat).performClick();

		// the latest start comes first
		assertEquals("com.whatsapp", nextStartedPackage());
		assertEquals("com.facebook.katana", nextStartedPackage());
		assertEquals("com.facebook.katana", nextStartedPackage());
		// Two openfb clicks and one openwat click give 2 and 1, while the Instagram click, which
		// started nothing, leaves its counter at 0.
		assertCounters(home, "2", "0", "1", "0");
		// A freshly built home screen must show the same counts, so they have to outlive the first
		// instance.
		assertCounters(home(), "2", "0", "1", "0");
	}

	@Test
	public void webShortcutsOpenTheirSites() {
		MainActivity home = home();
		int[] shortcuts = {R.id.fbw, R.id.twitw, R.id.instaw, R.id.snapw};
		String[] sites = {"https://m.facebook.com", "https://mobile.twitter.com",
				"https://www.instagram.com", "https://www.snapchat.com"};
		// Each click's intent drives a fresh Open, whose content frame's first child is the
		// WebView; its last loaded URL must equal the matching entry in sites.
		for (int i = 0; i < shortcuts.length; i++) {
			home.findViewById(shortcuts[i]).performClick();
			Intent started = shadowOf(app).getNextStartedActivity();
			assertEquals(Open.class.getName(), started.getComponent().getClassName());
			Open open = Robolectric.buildActivity(Open.class, started).setup().get();
			ViewGroup content = (ViewGroup) open.findViewById(android.R.id.content);
			assertEquals(sites[i], shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
		}
	}

	@Test
	public void homeScreenHasColouredBarBannerAndOneOngoingNotificationOpeningSplash() throws Exception {
		MainActivity home = home();
		// The action bar container is found by the framework's id name, and its private
		// mBackground field is read by reflection to get the colour.
		Object bar = home.getWindow().getDecorView().findViewById(
				Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
		assertEquals(0xff2f2975, ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());
		assertTrue(((ViewGroup) home.findViewById(R.id.admobs)).getChildAt(0) instanceof AdView);
		// A second home screen is built so that the size check below shows the notification is
		// replaced under one id, not added twice.
		home();

		ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
		assertEquals(1, notifications.size());
		Notification notification = notifications.getNotification(1);
		assertEquals("Start the Messenger Pro", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Your all in one Messenger app",
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
		// Sending the notification's content PendingIntent must start Splash.
		notification.contentIntent.send();
		assertEquals(Splash.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backGoesToHomeScreenWithoutFinishing() {
		MainActivity home = home();
		home.onBackPressed();
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, next.getAction());
		assertTrue(next.hasCategory(Intent.CATEGORY_HOME));
		// assertEquals demands that NEW_TASK is the only flag set, not merely one of them.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
		assertFalse(home.isFinishing());
	}
}
