/*
 * Lets an activity capture or pick photos and videos, optionally crops images to a fixed
 * width-to-height ratio, turns the picked items into MediaInfo records, compresses and uploads
 * them, and hands the final list to the caller's listener. Each public entry point first asks
 * mMyPermissionManager for permissions and opens the ImagePicker camera or album only in the
 * callback it passes along. Picked items flow into operationSuccess, which fills in type, paths
 * and sizes, and then into operationSource, which compresses and uploads. The listener is called
 * once, with the whole list, only at the end of that chain. An empty or cancelled pick stops the
 * chain early, and then the listener is not called at all.
 */
package com.taldetor.anjiaFood.ui.common.presenter;

import android.text.TextUtils;
import android.util.Pair;

import com.taldetor.anjiaFood.ui.common.model.MediaInfo;
import com.taldetor.anjiaFood.ui.common.param.MediaSelectParams;
import com.taldetor.base.model.annotation.ActivityScope;
import com.taldetor.base.reactivex.DefaultDisposableSingleObserver;
import com.taldetor.base.reactivex.ReactivexCompat;
import com.taldetor.base.ui.presenter.BasePresenter;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.IField;
import com.taldetor.base.util.IListener;
import com.taldetor.base.util.ImageManager;
import com.taldetor.base.util.MyPermissionManager;
import com.taldetor.base.util.VideoChoicePresenter;
import com.taldetor.base.util.VideoManager;
import com.taldetor.base.util.media.RedBookPresenter;
import com.taldetor.upload.util.AliYunManager;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.CropConfig;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * One instance per activity scope. The four managers below are set by field injection after the
 * no-argument constructor runs, so they are null until then and must not be used from the
 * constructor.
 */
@ActivityScope
public class MediaOperationPresenter extends BasePresenter<MediaOperationContract.View> implements MediaOperationContract.Presenter {

    /**
     * Resolves picker URIs to real file paths and compresses images to a requested size.
     */
    @Inject
    ImageManager mImageManager;
    /**
     * Reads video width, height and duration, extracts first frames and compresses videos.
     */
    @Inject
    VideoManager mVideoManager;
    /**
     * Uploads files and returns an object whose getUrl gives the stored address; every upload in
     * this class is a blocking call made inside a stream step.
     */
    @Inject
    AliYunManager mAliYunManager;
    /**
     * Gates every camera and album call behind a permission request.
     */
    @Inject
    MyPermissionManager mMyPermissionManager;

    /**
     * Left empty because all dependencies arrive through the injected fields.
     */
    @Inject
    public MediaOperationPresenter() {
    }

    /**
     * Chooses the capture mode from params.isVideo(): video recording when true, a still photo
     * otherwise. The notice argument is forwarded to the permission request alongside
     * params.getNotice().
     */
    public void useCamera(MediaSelectParams params, String notice, IListener.One<List<MediaInfo>> oneListener) {
        if (params.isVideo()) {
            takeVideo(params, notice, oneListener);
        } else {
            takePhoto(params, notice, oneListener);
        }
    }

    /**
     * If params asks for a fixed crop ratio, the shots go through loopCropImage first and reach
     * operationSuccess as an original-to-cropped map; otherwise they arrive as a plain list.
     */
    public void takePhoto(MediaSelectParams params, String notice, IListener.One<List<MediaInfo>> oneListener) {
        mMyPermissionManager.requestTakePhotoPermissions(getActivity(), params.getNotice(), notice, () ->
                ImagePicker.takePhoto(getActivity(), null, true, items -> {
                    // A cancelled or empty capture returns here, so the listener is never called.
                    if (CollectionUtil.isEmptyOrNull(items)) {
                        return;
                    }
                    if (params.isExceptImageCrop()) {
                        loopCropImage(params.getExceptImageCropWidthHeightRatio(), items, imageCropMap -> {
                            operationSuccess(params, imageCropMap, oneListener);
                        });
                    } else {
                        operationSuccess(params, items, oneListener);
                    }
                }));
    }

