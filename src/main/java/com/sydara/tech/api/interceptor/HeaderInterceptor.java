/*
 * An OkHttp interceptor that rewrites the request host and, on requests with no headers, adds the
 * GeneralParam and Authorization headers. Both header values are read from ApiConfig and
 * UserManager each time a request passes through.
 */
package com.sydara.tech.api.interceptor;

import com.sydara.tech.api.ApiConfig;
import com.sydara.tech.data.UserManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        HttpUrl originUrl = originRequest.url();
        HttpUrl hostUrl = originUrl;
        String host = originUrl.url().getHost();
        // 主机名含 "api" 时替换为配置的主机
        if (host.contains("api")) {
            hostUrl = HttpUrl.parse(ApiConfig.getBaseUrl());
        }

        // Only the host is swapped. The scheme, port, path and query of the original URL are kept,
        // so the port and scheme in the base URL are ignored.
        HttpUrl newUrl = originUrl.newBuilder().host(hostUrl.host()).build();
        Request.Builder newRequestBuilder = originRequest.newBuilder();
        // Any header already on the request suppresses both added headers, so a call that sets
        // even one header goes out without GeneralParam and Authorization.
        if (originRequest.headers().size() == 0) {
            newRequestBuilder.addHeader("GeneralParam", ApiConfig.getGeneralParam())
                    .addHeader("Authorization", UserManager.getInstance().getToken());
        }
        newRequestBuilder.url(newUrl);
        return chain.proceed(newRequestBuilder.build());
    }
}
