/*
 * Rewrites outgoing requests before passing them down the chain. A GET request with query
 * parameters gets a rebuilt URL, and a form POST body is rebuilt field by field. Any other
 * non-multipart POST body is replaced by its AES-encoded text under the type
 * application/encrypt-json. Other methods, a POST without a body or content type, and multipart
 * bodies are forwarded unchanged.
 */
package com.taldetor.base.net.interceptor;

import com.taldetor.base.util.ed.AESHelper;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 修改请求参数
 */
@Singleton
public class ParamsInterceptor implements Interceptor {
    @Inject
    public ParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request build = null;
        if ("GET".equals(request.method())) {
            HttpUrl url = request.url();
            Set<String> paramKeys = url.queryParameterNames();
            if (paramKeys != null && !paramKeys.isEmpty()) { //GET请求有参时才进行修改参数操作
                String key = null;
                HttpUrl.Builder newUrl = url.newBuilder();
                // Each key's values are removed and then appended again, so the query ends up
                // grouped by key in the order the keys first appeared, with each key's values kept
                // in order.
                for (Iterator<String> iter = paramKeys.iterator(); iter.hasNext(); ) {
                    key = iter.next();
                    List<String> arrayKeys = url.queryParameterValues(key);// 带有数组参数的key
                    newUrl.removeAllQueryParameters(key);
                    for (String title : arrayKeys) {
                        newUrl.addQueryParameter(key, title);
                    }
                }
                HttpUrl build1 = newUrl.build();
                build = request.newBuilder().url(build1).build();
            }
        } else if ("POST".equals(request.method())) {//POST请求
            RequestBody oldBodyReq = request.body();
            if (oldBodyReq != null && oldBodyReq.contentType() != null && !"multipart".equals(oldBodyReq.contentType().type())) { //POST请求有参时才进行修改参数操作
                if (request.body() instanceof FormBody) {
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    FormBody formBody = (FormBody) request.body();

                    for (int i = 0; i < formBody.size(); i++) {
                        // Names and values are copied in their already-encoded form, so they are
                        // not encoded a second time.
                        bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                    RequestBody newFormBody = bodyBuilder.build();
                    build = request.newBuilder().method(request.method(), newFormBody).build();
                } else {
                    Buffer buffer = new Buffer();
                    oldBodyReq.writeTo(buffer);
                    // The whole body is read as UTF-8 text regardless of the charset the content
                    // type names, then passed to AESHelper.encode.
                    String oldBody = buffer.buffer().readUtf8();
                    buffer.close();
                    RequestBody newFormBody = RequestBody.create(
                            MediaType.parse("application/encrypt-json"), AESHelper.encode(oldBody));
                    // post() also sets the method to POST, and the original content type is
                    // replaced by application/encrypt-json.
                    build = request.newBuilder().post(newFormBody).build();
                }
            }
        }
        // build stays null when no branch above rewrote the request, so the original request is
        // forwarded.
        if (build == null) {
            build = request;
        }
        Response response = chain.proceed(build);
        return response;
    }
}