    /**
     * Records a video capped at params.getMaxDuration(). Videos skip cropping and go straight to
     * operationSuccess.
     */
    public void takeVideo(MediaSelectParams params, String notice, IListener.One<List<MediaInfo>> oneListener) {
        mMyPermissionManager.requestRecordVideoPermissions(getActivity(), params.getNotice(), notice, () ->
                ImagePicker.takeVideo(getActivity(), null, params.getMaxDuration(), true, items -> {
                    if (CollectionUtil.isEmptyOrNull(items)) {
                        return;
                    }
                    operationSuccess(params, items, oneListener);
                }));
    }

    /**
     * Album counterpart of useCamera, with the same params.isVideo() split between the video and
     * photo pickers.
     */
    public void selectFromAlbum(MediaSelectParams params, String notice, IListener.One<List<MediaInfo>> oneListener) {
        if (params.isVideo()) {
            chooseVideoByTime(params, notice, oneListener);
        } else {
            choosePhoto(params, notice, oneListener);
        }
    }

    /**
     * Opens a multi-select album limited to images and to params.getMaxCount() items, passing
     * params.getImageMaxSize() to RedBookPresenter; the result handling mirrors takePhoto.
     */
    public void choosePhoto(MediaSelectParams params, String notice, IListener.One<List<MediaInfo>> oneListener) {
        mMyPermissionManager.requestViewAlbumPermissions(getActivity(), params.getNotice(), notice, () ->
                ImagePicker.withMulti(new RedBookPresenter(params.getImageMaxSize()))
                        .setMaxCount(params.getMaxCount())
                        .mimeTypes(MimeType.ofImage())
                        .setPreview(true)
                        .setSinglePickImageOrVideoType(true)
                        .setOriginal(true)
                        .setSelectMode(0)
                        .pick(getActivity(), items -> {
                            if (CollectionUtil.isEmptyOrNull(items))
                                return;

                            if (params.isExceptImageCrop()) {
                                loopCropImage(params.getExceptImageCropWidthHeightRatio(), items, imageCropMap -> {
                                    operationSuccess(params, imageCropMap, oneListener);
                                });
                                // Without this return, the uncropped items would also go to
                                // operationSuccess and the listener would be called twice.
                                return;
                            }
                            operationSuccess(params, items, oneListener);
                        }));
    }

    // Images already matching the wanted ratio map to themselves; the rest are cropped one by one.
    private void loopCropImage(Pair<Double, Double> wantedWidthHeight, List<ImageItem> items, IListener.One<Map<ImageItem, ImageItem>> mapListener) {
        // Pre-fills the map with images whose ratio already matches, each mapped to itself.
        Map<ImageItem, ImageItem> imageCropMap = new HashMap<>();
        for (ImageItem item : items) {
            // Compares the two ratios as doubles with exact equality, and the * 1.0 makes the
            // division floating-point. For example, a wanted 1.0 to 1.0 gives 1.0, so a 1080 by
            // 1080 image matches, while 1080 by 1920 gives 0.5625 and is sent to cropping.
            if (item.width * 1.0 / item.height == wantedWidthHeight.first * 1.0 / wantedWidthHeight.second) {
                imageCropMap.put(item, item);
            }
        }
        // When every image already matches, the listener fires at once and no crop screen opens.
        if (imageCropMap.size() == items.size()) {
            mapListener.onListen(imageCropMap);
        } else {
            loopCropImage(wantedWidthHeight, items, imageCropMap, mapListener);
        }
    }

    /**
     * Crops the remaining images one at a time. Each call opens one crop screen and recurses from
     * its callback, so the next crop starts only after the previous one finishes. The map grows by
     * one entry per round until its size equals the item count.
     */
    private void loopCropImage(Pair<Double, Double> wantedWidthHeight, List<ImageItem> items, Map<ImageItem, ImageItem> imageCropMap, IListener.One<Map<ImageItem, ImageItem>> mapListener) {
        if (imageCropMap.size() == items.size()) {
            mapListener.onListen(imageCropMap);
            return;
        }
        // Picks the first item that has no entry in the map yet.
        ImageItem item = CollectionUtil.filter(items, from -> !imageCropMap.containsKey(from)).get(0);
        CropConfig cropConfig = new CropConfig();
        // The ratio is scaled by 100 and truncated to int, so 3.0 to 4.0 becomes 300 to 400 and
        // 1.333 to 1.0 becomes 133 to 100.
        cropConfig.setCropRatio((int) (wantedWidthHeight.first * 100), (int) (wantedWidthHeight.second * 100));
        ImagePicker.crop(getActivity(), new RedBookPresenter(), cropConfig, item, iitems -> {
            // A cancelled or empty crop result keeps the original item as its own value, so that
            // item still counts as done and the loop moves on.
            imageCropMap.put(item, CollectionUtil.isEmptyOrNull(iitems) ? item : iitems.get(0));
            this.loopCropImage(wantedWidthHeight, items, imageCropMap, mapListener);
        });
    }

