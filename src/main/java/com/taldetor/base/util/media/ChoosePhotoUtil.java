/*
 * Wraps the ImagePicker library's multi-select picker behind a lazily created shared instance.
 * Each entry point sets up the picker builder in its own way (presenter, count limit, MIME types,
 * select mode, video options), then opens it from the given Activity. On completion, the picked
 * ImageItems become a list of Uris passed to the caller's CallBack. An empty or null selection
 * returns early, so the callback is never called in that case.
 */
package com.taldetor.base.util.media;

import android.app.Activity;
import android.net.Uri;

import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.VideoChoicePresenter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ChoosePhotoUtil {
    private static ChoosePhotoUtil choosePhotoUtil;

    /**
     * Creates the instance on first use; the class has no instance fields, so every caller shares
     * a stateless object.
     */
    public static ChoosePhotoUtil getInstance() {
        if (choosePhotoUtil == null) {
            choosePhotoUtil = new ChoosePhotoUtil();
        }
        return choosePhotoUtil;
    }

    /**
     * Photo picking with RedBookPresenter and select mode 0. maxSize caps the number of items and
     * mimeType limits which files are listed.
     */
    public void choosePhoto(
            Activity activity, int maxSize, Set<MimeType> mimeType,
            CallBack callBack
    ) {
        ImagePicker.withMulti(new RedBookPresenter())//指定presenter
                .setMaxCount(maxSize)//设置选择照片的数量
                .mimeTypes(mimeType)
                // 设置在内部显示照片
                .setPreview(true)
                .setSinglePickImageOrVideoType(true)
                .setOriginal(true)
                .setSelectMode(0)
                .pick(activity, items -> {
                    // A cancelled or empty pick ends here, so callers must not wait for the
                    // callback to fire.
                    if (CollectionUtil.isEmptyOrNull(items)) return;
                    List<Uri> uris = new ArrayList<>();
                    for (ImageItem item : items) {
                        uris.add(item.getUri());
                    }
                    callBack.call(uris);
                });
    }

    /**
     * Video picking with a VideoChoicePresenter built from min and max, and select mode 1. Video
     * single pick is turned on only when maxSize is exactly 1.
     */
    public void chooseVideoByTime(
            Activity activity, int maxSize, Set<MimeType> mimeType,
            int min, int max,
            CallBack callBack
    ) {
        ImagePicker.withMulti(new VideoChoicePresenter(min, max))
                .setMaxCount(maxSize)//设置选择照片的数量
                .mimeTypes(mimeType)
                .setPreview(true)
                .setSinglePickImageOrVideoType(true)
                .setVideoSinglePick(maxSize == 1)
                .setOriginal(true)
                .setSelectMode(1)
                .pick(activity, items -> {
                    if (CollectionUtil.isEmptyOrNull(items)) return;
                    List<Uri> uris = new ArrayList<>();
                    for (ImageItem item : items) {
                        uris.add(item.getUri());
                    }
                    callBack.call(uris);
                });
    }

    /**
     * Here maxVideoSize only acts as a flag: any positive value turns on video single pick. Videos
     * shorter than 2000L are not allowed.
     */
    public void choosePhoto(
            Activity activity, int maxSize, int maxVideoSize, Set<MimeType> mimeType,
            CallBack callBack
    ) {
        ImagePicker.withMulti(new RedBookPresenter())//指定presenter
                .setMaxCount(maxSize)//设置选择照片的数量
                .mimeTypes(mimeType)
                // 设置在内部显示照片
                .setPreview(true)
                .setOriginal(true)
                .setSelectMode(0)
                .setVideoSinglePick(maxVideoSize > 0)
                .setMinVideoDuration(2000L)
                .pick(activity, new OnImagePickCompleteListener() {
                    // Same Uri conversion as the lambda callbacks above, written as an anonymous
                    // listener.
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if (CollectionUtil.isEmptyOrNull(items)) return;
                        List<Uri> uris = new ArrayList<>();
                        for (ImageItem item : items) {
                            uris.add(item.getUri());
                        }
                        callBack.call(uris);
                    }
                });
    }



    /**
     * Receives the Uris in the order the picker returns the items; it is never called with an
     * empty list.
     */
    public interface CallBack {
        void call(List<Uri> uris);
    }
}
