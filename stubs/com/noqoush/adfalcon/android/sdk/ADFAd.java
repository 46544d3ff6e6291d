// Stand-in for the AdFalcon SDK, not served here.
package com.noqoush.adfalcon.android.sdk;

public interface ADFAd {
}
