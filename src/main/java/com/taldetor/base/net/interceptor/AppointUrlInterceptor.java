/*
 * OkHttp interceptor that, once a discount URL has been set, sends any request whose URL text
 * contains discount_url to that URL instead. Every other request keeps its URL. Until
 * setDiscountUrl is called with a non-null value, requests pass through as they are.
 */
package com.taldetor.base.net.interceptor;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 任意URL
 */
@Singleton
public class AppointUrlInterceptor implements Interceptor {

    private volatile String discountUrl;

    public void setDiscountUrl(String discountUrl) {
        this.discountUrl = discountUrl;
    }

    @Inject
    public AppointUrlInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // The volatile field is read once, so the null check and the parse see the same value.
        String discountUrl = this.discountUrl;
        if (discountUrl != null) {
            HttpUrl newUrl;
            HttpUrl oldUrl = originalRequest.url();

            if(oldUrl.toString().contains("discount_url")){//地址用返回的
                // The whole URL is swapped, so the original path and query are dropped, and
                // discountUrl must parse as an http or https URL.
                newUrl = HttpUrl.parse(discountUrl);
            }else {//地址用本地的
                newUrl = oldUrl;
            }
            Request newRequest = originalRequest.newBuilder().url(newUrl).build();
            return chain.proceed(newRequest);
        } else {
            return chain.proceed(originalRequest);
        }
    }
}
