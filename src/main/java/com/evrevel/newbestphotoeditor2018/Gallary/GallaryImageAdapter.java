/*
 * Shows a list of picture files as fixed-height, center-cropped thumbnails, one bare ImageView per
 * cell. The list passed in is kept as given and read by position. Each bind tags its view with the
 * File and decodes a downsampled bitmap on the calling thread. The single click listener, shared
 * by all cells, learns which picture was tapped from that tag. listPictures is the static filter
 * that the folder browser and Myphotos both use to choose files.
 */
package com.evrevel.newbestphotoeditor2018.Gallary;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnail grid of picture files, for the folder browser and Myphotos. A tapped thumbnail's
 * view carries its File as the tag.
 */
public class GallaryImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Cell height in pixels, and also the target side length for subsampling.
     */
    private static final int THUMBNAIL_SIZE = 240;

    private final List<File> pictures;
    private final View.OnClickListener onClickListener;

    public GallaryImageAdapter(List<File> pictures, View.OnClickListener onClickListener) {
        this.pictures = pictures;
        // A null listener, as Myphotos passes, leaves taps with no action.
        this.onClickListener = onClickListener;
    }

    /**
     * The jpg, jpeg and png files directly in the folder; none when it can't be read.
     */
    public static List<File> listPictures(File folder) {
        List<File> pictures = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-casing lets names like IMG.JPG match too.
                String name = file.getName().toLowerCase();
                // Only direct children count, with no search into subfolders, and isFile keeps out
                // a directory named like x.jpg.
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    pictures.add(file);
                }
            }
        }
        return pictures;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // The width fills the grid column, and the height is a fixed 240 px.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, THUMBNAIL_SIZE));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(onClickListener);
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        File picture = pictures.get(position);
        // The tag is set before decoding, so it stays correct even when the file can't be decoded.
        holder.itemView.setTag(picture);

        // Decode at about the thumbnail's size, not the picture's.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, with no pixels allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picture.getPath(), options);
        // For a 4000x3000 picture, 3000 / 240 gives 12, which the decoder rounds down to the power
        // of two 8. For the tests' 64x48 picture, 48 / 240 gives 0, which max raises to 1, so the
        // full size is decoded. An undecodable file has outWidth and outHeight of -1, which also
        // ends at 1.
        options.inSampleSize = Math.max(1, Math.min(options.outWidth, options.outHeight) / THUMBNAIL_SIZE);
        options.inJustDecodeBounds = false;
        ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeFile(picture.getPath(), options));
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }
}
