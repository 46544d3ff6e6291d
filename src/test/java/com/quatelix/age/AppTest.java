/*
 * Robolectric tests that drive MainActivity and Result in a simulated Android runtime and check
 * the shown texts, the dialogs and the flags that the stub ad SDKs record. MainActivity.LoadMyAd
 * is static and lasts beyond a single test, so the two ad tests set it before they build Result.
 */
package com.quatelix.age;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import com.google.android.gms.ads.AdView;
import com.noqoush.adfalcon.android.sdk.ADFView;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/**
	 * setup() runs create, start and resume with the given intent.
	 */
	private Result result(Intent i) {
		return Robolectric.buildActivity(Result.class, i).setup().get();
	}

	private String text(Result r, int id) {
		return ((TextView) r.findViewById(id)).getText().toString();
	}

	@Test
	public void birthDateOpensResultWithAge() {
		MainActivity m = Robolectric.setupActivity(MainActivity.class);
		// The birth date is the 1st, 30 years and 2 months back, so the age is 30 years, 2 months
		// and one day fewer than today's day of the month: on the 17th that is 16 days. updateDate
		// below takes a 0-based month.
		LocalDate now = LocalDate.now(), born = now.withDayOfMonth(1).minusYears(30).minusMonths(2);
		((DatePicker) m.findViewById(R.id.birth)).updateDate(born.getYear(), born.getMonthValue() - 1, 1);
		m.findViewById(R.id.calc).performClick();
		// Result is built from the intent that MainActivity started, so the extras are checked end
		// to end.
		Result r = result(shadowOf(m).getNextStartedActivity());
		assertEquals("30 سنة", text(r, R.id.Years));
		assertEquals("و  شهرين", text(r, R.id.Months));
		assertEquals("و " + (now.getDayOfMonth() - 1) + " يوم", text(r, R.id.Days));
		assertEquals("يوم ميلادك كان يوم " + born.getDayOfWeek().getDisplayName(TextStyle.FULL, new Locale("ar")), text(r, R.id.dayName));
		assertSame(r.tf, ((TextView) r.findViewById(R.id.Years)).getTypeface());
	}

	@Test
	public void monthWordingsAndMissingExtras() {
		int[] mm = { 0, 1, 2, 3, 11, 13 };
		// Months 1 and 2 drop the number and leave two spaces, and 13 gets the same form as 0.
		String[] words = { "و 0 شهر", "و  شهر", "و  شهرين", "و 3 أشهر", "و 11 الشهر", "و 13 شهر" };
		for (int k = 0; k < mm.length; k++) {
			assertEquals(words[k], text(result(new Intent().putExtra("mm", mm[k])), R.id.Months));
		}
		// An intent without extras shows a day count of 0.
		assertEquals("و 0 يوم", text(result(new Intent()), R.id.Days));
	}

	@Test
	public void reButtonClosesResult() {
		Result r = result(new Intent());
		r.findViewById(R.id.REBUTTON).performClick();
		assertTrue(r.isFinishing());
	}

	@Test
	public void backAsksToExit() {
		Result r = result(new Intent());
		r.onKeyUp(KeyEvent.KEYCODE_BACK, null);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("هل تريد الخروج ؟", shadowOf(d).getMessage());
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Runs the posted dismissal before isShowing is read.
		ShadowLooper.idleMainLooper();
		assertFalse(d.isShowing());
		r.onKeyUp(KeyEvent.KEYCODE_BACK, null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent exit = shadowOf(r).getNextStartedActivity();
		// assertEquals compares all the flags, so any flag besides FLAG_ACTIVITY_CLEAR_TOP fails
		// the test. MainActivity built from this intent must finish, and it does so only when EXIT
		// is true.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags());
		assertTrue(Robolectric.buildActivity(MainActivity.class, exit).setup().get().isFinishing());
	}

	@Test
	public void ownAdLoadsOnlineAndHidesOffline() {
		MainActivity.LoadMyAd = true;
		Result r = result(new Intent());
		WebView ads = r.findViewById(R.id.AdsWebView);
		assertTrue(ads.isShown());
		assertEquals(MainActivity.AdsLink, shadowOf(ads).getLastLoadedUrl());
		// With no active network and LoadMyAd still true, the next Result hides its web view.
		shadowOf(r.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals(View.GONE, result(new Intent()).findViewById(R.id.AdsWebView).getVisibility());
	}

	@Test
	public void bannersFallBackAndFollowTheScreen() {
		MainActivity.LoadMyAd = false;
		var c = Robolectric.buildActivity(Result.class, new Intent()).setup();
		Result r = c.get();
		assertEquals(View.GONE, r.findViewById(R.id.AdsWebView).getVisibility());
		// Expects the dialog that show() in the InterstitialAd stub opens.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		LinearLayout box = r.findViewById(R.id.ADFalcon);
		// The AdView must be the box's first child and the ADFView its second, or these casts
		// fail.
		AdView admob = (AdView) box.getChildAt(0);
		ADFView falcon = (ADFView) box.getChildAt(1);
		c.pause();
		assertTrue(admob.paused);
		c.resume();
		assertFalse(admob.paused);
		c.pause().stop().destroy();
		assertTrue(admob.destroyed && falcon.destroyed);
	}
}
