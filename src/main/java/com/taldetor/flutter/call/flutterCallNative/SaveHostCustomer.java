/*
 * Switches the API hosts while the app runs, using a JSON object with aJiaHost, anJiaHost,
 * linkHost and webHost keys. The first three hosts go into their host selection interceptors so
 * they take effect at once. All four are written to shared preferences.
 */
package com.taldetor.flutter.call.flutterCallNative;

import com.taldetor.App;
import com.taldetor.base.net.interceptor.HostAnJiaSelectionInterceptor;
import com.taldetor.base.net.interceptor.HostLinkSelectionInterceptor;
import com.taldetor.base.net.interceptor.HostSelectionInterceptor;
import com.taldetor.base.util.SharedPreferencesUtils;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

/**
 * 保存host
 * 方法名：saveHost
 * 参数名：
 * aJiaHost
 * anJiaHost
 * linkHost
 * webHost
 * 1 成功
 * "" 失败
 */
public class SaveHostCustomer extends BaseCustomer {

    /**
     * Each of the three injected interceptors takes exactly one of the host keys.
     */
    HostSelectionInterceptor mHostSelectionInterceptor;
    HostAnJiaSelectionInterceptor mHostAnJiaSelectionInterceptor;
    HostLinkSelectionInterceptor mHostLinkSelectionInterceptor;


    public SaveHostCustomer(HostSelectionInterceptor hostSelectionInterceptor, HostAnJiaSelectionInterceptor hostAnJiaSelectionInterceptor, HostLinkSelectionInterceptor hostLinkSelectionInterceptor) {
        super("saveHost");
        this.mHostSelectionInterceptor = hostSelectionInterceptor;
        this.mHostAnJiaSelectionInterceptor = hostAnJiaSelectionInterceptor;
        this.mHostLinkSelectionInterceptor = hostLinkSelectionInterceptor;
    }

    @Override
    public void operation(String args, MethodChannel.Result result) {
        try {
            // All four keys are read before any write. So a missing key throws before any host
            // changes, and the reply is "".
            JSONObject jsonObject = new JSONObject(args);
            String aJiaHost = jsonObject.getString("aJiaHost");
            String anJiaHost = jsonObject.getString("anJiaHost");
            String linkHost = jsonObject.getString("linkHost");
            String webHost = jsonObject.getString("webHost");

            // The interceptors are updated first. If a preference write throws after this, the
            // live hosts have already changed even though the reply is "".
            mHostSelectionInterceptor.setHost(aJiaHost);
            mHostAnJiaSelectionInterceptor.setHost(anJiaHost);
            mHostLinkSelectionInterceptor.setHost(linkHost);

            SharedPreferencesUtils sharedPreferencesUtils = App.getInstance().getSharedPreferencesUtils();
            sharedPreferencesUtils.setApiHost(aJiaHost);
            sharedPreferencesUtils.setAnJiaApiHost(anJiaHost);
            sharedPreferencesUtils.setAnLinkApiHost(linkHost);
            // webHost has no interceptor here, so it is only saved to preferences.
            sharedPreferencesUtils.setWebHost(webHost);

            result.success("1");
        } catch (Exception e) {
            e.printStackTrace();
            result.success("");
        }
    }
}
