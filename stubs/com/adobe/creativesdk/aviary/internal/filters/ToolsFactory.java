// Stand-in for the Adobe image editor (a whole editor program, not rebuilt): the tool names only.
package com.adobe.creativesdk.aviary.internal.filters;

public class ToolsFactory {

    public enum Tools {
        SPLASH, ENHANCE, EFFECTS, CROP, ADJUST, SHARPNESS, FOCUS, VIGNETTE, ORIENTATION, DRAW, TEXT, MEME,
        BLEMISH, BLUR, REDEYE, WHITEN, LIGHTING, COLOR, PERSPECTIVE
    }
}
