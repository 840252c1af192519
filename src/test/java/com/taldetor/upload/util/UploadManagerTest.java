/*
 * Tests UploadManager, built through its generated factory with the app's permission manager,
 * against a local storage server. The first test fills a MediaListBody with two photos, one video
 * with a cover picture and one voice clip, then waits for the callback. It checks that each body
 * got an address made of a bucket prefix and its local path, and that each address serves the
 * file's bytes. The second test calls uploadByType three times in turn and checks each answer's
 * resultCode and url. Both tests upload from a Flutter page opened after storage permissions are
 * granted.
 */
package com.taldetor.upload.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.App;
import com.taldetor.AppHarness;
import com.taldetor.AppTestRunner;
import com.taldetor.MediaHarness;
import com.taldetor.upload.body.CreateHousePhotoBody;
import com.taldetor.upload.body.CreateHouseVideoBody;
import com.taldetor.upload.body.MediaListBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.storage.StorageServer;

/**
 * Batch upload of listing media (nothing in the app calls it yet; built as Dagger would build it):
 * photos and voice clips to Ali OSS, each video's first frame to Ali OSS and the video to CTYun.
 */
@RunWith(AppTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UploadManagerTest {

    /**
     * Grants the three storage permissions before opening the page, then returns the page's
     * activity; both tests pass it to the upload calls.
     */
    static Activity page(App app) {
        MediaHarness.grant(app, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        return AppHarness.flutterPage().get();
    }

    /**
     * Prefix of every Ali address: an object with key k is fetched at this string followed by k.
     */
    static String aliPrefix(StorageServer storage) {
        return storage.url() + "/" + MediaHarness.ALI_BUCKET + "/";
    }

    @Test
    public void mediaGoToAliOssAndVideosToCtyun() throws Exception {
        App app = AppHarness.start();
        StorageServer storage = MediaHarness.startStorage(app);
        Activity activity = page(app);
        // create takes a provider of the permission manager, which app::getMyPermissionManager
        // serves as; get then builds the manager.
        UploadManager uploadManager = UploadManager_Factory.create(app::getMyPermissionManager).get();
        CreateHousePhotoBody front = new CreateHousePhotoBody();
        front.setPhotoAddr(AppHarness.cacheFile("front.jpg", new byte[]{1}).getAbsolutePath());
        CreateHousePhotoBody kitchen = new CreateHousePhotoBody();
        kitchen.setPhotoAddr(AppHarness.cacheFile("kitchen.jpg", new byte[]{2}).getAbsolutePath());
        CreateHouseVideoBody tour = new CreateHouseVideoBody();
        tour.setPhotoAddr(AppHarness.cacheFile("tour.jpg", new byte[]{3}).getAbsolutePath());
        tour.setVideoAddr(AppHarness.cacheFile("tour.mp4", new byte[]{4}).getAbsolutePath());
        CreateHouseVideoBody voice = new CreateHouseVideoBody();
        voice.setVoiceUrl(AppHarness.cacheFile("note.aac", new byte[]{5}).getAbsolutePath());
        MediaListBody body = new MediaListBody();
        body.setPhotoBodies(Arrays.asList(front, kitchen));
        body.setVideoBodies(Collections.singletonList(tour));
        body.setVoiceBodies(Collections.singletonList(voice));
        // A copy-on-write list, because the callback may add to it from another thread while the
        // test reads it.
        List<MediaListBody> result = new CopyOnWriteArrayList<>();

        uploadManager.uploadMedia(activity, body, result::add);
        // Only the first callback is awaited; the checks below read the addresses the upload wrote
        // into the same body objects.
        AppHarness.waitFor(() -> !result.isEmpty());

        // The object key is the local absolute path, so the url is the Ali prefix followed by that
        // path.
        assertEquals(aliPrefix(storage) + front.getPhotoAddr(), front.getUrl());
        assertArrayEquals(new byte[]{1}, MediaHarness.get(front.getUrl()));
        assertArrayEquals(new byte[]{2}, MediaHarness.get(kitchen.getUrl()));
        assertEquals(aliPrefix(storage) + tour.getPhotoAddr(), tour.getmVideoFirstPicUrl());
        assertArrayEquals(new byte[]{3}, MediaHarness.get(tour.getmVideoFirstPicUrl()));
        // The video itself lies under the CTYun bucket with its path as key, while its cover
        // picture went to Ali.
        assertEquals(storage.url() + "/" + MediaHarness.CTYUN_BUCKET + "/" + tour.getVideoAddr(), tour.getmVideoUrl());
        assertArrayEquals(new byte[]{4}, MediaHarness.get(tour.getmVideoUrl()));
        assertEquals(aliPrefix(storage) + voice.getVoiceUrl(), voice.getmVoiceFullUrl());
        assertArrayEquals(new byte[]{5}, MediaHarness.get(voice.getmVoiceFullUrl()));
        storage.stop();
    }

    @Test
    public void uploadByTypeSendsType2ToAliOssOthersToCtyunAndReportsAMissingFile() throws Exception {
        App app = AppHarness.start();
        StorageServer storage = MediaHarness.startStorage(app);
        Activity activity = page(app);
        UploadManager uploadManager = UploadManager_Factory.create(app::getMyPermissionManager).get();
        String photo = AppHarness.cacheFile("deed.jpg", new byte[]{6}).getAbsolutePath();
        List<JSONObject> answers = new CopyOnWriteArrayList<>();

        // Three requests: type 2 with an existing file, type 1 with the same file, then type 2
        // with a path never created.
        for (String json : new String[]{"{\"type\":2,\"data\":\"" + photo + "\"}", "{\"type\":1,\"data\":\"" + photo + "\"}",
                "{\"type\":2,\"data\":\"" + new File(app.getCacheDir(), "gone.jpg") + "\"}"}) {
            // Counting the answers before each call and waiting for one more keeps the calls in
            // order, so indexes 0, 1 and 2 of answers match the three requests.
            int before = answers.size();
            uploadManager.uploadByType(activity, JSONObject.parseObject(json), answers::add);
            AppHarness.waitFor(() -> answers.size() > before);
        }

        JSONObject ali = answers.get(0);
        assertEquals("1", ali.getString("resultCode"));
        // For type 2 the answer's data holds both path and url, and url is the Ali prefix plus
        // path.
        assertEquals(aliPrefix(storage) + ali.getJSONObject("data").getString("path"), ali.getJSONObject("data").getString("url"));
        JSONObject ctyun = answers.get(1);
        assertEquals("1", ctyun.getString("resultCode"));
        // For type 1 only the prefix under the CTYun bucket is checked.
        assertTrue(ctyun.getJSONObject("data").getString("url").startsWith(storage.url() + "/" + MediaHarness.CTYUN_BUCKET + "/"));
        for (JSONObject answer : answers.subList(0, 2)) {
            assertArrayEquals(new byte[]{6}, MediaHarness.get(answer.getJSONObject("data").getString("url")));
        }
        // The missing file gives resultCode "0", against "1" for the two uploads.
        assertEquals("0", answers.get(2).getString("resultCode"));
        storage.stop();
    }
}
