/*
 * Logs each HTTP exchange through Logger after it completes. intercept lets the rest of the chain
 * run first, then writes a request block and a response block; if the call throws, it writes only
 * the request block. Each block is built as a list of lines and then emitted by log, one Logger
 * call per line. Bodies are printed only when isText accepts their media type. Response bodies are
 * read from buffered copies, so the caller still receives the full, unconsumed body, and long
 * response text is cut into fixed-width pieces by getFormat.
 */
package com.taldetor.base.net.interceptor;

import android.text.TextUtils;

import com.taldetor.base.util.Logger;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class MyLogInterceptor implements Interceptor {
    private static final String TAG = "MyLogInterceptor";
    /**
     * Maximum number of characters per logged line of response body; getFormat splits longer text
     * at this width.
     */
    private static final int LINE_MAX_LENGTH = 1500;

    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            // The start time is taken before proceeding, so the reported time covers the whole
            // downstream chain up to the moment logResponse reads the clock.
            long startNs = System.nanoTime();
            Response response = chain.proceed(chain.request());
            // The request is taken from the response, so it is the one that reached the end of the
            // chain, not the one handed to this interceptor.
            logRequest(response.request());
            logResponse(startNs, response);
            return response;
        } catch (Exception e ) {
            logRequest(chain.request());
            throw e;
        }
    }

    /**
     * Returns true for any "text" top-level type, or for the subtypes json, xml, html, webviewhtml
     * and x-www-form-urlencoded under any top-level type; a null media type counts as not text.
     */
    private boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        if (mediaType.subtype() != null) {
            if (mediaType.subtype().equals("json") ||
                    mediaType.subtype().equals("xml") ||
                    mediaType.subtype().equals("html") ||
                    mediaType.subtype().equals("webviewhtml") ||
                    mediaType.subtype().equals("x-www-form-urlencoded")
                    ) {
                return true;
            }
        }
        return false;
    }

    private void logResponse(long startNs, Response response) {
        ArrayList<String> logStrings = new ArrayList<>();
        // Elapsed time is measured here, before the body is buffered below, so most of the time
        // spent downloading the body after the headers arrive is not included.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        logStrings.add("#################### response ####################");
        logStrings.add("Method: " + response.request().method());
        logStrings.add("Url: " + response.request().url());
        logStrings.add("Time_Consuming: " + tookMs + "ms");

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        logStrings.add(
                "Content-Length: " + (contentLength != -1 ? contentLength : "unknown-length")
        );
        logStrings.add("Code: " + response.code());
        if (!response.message().isEmpty()) {
            logStrings.add("Message: " + response.message());
        }

        Headers headers = response.headers();
        int responseHeadersCount = headers.size();
        for (int i = 0; i < responseHeadersCount; i++) {
            logStrings.add("header>>" + headers.name(i) + ": " + headers.value(i));
        }

        try {
            BufferedSource source = responseBody.source();
            // Requesting Long.MAX_VALUE bytes pulls the whole body into the source's own buffer
            // without consuming it. That buffer is then read only through clones, which leaves the
            // body intact for the caller.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();

            if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                // A gzip body is decompressed from a clone into a fresh buffer, so the compressed
                // bytes held by the source stay untouched.
                try (GzipSource gzippedResponseBody = new GzipSource(buffer.clone())) {
                    buffer = new Buffer();
                    buffer.writeAll(gzippedResponseBody);
                }
            }

            MediaType contentType = responseBody.contentType();
            if (isText(contentType)) {
                // Falls back to UTF-8 when the Content-Type carries no charset parameter.
                Charset charset = contentType.charset(Charset.forName("UTF-8"));
                String result = buffer.clone().readString(charset);
                logStrings.addAll(getFormat(result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            logStrings.add("result: " + e);
        }
        log(logStrings);
    }

    private void logRequest(Request request) {
        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;
        Headers headers = request.headers();
        ArrayList<String> logStrings = new ArrayList<>();
        logStrings.add("#################### request ####################");
        logStrings.add("Method: " + request.method());
        logStrings.add("Url: " + request.url());

        if (hasRequestBody) {
            try {
                // This line is logged even when the length is unknown, showing -1 in that case;
                // the Content-Length line below appears only for a known length.
                logStrings.add("Length: " + requestBody.contentLength());
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (requestBody.contentType() != null) {
                logStrings.add("Content-Type: " + requestBody.contentType());
            }

            try {
                if (requestBody.contentLength() != -1) {
                    logStrings.add("Content-Length: " + requestBody.contentLength());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Log all headers that are not "Content-Type" nor "Content-Length"
        int requestHeadersCount = headers.size();
        for (int i = 0; i < requestHeadersCount; i++) {
            String name = headers.name(i);
            if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                logStrings.add("header>>" + headers.name(i) + ": " + headers.value(i));
            }
        }

        try {
            if (hasRequestBody && requestBody.contentType() != null) {
                MediaType contentType = requestBody.contentType();
                if (isText(contentType)) {
                    Buffer buffer = new Buffer();
                    // The body is written a second time into a local buffer only so it can be read
                    // back as text.
                    requestBody.writeTo(buffer);
                    Charset charset = contentType.charset(Charset.forName("UTF-8"));
                    logStrings.add("params: " + buffer.readString(charset));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            logStrings.add("params: " + e);
        }

        log(logStrings);
    }

    /**
     * Splits text into consecutive pieces of at most LINE_MAX_LENGTH characters. For example, 3200
     * characters gives 3200/1500 = 2, plus one for the remainder of 200, producing the pieces
     * 0-1500, 1500-3000 and 3000-3200. Null or empty text yields an empty list.
     */
    private ArrayList<String> getFormat(String result) {
        ArrayList<String> resultString = new ArrayList<>();
        if (!TextUtils.isEmpty(result)) {
            int length = result.length();

            int num = length / LINE_MAX_LENGTH;
            if (length % LINE_MAX_LENGTH > 0) {
                num++;
            }
            for (int i = 0; i < num; i++) {
                resultString.add(
                        result.substring(i * LINE_MAX_LENGTH, Math.min((i + 1) * LINE_MAX_LENGTH, length))
                );
            }
        }
        return resultString;
    }

    private void log(ArrayList<String> logStrings) {
        for (String log : logStrings) {
            Logger.LOGD(TAG, log);
        }
    }
}