    /**
     * Opens a video-only album picker whose VideoChoicePresenter receives the minimum and maximum
     * duration from params. Single-pick mode is switched on exactly when params.getMaxCount() is
     * 1.
     */
    public void chooseVideoByTime(MediaSelectParams params, String notice, IListener.One<List<MediaInfo>> oneListener) {
        mMyPermissionManager.requestViewAlbumPermissions(getActivity(), params.getNotice(), notice, () ->
                ImagePicker.withMulti(new VideoChoicePresenter(params.getMinDuration(), params.getMaxDuration()))
                        .setMaxCount(params.getMaxCount())
                        .mimeTypes(MimeType.ofVideo())
                        .setPreview(true)
                        .setSinglePickImageOrVideoType(true)
                        .setVideoSinglePick(params.getMaxCount() == 1)
                        .setOriginal(true)
                        .setSelectMode(1)
                        .setShieldList(null)
                        .pick(getActivity(), items -> {
                            if (CollectionUtil.isEmptyOrNull(items))
                                return;
                            operationSuccess(params, items, oneListener);
                        }));
    }


    /**
     * Builds one MediaInfo per original-to-cropped pair: type, real path and size come from the
     * key, and the crop path comes from the value. The list follows the HashMap's entry order, not
     * the order in which items were picked. The chain is bound to the view's lifecycle, so
     * onSuccess does not run if that lifecycle ends first.
     */
    private void operationSuccess(MediaSelectParams params, Map<ImageItem, ImageItem> imageCropMap, IListener.One<List<MediaInfo>> oneListener) {
        Observable.fromIterable(imageCropMap.entrySet())
                .map(itemImageItemEntry -> {
                    MediaInfo mediaData = new MediaInfo();
                    mediaData.setType(itemImageItemEntry.getKey().isVideo() ? "video" : "image");
                    String realFilePath = mImageManager.getRealFilePath(itemImageItemEntry.getKey().getUri());
                    String originPath = realFilePath;
                    mediaData.setOriginPath(originPath);
                    if (itemImageItemEntry.getKey().isVideo()) {
                        // For videos, width, height and duration are read from the file at the
                        // resolved path rather than from the picker item.
                        IField.Four<Integer, Integer, Long, Integer> videoWHD = mVideoManager.getVideoWidthHeightDurationRotation(originPath);
                        mediaData.setWidth(videoWHD.first);
                        mediaData.setHeight(videoWHD.second);
                        mediaData.setDuration(videoWHD.third);
                    }
                    // Images take width and height from the key; for a cropped image, these are
                    // still the original's sizes.
                    if (itemImageItemEntry.getKey().isImage()) {
                        mediaData.setWidth(itemImageItemEntry.getKey().width);
                        mediaData.setHeight(itemImageItemEntry.getKey().height);
                    }
                    // For images that already matched, the value is the key itself, so this is
                    // that item's own crop URL. operationSource skips crop compression when this
                    // path is empty.
                    mediaData.setCropPath(itemImageItemEntry.getValue().getCropUrl());
                    return mediaData;
                })
                .toList()
                .compose(ReactivexCompat.singleThreadSchedule())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(new DefaultDisposableSingleObserver<List<MediaInfo>>() {
                    @Override
                    public void onSuccess(List<MediaInfo> photoDatas) {
                        super.onSuccess(photoDatas);
                        operationSource(params, photoDatas, oneListener);
                    }
                });
    }

