/*
 * Pairs a charge type label with its count for a distribution.
 */
package com.eltavel.sdk.entity.portals;

import lombok.Data;

/**
 * 收费类型分布
 */
@Data
public class FundPayTypeVo {

    private String name;

    private Long value;
}
