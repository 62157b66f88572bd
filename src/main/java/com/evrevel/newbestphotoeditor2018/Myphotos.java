/*
 * Lists the jpg, jpeg and png files directly inside the app_name folder of external storage. Sorts
 * them by last-modified time, newest first, and shows them in a three-column thumbnail grid where
 * tapping does nothing.
 */
package com.evrevel.newbestphotoeditor2018;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevel.newbestphotoeditor2018.Gallary.GallaryImageAdapter;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The pictures the editor saved in the app's folder, newest first.
 */
public class Myphotos extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myphotos);

        // A missing folder gives an empty list and so an empty grid.
        File root = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
        List<File> pictures = GallaryImageAdapter.listPictures(root);
        Collections.sort(pictures, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Comparing b to a reverses the order, so a time of 2_000_000_000_000 sorts before
                // 1_000_000_000_000. Long.compare also avoids the overflow that subtracting could
                // cause.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new GallaryImageAdapter(pictures, null));
    }
}
