// Stand-in for the AdFalcon SDK, not served here.
package com.noqoush.adfalcon.android.sdk.constant;

public enum ADFErrorCode {
	NO_NETWORK
}
