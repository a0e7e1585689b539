package com.landavo.base.utils.json;

import com.google.gson.Gson;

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

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
