/*
 * Carries tenant, department type and a page size as a plain bean with generated accessors.
 */
package com.eltavel.sdk.entity.department;

import lombok.Data;

/**
 * Bound from the query parameters of a GET request and sent on as query parameters.
 */
@Data
public class SysDepartmentDTO {

    private Integer tenantId;

    private String departmentType;

    private Integer size;
}
