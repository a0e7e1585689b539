/*
 * An OkHttp interceptor that replaces every non-multipart request body with an encrypted form. It
 * reads the original body as text and passes it, together with a nanoTime stamp, to
 * DataEncryptor.encrypt. The request then goes out as a POST form with two fields: "stamp" and
 * "data".
 */
package com.sydara.tech.api.interceptor;

import com.sydara.tech.api.DataEncryptor;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class EncryptInterceptor implements Interceptor {

    private static final String TAG = "EncryptInterceptor";

    private Request encryptRequest(Request request) throws IOException {
        // 文件上传请求不加密
        if (request.body() instanceof MultipartBody) {
            return request;
        }

        String encryptJson;
        RequestBody requestBody = request.body();
        // A request without a body is passed on unchanged.
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);

            // The body is decoded as UTF-8 unless its content type names a charset; for example, a
            // form body declares no charset, so UTF-8 is used.
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
            }
            String raw = buffer.readString(charset);

            // System.nanoTime counts from an arbitrary origin, not the wall clock. It is sent as
            // "stamp" so the receiver gets the same value that was passed to the encryptor.
            long ts = System.nanoTime();
            encryptJson = DataEncryptor.encrypt(ts, raw);
            RequestBody formBody = new FormBody.Builder()
                    .add("stamp", String.valueOf(ts))
                    .add("data", encryptJson)
                    .build();
            // The new builder forces POST and the new form body, so the original method and
            // content type are replaced for each request that reaches this point.
            request = request.newBuilder()
                    .post(formBody)
                    .build();
        }

        return request;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(encryptRequest(chain.request()));
    }

}
