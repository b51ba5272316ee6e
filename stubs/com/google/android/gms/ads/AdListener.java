// Stand-in for the ad SDK's listener: the ad stand-ins never call it, as they serve no ad.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
