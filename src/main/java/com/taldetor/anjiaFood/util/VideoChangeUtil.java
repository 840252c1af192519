/*
 * Reads video properties and passes them on through a repository. getVideoMetadata runs an ffprobe
 * query synchronously, blocking on a latch until a probe callback arrives, and caches the text per
 * path in mVideoMetadataMap. getVideoInfo uses MediaMetadataRetriever on an Rx chain to read
 * width, height, bitrate, frame rate, duration and file size into VideoInfo objects. All
 * updateVideoFeature overloads lead into the list version. The UploadVideoModel overload first
 * runs getVideoInfo, and the list version sends each body that has a video URL to
 * mCommonRepository, which must already be injected.
 */
package com.taldetor.anjiaFood.util;

import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.pelvera.ffmpeg.main.utils.FFmpegKit;
import com.taldetor.anjiaFood.ui.common.model.VideoInfo;
import com.taldetor.base.net.repository.CommonRepository;
import com.taldetor.base.reactivex.DefaultDisposableSingleObserver;
import com.taldetor.base.reactivex.ReactivexCompat;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.base.util.FileSizeUtils;
import com.taldetor.base.util.StringUtil;
import com.taldetor.upload.body.CreateHouseVideoBody;
import com.taldetor.upload.model.UploadVideoModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

public class VideoChangeUtil {
    private static final String TAG = "VideoChangeUtil";

    /**
     * Cache of probe output keyed by video path. Once a path has any entry, later calls return
     * that entry without probing again, even if it is the empty string written by onMsg.
     */
    private final Map<String, String> mVideoMetadataMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Field-injected by VideoChangeUtil_MembersInjector after the empty constructor runs, so it is
     * null until then.
     */
    @Inject
    CommonRepository mCommonRepository;

    @Inject
    public VideoChangeUtil() {
    }

    /**
     * 获取视频信息
     *
     * @param videoPath 视频地址
     * @return 视频信息
     */
    public synchronized String getVideoMetadata(String videoPath) {
        // Synchronized on the instance, so only one probe runs at a time and other callers wait.
        // The latch turns the callback API into a plain return value.
        Log.e(TAG, "videoPath:" + videoPath);
        // A cache hit skips ffprobe entirely. The check runs under the method lock, so two callers
        // cannot both probe the same path.
        if (mVideoMetadataMap.containsKey(videoPath)) {
            return mVideoMetadataMap.get(videoPath);
        }
        // Count of one: whichever of onMsg or onEnd fires first releases await, and the later
        // countDown has no effect.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        String metaShellString = "ffprobe -v quiet -print_format json -show_format -show_streams";
        // Splitting on single spaces gives the argument tokens. The path is appended as one
        // separate element, so it may contain spaces, e.g. [ffprobe, -v, quiet, ...,
        // -show_streams, /x/my clip.mp4].
        List<String> metaArgs = new ArrayList<>(Arrays.asList(metaShellString.split(" ")));
        metaArgs.add(videoPath);
        FFmpegKit.executeProbe(metaArgs.toArray(new String[0]), new FFmpegKit.OnHandleListener() {
            @Override
            public void onBegin() {
                Log.e(TAG, "initVideoInfo onBegin");
            }

            @Override
            public void onMsg(String msg) {
                Log.e(TAG, "initVideoInfo onMsg: " + msg);
                // Writes an empty string and releases the waiting caller, so what is returned
                // depends on whether onEnd has written resultMsg by the time the caller reads the
                // map.
                mVideoMetadataMap.put(videoPath, "");
                countDownLatch.countDown();
            }

            @Override
            public void onProgress(int progress, int duration) {
                Log.e(TAG, "initVideoInfo onProgress: " + progress + "/" + duration);
            }

            @Override
            public void onEnd(int resultCode, String resultMsg) {
                Log.e(TAG, "initVideoInfo resultCode: " + resultCode);
                Log.e(TAG, "initVideoInfo resultMsg: " + resultMsg);
                // Overwrites any empty entry from onMsg. This is the value returned when onEnd
                // fires before any message.
                mVideoMetadataMap.put(videoPath, resultMsg);
                countDownLatch.countDown();
            }
        });
        try {
            // Blocks the calling thread until a callback counts down, for the whole duration of
            // the probe.
            countDownLatch.await();
        } catch (Exception e) {
            e.printStackTrace();
            // Interruption returns null instead of a cached value. An entry written later by a
            // callback stays in the map for the next call.
            return null;
        }
        return mVideoMetadataMap.get(videoPath);
    }

    /**
     * Wraps the path in a one-element list and takes element 0, which exists because the list form
     * yields one VideoInfo per input path.
     */
    public Single<VideoInfo> getVideoInfo(String filePath) {
        return getVideoInfo(Collections.singletonList(filePath)).map(listData -> listData.get(0));
    }

