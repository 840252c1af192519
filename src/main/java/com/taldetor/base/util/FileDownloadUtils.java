/*
 * Works out where a remote file belongs on disk (the system album directory, or the houseVideo or
 * VIDEO_BG_MUSIC disk directories) and downloads it there with FileDownloader when it is missing.
 * Each judge* method maps a URL to a local path and reports whether a download is needed.
 * downLoadFile performs a single download and reports through DownloadLisener. downloadHouseVideo
 * and downloadVideoBgMusic combine the two on a worker thread that blocks on a latch until the
 * download settles, then report once. FileManager must be injected before any judge* call, and
 * ImageManager before comproos.
 */
package com.taldetor.base.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

public class FileDownloadUtils {

    /**
     * Supplies the base directory for every judge* method, so it must be injected before they run.
     */
    @Inject
    FileManager mFileManager;
    /**
     * Read only by comproos.
     */
    @Inject
    ImageManager mImageManager;
    @Inject
    PrefManager prefManager;

    /**
     * Empty; the fields are filled later by field injection, so an instance made with plain new
     * has them null until it is injected.
     */
    @Inject
    public FileDownloadUtils() {
    }


    /**
     * Hands the file to ImageManager with a null second argument and a limit argument of 300 *
     * 1024 = 307200. Any exception is printed and swallowed, so the caller gets no signal that it
     * failed.
     */
    public void comproos(String path) {
        File file = new File(path);

        try {
            mImageManager.compress(file, null, 300 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * @Param Context 上下文
     * @Param String netUrl 网络路径
     * @param String loactionUrl 本地路径
     * @Param DownloadLisener lisener 下载回调
     *
     **/
    public void downLoadFile(Context mContext, String netUrl, String loactionUrl, DownloadLisener lisener) {
        // Runs before every download so that FileDownloader is set up with this context before
        // getImpl is used.
        FileDownloader.setup(mContext);

        // The file is written to loactionUrl, and on success the listener gets that local path,
        // not netUrl. The pending, progress and paused events are dropped, and warn is reported as
        // a failure, so the caller only sees success or failure. lisener may be null.
        FileDownloader.getImpl().create(netUrl)
                .setPath(loactionUrl)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if (lisener != null) {
                            lisener.downLoadSuccess(loactionUrl);
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        if (lisener != null) {
                            lisener.downFail();
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        if (lisener != null) {
                            lisener.downFail();
                        }
                    }
                }).start();
    }


    /**
     * downLoadFile calls one of these for each finished task, from completed, or from error or warn.
     */
    public interface DownloadLisener {

        /**
         * Receives loactionUrl from downLoadFile, and the resolved local path (or null for an
         * empty URL) from downloadHouseVideo and downloadVideoBgMusic.
         */
        void downLoadSuccess(String filePath);

        /**
         * Carries no cause, because error and warn both end here.
         */
        void downFail();
    }


    /*
     * 获取本地系统相册目录是否已有该文件
     *
     * return true:表示需要下载 false:表示不需要下载,本地有文件直接使用
     *
     *
     * */
    public Pair<Boolean, String> judgeLocalPath(String url) {
        String localPath;

        // A string counts as remote only if it is non-empty and contains "http" anywhere. Anything
        // else, including null and local paths, comes back unchanged with false.
        if (!TextUtils.isEmpty(url) && url.contains("http")) {

            //获取网络文件路径
            Uri uri = Uri.parse(url);

            //提取的文件名称
            String videoName = uri.getPath();

            //组合文件路径
            localPath = String.format("%s%s", mFileManager.getSystemAlbumPath(), videoName);

            // Example: a URL whose path is /pic/a.jpg maps to the album path followed by
            // /pic/a.jpg. The query and fragment are not part of getPath, so URLs that differ only
            // there map to the same file.
            File file = new File(localPath);

            //本地文件已存在,不需要下载
            if (file.exists()) {

                // An existing file is reused without any check of its size or content.
                return new Pair<>(false, localPath);

            } else {
                //需要下载
                return new Pair<>(true, localPath);
            }


        } else {


            //不是网络地址,直接使用原路径
            return new Pair<>(false, url);

        }

    }








    /**
     * 获取本地系统目录是否有视频  houseVideo
     *
     * @return true:表示需要下载 false:表示不需要下载,本地有文件直接使用
     */
    public Pair<Boolean, String> judgeVideoLocalPath(String url) {
        String localPath;

        // Same rule as judgeLocalPath, but with FileManager's houseVideo disk directory as the
        // base. For the same URL it gives the same pair as judgeHouseVideoLocalPath.
        if (!TextUtils.isEmpty(url) && url.contains("http")) {

            //获取网络文件路径
            Uri uri = Uri.parse(url);

            //提取的文件名称
            String videoName = uri.getPath();

            //组合文件路径
            localPath = String.format("%s%s", mFileManager.getDiskFileDir("houseVideo"), videoName);

            File file = new File(localPath);

            //本地文件已存在,不需要下载
            if (file.exists()) {

                return new Pair<>(false, localPath);

            } else {
                //需要下载
                return new Pair<>(true, localPath);
            }


        } else {


            //不是网络地址,直接使用原路径
            return new Pair<>(false, url);

        }

    }






    /**
     * 下载视频
     *
     * @param context
     * @param netUrl
     * @param downloadLisener
     */
    public void downloadHouseVideo(Context context, String netUrl, DownloadLisener downloadLisener) {

        // One-element arrays let the lambda and the download callbacks write values that the
        // worker thread reads after await. downloadFlag stays true unless downFail runs.
        boolean[] downloadFlag = {true};

        // Stays null when netUrl is empty, so the listener then gets downLoadSuccess(null).
        String[] path = {null};

        new Thread(() -> {
            // The count is one, and each branch below counts down exactly once, either at once or
            // from a download callback. So await returns once the download settles, or immediately
            // when nothing has to be fetched.
            CountDownLatch mCountDownLatch = new CountDownLatch(1);


            if (!TextUtils.isEmpty(netUrl)) {
                //下载视频
                Pair<Boolean, String> pair = judgeHouseVideoLocalPath(netUrl,context);

                // Set before any download starts, so success reports the local target path, or the
                // original string when it was not treated as remote.
                path[0] = pair.second;

                if (pair.first) {
                    //true 需要下载视频
                    downLoadFile(context, netUrl, pair.second, new FileDownloadUtils.DownloadLisener() {
                        @Override
                        public void downLoadSuccess(String filePath) {
                            //下载成功
                            mCountDownLatch.countDown();
                        }

                        @Override
                        public void downFail() {
                            //下载失败
                            downloadFlag[0] = false;
                            mCountDownLatch.countDown();

                        }
                    });
                } else {
                    //不需要下载视频,直接使用本地缓存   false 不需要下载视频
                    mCountDownLatch.countDown();
                }


            } else {
                //不需要下载视频,因为传递的地址为空
                mCountDownLatch.countDown();
            }


            try {
                // Blocks this worker thread, not the caller. If it is interrupted, it falls
                // through and reports with the flag as it stands at that moment.
                mCountDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


            // The caller's listener runs on this worker thread, once per call.
            if (downloadLisener != null) {
                if (downloadFlag[0]) {
                    downloadLisener.downLoadSuccess(path[0]);
                } else {
                    downloadLisener.downFail();

                }
            }


        }).start();

    }






    /**
     * 获取本地系统目录是否有视频  houseVideo
     *
     * @return true:表示需要下载 false:表示不需要下载,本地有文件直接使用
     */
    public Pair<Boolean, String> judgeHouseVideoLocalPath(String url,Context mContext) {
        // Maps the URL exactly as judgeVideoLocalPath does, under the houseVideo directory.
        String localPath;

        if (!TextUtils.isEmpty(url) && url.contains("http")) {

            //获取网络文件路径
            Uri uri = Uri.parse(url);

            //提取的文件名称
            String videoName = uri.getPath();

            //组合文件路径
            localPath = String.format("%s%s", mFileManager.getDiskFileDir("houseVideo"), videoName);

            File file = new File(localPath);

            //本地文件已存在,不需要下载
            if (file.exists()) {

                return new Pair<>(false, localPath);

            } else {
                //需要下载
                return new Pair<>(true, localPath);
            }


        } else {


            //不是网络地址,直接使用原路径
            return new Pair<>(false, url);

        }

    }






    /**
     * 下载视频背景音乐
     *
     * @param context
     * @param netUrl
     * @param downloadLisener
     */
    public void downloadVideoBgMusic(Context context, String netUrl, DownloadLisener downloadLisener) {

        // Same flow as downloadHouseVideo, except that the target path comes from
        // judgeVideoBgMusicLocalPath under the VIDEO_BG_MUSIC directory.
        boolean[] downloadFlag = {true};

        String[] path = {null};

        new Thread(() -> {
            CountDownLatch mCountDownLatch = new CountDownLatch(1);


            if (!TextUtils.isEmpty(netUrl)) {
                //下载背景音乐
                Pair<Boolean, String> pair = judgeVideoBgMusicLocalPath(netUrl,context);

                path[0] = pair.second;

                if (pair.first) {
                    //true 需要下载
                    downLoadFile(context, netUrl, pair.second, new FileDownloadUtils.DownloadLisener() {
                        @Override
                        public void downLoadSuccess(String filePath) {
                            //下载成功
                            mCountDownLatch.countDown();
                        }

                        @Override
                        public void downFail() {
                            //下载失败
                            downloadFlag[0] = false;
                            mCountDownLatch.countDown();

                        }
                    });
                } else {
                    //不需要下载,直接使用本地缓存   false 不需要下载
                    mCountDownLatch.countDown();
                }


            } else {
                //不需要下载,因为传递的地址为空
                mCountDownLatch.countDown();
            }


            try {
                mCountDownLatch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


            if (downloadLisener != null) {
                if (downloadFlag[0]) {
                    downloadLisener.downLoadSuccess(path[0]);
                } else {
                    downloadLisener.downFail();

                }
            }


        }).start();

    }






    /**
     * 获取本地系统目录是否有背景音乐  VIDEO_BG_MUSIC
     *
     * @return true:表示需要下载 false:表示不需要下载,本地有文件直接使用
     */
    public Pair<Boolean, String> judgeVideoBgMusicLocalPath(String url, Context mContext) {
        // Same rule as judgeLocalPath, with the VIDEO_BG_MUSIC disk directory as the base.
        String localPath;

        if (!TextUtils.isEmpty(url) && url.contains("http")) {

            //获取网络文件路径
            Uri uri = Uri.parse(url);

            //提取的文件名称
            String videoName = uri.getPath();

            //组合文件路径
            localPath = String.format("%s%s", mFileManager.getDiskFileDir("VIDEO_BG_MUSIC"), videoName);

            File file = new File(localPath);

            //本地文件已存在,不需要下载
            if (file.exists()) {

                return new Pair<>(false, localPath);

            } else {
                //需要下载
                return new Pair<>(true, localPath);
            }


        } else {


            //不是网络地址,直接使用原路径
            return new Pair<>(false, url);

        }

    }


}
