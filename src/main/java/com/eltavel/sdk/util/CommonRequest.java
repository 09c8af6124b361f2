/*
 * Resolves the caller from the HTTP request that Spring's RequestContextHolder binds to the
 * current thread, so a singleton bean can still answer per request.
 */
package com.eltavel.sdk.util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The caller of the current request, read from its tenantId, userId and userName headers.
 */
@Component
public class CommonRequest {

    public Integer getTenant() {
        return integerHeader("tenantId");
    }

    public Integer getUserId() {
        return integerHeader("userId");
    }

    public String getUserName() {
        String userName = request().getHeader("userName");
        // URLDecoder turns the %-escaped UTF-8 bytes back into text and turns '+' into a space.
        return userName == null ? null : URLDecoder.decode(userName, StandardCharsets.UTF_8);
    }

    private Integer integerHeader(String name) {
        String value = request().getHeader(name);
        // An absent header gives null, and a non-numeric one throws NumberFormatException.
        return value == null ? null : Integer.valueOf(value);
    }

    private HttpServletRequest request() {
        // currentRequestAttributes throws IllegalStateException when no request is bound to the
        // thread.
        return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
    }
}
