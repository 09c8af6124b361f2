/*
 * Holds only a tenant id, as a plain bean with generated accessors.
 */
package com.eltavel.sdk.entity.netHospital.dto;

import lombok.Data;

/**
 * Bound from the query parameters of a GET request and sent on as query parameters.
 */
@Data
public class SysHospitalDTO {

    private Integer tenantId;
}
