/*
 * Holds a search text and a page position and size as a plain bean.
 */
package com.eltavel.sdk.entity.drug;

import lombok.Data;

/**
 * Bound from the query parameters of a GET request and sent on as query parameters.
 */
@Data
public class SysDrugPharmacySimpleDto {

    private String search;

    private Integer current;

    private Integer size;
}
