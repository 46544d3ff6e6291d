// Stand-in for Google's ads SDK, not served here: a blank banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public boolean paused, destroyed;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String id) {
	}

	/**
	 * Ignores the request here, while the SDK fetches a banner.
	 */
	public void loadAd(AdRequest request) {
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		paused = false;
	}

	public void destroy() {
		destroyed = true;
	}
}
