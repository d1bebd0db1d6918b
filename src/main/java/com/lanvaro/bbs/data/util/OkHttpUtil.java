/*
 * Wraps a JSON string as an OkHttp request body tagged with the shared UTF-8 JSON media type.
 */
package com.lanvaro.bbs.data.util;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OkHttpUtil {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getJsonBody(String json) {
        return RequestBody.create(JSON, json);
    }
}
