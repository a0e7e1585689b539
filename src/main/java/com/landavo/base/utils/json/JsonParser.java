package com.landavo.base.utils.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One Gson for the app: turns JSON text into beans.
 */
public final class JsonParser {

    private static final JsonParser INSTANCE = new JsonParser();

    private final Gson gson = new Gson();

    private JsonParser() {
    }

    public static JsonParser get() {
        return INSTANCE;
    }

    /** The app's one Gson. */
    public static Gson getGson() {
        return INSTANCE.gson;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** For generic types, e.g. new TypeToken<List<X>>() {}.getType(). */
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
