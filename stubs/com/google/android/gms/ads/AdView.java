// Stand-in for Google Mobile Ads (an ad service, not rebuilt): the banner shows a placeholder text.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored, and a load swaps in a placeholder as tall as the ad size's height in
     * dp.
     */
    public void loadAd(AdRequest adRequest) {
        MobileAds.deliver(() -> {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Test ad: " + adUnitId);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.rgb(255, 236, 179));
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, adSize.height,
                    getResources().getDisplayMetrics());
            removeAllViews();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }, MobileAds.failed(adListener));
    }

    /**
     * Empty here, unlike the SDK.
     */
    public void destroy() {
    }
}
