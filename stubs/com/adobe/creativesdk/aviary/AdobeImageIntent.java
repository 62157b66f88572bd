// Stand-in for the Adobe image editor (a whole editor program, not rebuilt): builds the intent
// for AdobeImageEditorActivity.
package com.adobe.creativesdk.aviary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory;
import com.adobe.creativesdk.aviary.internal.headless.utils.MegaPixels;

import java.io.File;

public class AdobeImageIntent {

    public static class Builder {
        private final Intent intent;

        public Builder(Context context) {
            intent = new Intent(context, AdobeImageEditorActivity.class);
        }

        public Builder setData(Uri uri) {
            intent.setData(uri);
            return this;
        }

        public Builder withOutput(File file) {
            intent.putExtra("extra-output", file.getAbsolutePath());
            return this;
        }

        public Builder withOutputFormat(Bitmap.CompressFormat format) {
            intent.putExtra("extra-output-format", format.name());
            return this;
        }

        public Builder withOutputQuality(int quality) {
            intent.putExtra("extra-output-quality", quality);
            return this;
        }

        public Builder withOutputSize(MegaPixels size) {
            intent.putExtra("extra-output-megapixels", size.megaPixels);
            return this;
        }

        /** The stand-in has no editing tools to offer. */
        public Builder withToolList(ToolsFactory.Tools[] tools) {
            return this;
        }

        public Intent build() {
            return intent;
        }
    }
}
