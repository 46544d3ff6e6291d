// Stand-in for Google's ads SDK, not served here: loads at once, shows a plain dialog.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;

public class InterstitialAd {
	private final Context context;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String id) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * The SDK's load may fail, but here onAdLoaded always follows, posted to the main looper.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
		new Handler(context.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		Dialog d = new Dialog(context);
		d.setTitle("Ad");
		d.show();
	}
}
