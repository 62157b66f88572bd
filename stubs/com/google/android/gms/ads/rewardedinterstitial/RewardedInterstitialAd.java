// Stand-in for Google Mobile Ads (an ad service, not rebuilt): show() is dismissed at once.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedInterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;

    /**
     * The context, ad unit ID and request are ignored, and MobileAds.failLoads alone decides
     * between a fill and the code-3 failure.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedInterstitialAdLoadCallback loadCallback) {
        MobileAds.deliver(() -> loadCallback.onRewardedInterstitialAdLoaded(new RewardedInterstitialAd()),
                () -> loadCallback.onRewardedInterstitialAdFailedToLoad(new LoadAdError(3, "No fill", "stand-in")));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /** As if the user closed the ad at once, without earning the reward. */
    public void show(Activity activity, OnUserEarnedRewardListener onUserEarnedRewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        });
    }
}
