/*
 * Exercises the media calls a web page makes on the app's zshft bridge. Each test starts the app,
 * installs MediaStoreStandIn, grants storage permissions, opens a web page and calls the bridge
 * directly. System screens the app starts for a result are answered by hand. The app's reply to
 * the page is read from the last javascript: URL loaded into the WebView. Selected media must come
 * back cropped where asked, compressed and uploaded to a local storage server, and saved images
 * must land as album rows.
 */
package com.taldetor.anjiaFood.ui.common.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.MediaHarness;
import com.taldetor.MediaStoreStandIn;
import com.taldetor.anjiaFood.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Random;

import stub.backend.BackEndServer;
import stub.storage.StorageServer;

/**
 * The page's media calls on window.zshft: onSelectMedia (pick or take, crop, compress, upload,
 * answered through the page's callback) and OnJsSaveToPhotoByUrl.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebFragmentMediaTest {

    /**
     * Builds an opaque PNG of random pixels. The seed depends only on the size, so two calls with
     * the same size give the same bytes. Noise keeps the PNG from compressing much, so its size
     * grows with the pixel count; in the first test the 100x100 image is the one over the limit.
     */
    static byte[] png(int width, int height) {
        int[] colors = new int[width * height];
        Random random = new Random(width * 31L + height);
        for (int i = 0; i < colors.length; i++) {
            // Alpha is forced to 0xff so every pixel is opaque; only the colour bits come from the
            // random number.
            colors[i] = 0xff000000 | random.nextInt(0xffffff);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The system screen the app started for a result answers it. */
    static Intent answer(Activity web, Intent data) {
        // Takes the oldest activity started for a result, so answers must follow the order in
        // which the app started them.
        ShadowActivity.IntentForResult started = shadowOf(web).getNextStartedActivityForResult();
        // Always answers RESULT_OK; null data suits screens that write to the EXTRA_OUTPUT they
        // were given.
        shadowOf(web).receiveResult(started.intent, Activity.RESULT_OK, data);
        return started.intent;
    }

    static String lastUrl(Activity web) {
        // The app answers the page by loading a javascript: URL, so the last loaded URL holds the
        // reply.
        return shadowOf((WebView) web.findViewById(R.id.web_webview)).getLastLoadedUrl();
    }

    static JsonArray callbackList(String url, String callback) {
        assertTrue(url, url.startsWith("javascript:" + callback + "('"));
        // Skips javascript: (11 characters), the callback name and (' (2 characters), and drops
        // the closing '). For onMedia the JSON array therefore starts at index 20.
        return JsonParser.parseString(url.substring(callback.length() + 13, url.length() - 2)).getAsJsonArray();
    }

    @Test
    public void pickedImagesAreCroppedCompressedAndUploadedForThePage() throws Exception {
        App app = AppHarness.start();
        StorageServer storage = MediaHarness.startStorage(app);
        MediaStoreStandIn mediaStore = MediaStoreStandIn.install();
        MediaHarness.grant(app, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // A cropper app is installed.
        ComponentName cropper = new ComponentName("com.example.cropper", "com.example.cropper.Crop");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(cropper);
        IntentFilter cropFilter = new IntentFilter("com.android.camera.action.CROP");
        cropFilter.addCategory(Intent.CATEGORY_DEFAULT);
        cropFilter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(cropper, cropFilter);
        File square = new File(app.getExternalFilesDir(null), "square.png");
        Files.write(square.toPath(), png(40, 40));
        File wide = new File(app.getExternalFilesDir(null), "wide.png");
        Files.write(wide.toPath(), png(60, 30));
        // Each file is entered as an image row, so the app can resolve the content Uri the gallery
        // returns.
        Uri squareUri = mediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, square, "image/png");
        Uri wideUri = mediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, wide, "image/png");
        File large = new File(app.getExternalFilesDir(null), "large.png");
        Files.write(large.toPath(), png(100, 100));
        Uri largeUri = mediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, large, "image/png");
        Activity web = MediaHarness.openWebPage();

        // maxCount 3 matches the three images returned, and imageMaxSize 20 is the 20 KB limit
        // named in the toast. The 1:1 ratio sends the wide image to crop, imageCompressSize 1 is
        // checked below as a 1024-byte ceiling, and needUploadOss 1 asks for the upload.
        MediaHarness.bridge(web).onSelectMedia("{\"notice\":\"上传房源图片\",\"type\":\"image\",\"maxCount\":3,\"imageMaxSize\":20,"
                + "\"imageExceptWidthHeightRatio\":\"1:1\",\"imageCompressSize\":1,\"needUploadOss\":1}", "onMedia");
        // tv_album in the chooser dialog picks from the gallery; the check below shows that it
        // starts ACTION_GET_CONTENT.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_album).performClick();
        // The gallery returns three images; the one over 20 KB is turned down, the wide one goes to
        // the cropper, which writes a square.
        ClipData picked = ClipData.newRawUri(null, squareUri);
        picked.addItem(new ClipData.Item(wideUri));
        picked.addItem(new ClipData.Item(largeUri));
        Intent result = new Intent();
        // Several images come back through ClipData, as from a multi-select gallery.
        result.setClipData(picked);
        Intent pick = answer(web, result);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The refusal is shown as a toast naming the 20KB limit, and the large image drops out of
        // the result.
        assertEquals("图片大小不能超过20KB", ShadowToast.getTextOfLatestToast());
        byte[] cropped = png(30, 30);
        // The crop request may start later than the gallery answer, so the test waits until one is
        // pending.
        AppHarness.waitFor(() -> shadowOf(web).peekNextStartedActivityForResult() != null);
        Intent crop = shadowOf(web).peekNextStartedActivityForResult().intent;
        // Only the wide image is sent to crop; on failure the message shows the Intent and its
        // extras.
        assertEquals(crop.toString() + crop.getExtras(), wideUri, crop.getData());
        // The 1:1 setting reaches the cropper as aspectX 100.
        assertEquals(100, crop.getIntExtra("aspectX", 0));
        // The cropper's work is done by writing the 30x30 square to the Uri the app passed in
        // EXTRA_OUTPUT.
        try (OutputStream out = app.getContentResolver().openOutputStream(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(cropped);
        }
        // The crop screen answers with no data; the app reads the crop from its own output Uri.
        answer(web, null);
        // The app is done once a javascript: URL has been loaded into the page.
        AppHarness.waitFor(() -> lastUrl(web) != null && lastUrl(web).startsWith("javascript:"));

        JsonArray list = callbackList(lastUrl(web), "onMedia");
        // Two entries remain, the square and the cropped wide image, since the large one was
        // refused.
        assertEquals(2, list.size());
        for (int i = 0; i < 2; i++) {
            JsonObject info = list.get(i).getAsJsonObject();
            assertEquals("image", info.get("type").getAsString());
            String upload;
            // Entries are told apart by originPath, so the test does not depend on their order.
            if (info.get("originPath").getAsString().equals(square.getAbsolutePath())) {
                // The width reported is the original 40.
                assertEquals(40, info.get("width").getAsInt());
                upload = info.get("compressOriginPath").getAsString();
            } else {
                assertEquals(wide.getAbsolutePath(), info.get("originPath").getAsString());
                // The width is the wide original's 60, not the 30 of the crop.
                assertEquals(60, info.get("width").getAsInt());
                assertArrayEquals(cropped, Files.readAllBytes(new File(info.get("cropPath").getAsString()).toPath()));
                // For a cropped image, the compressed crop is the file that is uploaded.
                upload = info.get("compressCropPath").getAsString();
            }
            // imageCompressSize 1 keeps each uploaded file within 1024 bytes.
            assertTrue(new File(upload).length() <= 1024);
            // Uploads go under oss/tmp/cmk/ in the bucket on the local storage server.
            assertTrue(info.get("ossUrl").getAsString().startsWith(storage.url() + "/" + MediaHarness.ALI_BUCKET + "/oss/tmp/cmk/"));
            // The stored object is byte for byte the compressed file.
            assertArrayEquals(Files.readAllBytes(new File(upload).toPath()), MediaHarness.get(info.get("ossUrl").getAsString()));
        }
        storage.stop();
    }

    @Test
    public void aTakenVideoIsCompressedAndUploadedWithItsCover() throws Exception {
        App app = AppHarness.start();
        StorageServer storage = MediaHarness.startStorage(app);
        MediaStoreStandIn mediaStore = MediaStoreStandIn.install();
        MediaHarness.grant(app, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity web = MediaHarness.openWebPage();

        // A single video is asked for, with needUploadOss 1 to upload it.
        MediaHarness.bridge(web).onSelectMedia("{\"notice\":\"上传房源视频\",\"type\":\"video\",\"maxCount\":1,"
                + "\"videoExceptWidth\":640,\"videoExceptHeight\":360,\"needUploadOss\":1}", "onMedia");
        // tv_camera in the chooser starts the camera to record a video.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        // The camera app records into the row it was given: 1280x720, 5 s.
        Intent capture = shadowOf(web).peekNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.getAction());
        // The capture is limited to 30 seconds.
        assertEquals(30, capture.getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, 0));
        // The camera writes into the row the app created; the test writes arbitrary bytes there as
        // the recording.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] recording = {0, 0, 0, 24, 'f', 't', 'y', 'p', 5, 4, 3, 2, 1};
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(recording);
        }
        // The row's DATA column gives the file path that the metadata and frames are keyed by.
        String path = mediaStore.row(output).getAsString(MediaStore.MediaColumns.DATA);
        // The compressed copy is expected in the video directory, named compress_ plus the
        // original file name.
        File compressed = new File(app.getVideoManager().getVideoDirPath(), "compress_" + new File(path).getName());
        // Metadata of 1280x720 and 5000 ms is keyed by path; the page gets it back as width,
        // height and duration.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000");
        // A frame at time 1 is supplied for both the original and the compressed file, so a cover
        // can be taken from whichever one the app reads.
        for (String video : new String[]{path, compressed.getAbsolutePath()}) {
            ShadowMediaMetadataRetriever.addFrame(video, 1, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888));
        }
        // The camera answers with no data, since the recording is already in its output row.
        answer(web, null);
        AppHarness.waitFor(() -> lastUrl(web) != null && lastUrl(web).startsWith("javascript:"));

        JsonObject info = callbackList(lastUrl(web), "onMedia").get(0).getAsJsonObject();
        assertEquals("video", info.get("type").getAsString());
        assertEquals(path, info.get("originPath").getAsString());
        assertEquals(1280, info.get("width").getAsInt());
        assertEquals(720, info.get("height").getAsInt());
        assertEquals(5000, info.get("duration").getAsLong());
        assertEquals(compressed.getAbsolutePath(), info.get("compressOriginPath").getAsString());
        // The uploaded video bytes equal the recording.
        assertArrayEquals(recording, MediaHarness.get(info.get("ossUrl").getAsString()));
        assertTrue(new File(info.get("videoCoverOriginPath").getAsString()).exists());
        // The cover exists both as an original file and as a separate file, and the separate file
        // is the one uploaded as ossVideoCoverUrl.
        assertNotEquals(info.get("videoCoverOriginPath").getAsString(), info.get("videoCoverPath").getAsString());
        assertArrayEquals(Files.readAllBytes(new File(info.get("videoCoverPath").getAsString()).toPath()),
                MediaHarness.get(info.get("ossVideoCoverUrl").getAsString()));
        storage.stop();
    }

    @Test
    public void saveToPhotoByUrlPutsADownloadedImageAndADataUriIntoTheAlbumAndTellsOfAFailure() throws Exception {
        App app = AppHarness.start();
        MediaStoreStandIn mediaStore = MediaStoreStandIn.install();
        MediaHarness.grant(app, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // A local backend serves the poster, so the app downloads it by URL.
        BackEndServer server = new BackEndServer().start();
        byte[] poster = png(20, 10);
        String url = server.putFile("poster.png", poster);
        Activity web = MediaHarness.openWebPage();

        MediaHarness.bridge(web).OnJsSaveToPhotoByUrl(url);
        // Waiting for the first row before the second call keeps the rows in call order.
        AppHarness.waitFor(() -> mediaStore.rows.size() == 1);
        // The same poster as a base64 data URI, saved without any download.
        MediaHarness.bridge(web).OnJsSaveToPhotoByUrl("data:image/png;base64," + android.util.Base64.encodeToString(poster, android.util.Base64.NO_WRAP));
        AppHarness.waitFor(() -> mediaStore.rows.size() == 2);

        for (int i = 0; i < 2; i++) {
            assertEquals("image/png", mediaStore.rows.get(i).getAsString(MediaStore.MediaColumns.MIME_TYPE));
            // Both rows go to DCIM/Camera as image/png, and their files hold the poster's bytes.
            assertEquals("DCIM/Camera", mediaStore.rows.get(i).getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            assertArrayEquals(poster, Files.readAllBytes(new File(mediaStore.rows.get(i).getAsString(MediaStore.MediaColumns.DATA)).toPath()));
        }

        // A file the server does not have: the app shows a failure toast and adds no row.
        MediaHarness.bridge(web).OnJsSaveToPhotoByUrl(server.baseUrl() + "files/none.png");
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        // The toast's text is read from the message TextView in its view.
        TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("下载失败", text.getText().toString());
        assertEquals(2, mediaStore.rows.size());
        server.stop();
    }
}
