/*
 * Displays one picture by parsing the "data" extra, a Uri string, into the ImageView.
 */
package com.evrevel.newbestphotoeditor2018;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the edited picture, whose Uri comes as text in the "data" extra.
 */
public class ResaultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resault);

        ImageView imageView = findViewById(R.id.imageView);
        // Without the extra, getStringExtra gives null and Uri.parse throws NullPointerException.
        imageView.setImageURI(Uri.parse(getIntent().getStringExtra("data")));
    }
}
