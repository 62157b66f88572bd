/*
 * Copies a native ad's headline, body and call-to-action into the TextViews with ids ad_headline,
 * ad_body and ad_call_to_action, for either ad network. The caller supplies Google's ad view,
 * which is bound to its ad after the texts are set. The Facebook view is inflated from
 * native_ad_layout into the NativeAdLayout, replacing whatever it held, and only its headline and
 * call-to-action are registered as clickable.
 */
package com.evrevel.newbestphotoeditor2018;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.Arrays;

/**
 * Fills the native ad views of the home screen, Google's and Facebook's.
 */
public class ConstantData {

    public static void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        setTexts(adView, nativeAd.getHeadline(), nativeAd.getBody(), nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }

    public static void inflateAd(Activity activity, NativeAd nativeAd, NativeAdLayout nativeAdLayout, int width) {
        // The view is not attached during inflation, so that the next lines can add it with the
        // caller's width and a wrap-content height.
        View adView = LayoutInflater.from(activity).inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView, new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT));
        setTexts(adView, nativeAd.getAdHeadline(), nativeAd.getAdBodyText(), nativeAd.getAdCallToAction());
        nativeAd.registerViewForInteraction(adView, Arrays.asList(adView.findViewById(R.id.ad_headline), adView.findViewById(R.id.ad_call_to_action)));
    }

    /**
     * Every layout passed here must contain all three ids: a missing one makes findViewById return
     * null, and setText then throws NullPointerException.
     */
    private static void setTexts(View adView, String headline, String body, String callToAction) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(headline);
        ((TextView) adView.findViewById(R.id.ad_body)).setText(body);
        ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(callToAction);
    }
}
