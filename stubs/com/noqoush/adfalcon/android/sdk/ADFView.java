// Stand-in for the AdFalcon SDK, not served here: a blank banner that finds no ad network.
package com.noqoush.adfalcon.android.sdk;

import android.content.Context;
import android.view.View;

import com.noqoush.adfalcon.android.sdk.constant.ADFAdSize;
import com.noqoush.adfalcon.android.sdk.constant.ADFErrorCode;

public class ADFView extends View implements ADFAd {
	public boolean destroyed;

	public ADFView(Context context) {
		super(context);
	}

	public void setTestMode(boolean test) {
	}

	public void initialize(String siteId, ADFAdSize size, Object targeting, ADFListener listener, boolean refresh) {
		// Calls onError synchronously, before returning, while the SDK requests an ad instead.
		listener.onError(this, ADFErrorCode.NO_NETWORK, "no ad network");
	}

	public void setRefreshDuration(int seconds) {
	}

	public void destroy() {
		destroyed = true;
	}
}
