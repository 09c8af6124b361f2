/*
 * Gives typed access to the operator id and name and lets a prescription number be written, all as
 * entries of the same JSON map.
 */
package com.eltavel.sdk.entity.diagnostic;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class OutpatientInfomationDto extends JSONObject {

    /**
     * Returns null when operatorId is absent; a numeric string is converted to an Integer.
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
     * Overwrites any prescriptionNo the caller already put in the map.
     */
    public void setPrescriptionNo(String prescriptionNo) {
        put("prescriptionNo", prescriptionNo);
    }
}
