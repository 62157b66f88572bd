// Stand-in for Facebook Audience Network (an ad service, not rebuilt): the banner shows a
// placeholder text.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        AudienceNetworkAds.deliver(this, null, () -> {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Test ad: " + placementId);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.rgb(187, 222, 251));
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        });
    }

    /**
     * Empty here, while the SDK's destroy() releases the banner's resources.
     */
    public void destroy() {
    }
}
