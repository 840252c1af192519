/*
 * Turns an API error that Flutter reports into a native event. Gson parses the args into an
 * ApiResult, ReactivexCompat converts it to an exception, and the exception is wrapped in a
 * NetworkThrowableEvent and posted on the default EventBus. The reply is then "1".
 */
package com.taldetor.flutter.call.flutterCallNative;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.taldetor.base.model.ApiResult;
import com.taldetor.base.model.event.NetworkThrowableEvent;
import com.taldetor.base.reactivex.ReactivexCompat;

import io.flutter.plugin.common.MethodChannel;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收网络错误异常单例处理
 * 方法名：receiveNetworkThrowable
 * 参数名：result ApiResult对象
 * 请求参数示例：{"code":999,"message":"修改失败","result":""}
 * 1
 */
public class ReceiveNetworkThrowableCustomer extends BaseCustomer {
    private final Gson mGson;

    public ReceiveNetworkThrowableCustomer(Gson gson) {
        super("receiveNetworkThrowable");
        this.mGson = gson;
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        // Empty args post no event and reply "".
        if (TextUtils.isEmpty(args)) {
            result.success("");
            return;
        }
        // An example input is {"code":999,"message":"...","result":""}. There is no catch here, so
        // a Gson parse exception propagates out of operation before any reply.
        ApiResult apiResult = mGson.fromJson(args, ApiResult.class);
        Exception exception = ReactivexCompat.parseException(apiResult);
        EventBus.getDefault().post(new NetworkThrowableEvent(exception));
        result.success("1");
    }
}
