/*
 * Supplies Retrofit with Gson-backed converters: for any declared type it looks up a Gson
 * TypeAdapter and wraps it in JsonRequestBodyConverter for @Body parameters or
 * JsonResponseBodyConverter for responses. It never returns null, so it claims every type.
 * Retrofit asks factories in the order they were added, which means StringConverterFactory must
 * come before this one for String responses to reach it.
 */
package com.sydara.tech.api.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    /**
     * The one Gson instance used for every adapter lookup and for creating the JSON readers and
     * writers in both converters.
     */
    private final Gson gson;

    private JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static JsonConverterFactory createDefault() {
        return createWithGson(new Gson());
    }

    /**
     * Fails at once on a null Gson, so a missing instance is reported here and not later on the
     * first request.
     */
    public static JsonConverterFactory createWithGson(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        return new JsonConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Only @Body parameters reach this converter; @Field and @FieldMap values go through
        // Retrofit's string conversion, which this factory does not override.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }
}
