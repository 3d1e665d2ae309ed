package com.gigya.android.sdk.api;

import com.google.gson.Gson;

import java.util.Map;

/**
 * Stand-in for the Gigya SDK's API reply (see com.gigya.android.sdk.Gigya): an error code and the
 * reply's fields.
 */
public class GigyaApiResponse {

    private final int errorCode;
    private final Map<String, Object> map;

    public GigyaApiResponse(int errorCode, Map<String, Object> map) {
        this.errorCode = errorCode;
        this.map = map;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Map<String, Object> asMap() {
        return map;
    }

    /** A field of the reply read as the given type, or null when it is absent. */
    public <V> V getField(String name, Class<V> type) {
        Object value = map.get(name);
        if (value == null) return null;
        Gson gson = new Gson();
        return gson.fromJson(gson.toJsonTree(value), type);
    }
}
