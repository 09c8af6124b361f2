/*
 * Builds replies that echo the request's transaction id: success fills code "1" and message
 * "success", while error carries the given code and message with no data.
 */
package com.eltavel.sdk.entity.base;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * The answer to a HIS front-end request: code "1" is success.
 */
@Data
@AllArgsConstructor
public class FrontResponse<T> {

    private String transactionId;

    private String code;

    private String msg;

    private T data;

    public static <T> FrontResponse<T> success(String transactionId, T data) {
        return new FrontResponse<>(transactionId, "1", "success", data);
    }

    /**
     * Passing "1" as the code would make an error read as success to anyone checking the code.
     */
    public static <T> FrontResponse<T> error(String transactionId, String code, String msg) {
        return new FrontResponse<>(transactionId, code, msg, null);
    }
}
