/*
 * Sets tenantId and type as map entries, each replacing any value of that key already sent by the
 * caller.
 */
package com.eltavel.sdk.entity.drug;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class SysDictValueDTO extends JSONObject {

    public void setTenantId(Integer tenantId) {
        put("tenantId", tenantId);
    }

    public void setType(String type) {
        put("type", type);
    }
}
