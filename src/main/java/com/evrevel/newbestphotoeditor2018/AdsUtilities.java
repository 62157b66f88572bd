/*
 * Keeps one app-wide pair of interstitial ads and builds banners. loadFullScreenAd starts loading
 * a Google and a Facebook interstitial at the same time. Later, showFullScreenAd shows whichever
 * one is ready and reports whether the caller must wait for that ad to close before going on.
 * showBannerAd fills a container with a newly loaded adaptive banner. Both ad fields live on the
 * shared instance, so the latest load call decides what the next show call can show.
 */
package com.evrevel.newbestphotoeditor2018;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One shared holder of the interstitial ads shown between home actions, Google first and Facebook
 * as fallback, and the banner.
 */
public class AdsUtilities {

    /**
     * Created on the first getInstance call and then returned to every caller for the life of the
     * process.
     */
    private static AdsUtilities instance;

    /**
     * MainActivity replaces its AdListener to run the pending action when the ad closes.
     */
    public InterstitialAd mInterstitialAd1;
    private com.facebook.ads.InterstitialAd interstitialAdfb;

    /**
     * The context argument is never read; every caller gets the same object.
     */
    public static AdsUtilities getInstance(Context context) {
        if (instance == null) {
            instance = new AdsUtilities();
        }
        return instance;
    }

    /**
     * The Facebook ad reports its dismissal to the given listener, which replays the action.
     */
    public void loadFullScreenAd(Activity activity, InterstitialAdListener interstitialAdListener) {
        // Each call replaces both ads with new objects. An earlier ad that was never shown is
        // dropped, and a listener set on the earlier mInterstitialAd1 does not carry over to the
        // new one.
        mInterstitialAd1 = new InterstitialAd(activity);
        mInterstitialAd1.setAdUnitId(activity.getString(R.string.interstitialID));
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());

        interstitialAdfb = new com.facebook.ads.InterstitialAd(activity, activity.getString(R.string.facebook_interstitial_id));
        interstitialAdfb.setAdListener(interstitialAdListener);
        interstitialAdfb.loadAd();
    }

    /**
     * Returns true when an ad is now showing, so that the caller waits for it to close.
     */
    public boolean showFullScreenAd() {
        // Google's ad wins when both are loaded. The Facebook ad is tried only when Google's is
        // missing or still loading, and false means the caller should act at once.
        if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
            mInterstitialAd1.show();
            return true;
        }
        if (interstitialAdfb != null && interstitialAdfb.isAdLoaded()) {
            interstitialAdfb.show();
            return true;
        }
        return false;
    }

    public void showBannerAd(Activity activity, FrameLayout adContainerView) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.bannerID));
        // Clearing first means a second call swaps the banner instead of stacking another one
        // under it.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        // Adaptive banners take the screen width in dp.
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        // For example, widthPixels 1080 at density 3.0 gives 360 dp; the int cast drops any
        // fraction.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
