/*
 * Sets the tenant id and reads or writes the operator id and name, each as a plain entry of the
 * passed-through map.
 */
package com.eltavel.sdk.entity.netHospital.dto;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class PatientInfoDto extends JSONObject {

    public void setTenantId(Integer tenantId) {
        put("tenantId", tenantId);
    }

    /**
     * Returns null when operatorId is missing from the map.
     */
    public Integer getOperatorId() {
        return getInteger("operatorId");
    }

    public void setOperatorId(Integer operatorId) {
        put("operatorId", operatorId);
    }

    public String getOperatorName() {
        return getString("operatorName");
    }

    /**
     * Replaces any operatorName already in the map.
     */
    public void setOperatorName(String operatorName) {
        put("operatorName", operatorName);
    }
}
