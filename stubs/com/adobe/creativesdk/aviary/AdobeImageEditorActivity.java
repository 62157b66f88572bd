// Stand-in for the Adobe image editor (a whole editor program, not rebuilt): it edits nothing,
// it writes the picture to the output file in the asked format, quality and size.
package com.adobe.creativesdk.aviary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AdobeImageEditorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        File output = new File(intent.getStringExtra("extra-output"));
        try (InputStream in = getContentResolver().openInputStream(intent.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                double maxPixels = intent.getIntExtra("extra-output-megapixels", 5) * 1_000_000.0;
                double scale = Math.sqrt(maxPixels / ((double) bitmap.getWidth() * bitmap.getHeight()));
                if (scale < 1) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale),
                            (int) (bitmap.getHeight() * scale), true);
                }
                try (OutputStream out = new FileOutputStream(output)) {
                    bitmap.compress(Bitmap.CompressFormat.valueOf(intent.getStringExtra("extra-output-format")),
                            intent.getIntExtra("extra-output-quality", 90), out);
                }
                setResult(RESULT_OK, new Intent().putExtra("extra-output-uri", Uri.fromFile(output)));
            }
        } catch (IOException e) {
            // An unreadable picture leaves the result at RESULT_CANCELED.
        }
        finish();
    }
}
