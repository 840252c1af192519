/*
 * Adds a local image to the album on saveImageToAlbum. The args are the raw file path, not JSON,
 * and the work is done by ImageManager.insetAlbum.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.text.TextUtils;

import com.taldetor.base.util.ImageManager;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;

/**
 * 保存图片到相册
 * 方法名：saveImageToAlbum
 * 参数名：filePath
 * 1 成功
 * "" 失败
 */
public class SaveImageToAlbumCustomer extends BaseCustomer {

    private final ImageManager mImageManager;

    public SaveImageToAlbumCustomer(ImageManager imageManager) {
        super("saveImageToAlbum");
        mImageManager = imageManager;
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        if (TextUtils.isEmpty(args)) {
            result.success("");
            return;
        }

        // A path that does not exist replies "" without touching the album. A reply of "1" only
        // means the file existed and insetAlbum returned.
        File file = new File(args);
        if (!file.exists()) {
            result.success("");
            return;
        }
        mImageManager.insetAlbum(file);
        result.success("1");
    }
}
