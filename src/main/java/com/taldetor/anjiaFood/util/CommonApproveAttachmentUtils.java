/*
 * Helpers for picking attachments. needFilter rejects a file name unless its extension is in a
 * fixed lowercase allow-list, and getPath passes the Uri-to-path lookup to the App instance's
 * image manager.
 */
package com.taldetor.anjiaFood.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.taldetor.App;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * 附件上传帮助类
 */
public class CommonApproveAttachmentUtils {

    /**
     * 支持上传的附件格式
     */
    private static final Set<String> SUPPORT_TYPES = new HashSet<>(Arrays.asList(
            "doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt",
            "png", "jpg", "jpeg", "gif", "tiff", "bmp", "ico", "svg",
            "mp4", "m4v", "wmv", "avi", "rmvb",
            "wav", "caf", "mp3", "m4a", "aac", "ac3",
            "zip", "rar", "7z"));

    private CommonApproveAttachmentUtils() {
    }

    /**
     * 是否需要过滤（不支持上传的格式）
     *
     * @param fileName 文件名
     * @return true 不支持
     */
    public static boolean needFilter(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return true;
        }
        int index = fileName.lastIndexOf('.');
        // A name with no dot, or one that ends with a dot such as "report.", has no extension and
        // is filtered.
        if (index < 0 || index == fileName.length() - 1) {
            return true;
        }
        // Only the text after the last dot counts, and it is lowercased with Locale.ROOT so case
        // and device locale make no difference. For example, "a.tar.ZIP" gives "zip" and passes,
        // while "a.zip.exe" gives "exe" and is filtered.
        return !SUPPORT_TYPES.contains(fileName.substring(index + 1).toLowerCase(Locale.ROOT));
    }

    /**
     * 获取uri对应的文件路径，见 ImageManager.getRealFilePath
     *
     * @return 文件路径，获取失败时为null
     */
    public static String getPath(Context context, Uri uri) {
        return App.getInstance().getImageManager().getRealFilePath(uri);
    }
}