    /**
     * Same conversion for uncropped items, keeping the picked order. No crop path is set here, so
     * operationSource falls back to the origin file for the main upload while both crop paths stay
     * null.
     */
    private void operationSuccess(MediaSelectParams params, List<ImageItem> items, IListener.One<List<MediaInfo>> oneListener) {
        Observable.fromIterable(items)
                .map(item -> {
                    MediaInfo mediaData = new MediaInfo();
                    mediaData.setType(item.isVideo() ? "video" : "image");
                    String realFilePath = mImageManager.getRealFilePath(item.getUri());
                    String originPath = realFilePath;
                    mediaData.setOriginPath(originPath);
                    if (item.isVideo()) {
                        IField.Four<Integer, Integer, Long, Integer> videoWHD = mVideoManager.getVideoWidthHeightDurationRotation(originPath);
                        mediaData.setWidth(videoWHD.first);
                        mediaData.setHeight(videoWHD.second);
                        mediaData.setDuration(videoWHD.third);
                    }
                    if (item.isImage()) {
                        mediaData.setWidth(item.width);
                        mediaData.setHeight(item.height);
                    }
                    return mediaData;
                })
                .toList()
                .compose(ReactivexCompat.singleThreadSchedule())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(new DefaultDisposableSingleObserver<List<MediaInfo>>() {
                    @Override
                    public void onSuccess(List<MediaInfo> mediaDatas) {
                        super.onSuccess(mediaDatas);
                        operationSource(params, mediaDatas, oneListener);
                    }
                });
    }

