/*
 * success sets code, msg and data together, while error leaves data null, so the kiosk gets a code
 * and a message with no payload.
 */
package com.eltavel.sdk.util;

import lombok.Data;

/**
 * The self-service kiosk's answer: code "200" with data, or "500" with the message.
 */
@Data
public class Result {

    private String code;

    private String msg;

    private Object data;

    public static Result success(Object data) {
        Result result = new Result();
        result.setCode("200");
        result.setMsg("success");
        result.setData(data);
        return result;
    }

    /**
     * The message is stored as given, including null.
     */
    public static Result error(String msg) {
        Result result = new Result();
        result.setCode("500");
        result.setMsg(msg);
        return result;
    }
}
