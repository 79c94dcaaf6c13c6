// Stand-in for the mobile ads reward item; no member is called.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