    /**
     * Emits one VideoInfo per path, in input order, and an empty input list gives an empty result.
     * A failure while reading metadata is only printed, so an unreadable file still yields a
     * VideoInfo holding the path plus whatever fields were set before the failure.
     */
    public Single<List<VideoInfo>> getVideoInfo(List<String> filePathList) {
        return Observable
                .fromIterable(filePathList)
                .map(filePath -> {
                    VideoInfo mVideoInfo = new VideoInfo();
                    mVideoInfo.setVideoPath(filePath);
                    try {
                        // The finally block releases the retriever whether or not extraction
                        // succeeds. Exceptions still reach the outer catch.
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            //设置数据源
                            retriever.setDataSource(filePath);
                            //获取视频信息
                            mVideoInfo.setVideoWidth(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                            mVideoInfo.setVideoHeight(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                            mVideoInfo.setVideoBitrate(String.valueOf(StringUtil.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE))));
                            // Capture frame rate is read only on API 23 and above; on older
                            // devices the field stays unset. An empty value is stored as null.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                String fps = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
                                mVideoInfo.setVideoFrameRate(TextUtils.isEmpty(fps) ? null : String.valueOf(fps));
                            }
                            // Duration metadata is in milliseconds, and dividing by 1000 gives
                            // whole seconds, e.g. 125900 ms becomes "125".
                            mVideoInfo.setVideoDuration(String.valueOf(StringUtil.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000));
                            //获取视频文件的大小，可以获取到压缩时，压缩后输出视频文件的大小
                            mVideoInfo.setVideoSize(String.valueOf((int) FileSizeUtils.getFileOrFilesSize(filePath, 2)));
                        } finally {
                            retriever.release();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return mVideoInfo;
                })
                .toList()
                .compose(ReactivexCompat.singleThreadSchedule());
    }

    /**
     * 更新视频特征
     */
    public void updateVideoFeature(int videoType, UploadVideoModel uploadVideoModel) {
        // Probes the local file, then pairs the result with the uploaded URL and path. Only the
        // upload-side VideoInfo is set on this body; the origin info is not.
        getVideoInfo(uploadVideoModel.getVideoPath())
                .map(videoInfo -> {
                    CreateHouseVideoBody createHouseVideoBody = new CreateHouseVideoBody();
                    createHouseVideoBody.setUploadVideoInfo(videoInfo);
                    createHouseVideoBody.setmVideoUrl(uploadVideoModel.getVideoNetUrl());
                    createHouseVideoBody.setVideoAddr(uploadVideoModel.getVideoNetPath());
                    return Collections.singletonList(createHouseVideoBody);
                })
                .subscribe(new DefaultDisposableSingleObserver<List<CreateHouseVideoBody>>() {
                    @Override
                    public void onSuccess(List<CreateHouseVideoBody> createHouseVideoBodies) {
                        super.onSuccess(createHouseVideoBodies);
                        // Hands off to the list overload, which drops the body if getVideoNetUrl()
                        // was empty.
                        updateVideoFeature(videoType, createHouseVideoBodies);
                    }
                });

    }

    /**
     * 更新视频特征
     *
     * @param createHouseVideoBody 视频创建信息
     */
    public void updateVideoFeature(int videoType, CreateHouseVideoBody createHouseVideoBody) {
        // Wraps the single body so it goes through the same filtering and request path as the list
        // form.
        updateVideoFeature(videoType, Collections.singletonList(createHouseVideoBody));
    }

    /**
     * 更新视频特征
     *
     * @param createHouseVideoBodyList 视频创建信息集合
     */
    public void updateVideoFeature(int videoType, List<CreateHouseVideoBody> createHouseVideoBodyList) {
        // CollectionUtil.filter gets a predicate keeping only bodies with a non-null, non-empty
        // URL. If none remain, toList emits an empty list and no repository call is made. flatMap
        // can merge responses out of order, and toList waits for every request to finish.
        Observable
                .fromIterable(CollectionUtil.filter(createHouseVideoBodyList, createHouseVideoBody -> !TextUtils.isEmpty(createHouseVideoBody.getmVideoUrl())))
                .flatMap(createHouseVideoBody ->
                        mCommonRepository.updateVideoFeature(
                                        createHouseVideoBody.getOriginVideoInfo(),
                                        createHouseVideoBody.getUploadVideoInfo(),
                                        videoType,
                                        createHouseVideoBody.getVideoAddr()
                                )
                                .toObservable()
                )
                .toList()
                .compose(ReactivexCompat.singleThreadSchedule())
                .subscribe(new DefaultDisposableSingleObserver<Object>() {
                    // The empty body replaces the base observer's onError, so a failed request
                    // ends the chain with no further action here.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
