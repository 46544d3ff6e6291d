// Stand-in for Google's ads SDK, not served here.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Has no dimensions here, while the SDK's BANNER is 320×50 dp.
	 */
	public static final AdSize BANNER = new AdSize();
}
