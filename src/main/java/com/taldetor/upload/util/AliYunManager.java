/*
 * Uploads local files to, and deletes objects from, two Alibaba Cloud OSS buckets, one per region.
 * init builds both OSS clients with credentials from an STS token URL; the Hangzhou client's
 * endpoint, STS URL and picture host can be overridden in the "hft" preferences, while the
 * Shanghai client uses fixed values. Uploads go through uploadFile, which builds an object key
 * from the company id, user id, a timestamp and the file extension when none is given. It then
 * performs a blocking putObject and returns an UploadFileInfo whose url is host + key. Deletes map
 * a public URL back to its key by stripping the host prefix.
 */
package com.taldetor.upload.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.taldetor.base.reactivex.ReactivexCompat;
import com.taldetor.base.util.DateTimeHelper;
import com.taldetor.base.util.FileManager;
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
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AliYunManager {

    private static final String TAG = "AliYunManager";

    // 地址设置（"hft" 偏好文件），未设置时用给定地址
    public static final String PREF_OSS_STS_URL = "PREF_OSS_STS_URL";
    public static final String PREF_OSS_ENDPOINT = "PREF_OSS_ENDPOINT";
    public static final String PREF_OSS_PIC_HOST = "PREF_OSS_PIC_HOST";

    /**
     * Stays null until init runs, so init must be called before any Hangzhou upload or delete.
     */
    private OSS oss;
    private PrefManager mPrefManager;
    /**
     * Default public host, replaced in init by PREF_OSS_PIC_HOST when that preference is set; it
     * is used both to build upload URLs and to strip URLs back to keys.
     */
    private String mPicHost = "https://pic.vendor.example/";
    @Inject
    FileManager mFileManager;

    @Inject
    public AliYunManager(PrefManager prefManager) {
        mPrefManager = prefManager;
    }

    public void init(Context appContext) {
        OSSLog.enableLog();
        SharedPreferences sp = appContext.getSharedPreferences("hft", Context.MODE_PRIVATE);
        mPicHost = sp.getString(PREF_OSS_PIC_HOST, mPicHost);

        // 杭州环境
        String STS_SERVER_URL = sp.getString(PREF_OSS_STS_URL, "https://sts.vendor.example/fileWeb/getOSSAuthToken");
        // The provider fetches temporary credentials from this STS URL when the client needs them.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(STS_SERVER_URL);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(60 * 1000); // 连接超时
        conf.setSocketTimeout(60 * 1000); // socket超时
        conf.setMaxConcurrentRequest(20); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        conf.setHttpDnsEnable(false);// 是否使用httpdns
        String endpoint = sp.getString(PREF_OSS_ENDPOINT, "https://oss-cn-hangzhou.aliyuncs.com");
        // Connection and socket timeouts of 60 s, at most 20 concurrent requests and 2 retries
        // after a failure, with HTTP DNS off.
        oss = new OSSClient(appContext, endpoint, credentialProvider, conf);

        // 上海环境
        String STS_SERVER_URL1 = "https://sts.vendor.example/linkWeb/fileWeb/getShanghaiOSSAuthToken";
        OSSAuthCredentialsProvider credentialProvider1 = new OSSAuthCredentialsProvider(STS_SERVER_URL1);
        ClientConfiguration conf1 = new ClientConfiguration();
        conf1.setConnectionTimeout(60 * 1000); // 连接超时
        conf1.setSocketTimeout(60 * 1000); // socket超时
        conf1.setMaxConcurrentRequest(20); // 最大并发请求数
        conf1.setMaxErrorRetry(2); // 失败后最大重试次数
        conf1.setHttpDnsEnable(false);// 是否使用httpdns
        String endpoint1 = "https://oss-cn-shanghai.aliyuncs.com";
        // The Shanghai client ignores the preference overrides; its STS URL and endpoint are
        // fixed.
        shanghaiOss = new OSSClient(appContext, endpoint1, credentialProvider1, conf1);
    }


    /**
     * Stays null until init runs, like oss.
     */
    private OSS shanghaiOss;

    /**
     * 上传文件到杭州
     *
     * @param file
     * @param emitter
     * @return
     */
    public UploadFileInfo uploadFileToHangZhou(File file, Emitter<UploadProgressInfo> emitter) {
        // A null key makes uploadFile generate one with getKey.
        return uploadFileToHangZhou(file, null, emitter);
    }

    /**
     * 上传文件到杭州
     *
     * @param file
     * @param key
     * @param emitter
     * @return
     */
    public UploadFileInfo uploadFileToHangZhou(File file, String key, Emitter<UploadProgressInfo> emitter) {
        // Hangzhou uploads use the current mPicHost, which may come from preferences.
        return uploadFile(oss, "example-bucket-hz", mPicHost, file, key, emitter);
    }

    /**
     * 上传文件到上海
     *
     * @param file
     * @param emitter
     * @return
     */
    public UploadFileInfo uploadFileToShangHai(File file, Emitter<UploadProgressInfo> emitter) {
        return uploadFileToShangHai(file, null, emitter);
    }

    /**
     * 上传文件到上海
     *
     * @param file
     * @param key
     * @param emitter
     * @return
     */
    public UploadFileInfo uploadFileToShangHai(File file, String key, Emitter<UploadProgressInfo> emitter) {
        // Shanghai uploads always use the fixed host, whatever mPicHost holds.
        return uploadFile(shanghaiOss, "example-bucket-sh", "https://pic.vendor.example/", file, key, emitter);
    }

    /**
     * 上传本地文件（data 为文件路径）到杭州，在工作线程回调结果 JSON（见 YunManager.toResult）
     */
    public void upload(String data, IListener.One<JSONObject> listener) {
        // Runs the upload off the calling thread and converts the result with YunManager.toResult
        // before calling the listener.
        uploadFile(data, uploadFileModel -> {
            if (listener != null) {
                listener.onListen(YunManager.toResult(uploadFileModel));
            }
        });
    }

    /**
     * 上传本地文件到杭州，在工作线程回调：path 为云端路径，url 为完整地址；失败为 null
     */
    public void uploadFile(String localPath, IListener.One<UploadFileModel> listener) {
        Schedulers.io().scheduleDirect(() -> {
            // An empty path skips the upload and passes null to YunManager.toUploadFileModel; no
            // progress emitter is used here.
            UploadFileInfo uploadFileInfo = TextUtils.isEmpty(localPath) ? null : uploadFileToHangZhou(new File(localPath), null);
            if (listener != null) {
                listener.onListen(YunManager.toUploadFileModel(uploadFileInfo));
            }
        });
    }

    /**
     * 上传文件
     *
     * @param oss
     * @param bucketName
     * @param url
     * @param file
     * @param key
     * @param emitter
     * @return
     */
    public UploadFileInfo uploadFile(OSS oss, String bucketName, String url, File file, String key, Emitter<UploadProgressInfo> emitter) {
        try {
            // Example key from getKey: "oss/tmp/cmk/12/34/online/1/<time>_<10 chars>.jpg" for a
            // file named "a.jpg" with company id 12 and user id 34.
            if (TextUtils.isEmpty(key)) {
                key = getKey(file);
            }

            Logger.LOGD(TAG, "key:" + key);
            // getKey returns null for a missing or unreadable file, in which case no request is
            // made and null is returned.
            if (!TextUtils.isEmpty(key)) {
                PutObjectRequest put = new PutObjectRequest(bucketName, key, file.getAbsolutePath());
                final UploadProgressInfo progressInfo = new UploadProgressInfo();
                // The same progressInfo object is updated and emitted on every callback, so a
                // subscriber that keeps it will see later values change.
                put.setProgressCallback((request, currentSize, totalSize) -> {
                    progressInfo.current = currentSize;
                    progressInfo.total = totalSize;
                    if (emitter != null) {
                        emitter.onNext(progressInfo);
                    }
                    Logger.LOGD(TAG, String.format(Locale.getDefault(), "total: %d, current: %d",
                            progressInfo.total, progressInfo.current));
                });

                // Blocking call that returns when the upload finishes; the upload(...) and
                // uploadFile(String, ...) wrappers run it on an RxJava io thread.
                PutObjectResult putResult = oss.putObject(put);

                Logger.LOGD(TAG, "statusCode:" + putResult.getStatusCode());
                Logger.LOGD(TAG, "requestId:" + putResult.getRequestId());
                Logger.LOGD(TAG, "eTag:" + putResult.getETag());
                Logger.LOGD(TAG, "clientCRC:" + putResult.getClientCRC());
                Logger.LOGD(TAG, "serverCRC:" + putResult.getServerCRC());
                Logger.LOGD(TAG, "serverCallbackReturnBody:" + putResult.getServerCallbackReturnBody());
                Map<String, String> responseHeader = putResult.getResponseHeader();
                if (responseHeader != null) {
                    Set<String> keySet = responseHeader.keySet();
                    for (String k : keySet) {
                        Logger.LOGD(TAG, "header>>" + k + " = " + responseHeader.get(k));
                    }
                }
                // Only HTTP 200 produces a result; any other status, or any exception thrown
                // above, ends with null.
                if (200 == putResult.getStatusCode()) {
                    UploadFileInfo uploadFileInfo = new UploadFileInfo();
                    // Set to "1" for both regions, because Shanghai uploads go through this method
                    // too.
                    uploadFileInfo.setUploadType("1");
                    // 上传路径
                    uploadFileInfo.setUploadPath(key);
                    // 上传地址 host
                    uploadFileInfo.setUploadHost(url);
                    // 最终的完整地址
                    uploadFileInfo.setUrl(url + key);

                    return uploadFileInfo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getKey(File file) {
        // Returns null unless the argument is an existing, readable regular file.
        if (file == null || !file.isFile() || !file.exists() || !file.canRead()) {
            return null;
        }

        // 公司 id
        StringBuilder keyBuilder = new StringBuilder("oss/tmp/cmk/");
        // An empty company id or user id is written as "0".
        keyBuilder.append(StringUtil.isEmpty(mPrefManager.getSopCompId()) ? "0" : mPrefManager.getSopCompId());
        keyBuilder.append("/");

        // 操作人 uid
        keyBuilder.append(StringUtil.isEmpty(mPrefManager.getSopUserId()) ? "0" : mPrefManager.getSopUserId());

        keyBuilder.append("/online/1");

        // 时间，优先使用服务器时间
        try {
            // The timestamp comes from the server time in ReactivexCompat when it is set and can
            // be parsed; if it is empty or parsing throws, the local clock is used.
            if (!TextUtils.isEmpty(ReactivexCompat.serverTime)) {
                keyBuilder.append("/");
                keyBuilder.append(DateTimeHelper.getTime(DateTimeHelper.parseToDate(ReactivexCompat.serverTime)));
            } else {
                keyBuilder.append("/");
                keyBuilder.append(DateTimeHelper.getTime(new Date()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            keyBuilder.append("/");
            keyBuilder.append(DateTimeHelper.getTime(new Date()));
        }
        keyBuilder.append("_");
        // Appends the result of StringUtil.getCharAndNumr(10), which keeps keys for files uploaded
        // within the same time value apart.
        keyBuilder.append(StringUtil.getCharAndNumr(10));
        // The dot is added only when the name has a non-empty extension, so "README" and
        // "archive." both end the key at the suffix.
        if (!TextUtils.isEmpty(file.getName())) {
            String fileType = getFileType(file.getName());
            if (!TextUtils.isEmpty(fileType)) {
                keyBuilder.append(".");
                keyBuilder.append(fileType);
            }
        }

        return keyBuilder.toString();
    }

    public String getFileType(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return "";
        }
        // Takes the text after the last dot: "a.b.jpg" gives "jpg" and "noext" gives "".
        int index = filePath.lastIndexOf('.');
        if (index > -1) {
            return filePath.substring(index + 1);
        } else {
            return "";
        }
    }


    public DeleteObjectResult deleteHangZhouDataByUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith(mPicHost)) {
            return deleteHangZhouData(url.substring(mPicHost.length()));
        }
        DeleteObjectResult deleteObjectResult = new DeleteObjectResult();
        deleteObjectResult.setStatusCode(-1);
        return deleteObjectResult;
    }

    /**
     * 删除杭州阿里云端上数据
     *
     */
    public DeleteObjectResult deleteHangZhouData(String key) {
        return delete(oss, "example-bucket-hz", key);
    }

    public DeleteObjectResult deleteShangHaiDataByUrl(String url) {
        if (!TextUtils.isEmpty(url) && url.startsWith("https://pic.vendor.example/")) {
            // replaceAll treats the host string as a regular expression and removes every match in
            // the URL, not only the leading one.
            return deleteShangHaiData(url.replaceAll("https://pic.vendor.example/", ""));
        }
        DeleteObjectResult deleteObjectResult = new DeleteObjectResult();
        deleteObjectResult.setStatusCode(-1);
        return deleteObjectResult;
    }

    /**
     * 删除上海阿里云端上数据
     *
     */
    public DeleteObjectResult deleteShangHaiData(String key) {
        return delete(shanghaiOss, "example-bucket-sh", key);
    }

    public DeleteObjectResult delete(OSS oss, String bucketName, String key) {
        Logger.LOGD(TAG, "delete:" + key);
        // An empty key skips the request; an empty key or an exception yields a locally built
        // result with status code -1, which callers can test instead of catching errors.
        if (!TextUtils.isEmpty(key)) {
            try {
                // 构造删除请求对象。
                DeleteObjectRequest delete = new DeleteObjectRequest(bucketName, key);
                // 执行删除操作，并获取删除响应结果。
                return oss.deleteObject(delete);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DeleteObjectResult deleteObjectResult = new DeleteObjectResult();
        deleteObjectResult.setStatusCode(-1);
        return deleteObjectResult;
    }
}
