// Stand-in for the ad network's ad listener.
package com.vungle.ads;

public interface w_2 {
	void onAdClicked(x_2 ad);

	void onAdEnd(x_2 ad);

	void onAdFailedToLoad(x_2 ad, c2_2 error);

	void onAdFailedToPlay(x_2 ad, c2_2 error);

	void onAdImpression(x_2 ad);

	void onAdLeftApplication(x_2 ad);

	void onAdLoaded(x_2 ad);

	void onAdStart(x_2 ad);
}
