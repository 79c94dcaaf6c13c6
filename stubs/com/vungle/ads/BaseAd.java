// Stand-in for the ad network's ad.
package com.vungle.ads;

public class BaseAd {
}
