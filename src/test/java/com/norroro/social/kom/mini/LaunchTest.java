/*
 * Checks, under Robolectric, that the package's launcher entry is Splash. A back press during the
 * wait neither finishes it nor starts anything, and MainActivity is started only once 2000 ms of
 * main-looper time have passed.
 */
package com.norroro.social.kom.mini;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher's activity, the splash, hands over to the home screen after 2 seconds. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherSplashOpensHomeScreenAfterTwoSecondsAndIgnoresBack() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The entry activity is found by resolving a MAIN/LAUNCHER intent within this package, so
		// the test follows what the package manager reports rather than naming Splash up front.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ActivityInfo info = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
		launch.setClassName(app, info.name);
		Activity splash = Robolectric
				.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();
		assertEquals(Splash.class, splash.getClass());

		splash.onBackPressed();
		// The main looper runs delayed work only as its clock is advanced, and 1900 ms stays 100
		// ms short of the handover.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());

		// The extra 100 ms brings the total to 2000 ms, where the start of MainActivity must
		// appear.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(MainActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
