/*
 * Uploads a list of file records and turns single upload results into callback models and JSON.
 * uploadFiles first sums the bytes still to send, then uploads each pending record in list order.
 * It writes each result back onto that same record object and moves a running byte offset forward.
 * A per-file emitter lets each file's progress be reported against that offset and the shared
 * total. For output, toUploadFileModel and toResult chain a record into a model and then into a
 * JSON object with a resultCode.
 */
package com.taldetor.upload.util;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.App;
import com.taldetor.base.reactivex.ReactivexCompat;
import com.taldetor.base.reactivex.UploadMoreFileProgressListener;
import com.taldetor.upload.model.UploadFileInfo;
import com.taldetor.upload.model.UploadFileModel;
import com.taldetor.upload.model.UploadProgressInfo;

import io.reactivex.Emitter;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 按文件信息上传到阿里云或天翼云
 */
public class YunManager {

    /**
     * 逐个上传：uploadType 为 "2" 的传天翼云，其余传阿里云杭州；已有 url 的视为已上传，跳过。
     * 视频另把首帧传到阿里云作封面（uploadVideoCoverPath / videoCoverUrl）。
     * 在 io 线程上传，完成后在主线程发出一次填好结果的 list；有文件上传失败则发出错误。
     *
     * @param listener 进度，可为 null，在 io 线程回调：之前传完的文件字节数、当前文件已传字节数、全部字节数
     */
    public static Observable<List<UploadFileInfo>> uploadFiles(List<UploadFileInfo> list, UploadMoreFileProgressListener listener) {
        return Observable.fromCallable(() -> {
            AliYunManager aliYunManager = App.getInstance().getAliYunManager();
            CTYunManager ctYunManager = App.getInstance().getCTYunManager();
            long total = 0;
            for (UploadFileInfo uploadFileInfo : list) {
                // Only pending files count toward the total. For example, sizes 100 (already
                // uploaded), 200 and 300 give a total of 500.
                total += uploadFileInfo.hadUploadSuccess() ? 0 : uploadFileInfo.getUploadFile().length();
            }
            long start = 0;
            for (UploadFileInfo uploadFileInfo : list) {
                if (uploadFileInfo.hadUploadSuccess()) {
                    continue;
                }
                File file = uploadFileInfo.getUploadFile();
                // A new emitter is made for each file so that it captures that file's starting
                // offset. In the example above, the 300-byte file reports (200, current, 500).
                Emitter<UploadProgressInfo> emitter = listener == null ? null : progressEmitter(listener, start, total);
                UploadFileInfo result = uploadFileInfo.needUploadCTOss()
                        ? ctYunManager.uploadFile(file, emitter)
                        : aliYunManager.uploadFileToHangZhou(file, emitter);
                // A null result throws inside the callable, so the Observable ends with an error
                // and the loop stops. Records handled earlier keep their filled fields, and later
                // ones are left untouched.
                if (result == null) {
                    throw new IOException("上传失败：" + uploadFileInfo.getFilePath());
                }
                // The fields are copied into the caller's object rather than replacing it, so the
                // emitted list is the same list holding the same elements.
                uploadFileInfo.setUploadType(result.getUploadType());
                uploadFileInfo.setUploadPath(result.getUploadPath());
                uploadFileInfo.setUploadHost(result.getUploadHost());
                uploadFileInfo.setUrl(result.getUrl());

                if (uploadFileInfo.isVideo()) {
                    File videoFirstFrame = App.getInstance().getVideoManager().getVideoFirstFrame(file.getAbsolutePath());
                    // The cover upload gets no progress emitter. A missing frame or a failed cover
                    // upload leaves the cover fields unset and does not fail the file.
                    UploadFileInfo cover = videoFirstFrame == null ? null : aliYunManager.uploadFileToHangZhou(videoFirstFrame, null);
                    if (cover != null) {
                        uploadFileInfo.setUploadVideoCoverPath(cover.getUploadPath());
                        uploadFileInfo.setVideoCoverUrl(cover.getUrl());
                    }
                }
                // Skipped records never reach this line, so start only counts bytes that were part
                // of total.
                start += file.length();
            }
            return list;
        }).compose(ReactivexCompat.observableThreadSchedule());
    }

    private static Emitter<UploadProgressInfo> progressEmitter(UploadMoreFileProgressListener listener, long start, long total) {
        return new Emitter<UploadProgressInfo>() {
            @Override
            public void onNext(UploadProgressInfo value) {
                // Only onNext is forwarded; onError and onComplete do nothing. Success or failure
                // is decided by the result of the upload call in uploadFiles.
                listener.onProgress(start, value.current, total);
            }

            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * 上传结果转为回调模型：path 为云端路径，url 为完整地址；失败（null）仍为 null
     */
    static UploadFileModel toUploadFileModel(UploadFileInfo uploadFileInfo) {
        // A null record, meaning a failed upload, stays null, and toResult then turns it into the
        // failure JSON.
        if (uploadFileInfo == null) {
            return null;
        }
        UploadFileModel uploadFileModel = new UploadFileModel();
        uploadFileModel.setPath(uploadFileInfo.getUploadPath());
        uploadFileModel.setUrl(uploadFileInfo.getUrl());
        return uploadFileModel;
    }

    /**
     * 回调 JSON：成功 resultCode "1"，data 为 {path, url}；失败 resultCode "0"
     */
    static JSONObject toResult(UploadFileModel uploadFileModel) {
        JSONObject jsonObject = new JSONObject();
        // The failure JSON carries no data key, so readers must check resultCode before reading
        // data.
        if (uploadFileModel == null) {
            jsonObject.put("resultMsg", "上传失败");
            jsonObject.put("resultCode", "0");
        } else {
            JSONObject data = new JSONObject();
            data.put("path", uploadFileModel.getPath());
            data.put("url", uploadFileModel.getUrl());
            jsonObject.put("resultMsg", "上传成功");
            jsonObject.put("resultCode", "1");
            jsonObject.put("data", data);
        }
        return jsonObject;
    }
}
