/*
 * Walks external storage at start for every non-hidden directory that directly holds jpg, jpeg or
 * png files, and lists each one as "name (count)". Tapping a row hides the list and shows that
 * folder's pictures in a three-column GallaryImageAdapter grid. Tapping a thumbnail returns its
 * path with RESULT_OK and finishes the activity. The folders list is filled once in onCreate in
 * the same order as the rows, which is what lets a row position index back into it.
 */
package com.evrevel.newbestphotoeditor2018.Gallary;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrevel.newbestphotoeditor2018.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * In-app gallery: the folders of external storage that hold pictures, then a folder's pictures.
 * The tapped picture's absolute path goes back in the "path" extra.
 */
public class GallaryFolderActivity extends AppCompatActivity {

    /**
     * Index i holds the folder shown in row i of the ListView.
     */
    List<File> folders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallary_folder);

        findFolders(Environment.getExternalStorageDirectory());
        List<String> names = new ArrayList<>();
        for (File folder : folders) {
            // Each folder is listed again here just for the count. For example, Pictures holding
            // b.jpg and c.png shows as "Pictures (2)".
            names.add(folder.getName() + " (" + GallaryImageAdapter.listPictures(folder).size() + ")");
        }

        final ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listView.setVisibility(View.GONE);
                // Hiding the list and making the grid visible swaps the two views in place, so no
                // new activity is started.
                showPictures(folders.get(position));
            }
        });
    }

    /**
     * Depth-first, adding a directory before anything beneath it. Hidden directories and all their
     * contents are skipped, such as Pictures/.thumbnails. The start directory itself gets no
     * hidden check. Sibling order follows listFiles, which guarantees no order.
     */
    private void findFolders(File dir) {
        if (!GallaryImageAdapter.listPictures(dir).isEmpty()) {
            folders.add(dir);
        }
        File[] files = dir.listFiles();
        // listFiles gives null for an unreadable directory, which just ends that branch.
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() && !file.isHidden()) {
                    findFolders(file);
                }
            }
        }
    }

    private void showPictures(File folder) {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new GallaryImageAdapter(GallaryImageAdapter.listPictures(folder), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's onBindViewHolder sets this tag to the File that the cell shows.
                File picture = (File) view.getTag();
                setResult(RESULT_OK, new Intent().putExtra("path", picture.getAbsolutePath()));
                finish();
            }
        }));
    }
}
