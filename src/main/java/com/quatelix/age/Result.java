/*
 * Shows an age result taken from the launching Intent: years, months, days and the weekday of
 * birth, all in a bundled font. For ads, the static MainActivity.LoadMyAd flag picks either a
 * WebView ad page or an AdFalcon banner, and an AdFalcon error falls back to an AdMob banner in
 * the same container. Whenever the device is online, an interstitial is also requested and shown
 * as soon as it loads. Back asks before exiting to MainActivity, and the button simply finishes.
 * Banners receive pause, resume and destroy calls from the lifecycle methods.
 */
package com.quatelix.age;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.noqoush.adfalcon.android.sdk.ADFAd;
import com.noqoush.adfalcon.android.sdk.ADFListener;
import com.noqoush.adfalcon.android.sdk.ADFView;
import com.noqoush.adfalcon.android.sdk.constant.ADFAdSize;
import com.noqoush.adfalcon.android.sdk.constant.ADFErrorCode;

public class Result extends Activity {
	TextView Years;
	TextView Months;
	TextView Days;
	TextView DayName;
	Button re;
	private WebView Ads;
	Typeface tf;
	Intent i;
	private ADFView adFalconView;
	private InterstitialAd interstitial;
	private AdView adView;

	/**
	 * The layout must be set before findViewById, and the font loaded before setTypeface. Missing
	 * int extras read as 0.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.result);
		tf = Typeface.createFromAsset(getAssets(), "fonts/KSina.ttf");
		i = getIntent();
		Years = findViewById(R.id.Years);
		Months = findViewById(R.id.Months);
		Days = findViewById(R.id.Days);
		DayName = findViewById(R.id.dayName);
		re = findViewById(R.id.REBUTTON);
		Ads = findViewById(R.id.AdsWebView);
		Years.setTypeface(tf);
		Months.setTypeface(tf);
		Days.setTypeface(tf);
		DayName.setTypeface(tf);
		if (MainActivity.LoadMyAd) {
			CallMyAd();
		} else {
			
			// The WebView is hidden so only the AdFalcon or AdMob banner takes the ad space.
			Ads.setVisibility(View.GONE);
			CallAdfalcon();

		}
	
		// The interstitial is requested whichever banner path was taken.
		Callinterstitial();
		Years.setText(i.getIntExtra("yy", 0) + " سنة");
		// The month label depends on the count. For example, 5 gives the number plus the plural
		// word, while 1 and 2 give a word with no number. Values 0, 11, 12 and anything outside
		// 0–12 keep the number.
		if (i.getIntExtra("mm", 0) == 0) {
			Months.setText("و " + i.getIntExtra("mm", 0) + " شهر");
		} else if (i.getIntExtra("mm", 0) == 1) {
			Months.setText("و  شهر");
		} else if (i.getIntExtra("mm", 0) == 2) {
			Months.setText("و  شهرين");
		} else if (i.getIntExtra("mm", 0) >= 3 && i.getIntExtra("mm", 0) <= 10) {
			Months.setText("و " + i.getIntExtra("mm", 0) + " أشهر");
		} else if (i.getIntExtra("mm", 0) == 11 || i.getIntExtra("mm", 0)==12) {
			Months.setText("و " + i.getIntExtra("mm", 0) + " الشهر");
		} else{
			Months.setText("و " + i.getIntExtra("mm", 0) + " شهر");
		}

		Days.setText("و " + i.getIntExtra("dd", 0) + " يوم");
		DayName.setText("يوم ميلادك كان يوم " + i.getStringExtra("dayStr"));
		re.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * Does nothing offline. Otherwise it loads one interstitial, and the listener shows it the
	 * moment loading finishes.
	 */
	private void Callinterstitial() {
		if (isOnline()) {

			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					displayInterstitial();
					super.onAdLoaded();
				}
			});

		}
	}

	/**
	 * Returns true for every key, so no key-up reaches default handling. Only back shows the
	 * confirm dialog.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent msg) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this)
					.setMessage("هل تريد الخروج ؟")
					.setCancelable(true)
					.setPositiveButton("نعم",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									Intent i = new Intent(Result.this,
											MainActivity.class);

									// With CLEAR_TOP, if MainActivity is already in the task, the
									// activities above it are closed, this one included. Acting on
									// EXIT is left to MainActivity.
									i.putExtra("EXIT", true);
									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(i);
								}
							})
					.setNegativeButton("لا",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.dismiss();
								}
							}).show();
		}

		return true;
	}

	
	/**
	 * Adds a 320x50 AdFalcon banner to the ADFalcon layout. Any exception during setup is
	 * swallowed, which leaves no banner and no AdMob fallback.
	 */
	public void CallAdfalcon() {
		try {

			ADFListener adFalconListener = new ADFListener() {

				@Override
				public void onDismissAdScreen(ADFAd ad) {
				}

				@Override
				public void onError(ADFAd ad, ADFErrorCode code, String message) {

					// An AdFalcon load error switches to an AdMob banner in the same container.
					CallAdmob();
				}

				@Override
				public void onLeaveApplication() {
				}

				@Override
				public void onLoadAd(ADFAd ad) {

				}

				@Override
				public void onPresentAdScreen(ADFAd ad) {
				}

			};
			adFalconView = new ADFView(this);
			adFalconView.setTestMode(false);
			adFalconView.initialize("", ADFAdSize.AD_UNIT_320x50, null,
					adFalconListener, true);
			LinearLayout adBannerLayout = findViewById(R.id.ADFalcon);
			adBannerLayout.addView(adFalconView);
			adFalconView.setRefreshDuration(30);
		} catch (Exception e) {
		}
	}

	/**
	 * Stores the AdView in adView so onPause, onResume and onDestroy can reach it.
	 */
	public void CallAdmob() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");

		LinearLayout layout = findViewById(R.id.ADFalcon);

		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

	}

	/**
	 * Only runs when online, and hides the view otherwise. If serverWork is false, the view is
	 * shown but no page is loaded.
	 */
	public void CallMyAd() {
		if (isOnline()) {
			Ads.getSettings().setJavaScriptEnabled(true);
			// With caching off, each load fetches the ad page fresh.
			Ads.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			Ads.setVisibility(View.VISIBLE);
			Ads.setBackgroundColor(Color.TRANSPARENT);
			if (MainActivity.serverWork) {
				Ads.loadUrl(MainActivity.AdsLink);
			}

			// Swallow move events so the ad view cannot be scrolled
			Ads.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Returning true consumes only move events. Taps still reach the WebView, so
					// links in the ad keep working.
					return (event.getAction() == MotionEvent.ACTION_MOVE);
				}
			});
		} else {

			Ads.setVisibility(View.GONE);

		}
	}

	/**
	 * Destroys whichever banner was created before the activity is torn down.
	 */
	protected void onDestroy() {
		try {

			if (adFalconView != null) {

				adFalconView.destroy();

			}
			if (adView != null) {

				adView.destroy();

			}
		} catch (Exception e) {
		}

		super.onDestroy();
	}

	/**
	 * Counts a network that is still connecting as online.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	/**
	 * Called from onAdLoaded. The isLoaded check guards against showing an ad that is not ready.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	
	/**
	 * The banner is resumed after super.onResume, mirroring onPause, which pauses it before
	 * super.onPause.
	 */
	public void  onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();

		}
		
	}
	
	public void onPause() {
		if (adView != null) {
			adView.pause();

		}
		super.onPause();
	}
}
