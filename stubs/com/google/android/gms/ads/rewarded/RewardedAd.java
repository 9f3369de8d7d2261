// Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves:
// an ad network that fills whenever the device is online. Only the members the app calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class RewardedAd {
    private final ConnectivityManager connectivity;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        connectivity = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public void loadAd(PublisherAdRequest request, RewardedAdLoadCallback callback) {
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (network == null || !network.isConnected()) {
                callback.onRewardedAdFailedToLoad(2); // the SDK's ERROR_CODE_NETWORK_ERROR
                return;
            }
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Runs opened, reward and closed synchronously, never displaying anything, unlike the SDK.
     */
    public void show(Activity activity, RewardedAdCallback callback) {
        loaded = false;
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem() {
        });
        callback.onRewardedAdClosed();
    }
}
