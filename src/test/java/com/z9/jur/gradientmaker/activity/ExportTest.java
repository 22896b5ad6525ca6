/*
 * Checks the three ways the full-screen gradient layout leaves the app: saving a JPEG to a folder
 * on external storage, setting it as the system wallpaper, and sharing it through a chooser.
 * Native graphics mode gives the bitmaps real pixels, so sizes and colours can be read back.
 * Saving and sharing are gated on the external storage write permission, which a test grants
 * through the application's shadow after start. Toasts are read from ShadowToast, and the absence
 * of any toast counts as a result.
 */
package com.z9.jur.gradientmaker.activity;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.z9.jur.gradientmaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.z9.jur.gradientmaker.activity.EditorTest.clickMenu;
import static com.z9.jur.gradientmaker.activity.EditorTest.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Saving, setting as wallpaper and sharing the full-screen gradient. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExportTest {

    static File folder() {
        // The saved images go here, and a test can block their creation by putting a plain file at
        // this path.
        return new File(Environment.getExternalStorageDirectory(), "Gradient maker");
    }

    static MainActivity startWithPermission() {
        MainActivity activity = start();
        // The grant is made after start, so it matters only for actions taken afterwards.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return activity;
    }

    @Test
    public void withoutThePermissionSaveAndShareRequestIt() {
        MainActivity activity = start();

        clickMenu(activity, R.id.menu_save_to_galery);
        // The request asks only for external storage write, with request code 1, and a toast
        // explains why.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals("External storage write permission is needed.", ShadowToast.getTextOfLatestToast());
        // Nothing is written without the permission, so the folder is never created.
        assertFalse(folder().exists());

        // A separate activity is used so its list of started activities holds only what sharing
        // started.
        MainActivity sharing = start();
        clickMenu(sharing, R.id.menu_share_to_social_media);
        assertEquals(1, shadowOf(sharing).getLastRequestedPermission().requestCode);
        // Only the permission requests were started, no chooser.
        for (Intent started; (started = shadowOf(sharing).getNextStartedActivity()) != null; ) {
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started.getAction());
        }
    }

    @Test
    public void saveWritesAJpegToTheGalleryFolder() {
        MainActivity activity = startWithPermission();

        clickMenu(activity, R.id.menu_save_to_galery);

        File[] saved = folder().listFiles();
        // One save makes exactly one file in an empty folder.
        assertEquals(1, saved.length);
        // The name is GradientImage_, four digits, then five groups of an underscore and two
        // digits, then .jpg.
        assertTrue(saved[0].getName().matches("GradientImage_\\d{4}(_\\d\\d){5}\\.jpg"));
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        View layout = activity.findViewById(R.id.activity_main_constraint_layout_full_screen_generated_gradient);
        // The image is as wide as the full-screen layout.
        assertEquals(layout.getWidth(), image.getWidth());
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedWriteShowsNoImageSaved() throws Exception {
        MainActivity activity = startWithPermission();
        // A plain file where the folder should be means the folder cannot be made and the write
        // fails.
        assertTrue(folder().createNewFile());

        clickMenu(activity, R.id.menu_save_to_galery);

        // A failed save shows no toast at all, not even an error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLayoutBecomesTheWallpaper() {
        // Setting the wallpaper is not gated on the write permission.
        MainActivity activity = start();

        clickMenu(activity, R.id.menu_set_as_wallpaper);

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        View layout = activity.findViewById(R.id.activity_main_constraint_layout_full_screen_generated_gradient);
        assertEquals(layout.getHeight(), wallpaper.getHeight());
        // With the default two colours top to bottom, the top-middle pixel is the first slot's
        // colour.
        assertEquals(EditorTest.DEFAULTS[0], wallpaper.getPixel(wallpaper.getWidth() / 2, 0));
        assertEquals("Wallpaper is set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsAChooserWithTheStoredImage() {
        MainActivity activity = startWithPermission();

        clickMenu(activity, R.id.menu_share_to_social_media);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Your Gradient!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser wraps an ACTION_SEND of an image, with the image itself passed as
        // EXTRA_STREAM.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must resolve through the content resolver, so the image is stored before
        // the chooser starts.
        try (Cursor stored = activity.getContentResolver().query(image, null, null, null, null)) {
            assertNotNull(stored);
        }
        // The image lives in the MediaStore's external images table.
        assertTrue(image.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
    }
}
