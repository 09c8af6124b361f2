/*
 * Turns a checked condition into a logged BusinessException so callers can guard in one line;
 * nothing happens when the condition is false.
 */
package com.eltavel.sdk.util;

import com.eltavel.sdk.util.exception.BusinessException;

import org.slf4j.Logger;

public class ExceptionUtils {

    /**
     * Logs and throws a BusinessException with the code and message when the condition holds.
     */
    public static void createException(Logger log, boolean when, String code, String msg) {
        if (when) {
            log.error("业务异常 code:{}, msg:{}", code, msg);
            throw new BusinessException(code, msg);
        }
    }
}
