package com.taldetor.base.util;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 图片管理：压缩、保存、相册、路径转换
 */
@Singleton
public class ImageManager extends FileManager {

    /**
     * Size limit used by {@link #compress(File)}, in bytes.
     */
    private static final int DEFAULT_MAX_SIZE = 300 * 1024;
    /**
     * Longest side a compressed image is decoded at, in pixels.
     */
    private static final int MAX_SIDE = 1920;

    @Inject
    public ImageManager(Application context) {
        super(context);
    }

    /********************* 压缩 ***********************/
    public File compress(File file) throws IOException {
        return compress(file, null, DEFAULT_MAX_SIZE);
    }

    /**
     * Re-encodes an image as JPEG until it is at most maxSize bytes, lowering the quality in steps
     * of 10 down to 10. Its longest side is first reduced to about {@link #MAX_SIDE} and the EXIF
     * rotation is applied, since the new file carries no EXIF.
     *
     * @param targetFile where to write, or null for a new file in the "image" cache directory
     * @return the source itself when it is already small enough or is not a readable image,
     * otherwise the compressed file
     */
    public File compress(File file, File targetFile, int maxSize) throws IOException {
        if (file.length() <= maxSize) return file;
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        while (side / (sampleSize * 2) >= MAX_SIDE) sampleSize *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) return file;
        bitmap = rotate(bitmap, getExifDegree(path));

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        while (output.size() > maxSize && quality > 10) {
            quality -= 10;
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        bitmap.recycle();
        if (targetFile == null) targetFile = new File(getDiskCacheDir("image"), getFileName("compress", "jpg"));
        try (OutputStream out = new FileOutputStream(targetFile)) {
            output.writeTo(out);
        }
        return targetFile;
    }

    /**
     * @param maxSize size limit in KB
     * @return the compressed (or unchanged) file, or null when compressing failed
     */
    public File compressSync(String path, int maxSize) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) return null;
        try {
            return compress(new File(path), null, maxSize * 1024);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int getExifDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (degree == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (rotated != bitmap) bitmap.recycle();
        return rotated;
    }

    /********************* Bitmap ***********************/
    /**
     * JPEG bytes at quality 100
     */
    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        return output.toByteArray();
    }

    /**
     * A fixed name, e.g. "shareTemp.jpg", so repeated saves overwrite one file.
     */
    public String getJPEGFileName(String name) {
        return name + ".jpg";
    }

    /**
     * Saves the bitmap as JPEG; false when writing failed.
     */
    public boolean saveFileForBitmap(Bitmap bitmap, String path, int quality) {
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Saves the bitmap as a new JPEG in the "image" cache directory, named from the given prefix.
     *
     * @return the file, or null when saving failed
     */
    public File saveBitmapToFile(Bitmap bitmap, String name) {
        File file = new File(getDiskCacheDir("image"), getFileName(name, "jpg"));
        return saveFileForBitmap(bitmap, file.getAbsolutePath(), 100) ? file : null;
    }

    public Bitmap getBitmapFromFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Scales the bitmap to fit within width x height, keeping its aspect ratio.
     */
    public Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /********************* 文件 ***********************/
    /**
     * Decodes a data url such as "data:image/png;base64,...." into a new file in the "image" cache
     * directory.
     *
     * @return the file, or null when the text is not such a data url
     */
    public File base64ToImageFile(String dataUrl) {
        int comma = dataUrl == null ? -1 : dataUrl.indexOf(',');
        if (comma < 0) return null;
        String header = dataUrl.substring(0, comma);
        String extension = "jpg";
        int slash = header.indexOf('/');
        int semicolon = header.indexOf(';');
        if (slash >= 0 && semicolon > slash) extension = header.substring(slash + 1, semicolon);
        File file = new File(getDiskCacheDir("image"), getFileName("base64", extension));
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(Base64.decode(dataUrl.substring(comma + 1), Base64.DEFAULT));
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 下载图片文件 into the "image" file directory; see {@link #downLoadFile}.
     */
    public File downLoadImageFile(String url, IListener.Two<Integer, Integer> progressListener, IListener.Zero downFailListener) {
        return downLoadFile(url, "image", progressListener, downFailListener);
    }

    /**
     * A file Uri for a new video in the "video" storage directory.
     */
    public Uri getCameraVideoUri() {
        return Uri.fromFile(new File(getStorageDiskFileDir("video"), getFileName("VID", "mp4")));
    }

    /**
     * File path of a file or content Uri. Content that has no file path of its own (for example
     * from a document picker) is copied into the "image" cache directory first.
     *
     * @return the path, or null when the Uri cannot be read
     */
    public String getRealFilePath(Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) return null;
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String path = cursor.getString(dataIndex);
                    if (!TextUtils.isEmpty(path) && new File(path).canRead()) return path;
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) name = cursor.getString(nameIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name != null) name = new File(name).getName();
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) name = getFileName("content", "tmp");
        File copy = new File(getDiskCacheDir("image"), name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            copyStream(in, out);
            return copy.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /********************* 相册 ***********************/
    /**
     * 保存图片至系统相册 (DCIM/Camera). The file itself stays where it is; a copy goes to the album.
     */
    public void insetAlbum(File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mimeType == null) mimeType = "image/jpeg";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Camera");
                ContentResolver resolver = context.getContentResolver();
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) return;
                try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
                    copyStream(in, out);
                }
            } else {
                File target = new File(getSystemAlbumPath(), file.getName());
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                    copyStream(in, out);
                }
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void copyStream(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
