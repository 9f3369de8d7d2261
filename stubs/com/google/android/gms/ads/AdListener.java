// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves:
// an ad network that always fills, with no network. Only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
