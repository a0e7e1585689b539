/*
 * Gives Retrofit a converter that returns the raw response text, but only for methods whose
 * declared response type is exactly String.
 */
package com.sydara.tech.api.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory createDefault() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // This is an identity comparison, so generic or wrapper types such as Result<String> fall
        // through to other factories.
        if (type == String.class) {
            return new StringResponseBodyConverter();
        }
        // Returning null tells Retrofit this factory declines the type, and Retrofit then asks the
        // next registered factory.
        return null;
    }
}
