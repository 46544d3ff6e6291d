/*
 * Reads a birth date from the date picker, works out the age up to today as years, months and
 * days, and starts Result with those numbers and the Arabic weekday name of the birth date as
 * extras. An intent with EXIT set to true makes it finish at once, before any layout is set, so
 * Result can close the app through it.
 */
package com.quatelix.age;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.TextStyle;
import java.util.Locale;

/** The launcher: birth date in, Result out; started with EXIT (Result's exit dialog) it finishes. */
public class MainActivity extends Activity {
	// Result's ad settings, named in README.md.
	public static boolean LoadMyAd = false;
	public static boolean serverWork = true;
	public static String AdsLink = "http://localhost:8080/ads.html";
	DatePicker birth;
	Button calc;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getBooleanExtra("EXIT", false)) {
			finish();
			return;
		}
		setContentView(R.layout.main);
		birth = findViewById(R.id.birth);
		birth.setMaxDate(System.currentTimeMillis());
		calc = findViewById(R.id.calc);
		calc.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// DatePicker months run from 0 and LocalDate months from 1, so picker month 0
				// becomes January.
				LocalDate born = LocalDate.of(birth.getYear(), birth.getMonth() + 1, birth.getDayOfMonth());
				Period age = Period.between(born, LocalDate.now());
				Intent i = new Intent(MainActivity.this, Result.class);
				i.putExtra("yy", age.getYears());
				i.putExtra("mm", age.getMonths());
				i.putExtra("dd", age.getDays());
				i.putExtra("dayStr", born.getDayOfWeek().getDisplayName(TextStyle.FULL, new Locale("ar")));
				startActivity(i);
			}
		});
	}
}
