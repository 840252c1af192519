/*
 * Drives the uploadFileToOSS call from Flutter against a local storage server and checks the JSON
 * list it answers. One test sends a photo with uploadType "1" and a video with uploadType "2". It
 * checks that each entry's url lies under the matching bucket and that fetching it returns the
 * file's bytes; the video must also get a cover url under the Ali bucket. The other test checks
 * that an empty list, and a list naming a file that does not exist, both answer an empty string.
 */
package com.taldetor.flutter.call.flutterCallNative;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.MediaHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;

import stub.storage.StorageServer;

/**
 * uploadFileToOSS: each file of the list goes to Ali OSS or CTYun as its uploadType says, a video
 * with its first frame as cover, and the list comes back with the addresses.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UploadFileToOSSCustomerTest {

    @Test
    public void filesGoToAliOssOrCtyunAsTheirFieldsSay() throws Exception {
        App app = AppHarness.start();
        StorageServer storage = MediaHarness.startStorage(app);
        File photo = AppHarness.cacheFile("room.jpg", new byte[]{1, 2, 3, 4});
        File video = AppHarness.cacheFile("tour.mp4", new byte[]{5, 6, 7, 8, 9});
        // Registers a frame at time 1 for the video's path in Robolectric's shadow retriever, so
        // taking the video's frame yields an 8x6 bitmap; the videoCoverUrl checks below depend on
        // it.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888));

        // filePath takes File.toString, which is the file's path; fileType and uploadType are sent
        // as strings, not numbers.
        String answer = (String) AppHarness.callAndWait("uploadFileToOSS", "[{\"filePath\":\"" + photo + "\",\"fileType\":\"1\",\"uploadType\":\"1\"},"
                + "{\"filePath\":\"" + video + "\",\"fileType\":\"2\",\"uploadType\":\"2\"}]");

        JsonArray list = JsonParser.parseString(answer).getAsJsonArray();
        JsonObject first = list.get(0).getAsJsonObject();
        assertEquals("1", first.get("uploadType").getAsString());
        // The url is the server address, the Ali bucket and uploadPath joined by slashes, so
        // uploadPath is the object key itself.
        assertEquals(storage.url() + "/" + MediaHarness.ALI_BUCKET + "/" + first.get("uploadPath").getAsString(), first.get("url").getAsString());
        // Only the key's prefix is fixed; the part after it is not checked.
        assertTrue(first.get("uploadPath").getAsString().startsWith("oss/tmp/cmk/0/0/online/1/"));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, MediaHarness.get(first.get("url").getAsString()));

        JsonObject second = list.get(1).getAsJsonObject();
        assertEquals("2", second.get("uploadType").getAsString());
        // For the CTYun entry no uploadPath is compared, only the url's prefix under the CTYun
        // bucket.
        assertTrue(second.get("url").getAsString().startsWith(storage.url() + "/" + MediaHarness.CTYUN_BUCKET + "/cmk/0/0/"));
        assertArrayEquals(new byte[]{5, 6, 7, 8, 9}, MediaHarness.get(second.get("url").getAsString()));
        assertTrue(second.get("videoCoverUrl").getAsString().startsWith(storage.url() + "/" + MediaHarness.ALI_BUCKET + "/"));
        assertTrue(MediaHarness.get(second.get("videoCoverUrl").getAsString()).length > 0);
        storage.stop();
    }

    @Test
    public void anEmptyListOrAMissingFileAnswersEmpty() throws Exception {
        App app = AppHarness.start();
        StorageServer storage = MediaHarness.startStorage(app);

        assertEquals("", AppHarness.callAndWait("uploadFileToOSS", "[]"));
        // gone.jpg is never created in the cache dir, so the call gets a path that does not exist
        // and must still answer empty rather than a partial list.
        assertEquals("", AppHarness.callAndWait("uploadFileToOSS", "[{\"filePath\":\"" + new File(app.getCacheDir(), "gone.jpg") + "\",\"fileType\":\"1\",\"uploadType\":\"1\"}]"));
        storage.stop();
    }
}
