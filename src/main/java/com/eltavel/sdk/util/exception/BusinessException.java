/*
 * Unchecked, so it passes through callers without declarations, and its code travels beside the
 * message for getCode.
 */
package com.eltavel.sdk.util.exception;

/**
 * A business failure with its code and message.
 */
public class BusinessException extends RuntimeException {

    private final String code;

    public BusinessException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
