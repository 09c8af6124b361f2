/*
 * Writes paging position, page size and tenant id into the map, each setter replacing the value
 * sent under the same key.
 */
package com.eltavel.sdk.entity.selfHelp.dto;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class PaymentRecordsDto extends JSONObject {

    public void setCurrent(Integer current) {
        put("current", current);
    }

    public void setSize(Integer size) {
        put("size", size);
    }

    public void setTenantId(Integer tenantId) {
        put("tenantId", tenantId);
    }
}
