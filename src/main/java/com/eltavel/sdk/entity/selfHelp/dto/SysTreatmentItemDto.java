/*
 * A plain bean whose search, current and size stay null until bound, with Lombok @Data generating
 * the accessors, equals, hashCode and toString.
 */
package com.eltavel.sdk.entity.selfHelp.dto;

import lombok.Data;

/**
 * Bound from the query parameters of a GET request and sent on as query parameters.
 */
@Data
public class SysTreatmentItemDto {

    private String search;

    private Integer current;

    private Integer size;
}
