package com.taldetor.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;

import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.anjiaFood.util.VideoCutUtils_Factory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Blocking compression (built as Dagger would build it; nothing in the app calls it yet): only a
 * video of more than about 83 MB a second is compressed, and the result is remembered per source.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoCompressedUtilsTest {

    static File video(App app, String name, long megabytes, long seconds) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(megabytes << 20);
        }
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 1920, 1080);
        format.setLong(MediaFormat.KEY_DURATION, seconds * 1_000_000);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getAbsolutePath()), format, new byte[0]);
        return file;
    }

    @Test
    public void aDenseVideoIsCompressedOnceAndALightOneIsKept() throws Exception {
        App app = AppHarness.start();
        BuglyExceptionUtils bugly = BuglyExceptionUtils_Factory.create(app::getPrefManager).get();
        VideoCompressedUtils utils = VideoCompressedUtils_Factory.create(app::getFileManager, () -> bugly,
                VideoCutUtils_Factory.create(() -> app, app::getImageManager, app::getFileManager, () -> bugly)).get();
        File dense = video(app, "dense.mp4", 84, 1);
        File light = video(app, "light.mp4", 1, 10);

        File compressed = utils.compressVideo(app, dense.getAbsolutePath(), null);
        // Without an FFmpeg engine the index cannot be moved, so the compressor's output is kept.
        assertTrue(compressed.getName(), compressed.getName().startsWith("out_VID_"));
        assertEquals(app.getFileManager().getDiskCacheDir("Download"), compressed.getParentFile());
        assertEquals(dense.length(), compressed.length());
        assertEquals(compressed, utils.compressVideo(app, dense.getAbsolutePath(), null));

        assertEquals(light, utils.compressVideo(app, light.getAbsolutePath(), null));
    }
}
