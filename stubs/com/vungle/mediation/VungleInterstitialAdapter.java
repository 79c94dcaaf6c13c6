// Stand-in for the ad network's interstitial mediation adapter: the listener it reports to.
package com.vungle.mediation;

import com.google.android.gms.ads.AdError;

public class VungleInterstitialAdapter {
	public Listener listener;

	// The listener the adapter reports to, or null.
	public static Listener listenerOf(VungleInterstitialAdapter adapter) {
		return adapter.listener;
	}

	public interface Listener {
		void onAdClicked(VungleInterstitialAdapter adapter);

		void onAdOpened(VungleInterstitialAdapter adapter);

		void onAdFailedToLoad(VungleInterstitialAdapter adapter, AdError error);

		void onAdLeftApplication(VungleInterstitialAdapter adapter);

		void onAdLoaded(VungleInterstitialAdapter adapter);
	}
}
