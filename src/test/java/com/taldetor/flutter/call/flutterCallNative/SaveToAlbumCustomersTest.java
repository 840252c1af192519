/*
 * Saves a file path handed over by Flutter into the system album and inspects the rows
 * MediaStoreStandIn records. An image is copied into DCIM/Camera with name and type taken from its
 * file name. A video is entered at its own path with size and duration, then announced to the
 * media scanner. A path with no file answers "" and adds no row.
 */
package com.taldetor.flutter.call.flutterCallNative;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.MediaStoreStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * saveImageToAlbum and saveVideoToAlbum: a file of the app's goes into the system album.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SaveToAlbumCustomersTest {

    @Test
    public void anImageIsCopiedIntoTheCameraAlbum() throws Exception {
        AppHarness.start();
        // Installed after start; its rows list holds the ContentValues of each inserted entry.
        MediaStoreStandIn mediaStore = MediaStoreStandIn.install();
        // Three marker bytes, so the copy can be compared byte for byte.
        File image = AppHarness.cacheFile("poster.png", new byte[]{7, 7, 1});

        assertEquals("1", AppHarness.call("saveImageToAlbum", image.getAbsolutePath()));

        // The DATA column points at a file holding the same three bytes, so the image content was
        // copied.
        ContentValues row = mediaStore.rows.get(0);
        assertEquals("poster.png", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("image/png", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("DCIM/Camera", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertArrayEquals(new byte[]{7, 7, 1}, Files.readAllBytes(new File(row.getAsString(MediaStore.MediaColumns.DATA)).toPath()));
    }

    @Test
    public void aVideoIsEnteredWhereItIsAndScanned() throws Exception {
        App app = AppHarness.start();
        MediaStoreStandIn mediaStore = MediaStoreStandIn.install();
        File video = new File(app.getExternalFilesDir("video"), "walk.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // Gives MediaPlayer a 4200 ms duration for this path, which the handler writes into
        // DURATION.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(4200, 0));

        assertEquals("1", AppHarness.call("saveVideoToAlbum", video.getAbsolutePath()));

        ContentValues row = mediaStore.rows.get(0);
        // DATA is the original path, so the video is not copied; SIZE equals the three bytes
        // written.
        assertEquals(video.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("video/mp4", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals(Long.valueOf(3), row.getAsLong(MediaStore.MediaColumns.SIZE));
        assertEquals(Integer.valueOf(4200), row.getAsInteger(MediaStore.MediaColumns.DURATION));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The last broadcast asks the media scanner to scan the video's file URI.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(video), scan.getData());
    }

    @Test
    public void aMissingFileIsNotSaved() {
        App app = AppHarness.start();
        MediaStoreStandIn mediaStore = MediaStoreStandIn.install();
        String gone = new File(app.getCacheDir(), "gone.jpg").getAbsolutePath();

        // The file was never written, so both actions answer "" and no row is inserted.
        assertEquals("", AppHarness.call("saveImageToAlbum", gone));
        assertEquals("", AppHarness.call("saveVideoToAlbum", gone));
        assertTrue(mediaStore.rows.isEmpty());
    }
}
