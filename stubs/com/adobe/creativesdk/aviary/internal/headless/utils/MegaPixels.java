// Stand-in for the Adobe image editor (a whole editor program, not rebuilt): output sizes.
package com.adobe.creativesdk.aviary.internal.headless.utils;

public enum MegaPixels {
    Mp5(5);

    public final int megaPixels;

    MegaPixels(int megaPixels) {
        this.megaPixels = megaPixels;
    }
}
