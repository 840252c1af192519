/*
 * Handles "uploadFileToOSS": the JSON array argument becomes a list of upload file infos,
 * YunManager.uploadFiles uploads them, and the list it emits is serialized to JSON as the reply.
 * Empty input, an empty list, a parse error and an upload error all reply with an empty string.
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldetor.base.reactivex.DefaultDisposableObserver;
import com.taldetor.base.util.CollectionUtil;
import com.taldetor.upload.model.UploadFileInfo;
import com.taldetor.upload.util.AliYunManager;
import com.taldetor.upload.util.CTYunManager;
import com.taldetor.upload.util.YunManager;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

/**
 * 上传文件到OSS
 */
public class UploadFileToOSSCustomer extends BaseCustomer {

    private final Gson mGson;
    private final AliYunManager mAliYunManager;
    private final CTYunManager mCTYunManager;

    public UploadFileToOSSCustomer(Gson gson,
                                   AliYunManager aliYunManager,
                                   CTYunManager ctYunManager) {
        super("uploadFileToOSS");
        mGson = gson;
        mAliYunManager = aliYunManager;
        mCTYunManager = ctYunManager;
    }

    @Override
    public void operation(String params, MethodChannel.Result result) {
        if (TextUtils.isEmpty(params)) {
            result.success("");
            return;
        }
        try {
            List<UploadFileInfo> listTemp = mGson.fromJson(params, new TypeToken<List<UploadFileInfo>>() {}.getType());
            if (CollectionUtil.isEmptyOrNull(listTemp)) {
                result.success("");
                return;
            }
            // The upload goes through the static YunManager entry with null as its second
            // argument. Because the reply is built in onNext from the emitted list, Flutter
            // receives the infos as the upload returns them, not the ones it sent.
            YunManager.uploadFiles(listTemp, null).subscribe(new DefaultDisposableObserver<List<UploadFileInfo>>() {
                @Override
                public void onNext(List<UploadFileInfo> o) {
                    super.onNext(o);
                    result.success(mGson.toJson(o));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    result.success("");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            result.success("");
        }
    }
}
