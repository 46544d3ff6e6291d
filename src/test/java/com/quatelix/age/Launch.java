/*
 * Starts the app's launch activity under Robolectric and prints every text on its screen. When the
 * birth system property is given, it also sets that date in the picker, clicks calc and prints the
 * Result screen.
 */
package com.quatelix.age;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The start (README.md), Robolectric as the phone. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() throws Exception {
		Context c = RuntimeEnvironment.getApplication();
		Activity a = start(c.getPackageManager().getLaunchIntentForPackage(c.getPackageName()));
		String birth = System.getProperty("birth");
		if (birth != null) {
			// The property must be in ISO year-month-day form, and any other form throws
			// DateTimeParseException.
			LocalDate b = LocalDate.parse(birth);
			((DatePicker) a.findViewById(R.id.birth)).updateDate(b.getYear(), b.getMonthValue() - 1, b.getDayOfMonth());
			a.findViewById(R.id.calc).performClick();
			start(Shadows.shadowOf(a).getNextStartedActivity());
		}
	}

	private Activity start(Intent i) throws Exception {
		// Builds whichever class the intent's component names, and asSubclass throws
		// ClassCastException if that class is not an Activity.
		Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
		print(a.getWindow().getDecorView());
		return a;
	}

	private void print(View v) {
		if (v instanceof TextView) {
			System.out.println(((TextView) v).getText());
		}
		// Walks depth first and prints each view before its children.
		for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
			print(((ViewGroup) v).getChildAt(k));
		}
	}
}
