/*
 * Adds a fixed set of client headers to each outgoing request: application type, sub type, source,
 * project, device type and model, version name and code, and platform type. It also adds the
 * identifier, two tokens and the login mobile from PrefManager whenever those are non-empty. If
 * anything throws while the new request is built, the error is printed and the original request is
 * sent. In that case none of the added headers go out, but the call itself still proceeds.
 */
package com.taldetor.base.net.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.taldetor.base.util.PrefManager;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class HeaderInterceptor implements Interceptor {

    /**
     * Supplies the stored identifier, tokens and mobile number, which are read again on every
     * request, so values saved later show up without rebuilding the interceptor.
     */
    private PrefManager prefManager;

    private static final String HEADER_APPLICATION_TYPE = "applicationType";//1应用 2插件 3小程序 4库
    private static final String HEADER_SUB_MINI_TYPE = "subMiniType";
    private static final String HEADER_APP_SOURCE = "appSource";//0阿里安卓,1阿里iOS,2ding安卓,3微信小程序安卓
    private static final String HEADER_PROJECT_TYPE = "projectType";//0-经纪通，1-安居通，2-粉单网,3-安居店,4-get,5-安居会,6-安居客,7-安居家,8-安居管.9-安居餐
    private static final String HEADER_DEVICE_TYPE = "deviceType";
    private static final String HEADER_DEVICE_MODEL = "model";
    private static final String HEADER_VERSION_NO = "versionNo";
    private static final String HEADER_VERSION_CODE = "versionCode";//内部版本号
    private static final String HEADER_IDENTIFIER = "identifier";
    private static final String HEADER_CLIENT_KEY = "clientKey";
    private static final String HEADER_APP_CLIENT_KEY = "appClientKey";
    private static final String HEADER_USER_MOBILE = "userMobile";
    private static final String HEADER_PLATEFORM_TYPE = "plateformType";

    @Inject
    public HeaderInterceptor(PrefManager prefManager) {
        this.prefManager = prefManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        try {

            // addHeader appends rather than replaces, so a request that already carries one of
            // these names ends up with two values for it.
            Request.Builder builder = request.newBuilder()
                    .addHeader(HEADER_APPLICATION_TYPE, "1")
                    .addHeader(HEADER_SUB_MINI_TYPE, "3")
                    .addHeader(HEADER_APP_SOURCE, String.valueOf(3))
                    .addHeader(HEADER_PROJECT_TYPE, String.valueOf(32))
                    .addHeader(HEADER_DEVICE_TYPE, String.valueOf(1))
                    .addHeader(HEADER_DEVICE_MODEL, String.valueOf(Build.MODEL))
                    .addHeader(HEADER_VERSION_NO, "1.1.5")
                    .addHeader(HEADER_VERSION_CODE, String.valueOf(115));

            // TextUtils.isEmpty is true for both null and empty, so a missing value leaves its
            // header out entirely instead of sending it blank.
            if (!TextUtils.isEmpty(prefManager.getIMEI())){//识别ID
                builder.addHeader(HEADER_IDENTIFIER, prefManager.getIMEI());
            }

            if (!TextUtils.isEmpty(prefManager.getClientKey())){//经纪通token
                builder.addHeader(HEADER_CLIENT_KEY, prefManager.getClientKey());
            }

            if (!TextUtils.isEmpty(prefManager.getAppClientKey())){//安居通token
                builder.addHeader(HEADER_APP_CLIENT_KEY, prefManager.getAppClientKey());
            }

            if (!TextUtils.isEmpty(prefManager.getLoginMobile())){//用户手机号
                builder.addHeader(HEADER_USER_MOBILE, prefManager.getLoginMobile());
            }

            builder.addHeader(HEADER_PLATEFORM_TYPE,"1"); //平台类型

            // The request is rebuilt with the original method and body so only the headers differ.
            // request is reassigned only here, after every header has been added.
            request = builder.method(request.method(), request.body()).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chain.proceed(request);
    }


}
