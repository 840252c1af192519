/*
 * Handles "saveVideoToAlbum": the argument is a file path, and an existing file is handed to the
 * video manager to be saved into the system album, with "1" as the reply.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.text.TextUtils;

import com.taldetor.base.util.VideoManager;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;

/**
 * 保存视频到系统相册
 */
public class SaveVideoToAlbumCustomer extends BaseCustomer {

    private final VideoManager mVideoManager;

    public SaveVideoToAlbumCustomer(VideoManager imageManager) {
        super("saveVideoToAlbum");
        mVideoManager = imageManager;
    }

    @Override
    public void operation(String params, MethodChannel.Result result) {
        // An empty path, or a path with no file behind it, gives an empty reply and saves nothing.
        if (TextUtils.isEmpty(params) || !new File(params).exists()) {
            result.success("");
            return;
        }
        mVideoManager.saveVideoToSystemAlbum(new File(params));
        result.success("1");
    }
}
