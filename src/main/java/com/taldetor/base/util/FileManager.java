package com.taldetor.base.util;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 文件管理：缓存/文件目录、对象文件、下载
 * <p>
 * Directory names are the {@link com.taldetor.base.model.annotation.DiskCacheName} constants or
 * any other folder name; "" means the root of the area. Every directory is created on request.
 */
@Singleton
public class FileManager {

    /**
     * Set by FileManager_MembersInjector after construction, so it is null inside constructors.
     */
    @Inject
    PrefManager prefManager;

    protected final Context context;

    @Inject
    public FileManager(Application context) {
        this.context = context;
    }

    /**
     * 缓存目录：外部存储的应用缓存目录，不可用时为内部缓存目录。The system may clear it.
     */
    public File getDiskCacheDir(String dirName) {
        File root = isExternalStorageMounted() ? context.getExternalCacheDir() : null;
        if (root == null) root = context.getCacheDir();
        return makeDir(root, dirName);
    }

    /**
     * 文件目录：内部存储的应用文件目录，只有本应用可读
     */
    public File getDiskFileDir(String dirName) {
        return makeDir(context.getFilesDir(), dirName);
    }

    /**
     * 存储目录：外部存储的应用文件目录，不可用时同 {@link #getDiskFileDir(String)}
     */
    public File getStorageDiskFileDir(String dirName) {
        File root = isExternalStorageMounted() ? context.getExternalFilesDir(null) : null;
        return root == null ? getDiskFileDir(dirName) : makeDir(root, dirName);
    }

    /**
     * 系统相册目录 DCIM/Camera, without a trailing separator
     */
    public String getSystemAlbumPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * A new name for each call, e.g. getFileName("thumbnail", "jpg") gives
     * "thumbnail_1700000000000.jpg".
     */
    public String getFileName(String prefix, String extension) {
        return prefix + "_" + System.currentTimeMillis() + "." + extension;
    }

    public void saveBitmap(Bitmap bitmap, String path) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        }
    }

    public boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /********************* 对象文件 ***********************/
    /**
     * Writes the object with Java serialization to fileName in the internal file directory. The
     * object and everything it holds must be Serializable; lists such as ArrayList are.
     */
    public void saveObject(Object object, String fileName) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getObjectFile(fileName)))) {
            out.writeObject(object);
        }
    }

    /**
     * The object saved under fileName, or null when there is none or it cannot be read (for
     * example after its class changed).
     */
    @SuppressWarnings("unchecked")
    public <T> T readObject(String fileName) {
        File file = getObjectFile(fileName);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (T) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void deleteObjectFile(String fileName) {
        File file = getObjectFile(fileName);
        if (file.exists()) file.delete();
    }

    private File getObjectFile(String fileName) {
        return new File(context.getFilesDir(), fileName);
    }

    /********************* 下载 ***********************/
    /**
     * Downloads url synchronously into the dirName file directory, named after the last path
     * segment of the url; call it off the main thread. An existing file of that name is replaced.
     *
     * @param progressListener (bytes so far, total bytes or -1 when unknown), may be null
     * @param failListener     called when the download fails, may be null
     * @return the file, or null when the download failed
     */
    public File downLoadFile(String url, String dirName, IListener.Two<Integer, Integer> progressListener, IListener.Zero failListener) {
        String name = Uri.parse(url).getLastPathSegment();
        if (name != null) name = new File(name).getName();
        if (TextUtils.isEmpty(name) || ".".equals(name) || "..".equals(name)) name = getFileName(dirName, "tmp");
        File target = new File(getDiskFileDir(dirName), name);
        File temp = new File(target.getAbsolutePath() + ".download");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            int total = connection.getContentLength();
            try (InputStream in = new BufferedInputStream(connection.getInputStream());
                 OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                int soFar = 0;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    soFar += read;
                    if (progressListener != null) progressListener.onListen(soFar, total);
                }
            }
            if (target.exists()) target.delete();
            if (!temp.renameTo(target)) throw new IOException("Cannot move " + temp + " to " + target);
            return target;
        } catch (Exception e) {
            e.printStackTrace();
            temp.delete();
            if (failListener != null) failListener.onListen();
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private static File makeDir(File root, String dirName) {
        File dir = TextUtils.isEmpty(dirName) ? root : new File(root, dirName);
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }
}
