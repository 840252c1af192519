/*
 * Rewrites request URLs at run time. While host is set, each match of the replace prefix in the
 * request URL text is swapped for host, and the request goes to the result. While host is null,
 * requests pass through unchanged. The two-argument setHost and intercept use the same lock, so a
 * host and prefix set together are also read together.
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
 * 动态切换AnJia url
 */
@Singleton
public class HostAnJiaSelectionInterceptor implements Interceptor {
    public volatile String host;
    private volatile String replace = "https://api.service-a.example/";

    @Inject
    public HostAnJiaSelectionInterceptor() {
    }

    public void setHost(String host) {
        this.host = host;
    }

    public synchronized void setHost(String host, String replace) {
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
            // String.replace swaps every literal match, not only the leading one. If replace is
            // absent, the URL text stays as it was. The substituted text must still parse as an
            // http or https URL.
            HttpUrl nextUrl = HttpUrl.parse(oldUrl.toString().replace(replace, host));
            newUrl = nextUrl;
            Request newRequest = originalRequest.newBuilder().url(newUrl).build();
            return chain.proceed(newRequest);
        } else {
            return chain.proceed(originalRequest);
        }
    }
}
