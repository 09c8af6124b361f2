/*
 * Each constant is bound to a fixed Integer code, 1 to 3 in declaration order, which getValue
 * returns.
 */
package com.eltavel.sdk.enums;

/**
 * 来源
 */
public enum SourceEnum {
    ONLINE(1),
    IHOS_ONLINE(2),
    NEW_ONLINE(3);

    private final Integer value;

    SourceEnum(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }
}
