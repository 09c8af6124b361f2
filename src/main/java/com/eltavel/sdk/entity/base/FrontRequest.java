/*
 * Wraps a typed body with the caller's transaction id, tenant and operator, all read and set
 * through generated accessors.
 */
package com.eltavel.sdk.entity.base;

import lombok.Data;

/**
 * A HIS front-end request: the body with the caller's transaction, tenant and operator.
 */
@Data
public class FrontRequest<T> {

    private String transactionId;

    private Integer tenantId;

    private Integer operatorId;

    private String operatorName;

    private T body;
}
