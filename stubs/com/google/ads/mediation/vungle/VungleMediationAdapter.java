// Stand-in for the ad network's mediation adapter: its log tag and error conversion.
package com.google.ads.mediation.vungle;

import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleError;

public class VungleMediationAdapter {
	public static final String TAG = "VungleMediationAdapter";

	public static AdError getAdError(VungleError error) {
		return new AdError(error.code, error.getMessage());
	}
}
