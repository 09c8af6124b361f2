/*
 * Pairs an insured-place name with its count for a distribution.
 */
package com.eltavel.sdk.entity.portals;

import lombok.Data;

/**
 * 参保地分布
 */
@Data
public class PaymentForAddressVo {

    private String name;

    private Long value;
}
