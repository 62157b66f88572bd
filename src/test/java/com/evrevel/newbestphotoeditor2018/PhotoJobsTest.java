/*
 * Plays the gallery, camera and my-photos paths end to end under Robolectric, writing files to the
 * emulated external storage. Each job starts from startHome and clicks a home tile through
 * click(). It builds the started activity from the recorded intent and feeds its result back with
 * receiveResult. edit() then runs AdobeImageEditorActivity, feeds its output to MainActivity and
 * waits out the rewarded ad before checking that ResaultActivity starts. Native graphics mode
 * gives real JPEG encoding and decoding for the test picture.
 */
package com.evrevel.newbestphotoeditor2018;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.adobe.creativesdk.aviary.AdobeImageEditorActivity;
import com.evrevel.newbestphotoeditor2018.Gallary.GallaryFolderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Gallery, camera and my photos, played through as a user would, with the test as the camera app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoJobsTest {

    /**
     * The root where the tests write pictures and under which MainActivity saves its edits.
     */
    private final File storage = Environment.getExternalStorageDirectory();

    private MainActivity startHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Drops the storage permission request made at start.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private void grantStorage() {
        // The permission is granted on the application, so MainActivity's later permission checks
        // pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static byte[] picture() {
        // At 64x48, or 3072 pixels, the picture is far below the editor's default of 5 megapixels.
        // The scale sqrt(5000000 / 3072), about 40, stays above 1, so the width of 64 survives
        // editing and is what the asserts check.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static void writePicture(File file) throws Exception {
        // Creates folders such as DCIM or Pictures/.thumbnails as needed.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), picture());
    }

    /** Answers the pick, runs the editor on it and waits out the rewarded ad: ResaultActivity's intent. */
    private Intent edit(MainActivity main, Intent pick, Intent picked) {
        // Delivers the pick's result to MainActivity's onActivityResult as if the picker had
        // returned it.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked);
        Intent editing = shadowOf(main).getNextStartedActivity();
        // AdobeImageEditorActivity does all its work in onCreate, so its result is already set
        // once setup returns.
        Activity editor = Robolectric.buildActivity(AdobeImageEditorActivity.class, editing).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        shadowOf(main).receiveResult(editing, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // Nothing is started yet while the rewarded ad holds the result back; idling then lets it
        // through.
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(getMainLooper()).idle();
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(ResaultActivity.class.getName(), result.getComponent().getClassName());
        return result;
    }

    private static void layout(RecyclerView grid) {
        // RecyclerView adds no child views until it is measured and laid out. These raw ints act
        // as measure specs in UNSPECIFIED mode. The layout call then fixes a 1080x1920 box, room
        // for 8 rows of 240 px cells.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
    }

    @Test
    public void galleryNeedsPermissionThenPickedPictureIsEdited() throws Exception {
        MainActivity main = startHome();
        // Without permission, the tap starts nothing and shows the toast instead.
        assertNull(click(main, R.id.lyout_gallary));
        assertEquals("Please Provide Permission for use this app", ShadowToast.getTextOfLatestToast());

        grantStorage();
        writePicture(new File(storage, "DCIM/a.jpg"));
        writePicture(new File(storage, "Pictures/b.jpg"));
        writePicture(new File(storage, "Pictures/c.png"));
        // The hidden .thumbnails folder is skipped, so only DCIM and Pictures are listed.
        writePicture(new File(storage, "Pictures/.thumbnails/d.jpg"));
        Intent browse = click(main, R.id.lyout_gallary);
        GallaryFolderActivity gallery = Robolectric.buildActivity(GallaryFolderActivity.class, browse).setup().get();
        ListView folders = gallery.findViewById(R.id.listView);
        assertEquals(2, folders.getCount());
        // The rows are compared as a set because listFiles guarantees no order.
        assertEquals(new HashSet<>(Arrays.asList("DCIM (1)", "Pictures (2)")),
                new HashSet<>(Arrays.asList(folders.getItemAtPosition(0), folders.getItemAtPosition(1))));

        // Clicks whichever row holds Pictures, since its position can be 0 or 1.
        folders.performItemClick(null, folders.getItemAtPosition(0).equals("Pictures (2)") ? 0 : 1, 0);
        RecyclerView grid = gallery.findViewById(R.id.recyclerView);
        layout(grid);
        assertEquals(2, grid.getChildCount());
        // Either picture may sit at position 1, so only the parent folder is checked below.
        grid.getChildAt(1).performClick();
        assertTrue(gallery.isFinishing());
        Intent picked = shadowOf(gallery).getResultIntent();
        assertEquals(new File(storage, "Pictures"), new File(picked.getStringExtra("path")).getParentFile());

        // The "data" extra is a file Uri string whose path is the saved edit.
        File edited = new File(Uri.parse(edit(main, browse, picked).getStringExtra("data")).getPath());
        assertEquals(new File(storage, "Photo Editor"), edited.getParentFile());
        // A width of 64 shows that the picture was saved unscaled.
        assertEquals(64, BitmapFactory.decodeFile(edited.getPath()).getWidth());
    }

    @Test
    public void cameraPictureIsEditedAndShown() throws Exception {
        grantStorage();
        MainActivity main = startHome();
        Intent capture = click(main, R.id.lyout_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // MainActivity has the camera write into a new MediaStore images entry.
        Uri target = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(target.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

        // Acts as the camera app: reading the target Uri now yields the test picture.
        shadowOf(main.getContentResolver()).registerInputStream(target, new ByteArrayInputStream(picture()));
        // The camera's empty result Intent carries no data, so the editing must start from the
        // target Uri.
        ResaultActivity shown = Robolectric.buildActivity(ResaultActivity.class, edit(main, capture, new Intent())).setup().get();
        ImageView imageView = shown.findViewById(R.id.imageView);
        assertEquals(64, ((BitmapDrawable) imageView.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void myPhotosShowsSavedPicturesNewestFirst() throws Exception {
        File newer = new File(storage, "Photo Editor/IMG_1.jpg");
        File older = new File(storage, "Photo Editor/IMG_2.jpg");
        writePicture(newer);
        writePicture(older);
        // Set after writing, since writing stamps both files with the current time; the values are
        // milliseconds since the epoch.
        newer.setLastModified(2_000_000_000_000L);
        older.setLastModified(1_000_000_000_000L);

        Intent open = click(startHome(), R.id.lyout_myimages);
        Myphotos photos = Robolectric.buildActivity(Myphotos.class, open).setup().get();
        RecyclerView grid = photos.findViewById(R.id.recyclerView);
        layout(grid);
        // Cells carry their File as the tag, so the newer file must come first.
        assertEquals(newer, grid.getChildAt(0).getTag());
        assertEquals(older, grid.getChildAt(1).getTag());
        // A drawable shows that the thumbnail was decoded.
        assertNotNull(((ImageView) grid.getChildAt(0)).getDrawable());
    }
}
