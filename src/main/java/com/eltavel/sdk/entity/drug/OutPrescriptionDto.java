/*
 * Gives typed access to operatorId and operatorName and lets operatorSource be written, so the
 * operator fields can be read and replaced on the passed-through map.
 */
package com.eltavel.sdk.entity.drug;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class OutPrescriptionDto extends JSONObject {

    /**
     * Returns null when operatorId is absent from the map.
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

    public void setOperatorName(String operatorName) {
        put("operatorName", operatorName);
    }

    /**
     * Replaces any operatorSource the caller sent.
     */
    public void setOperatorSource(Integer operatorSource) {
        put("operatorSource", operatorSource);
    }
}
