/*
 * Wraps StringRedisTemplate for a key used as a one-shot marker: setIfAbsent claims it with an
 * expiry and delete releases it.
 */
package com.eltavel.sdk.util;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class RedisUtil {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * Sets the key to the value's text for the given seconds, only where the key is absent, in one
     * step; false when it was already there.
     */
    public boolean setIfAbsent(String key, Object value, long seconds) {
        // Boolean.TRUE.equals turns a null reply, as inside a pipeline or transaction, into false.
        // The value is stored as String.valueOf, so null becomes "null".
        return Boolean.TRUE.equals(stringRedisTemplate.opsForValue().setIfAbsent(key, String.valueOf(value), seconds, TimeUnit.SECONDS));
    }

    public void delete(String key) {
        stringRedisTemplate.delete(key);
    }
}
