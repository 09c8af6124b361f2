/*
 * setTenantId puts the tenant under "tenantId" in the JSON map, where it is sent alongside any
 * other keys already present.
 */
package com.eltavel.sdk.hsModel.request;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class PatientInfoRequest extends JSONObject {

    public void setTenantId(Integer tenantId) {
        put("tenantId", tenantId);
    }
}
