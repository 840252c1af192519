package com.taldetor.anjiaFood.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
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
        if (index < 0 || index == fileName.length() - 1) {
            return true;
        }
        return !SUPPORT_TYPES.contains(fileName.substring(index + 1).toLowerCase(Locale.ROOT));
    }

    /**
     * 获取uri对应的文件路径
     * 媒体库中能直接读取的文件返回其路径，否则（如文档提供者的uri）复制到缓存目录后返回副本路径
     *
     * @return 文件路径，获取失败时为null
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        String dataPath = queryColumn(resolver, uri, MediaStore.MediaColumns.DATA);
        if (!TextUtils.isEmpty(dataPath) && new File(dataPath).canRead()) {
            return dataPath;
        }
        String displayName = queryColumn(resolver, uri, OpenableColumns.DISPLAY_NAME);
        if (TextUtils.isEmpty(displayName)) {
            displayName = String.valueOf(System.currentTimeMillis());
        }
        File dir = new File(context.getCacheDir(), "attachment");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, new File(displayName).getName());
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String queryColumn(ContentResolver resolver, Uri uri, String column) {
        try (Cursor cursor = resolver.query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
