// Stand-in for Google Mobile Ads (an ad service, not rebuilt): every load fills with a placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** Set only by tests: every load of this network fails instead of filling. */
    public static boolean failLoads;

    /**
     * Calls back at once, before returning, with an empty status, whereas the SDK reports
     * completion later.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }

    /** Reports a load on the main looper, as the SDK does: loaded, or failed while tests ask. */
    public static void deliver(Runnable loaded, Runnable failed) {
        new Handler(Looper.getMainLooper()).post(failLoads ? failed : loaded);
    }

    static Runnable failed(AdListener listener) {
        return () -> {
            if (listener != null) {
                listener.onAdFailedToLoad(3);
                listener.onAdFailedToLoad(new LoadAdError(3, "No fill", "stand-in"));
            }
        };
    }
}
