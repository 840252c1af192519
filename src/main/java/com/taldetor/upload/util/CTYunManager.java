/*
 * Uploads a local file with one HTTP PUT of its bytes to the bucket URL plus a generated key, and
 * reports the key and the full URL. init must run first: it reads the bucket URL and builds the
 * client, and before it any upload just returns null. upload and uploadVideo run on an RxJava io
 * thread and call back there. uploadFile is the blocking step both share, and it turns every
 * failure into null. Keys combine ids from PrefManager with a timestamp and random text, so
 * uploading one file twice gives two keys.
 */
package com.taldetor.upload.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.alibaba.fastjson.JSONObject;
import com.taldetor.base.util.IListener;
import com.taldetor.base.util.Logger;
import com.taldetor.base.util.PrefManager;
import com.taldetor.base.util.StringUtil;
import com.taldetor.upload.model.UploadFileInfo;
import com.taldetor.upload.model.UploadFileModel;
import com.taldetor.upload.model.UploadProgressInfo;

import io.reactivex.Emitter;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 天翼云对象存储（兼容 S3）上传：把文件 PUT 到 存储桶地址 + key，这个地址也就是文件的访问地址。
 * 代码里没有天翼云的密钥，请求不签名。存储桶地址（endpoint/bucket/）放在 "hft" 偏好文件的
 * PREF_CTYUN_HOST 里，init 时读取；未设置时上传失败。
 */
@Singleton
public class CTYunManager {

    private static final String TAG = "CTYunManager";

    public static final String PREF_CTYUN_HOST = "PREF_CTYUN_HOST";

    private OkHttpClient mOkHttpClient;
    private String mBucketUrl;
    private PrefManager mPrefManager;

    @Inject
    public CTYunManager(PrefManager prefManager) {
        mPrefManager = prefManager;
    }

    public void init(Context appContext) {
        // Read only here, so a bucket URL saved later takes effect only on the next init call.
        mBucketUrl = appContext.getSharedPreferences("hft", Context.MODE_PRIVATE).getString(PREF_CTYUN_HOST, "");
        // A client of its own, so none of ConfigModule's interceptors (headers, body encoding,
        // host rewriting) touch the upload.
        mOkHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS) // 连接超时
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * 上传本地文件（data 为文件路径），在工作线程回调结果 JSON（见 YunManager.toResult）
     */
    public void upload(String data, IListener.One<JSONObject> listener) {
        uploadVideo(data, uploadFileModel -> {
            if (listener != null) {
                listener.onListen(YunManager.toResult(uploadFileModel));
            }
        });
    }

    /**
     * 上传视频，在工作线程回调：path 为云端路径，url 为完整地址；失败为 null
     */
    public void uploadVideo(String localPath, IListener.One<UploadFileModel> listener) {
        Schedulers.io().scheduleDirect(() -> {
            // An empty path skips the upload and passes null on to YunManager.toUploadFileModel.
            File file = TextUtils.isEmpty(localPath) ? null : new File(localPath);
            UploadFileModel uploadFileModel = YunManager.toUploadFileModel(file == null ? null : uploadFile(file, null));
            if (uploadFileModel != null) {
                uploadFileModel.setcTYUploadSuccess(true);
                // Size in KB by integer division: 1,536,500 bytes gives 1500.
                uploadFileModel.setVideoSize((int) (file.length() / 1024));
            }
            if (listener != null) {
                listener.onListen(uploadFileModel);
            }
        });
    }

    /**
     * 上传文件（同步），失败返回 null
     *
     * @param file
     * @param emitter 进度，可为 null
     * @return
     */
    public UploadFileInfo uploadFile(File file, Emitter<UploadProgressInfo> emitter) {
        try {
            String key = getKey(file);
            Logger.LOGD(TAG, "key:" + key);
            // Also true before init, when mBucketUrl is still null.
            if (TextUtils.isEmpty(mBucketUrl)) {
                Logger.LOGD(TAG, "未设置天翼云存储地址");
            } else if (!TextUtils.isEmpty(key)) {
                // The key has no leading "/", so the bucket URL must end with one to form a valid
                // object path.
                Request request = new Request.Builder().url(mBucketUrl + key).put(fileBody(file, emitter)).build();
                // try-with-resources closes the response on every path; a non-2xx status falls
                // through to the null return.
                try (Response response = mOkHttpClient.newCall(request).execute()) {
                    Logger.LOGD(TAG, "statusCode:" + response.code());
                    Logger.LOGD(TAG, "eTag:" + response.header("ETag"));
                    if (response.isSuccessful()) {
                        UploadFileInfo uploadFileInfo = new UploadFileInfo();
                        uploadFileInfo.setUploadType("2");
                        // 上传路径
                        uploadFileInfo.setUploadPath(key);
                        // 上传地址 host
                        uploadFileInfo.setUploadHost(mBucketUrl);
                        // 最终的完整地址
                        uploadFileInfo.setUrl(mBucketUrl + key);
                        return uploadFileInfo;
                    }
                }
            }
        } catch (Exception e) {
            // Network errors and other exceptions are only printed, so callers see just null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 文件内容，边写边报进度
     */
    private RequestBody fileBody(File file, Emitter<UploadProgressInfo> emitter) {
        String fileType = getFileType(file.getName());
        // Lowercasing lets "MP4" match. An unknown or empty extension returns null and falls back
        // to application/octet-stream.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType.toLowerCase());
        MediaType mediaType = MediaType.parse(mimeType == null ? "application/octet-stream" : mimeType);
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // A new object is made in each writeTo call, so a repeated write restarts progress
                // at 0. The same object goes to every onNext, so a listener that keeps values must
                // copy them.
                UploadProgressInfo progressInfo = new UploadProgressInfo();
                progressInfo.total = contentLength();
                try (Source source = Okio.source(file)) {
                    long read;
                    // Moves up to 8192 bytes per read and flushes each chunk, so progress counts
                    // bytes handed to the connection; a 20000-byte file typically reports 8192,
                    // 16384, then 20000.
                    while ((read = source.read(sink.buffer(), 8192)) != -1) {
                        sink.flush();
                        progressInfo.current += read;
                        if (emitter != null) {
                            emitter.onNext(progressInfo);
                        }
                    }
                }
            }
        };
    }

    /**
     * 云端路径：cmk/公司 id/操作人 uid/时间_随机串.后缀
     */
    public String getKey(File file) {
        // A missing, unreadable or directory path gives no key, which makes uploadFile skip the
        // request.
        if (file == null || !file.isFile() || !file.exists() || !file.canRead()) {
            return null;
        }
        String compId = mPrefManager.getSopCompId();
        String userId = mPrefManager.getSopUserId();
        String fileType = getFileType(file.getName());
        // Missing ids become "0": with company id "12" and no user id, "clip.MP4" gives
        // "cmk/12/0/<millis>_<10 random chars>.MP4".
        return "cmk/" + (StringUtil.isEmpty(compId) ? "0" : compId)
                + "/" + (StringUtil.isEmpty(userId) ? "0" : userId)
                + "/" + System.currentTimeMillis() + "_" + StringUtil.getCharAndNumr(10)
                + (TextUtils.isEmpty(fileType) ? "" : "." + fileType);
    }

    public String getFileType(String filePath) {
        // Only the part after the last dot counts: "clip.v2.mp4" gives "mp4", and "README" or "x."
        // give "".
        int index = filePath.lastIndexOf('.');
        return index > -1 ? filePath.substring(index + 1) : "";
    }
}
