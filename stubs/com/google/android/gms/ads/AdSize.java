// Stand-in for Google Mobile Ads (an ad service, not rebuilt).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }

    /**
     * The height is always 50 here.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
