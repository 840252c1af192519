/*
 * Starts media uploads from one app-wide object. uploadByType checks album permission and then
 * hands a JSON payload's data to one of two upload managers obtained from App. uploadMedia uploads
 * the photos, videos and voice clips of a MediaListBody one after another, writing each returned
 * path and url back into the body objects in place. mMyPermissionManager must be injected before
 * uploadByType is called.
 */
package com.taldetor.upload.util;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.App;
import com.taldetor.base.util.IListener;
import com.taldetor.base.util.Logger;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.upload.body.CreateHousePhotoBody;
import com.taldetor.upload.body.CreateHouseVideoBody;
import com.taldetor.upload.body.MediaListBody;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UploadManager {
    private static final String TAG = "UniJSNativeMethods";
    /**
     * Filled by field injection after construction through UploadManager_MembersInjector; it stays
     * null for an instance made with plain new.
     */
    @Inject
    MyPermissionManager mMyPermissionManager;
    @Inject
    public UploadManager() {

    }

    /**
     * 上传方法
     * json 的type 是类型上传 2是阿里云 其他是电信云。
     */
    public void uploadByType(Activity activity, JSONObject json, final IListener.One<JSONObject> iListener) {
        Logger.LOGD(TAG, "json:" + json.toString());
        // Everything below runs in the permission callback. A result of "1", in any letter case,
        // means granted; any other value is treated as refused.
        mMyPermissionManager.requestViewAlbumPermissions(activity, "","", permissiionResult -> {
            if ("1".equalsIgnoreCase(permissiionResult)) {
                    // fastjson getIntValue gives 0 when type is absent, so a payload without type
                    // takes the getCTYunManager branch; only exactly 2 picks getAliYunManager.
                    int type = json.getIntValue("type");
                try {
                    if (type == 2) {
                        App.getInstance().getAliYunManager().upload(json.getString("data"), iListener);
                    } else {
                        App.getInstance().getCTYunManager().upload(json.getString("data"), iListener);
                        Logger.LOGD(TAG, "json:地址" +json);
                    }
                }catch (Exception e){
                    // Only exceptions thrown while starting the upload land here. They reach the
                    // listener with resultCode "0" and the exception message, which may be null.
                    Logger.LOGD(TAG, "json:"+e.getMessage() );
                    if (iListener != null){
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("resultMsg", e.getMessage());
                        jsonObject.put("resultCode", "0");
                        iListener.onListen(jsonObject);
                    }
                }

            } else {
                // The refusal reply returns the whole request as a JSON string under data, next to
                // resultCode "0".
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("resultMsg", "权限获取失败");
                jsonObject.put("resultCode", "0");
                jsonObject.put("data", json.toJSONString());
                if (iListener != null) {
                    iListener.onListen(jsonObject);
                }
            }
        });
    }

    /**
     * 媒体上传的包括图片 视频和音频
     */
    public void uploadMedia(Activity activity, MediaListBody mediaListBody, IListener.One<MediaListBody> resultListener){

        // Null lists become empty lists so each stage below still emits; an empty list just yields
        // an empty result at once.
        List<CreateHousePhotoBody> imgData = mediaListBody.getPhotoBodies()==null? new ArrayList<>():mediaListBody.getPhotoBodies();
        List<CreateHouseVideoBody> videoData =mediaListBody.getVideoBodies()==null? new ArrayList<>():mediaListBody.getVideoBodies();
        List<CreateHouseVideoBody> audioData = mediaListBody.getVoiceBodies()==null?new ArrayList<>():mediaListBody.getVoiceBodies();

        // Voices start only after videos, and videos only after photos. The Object arrays just
        // carry the stage results along and are never read. The work runs on the io scheduler, and
        // the listener is called on the main thread.
        uploadPhotos(imgData)
                .flatMap(imgListResultList -> uploadVideos(videoData).map(videoListResultList -> new Object[]{imgListResultList, videoListResultList}))
                .flatMap(objects -> uploadVoices(audioData).map(audioListResultList -> new Object[]{objects[0], objects[1], audioListResultList}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSingleObserver<Object[]>() {
                    @Override
                    public void onSuccess(Object[] objects) {
                        // Success and error both deliver the same mediaListBody. Which items were
                        // uploaded shows only in whether their paths and urls were replaced.
                        resultListener.onListen(mediaListBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        resultListener.onListen(mediaListBody);
                    }
                });

    }
    /**
     * 批量上传图片
     * */
    private Single<List<CreateHousePhotoBody>> uploadPhotos(List<CreateHousePhotoBody> photoBodyList) {
        return Observable.fromIterable(photoBodyList)
                .doOnNext(photoBody -> {
                    // The latch blocks this io thread until the upload callback fires, so photos
                    // upload one at a time in list order. toList emits only after the last one has
                    // returned; a null model leaves that body with its local path and no url.
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    App.getInstance().getAliYunManager().uploadFile(photoBody.getPhotoAddr(), uploadFileModel -> {
                        if (uploadFileModel != null) {
                            photoBody.setPhotoAddr(uploadFileModel.getPath());
                            photoBody.setUrl(uploadFileModel.getUrl());
                        }
                        countDownLatch.countDown();
                    });
                    // An interrupted wait is only printed, and the loop moves on to the next
                    // photo.
                    try {
                        countDownLatch.await();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .toList();
    }
    /**
     * 批量上传 视频 image
     * */
    private Single<List<CreateHouseVideoBody>> uploadVideos(List<CreateHouseVideoBody> videoBodies) {
        return Observable.fromIterable(videoBodies)
                .doOnNext(videoBody -> {
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    // The first upload sends the file at getPhotoAddr through getAliYunManager and
                    // stores the returned url as the first-frame url.
                    App.getInstance().getAliYunManager().uploadFile(videoBody.getPhotoAddr(), aliUploadFileModel -> {
                        if (aliUploadFileModel != null) {
                            videoBody.setPhotoAddr(aliUploadFileModel.getPath());
                            videoBody.setmVideoFirstPicUrl(aliUploadFileModel.getUrl());
                        }
                        // The video upload through getCTYunManager starts only inside the first
                        // callback, and it runs even when that callback received null. The latch
                        // is released only here, so both uploads finish before the next body
                        // starts.
                        App.getInstance().getCTYunManager().uploadVideo(videoBody.getVideoAddr(), ctUploadFileModel -> {
                            if (ctUploadFileModel != null) {
                                videoBody.setVideoAddr(ctUploadFileModel.getPath());
                                videoBody.setmVideoUrl(ctUploadFileModel.getUrl());
                            }
                            countDownLatch.countDown();
                        });
                    });
                    try {
                        countDownLatch.await();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .toList();
    }
    /**
     * 批量上传音频
     * */
    private Single<List<CreateHouseVideoBody>> uploadVoices(List<CreateHouseVideoBody> voiceBodyList) {
        return Observable.fromIterable(voiceBodyList)
                .doOnNext(voiceBody -> {
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    // getVoiceUrl holds the local file path before upload. It is overwritten with
                    // the returned path, and the full url is stored separately.
                    App.getInstance().getAliYunManager().uploadFile(voiceBody.getVoiceUrl(), uploadFileModel -> {
                        if (uploadFileModel != null) {
                            voiceBody.setVoiceUrl(uploadFileModel.getPath());
                            voiceBody.setmVoiceFullUrl(uploadFileModel.getUrl());
                        }
                        countDownLatch.countDown();
                    });

                    try {
                        countDownLatch.await();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .toList();
    }

}
