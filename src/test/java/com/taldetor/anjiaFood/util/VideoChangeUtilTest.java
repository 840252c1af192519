/*
 * Checks that VideoChangeUtil measures a local video and posts its features to the back end. The
 * test writes a 3 KB cache file and gives Robolectric's metadata shadow a width, height and
 * duration for that path. It builds the util through its generated factory and passes it an
 * UploadVideoModel. It then waits for the test server to record one request, and reads the fields
 * of that request.
 */
package com.taldetor.anjiaFood.util;

import static org.junit.Assert.assertEquals;

import android.media.MediaMetadataRetriever;

import com.google.gson.JsonObject;
import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.base.net.BackEnd;
import com.taldetor.upload.model.UploadVideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import stub.backend.BackEndServer;

/**
 * The features of an uploaded video, read from the local file, go to the back end (built as
 * Dagger would build it; nothing in the app calls it yet).
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoChangeUtilTest {
    static final String PATH = "openApi/tianyiyunBiz/v2/updateVideoFeature";

    @Test
    public void theUploadedVideosFeaturesAreReported() throws Exception {
        App app = AppHarness.start();
        BackEndServer server = BackEnd.startAndSaveHost();
        // The file holds 3 * 1024 = 3072 zero bytes. The assertion on videoSizeAfter expects "3",
        // so the size is reported in whole kilobytes.
        String path = AppHarness.cacheFile("tour.mp4", new byte[3 * 1024]).getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        // The duration is given in milliseconds. The assertion on videoDurationAfter expects "65",
        // so 65432 ms is reported as whole seconds, with the remainder dropped.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "65432");
        // The factory takes a provider lambda, so the repository is fetched from the running app
        // only when get() builds the util.
        VideoChangeUtil videoChangeUtil = VideoChangeUtil_Factory.create(app::getCommonRepository).get();
        UploadVideoModel uploaded = new UploadVideoModel();
        uploaded.setVideoPath(path);
        uploaded.setVideoNetUrl("http://127.0.0.1/ctyun-bucket/cmk/0/0/tour.mp4");
        uploaded.setVideoNetPath("cmk/0/0/tour.mp4");

        videoChangeUtil.updateVideoFeature(2, uploaded);
        // The report is sent off the test thread, so the test polls until exactly one request has
        // reached the path.
        AppHarness.waitFor(() -> server.received(PATH).size() == 1);

        JsonObject body = server.received(PATH).get(0);
        assertEquals(2, body.get("videoType").getAsInt());
        // The server receives the relative net path, not the full net URL that was also set on the
        // model.
        assertEquals("cmk/0/0/tour.mp4", body.get("videoUrl").getAsString());
        assertEquals("720", body.get("videoWidthAfter").getAsString());
        assertEquals("1280", body.get("videoHeightAfter").getAsString());
        assertEquals("65", body.get("videoDurationAfter").getAsString());
        assertEquals("3", body.get("videoSizeAfter").getAsString());
        server.stop();
    }
}
