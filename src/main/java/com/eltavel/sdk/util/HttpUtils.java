/*
 * Sends a synchronous Hutool POST with Content-Type application/json and returns the response body
 * whatever its status code.
 */
package com.eltavel.sdk.util;

import cn.hutool.http.ContentType;
import cn.hutool.http.HttpRequest;

public class HttpUtils {

    /**
     * Posts the JSON text and answers the response text.
     */
    public static String post(String url, String json) {
        return HttpRequest.post(url).body(json, ContentType.JSON.toString()).execute().body();
    }
}
