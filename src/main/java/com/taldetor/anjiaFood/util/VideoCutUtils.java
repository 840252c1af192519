/*
 * Runs ffmpeg commands on HLS and MP4 files. cutVideoMp4ToM3u8 splits an MP4 into 10-second
 * MPEG-TS segments plus an m3u8 playlist beside the source; getM3u8ToTsList and deleteM3u8 read
 * that playlist to list or delete the segments. downloadM3u8ToMp4 joins a playlist into an MP4 and
 * saves it to the album, and changeHeaderText remuxes with faststart. These three command methods
 * report progress and an end result to a CutVideoMp4ToM3u8Listener, returning the output path when
 * the output was produced and the input path otherwise. Commands are split on single spaces, so
 * paths containing spaces break apart.
 */
package com.taldetor.anjiaFood.util;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.pelvera.ffmpeg.main.utils.FFmpegKit;
import com.taldetor.App;
import com.taldetor.base.util.BuglyExceptionUtils;
import com.taldetor.base.util.FileManager;
import com.taldetor.base.util.FileSizeUtils;
import com.taldetor.base.util.ImageManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoCutUtils {
    public static final boolean CUT_VIDEO_TO_M3U8 = false;

    //视频切割监听
    public interface CutVideoMp4ToM3u8Listener {
        //视频结束切割
        void onEnd(int resultCode, String resultMsg);

        //切割进度
        void onProgress(int current, int total);
    }

    /**
     * Injected after construction by VideoCutUtils_MembersInjector. downloadM3u8ToMp4 gets its
     * camera video Uri and file path from here.
     */
    @Inject
    ImageManager mImageManager;
    /**
     * Deletes segments, playlists, and the source file replaced by changeHeaderText.
     */
    @Inject
    FileManager mFileManager;
    /**
     * Receives a custom exception when changeHeaderText ends without a usable output file.
     */
    @Inject
    BuglyExceptionUtils mBuglyExceptionUtils;

    private Context mContext;

    /**
     * Only the Application comes through the constructor; the three injected fields stay null
     * until field injection runs.
     */
    @Inject
    public VideoCutUtils(Application application) {
        mContext = application;
    }

    /**
     * 视频切割
     *
     * @param sourcePath 源文件
     * @param listener   监听
     **/
    public void cutVideoMp4ToM3u8(String sourcePath, CutVideoMp4ToM3u8Listener listener) {
        //输出文件
        //原始mp4地址去掉后缀名加上m3u8
        String targetPath = String.format("%s%s", sourcePath.substring(0, sourcePath.lastIndexOf(".") + 1), "m3u8");
        // Segment names reuse the source base name, e.g. /v/clip.mp4 gives playlist /v/clip.m3u8
        // and segments /v/clip-course-0000.ts, /v/clip-course-0001.ts. The stream is copied, and
        // h264_mp4toannexb gives H.264 the Annex B form MPEG-TS uses. The path must contain a dot,
        // otherwise substring with index -1 throws.
        String command1 = "ffmpeg -i " + sourcePath + " -f segment -segment_time 10 -segment_format mpegts -segment_list " + targetPath + " -c copy -bsf:v h264_mp4toannexb -map 0 " + String.format("%s%s", sourcePath.substring(0, sourcePath.lastIndexOf(".")), "-")
                + "course-%04d.ts";
        FFmpegKit.execute(command1.split(" "), new FFmpegKit.OnHandleListener() {
            @Override
            public void onBegin() {
                Log.e("TAG", "onBegin: ");
            }

            @Override
            public void onMsg(String msg) {
                Log.e("TAG", "onMsg: " + msg);
            }

            @Override
            public void onProgress(int current, int total) {
                Log.e("TAG", "onProgress: " + current + "/" + total);
                if (listener != null) {
                    listener.onProgress(current, total);
                }
            }

            @Override
            public void onEnd(int resultCode, String resultMsg) {
                long endTime = System.currentTimeMillis();
                Log.e("ttttttttttttt", "endTime: " + endTime);

                // The result code is passed on unchanged. Success is judged only by whether the
                // playlist file exists, with the source path reported when it does not.
                if (listener != null) {
                    File file = new File(targetPath);
                    if (file.exists()) {
                        listener.onEnd(resultCode, targetPath);
                    } else {
                        listener.onEnd(resultCode, sourcePath);
                    }
                }
            }
        });
    }

    //解析m3u8
    public List<String> getM3u8ToTsList(String path) {
        // The playlist's directory, including the trailing slash, is prefixed to each segment
        // name, so segment entries are treated as relative names.
        String srcPath = path.substring(0, path.lastIndexOf("/") + 1);
        List<String> listTs = new ArrayList<>();
        try {
            FileInputStream fis = new FileInputStream(path);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String line = "";
            while ((line = br.readLine()) != null) {
                // 根据m3u8标准
                if (line.startsWith("#EXTINF:")) {
                    // The parsed duration is discarded. A line without a comma or with a
                    // non-numeric duration throws StringIndexOutOfBoundsException or
                    // NumberFormatException, and the IOException handler does not catch either.
                    Double.parseDouble(line.substring(8, line.indexOf(",")));

                    // The line after #EXTINF names the segment, e.g. clip-course-0000.ts read from
                    // /v/clip.m3u8 becomes /v/clip-course-0000.ts.
                    String realPath = String.format("%s%s", srcPath, br.readLine());
                    listTs.add(realPath);
                }
            }
            br.close();
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On IOException, the segments read so far are returned, so a missing playlist gives an
        // empty list.
        return listTs;
    }

    public void deleteM3u8(String m3u8Path) {
        // Deletes every listed segment that exists, then the playlist itself. The playlist is
        // deleted even when reading it failed with IOException.
        String srcPath = m3u8Path.substring(0, m3u8Path.lastIndexOf("/") + 1);
        try {
            FileInputStream fis = new FileInputStream(m3u8Path);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String line = "";
            while ((line = br.readLine()) != null) {
                // 根据m3u8标准
                if (line.startsWith("#EXTINF:")) {
                    Double.parseDouble(line.substring(8, line.indexOf(",")));

                    String realPath = String.format("%s%s", srcPath, br.readLine());
                    if (new File(realPath).exists()) {
                        mFileManager.deleteFile(realPath);
                    }
                }
            }
            br.close();
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        mFileManager.deleteFile(m3u8Path);
    }

    //m3u8转mp4
    public void downloadM3u8ToMp4(String m3u8Path, CutVideoMp4ToM3u8Listener listener) {
        // The output goes to a new camera video location from mImageManager, turned into a file
        // path for ffmpeg.
        Uri fileUri = mImageManager.getCameraVideoUri();
        String targetPath = mImageManager.getRealFilePath(fileUri);

        //ffmpeg -i 4/video.m3u8 -bsf:a aac_adtstoasc -vcodec copy -c copy -crf 50 output.mp4
        String command = "ffmpeg -i " + m3u8Path + " -bsf:a aac_adtstoasc -vcodec copy -c copy -crf 50 " + targetPath;
        // aac_adtstoasc rewrites the ADTS AAC audio from the TS segments into the form an MP4
        // container stores. Streams are copied, not re-encoded.
        FFmpegKit.execute(command.split(" "), new FFmpegKit.OnHandleListener() {
            @Override
            public void onBegin() {
                Log.e("TAG", "onBegin: ");
            }

            @Override
            public void onMsg(String msg) {
                Log.e("TAG", "onMsg: " + msg);
            }

            @Override
            public void onProgress(int current, int total) {
                Log.e("TAG", "onProgress: " + current + "/" + total);
                if (listener != null) {
                    listener.onProgress(current, total);
                }
            }

            @Override
            public void onEnd(int resultCode, String resultMsg) {
                long endTime = System.currentTimeMillis();
                Log.e("ttttttttttttt", "endTime: " + endTime);

                if (listener != null) {
                    File file = new File(targetPath);
                    // Saving to the album needs an existing output file. Without one, the m3u8
                    // path comes back with the result code.
                    if (file.exists()) {
                        App.getInstance().getVideoManager().saveVideoToSystemAlbum(file);
                        listener.onEnd(resultCode, targetPath);
                    } else {
                        listener.onEnd(resultCode, m3u8Path);
                    }
                }
            }
        });
    }

    /**
     * 视频头文件移位置
     *
     * @param sourcePath 源文件
     * @param listener   监听
     **/
    public void changeHeaderText(String sourcePath, CutVideoMp4ToM3u8Listener listener) {
        //输出文件
        String targetPath = String.format("%s/%s.mp4", App.getInstance().getVideoManager().getVideoDirPath(), System.currentTimeMillis());

        // +faststart moves the MP4 index to the front so playback can start before the whole file
        // is read. Streams are copied, and the output is named from the current time in
        // milliseconds inside the video directory.
        String command1 = "ffmpeg -i " + sourcePath + " -c copy -movflags +faststart " + targetPath;
        FFmpegKit.execute(command1.split(" "), new FFmpegKit.OnHandleListener() {
            @Override
            public void onBegin() {
                Log.e("TAG", "onBegin: ");
            }

            @Override
            public void onMsg(String msg) {
                Log.e("TAG", "onMsg: " + msg);
            }

            @Override
            public void onProgress(int current, int total) {
                Log.e("TAG", "onProgress: " + current + "/" + total);
                if (listener != null) {
                    listener.onProgress(current, total);
                }
            }

            @Override
            public void onEnd(int resultCode, String resultMsg) {
                long endTime = System.currentTimeMillis();
                Log.e("ttttttttttttt", "endTime: " + endTime);

                if (listener != null) {
                    // The int cast truncates, so a size that truncates to 0 counts as a failed
                    // output.
                    int originSize = (int) FileSizeUtils.getFileOrFilesSize(targetPath, 3);

                    File file = new File(targetPath);
                    // Only an existing, non-empty output replaces the source: the source is
                    // deleted and the new path reported. The result code is not checked.
                    if (file.exists() && originSize > 0) {
                        mFileManager.deleteFile(sourcePath);
                        listener.onEnd(resultCode, targetPath);
                    } else {
                        // The untouched source path is reported, and a custom exception carrying
                        // the size goes to mBuglyExceptionUtils.
                        listener.onEnd(resultCode, sourcePath);
                        Exception ex = new Exception("命令执行成功，文件异常，文件大小为" + originSize);
                        mBuglyExceptionUtils.collectCustomException(ex);
                    }
                }
            }
        });
    }

}
