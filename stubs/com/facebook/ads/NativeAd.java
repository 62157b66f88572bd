// Stand-in for Facebook Audience Network (an ad service, not rebuilt): a placeholder native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        AudienceNetworkAds.deliver(this, config.listener, () -> {
        });
    }

    /**
     * These getters return fixed text, and the body is the placement ID, where the SDK returns the
     * loaded ad's own text.
     */
    public String getAdHeadline() {
        return "Test ad";
    }

    public String getAdBodyText() {
        return placementId;
    }

    public String getAdCallToAction() {
        return "Install";
    }

    /** Clicks on these views would open the advertiser's page; the stand-in has none. */
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    public static class NativeLoadAdConfig {
        NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
