/*
 * Reports the four service hosts stored in SharedPreferencesUtils to Flutter as one JSON object
 * with the keys aJiaHost, anJiaHost, linkHost and webHost. The string is built only after all four
 * puts succeed, so any exception replies an empty string rather than a partial object.
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.taldetor.App;
import com.taldetor.base.util.SharedPreferencesUtils;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

/**
 * @desc 获取服务地址
 */
public class GetHostCustomer extends BaseCustomer {

    public GetHostCustomer() {
        super("getHost");
    }

    @Override
    public void operation(String methodCall, MethodChannel.Result callBack) {
        try {
            SharedPreferencesUtils sharedPreferencesUtils = App.getInstance().getSharedPreferencesUtils();

            JSONObject object = new JSONObject();
            object.put("aJiaHost", sharedPreferencesUtils.getApiHost());
            object.put("anJiaHost", sharedPreferencesUtils.getAnJiaApiHost());
            object.put("linkHost", sharedPreferencesUtils.getAnLinkApiHost());
            object.put("webHost", sharedPreferencesUtils.getWebHost());

            callBack.success(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
            callBack.success("");
        }
    }
}