    /**
     * Runs two stages on each record, compression and then measuring and uploading, and calls the
     * listener once with the whole list when every item is done. Uploads are blocking calls made
     * inside the map steps, so items are handled one after another.
     */
    private void operationSource(MediaSelectParams params, List<MediaInfo> mediaDatas, IListener.One<List<MediaInfo>> oneListener) {
        Observable.fromIterable(mediaDatas)
                .map(mediaData -> {
                    // Images are compressed only when params asks. The origin and, if present, the
                    // crop file are both compressed to params.getImageCompressSize(). A null
                    // result leaves the compressed path unset, so later steps fall back to the
                    // uncompressed file.
                    if (mediaData.isImage() && params.isExceptImageCompress()) {
                        File file = mImageManager.compressSync(mediaData.getOriginPath(), params.getImageCompressSize());
                        if (file != null)
                            mediaData.setCompressOriginPath(file.getAbsolutePath());
                        if (!TextUtils.isEmpty(mediaData.getCropPath())) {
                            File cropFile = mImageManager.compressSync(mediaData.getCropPath(), params.getImageCompressSize());
                            if (cropFile != null)
                                mediaData.setCompressCropPath(cropFile.getAbsolutePath());
                        }
                    }
                    // Videos are compressed to the expected width and height from params; a null
                    // result leaves only the original path.
                    if (mediaData.isVideo() && params.isExceptVideoCompress()) {
                        File file = mVideoManager.compressSync(mediaData.getOriginPath(), params.getVideoExceptWidth(), params.getVideoExceptHeight(), null);
                        if (file != null) {
                            mediaData.setCompressOriginPath(file.getAbsolutePath());
                        }
                    }
                    return mediaData;
                })
                .map(mediaData -> {
                    // This branch tests params.isImage(), the request type, while the video branch
                    // below tests each record's own type.
                    if (params.isImage()) {
                        // Prefers the compressed origin. Sizes are whole kilobytes rounded down,
                        // so a 1,500-byte file gives 1.
                        File file = new File(mediaData.getCompressOriginPath() != null ? mediaData.getCompressOriginPath() : mediaData.getOriginPath());
                        mediaData.setOssOriginUrlSize(file.length() / 1024);
                        // The origin is uploaded only when params asks. Its URL can then be reused
                        // below instead of uploading the same file twice.
                        if (params.needOriginSourceUploadOss()) {
                            mediaData.setOssOriginUrl(mAliYunManager.uploadFileToHangZhou(file, null).getUrl());
                        }

                        if (params.isNeedUploadOss()) {
                            // The main upload prefers the compressed crop, then the raw crop, and
                            // falls back to the origin file when neither exists.
                            String fileToUploadPath = mediaData.getCompressCropPath() != null ? mediaData.getCompressCropPath() : mediaData.getCropPath();

                            if (fileToUploadPath != null) {
                                File fileToUpload = new File(fileToUploadPath);
                                mediaData.setOssUrl(mAliYunManager.uploadFileToHangZhou(fileToUpload, null).getUrl());
                                mediaData.setOssUrlSize(fileToUpload.length() / 1024);
                            } else {
                                // Reuses the origin URL when one was uploaded above instead of
                                // sending the same file again.
                                if (!TextUtils.isEmpty(mediaData.getOssOriginUrl())) {
                                    mediaData.setOssUrl(mediaData.getOssOriginUrl());
                                } else {
                                    mediaData.setOssUrl(mAliYunManager.uploadFileToHangZhou(file, null).getUrl());
                                }
                                mediaData.setOssUrlSize(file.length() / 1024);
                            }
                        }
                    }

                    // Video origin size always comes from the uncompressed original, whatever
                    // compression did.
                    if (mediaData.isVideo()) {
                        File file = new File(mediaData.getOriginPath());
                        mediaData.setOssOriginUrlSize(file.length() / 1024);

                        // The first frame of the original becomes the cover; if extraction fails
                        // or the file is absent, the cover fields stay unset.
                        File videoFirstFrame = mVideoManager.getVideoFirstFrame(file.getAbsolutePath());
                        if (videoFirstFrame != null && videoFirstFrame.exists())
                            mediaData.setVideoCoverOriginPath(videoFirstFrame.getAbsolutePath());

                        if (params.needOriginSourceUploadOss()) {
                            mediaData.setOssOriginUrl(mAliYunManager.uploadFileToHangZhou(file, null).getUrl());

                            if (videoFirstFrame != null && videoFirstFrame.exists())
                                mediaData.setOssVideoCoverOriginUrl(mAliYunManager.uploadFileToHangZhou(videoFirstFrame, null).getUrl());
                        }

                        // With a compressed file, the main URL, size and cover all come from the
                        // compressed video, whose own first frame is extracted and uploaded.
                        if (params.isNeedUploadOss()) {
                            if (!TextUtils.isEmpty(mediaData.getCompressOriginPath())) {
                                File fileCompressOrigin = new File(mediaData.getCompressOriginPath());
                                mediaData.setOssUrl(mAliYunManager.uploadFileToHangZhou(fileCompressOrigin, null).getUrl());
                                mediaData.setOssUrlSize(fileCompressOrigin.length() / 1024);
                                File fileCompressOriginFirstFrame = mVideoManager.getVideoFirstFrame(fileCompressOrigin.getAbsolutePath());
                                if (fileCompressOriginFirstFrame != null && fileCompressOriginFirstFrame.exists()) {
                                    mediaData.setVideoCoverPath(fileCompressOriginFirstFrame.getAbsolutePath());
                                    mediaData.setOssVideoCoverUrl(mAliYunManager.uploadFileToHangZhou(fileCompressOriginFirstFrame, null).getUrl());
                                }
                            } else {
                                // Without compression, the main fields copy the origin's URL and
                                // cover URL, uploading the original only if it was not uploaded
                                // above. Size and cover path are copied from the origin either
                                // way.
                                if (!TextUtils.isEmpty(mediaData.getOssOriginUrl())) {
                                    mediaData.setOssUrl(mediaData.getOssOriginUrl());
                                    mediaData.setOssVideoCoverUrl(mediaData.getOssVideoCoverOriginUrl());
                                } else {
                                    mediaData.setOssUrl(mAliYunManager.uploadFileToHangZhou(file, null).getUrl());

                                    if (videoFirstFrame != null && videoFirstFrame.exists())
                                        mediaData.setOssVideoCoverUrl(mAliYunManager.uploadFileToHangZhou(videoFirstFrame, null).getUrl());
                                }
                                mediaData.setOssUrlSize(mediaData.getOssOriginUrlSize());
                                mediaData.setVideoCoverPath(mediaData.getVideoCoverOriginPath());
                            }
                        }
                    }


                    return mediaData;
                })
                .toList()
                .compose(ReactivexCompat.singleThreadSchedule())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(new DefaultDisposableSingleObserver<List<MediaInfo>>(getView()) {
                    @Override
                    public void onSuccess(List<MediaInfo> photoDatas) {
                        super.onSuccess(photoDatas);
                        // The listener gets the same records, now carrying local, compressed and
                        // uploaded paths.
                        oneListener.onListen(photoDatas);
                    }
                });
    }

}
