/*
 * Checks VideoManager.compress, which reports a File to its success callback or runs its failure
 * callback. Results go into a CopyOnWriteArrayList because the first answer arrives on another
 * thread. The source's width and height come from Robolectric's shadow retriever.
 */
package com.taldetor.base.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.media.MediaMetadataRetriever;

import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The video toolkit's compression (also used through MediaOperationPresenter): a compressed copy
 * is made once per source.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoManagerTest {

    @Test
    public void aVideoIsCompressedOnceAndAMissingOneFails() throws Exception {
        App app = AppHarness.start();
        VideoManager videoManager = app.getVideoManager();
        // Three bytes stand as the video; the expected output holds the same three bytes.
        File video = AppHarness.cacheFile("hall.mp4", new byte[]{9, 8, 7});
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        List<Object> results = new CopyOnWriteArrayList<>();

        videoManager.compress(video.getAbsolutePath(), 1280, 720, results::add, () -> results.add("failed"), null);
        // The first compression answers asynchronously, so the test polls until one result exists.
        AppHarness.waitFor(() -> results.size() == 1);
        File compressed = (File) results.get(0);
        // The copy goes into the video directory as compress_ followed by the source's name.
        assertEquals(new File(videoManager.getVideoDirPath(), "compress_hall.mp4"), compressed);
        assertArrayEquals(new byte[]{9, 8, 7}, Files.readAllBytes(compressed.toPath()));
        // Asked again, at another size, it answers at once with the copy it made.
        compressed.setLastModified(0);
        // With lastModified set to 0, the unchanged value afterwards proves the existing copy was
        // reused rather than rewritten, and its result lands at once, with no wait.
        videoManager.compress(video.getAbsolutePath(), 640, 360, results::add, () -> results.add("failed"), null);
        assertEquals(compressed, results.get(1));
        assertEquals(0, compressed.lastModified());

        // A source that does not exist runs the failure callback, also without waiting.
        videoManager.compress(new File(app.getCacheDir(), "gone.mp4").getAbsolutePath(), 1280, 720, results::add, () -> results.add("failed"), null);
        assertEquals("failed", results.get(2));
    }
}
