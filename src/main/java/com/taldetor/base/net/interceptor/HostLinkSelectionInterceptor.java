/*
 * Redirects requests by text substitution. When host is non-null, every match of the replace
 * prefix in the request URL string becomes host, and the rewritten URL is sent. When host is null,
 * requests go out untouched. Setting host and prefix together goes through the synchronized
 * setter, and intercept copies both under the same lock so one request uses a matching pair.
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
 * 动态切换Link url
 */
@Singleton
public class HostLinkSelectionInterceptor implements Interceptor {
    public volatile String host;
    private volatile String replace = "https://link.service-b.example/";

    @Inject
    public HostLinkSelectionInterceptor() {
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * replace must match the URL text exactly, including the scheme and trailing slash.
     */
    public synchronized void setHost(String host, String replace) {
        // Both fields change under the lock that intercept also takes, so a request in flight sees
        // either the old pair or the new one.
        this.host = host;
        this.replace = replace;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        String host;
        String replace;
        synchronized (this) {
            host = this.host;
            replace = this.replace;
        }
        if (host != null) {
            HttpUrl newUrl;
            HttpUrl oldUrl = originalRequest.url();
            // If the prefix does not occur, the URL text is unchanged. After substitution the text
            // has to parse as an http or https URL for the rebuilt request.
            HttpUrl nextUrl = HttpUrl.parse(oldUrl.toString().replace(replace, host));
            newUrl = nextUrl;
            Request newRequest = originalRequest.newBuilder().url(newUrl).build();
            return chain.proceed(newRequest);
        } else {
            return chain.proceed(originalRequest);
        }
    }
}
