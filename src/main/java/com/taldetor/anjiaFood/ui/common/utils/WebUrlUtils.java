/*
 * Appends app identification parameters to web page URLs before they are loaded. addParamToUrl
 * reads the client key and a web script version from the injected PrefManager, then takes one of
 * two paths. URLs containing "#" are extended by plain string concatenation, so the parameters
 * land after the fragment marker. Other URLs go through Uri.Builder, which puts them in the real
 * query. Both paths then add the version, either as one more parameter or by rewriting
 * "index.html".
 */
package com.taldetor.anjiaFood.ui.common.utils;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.taldetor.base.util.PrefManager;

import javax.inject.Inject;

/**
 * web 相关的工具类
 */
public class WebUrlUtils {

    private static final String SOURCE = "source";
    private static final String OPEN_FROM_APP = "openFromApp";
    private static final String OPEN_FROM = "openFrom";
    private static final String SYSTEM_VERSION = "systemVersion";
    private static final String CLIENT_KEY = "clientKey";
    @Inject
    PrefManager mPrefManager;

    @Inject
    public WebUrlUtils() {
    }

    /**
     * url 后面添加参数
     * @param url 原始地址
     * @return 添加参数后的地址，url 为空时返回空串
     */
    public String addParamToUrl(String url) {
        // Empty or null input gives "", and URLs containing that host text are returned untouched,
        // with no parameters added.
        if (TextUtils.isEmpty(url)) {
            return "";
        } else if (url.contains("xiaoeknow.com")) {
            return url;
        }
        String clientKey = mPrefManager.getClientKey();
        String admWebJsVersion = mPrefManager.getAdmSysWebJsVersion();

        String result;
        if (url.contains("#")) {
            StringBuilder builder = new StringBuilder(url);
            if (!url.contains("?")) {
                builder.append("?").append(SOURCE).append("=").append("cmkApp");
            } else if (!url.contains(SOURCE)) {
                builder.append("&").append(SOURCE).append("=").append("cmkApp");
            }
            builder.append("&").append(OPEN_FROM_APP).append("=").append("1");
            builder.append("&").append(OPEN_FROM).append("=").append("android");
            // The systemVersion parameter is filled with Build.BRAND.
            builder.append("&").append(SYSTEM_VERSION).append("=").append(Build.BRAND);
            // The key is added only when one is stored and the URL does not already contain the
            // text clientKey, so an existing value is neither replaced nor duplicated.
            if (!TextUtils.isEmpty(clientKey) && !url.contains(CLIENT_KEY)) {
                builder.append("&").append(CLIENT_KEY).append("=")
                        .append(clientKey);
            }
            result = builder.toString();
            if (result.contains("index.html?")) {
                if (!TextUtils.isEmpty(admWebJsVersion)) {
                    builder.append("&webVersion=").append(admWebJsVersion);
                }
                result = builder.toString();
            } else if (result.contains("index.html")) {
                if (!TextUtils.isEmpty(admWebJsVersion)) {
                    result = result.replace("index.html", String.format("index.html?webVersion=%s",
                            admWebJsVersion));
                }
            }
        } else {
            // The URL has no "#" here, so Uri.Builder encodes the values and appends them as a
            // normal query. The default source value differs from the one on the "#" path.
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            if (!url.contains(SOURCE)) {
                builder.appendQueryParameter(SOURCE, "ajmstApp");
            }
            builder.appendQueryParameter(OPEN_FROM_APP, "1");
            builder.appendQueryParameter(OPEN_FROM, "android");
            builder.appendQueryParameter(SYSTEM_VERSION, Build.BRAND);
            if (!TextUtils.isEmpty(clientKey) && !url.contains(CLIENT_KEY)) {
                builder.appendQueryParameter(CLIENT_KEY, clientKey);
            }
            result = builder.toString();
            if (result.contains("index.html?")) {
                if (!TextUtils.isEmpty(admWebJsVersion)) {
                    builder.appendQueryParameter("webVersion", admWebJsVersion);
                }
                result = builder.toString();
            } else if (result.contains("index.html")) {
                if (!TextUtils.isEmpty(admWebJsVersion)) {
                    result = result.replace("index.html", String.format("index.html?webVersion=%s",
                            admWebJsVersion));
                }
            }
        }

        return result;

    }
}
