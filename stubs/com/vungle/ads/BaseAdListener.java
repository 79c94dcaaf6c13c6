// Stand-in for the ad network's ad listener.
package com.vungle.ads;

public interface BaseAdListener {
	void onAdClicked(BaseAd ad);

	void onAdEnd(BaseAd ad);

	void onAdFailedToLoad(BaseAd ad, VungleError error);

	void onAdFailedToPlay(BaseAd ad, VungleError error);

	void onAdImpression(BaseAd ad);

	void onAdLeftApplication(BaseAd ad);

	void onAdLoaded(BaseAd ad);

	void onAdStart(BaseAd ad);
}
