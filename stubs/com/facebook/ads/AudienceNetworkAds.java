// Stand-in for Facebook Audience Network (an ad service, not rebuilt): every load fills with a
// placeholder ad.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Has no initialize() method, unlike the SDK class, and loads here need no initialization.
 */
public class AudienceNetworkAds {

    /** Set only by tests: every load of this network fails instead of filling. */
    public static boolean failLoads;

    /** Reports a load to its listener on the main looper, as the SDK does. */
    static void deliver(Ad ad, AdListener listener, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                if (listener != null) {
                    listener.onError(ad, new AdError(1001, "No fill"));
                }
                return;
            }
            loaded.run();
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }
}
