/*
 * Reads the main id, tenant and operator from the map and writes source and operator source back,
 * so these can be read and stamped on the same map.
 */
package com.eltavel.sdk.entity.prescription;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class SavePrescriptionDto extends JSONObject {

    /**
     * Returns null when mainId is absent.
     */
    public String getMainId() {
        return getString("mainId");
    }

    /**
     * source and operatorSource are distinct keys, and each setter replaces only its own.
     */
    public void setSource(Integer source) {
        put("source", source);
    }

    public void setOperatorSource(Integer operatorSource) {
        put("operatorSource", operatorSource);
    }

    public Integer getTenantId() {
        return getInteger("tenantId");
    }

    public Integer getOperatorId() {
        return getInteger("operatorId");
    }

    public String getOperatorName() {
        return getString("operatorName");
    }
}
