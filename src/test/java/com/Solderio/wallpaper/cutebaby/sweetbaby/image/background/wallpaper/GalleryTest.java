/*
 * Checks the gallery screen (trucks): starting it through the launcher intent, the full-size
 * preview, and the set, save and share buttons. Each of these buttons also opens the rating screen
 * or an outside activity. Images are compared by their top-left pixel against the drawable named
 * at the same position in R.array.sincere. waitFor keeps idling the main looper because preview
 * work finishes on other threads. Counters in the fines preferences record each action.
 */
package com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper;

import static com.Solderio.wallpaper.cutebaby.sweetbaby.image.background.wallpaper.Launch.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/** The gallery, its preview, and setting, saving and sharing the selected image. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    /**
     * Decodes the drawable named at this index of R.array.sincere and returns its top-left pixel.
     * This pixel is what the tests compare previews and outputs against.
     */
    private static int wallpaperPixel(int position) {
        Resources res = context().getResources();
        String name = res.getStringArray(R.array.sincere)[position];
        return BitmapFactory.decodeResource(res, res.getIdentifier(name, "drawable", PACKAGE)).getPixel(0, 0);
    }

    /**
     * Returns null until the preview ImageView holds a BitmapDrawable.
     */
    private static Bitmap preview(trucks activity) {
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.offense)).getDrawable();
        return shown == null ? null : shown.getBitmap();
    }

    /**
     * Opens the gallery, selects the position, and waits until the preview shows that position's
     * image, so later clicks act on it.
     */
    private static trucks select(int position) throws Exception {
        trucks activity = gallery().get();
        ((Gallery) activity.findViewById(R.id.privilege)).setSelection(position);
        idle();
        waitFor(() -> preview(activity) != null && preview(activity).getPixel(0, 0) == wallpaperPixel(position));
        return activity;
    }

    @Test
    public void launchListsThumbnailsAndShowsTheFirstWallpaperFullSize() throws Exception {
        // Old values under "simmons" and "photoshop" are expected to be reset to 0 by the launch.
        fines().edit().putLong("simmons", 4).putLong("photoshop", 2).apply();
        trucks activity = gallery().get();

        Gallery gallery = activity.findViewById(R.id.privilege);
        // The adapter holds one item for each entry in R.array.bosch.
        assertEquals(context().getResources().getStringArray(R.array.bosch).length, gallery.getAdapter().getCount());
        assertEquals(0, fines().getLong("simmons", -1));
        assertEquals(0, fines().getLong("photoshop", -1));
        waitFor(() -> preview(activity) != null);
        // The preview is expected to be 360 pixels wide.
        assertEquals(360, preview(activity).getWidth());
        assertEquals(wallpaperPixel(0), preview(activity).getPixel(0, 0));
    }

    @Test
    public void aNewerSelectionReplacesThePreview() throws Exception {
        trucks activity = select(0);
        Gallery gallery = activity.findViewById(R.id.privilege);
        // Two selections in quick succession; only the later one, position 2, may end up in the
        // preview.
        activity.onItemSelected(gallery, null, 1, 1);
        activity.onItemSelected(gallery, null, 2, 2);
        waitFor(() -> preview(activity).getPixel(0, 0) == wallpaperPixel(2));
        // Sleeping and idling again gives any late result for position 1 time to arrive, and the
        // assertion shows it did not replace position 2.
        Thread.sleep(100);
        idle();
        assertEquals(wallpaperPixel(2), preview(activity).getPixel(0, 0));
    }

    @Test
    public void setWallpaperUsesTheSelectedImageAndOpensTheRatingScreen() throws Exception {
        trucks activity = select(1);
        activity.findViewById(R.id.commonly).performClick();

        // Robolectric's shadow keeps the bitmap that was set for FLAG_SYSTEM.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(wallpaperPixel(1), wallpaper.getPixel(0, 0));
        // "simmons" and "buyer" each count one set.
        assertEquals(1, fines().getLong("simmons", 0));
        assertEquals(1, fines().getLong("buyer", 0));
        dansk rating = follow(activity, dansk.class).get();
        assertEquals(fines().getString("kept", null), ((TextView) rating.findViewById(R.id.gladly)).getText().toString());
    }

    @Test
    public void saveAsksForStorageAndCopiesTheImageToDownloadsOnceGranted() throws Exception {
        trucks activity = select(2);
        // sexo is the save button. Without the permission, it first asks for
        // WRITE_EXTERNAL_STORAGE.
        activity.findViewById(R.id.sexo).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Clears the record of any activity already started, so the null check below sees only
        // what the denial starts.
        shadowOf(activity).getNextStartedActivity();

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The grant is made in the shadow as well as in the callback, so the save can proceed.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // The file name is "babywall_" plus the drawable's name. Its bytes must equal the raw
        // resource exactly, so the save copies the file rather than re-encoding it.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "babywall_wall_blue.png");
        try (InputStream original = context().getResources().openRawResource(R.drawable.wall_blue)) {
            assertTrue(java.util.Arrays.equals(original.readAllBytes(), Files.readAllBytes(saved.toPath())));
        }
        ShadowContentResolver.InsertStatement row =
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertEquals(saved.getAbsolutePath(), row.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("image/*", row.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals(1, fines().getLong("photoshop", 0));
        assertEquals(1, fines().getLong("impaired", 0));
        // The rating screen's text is expected to end with the saved file name.
        TextView text = follow(activity, dansk.class).get().findViewById(R.id.gladly);
        assertTrue(text.getText().toString().endsWith("babywall_wall_blue.png"));
    }

    @Test
    public void shareOffersTheImageThroughTheFileProvider() throws Exception {
        // Permission is granted in advance; the last assertion checks that share requests none.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        trucks activity = select(1);
        activity.findViewById(R.id.whilst).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser wraps an ACTION_SEND whose stream URI has the package name as its authority
        // and grants read access to the receiver.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(PACKAGE, uri.getAuthority());
        // The URI's last segment names a file under cacheDir/images, which is decoded to check
        // that it is the selected image.
        File shared = new File(new File(activity.getCacheDir(), "images"), uri.getLastPathSegment());
        assertTrue(shared.exists());
        Bitmap image = BitmapFactory.decodeFile(shared.getPath());
        assertEquals(wallpaperPixel(1), image.getPixel(0, 0));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
