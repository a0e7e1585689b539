/*
 * Returns the entire response body as a String. ResponseBody.string() reads everything into memory
 * and closes the body.
 */
package com.sydara.tech.api.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class StringResponseBodyConverter implements Converter<ResponseBody, String> {

    @Override
    public String convert(ResponseBody value) throws IOException {
        return value.string();
    }

}
