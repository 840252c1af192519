/*
 * Handles "uploadCustomException" by wrapping the argument string as the message of a new
 * Exception, reporting it as a caught exception through the crash-report library, and always
 * replying "1".
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.tencent.bugly.crashreport.CrashReport;

import io.flutter.plugin.common.MethodChannel;

/**
 * 上传自定义异常
 */
public class UploadCustomExceptionCustomer extends BaseCustomer {

    public UploadCustomExceptionCustomer() {
        super("uploadCustomException");
    }

    @Override
    public void operation(String params, MethodChannel.Result result) {
        CrashReport.postCatchedException(new Exception(params));
        result.success("1");
    }

}
