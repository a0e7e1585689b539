/*
 * Parses a response body with a Gson TypeAdapter and, when the parsed value is a Result, turns a
 * failed result into an exception. The result is returned only when isSuc() is true or the code is
 * 440. Any other Result becomes an ApiException, which a Retrofit RxJava Observable delivers as
 * onError. Bodies that don't parse to a Result are returned without any check.
 */
package com.sydara.tech.api.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.sydara.tech.net.beans.Result;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import com.sydara.tech.api.error.ApiException;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // The check applies only to the top-level parsed object, so a response type that
            // merely contains a Result is not inspected.
            if (result instanceof Result) {
                Result<?> resultContainer = (Result<?>) result;
                // 失败结果抛出异常，code 为 440 时照常返回
                if (resultContainer.isSuc() || resultContainer.getCode() == 440) {
                    return result;
                } else {
                    throw new ApiException(resultContainer.getCode(), resultContainer.getMsg());
                }
            } else {
                return result;
            }
        } finally {
            // The response body is closed in finally, so its connection is released on a parse
            // error, on a thrown ApiException and on a normal return.
            value.close();
        }
    }

}
