/*
 * Reads order number, amount, settlement method and outpatient number from the map through typed
 * getters, leaving every other field untouched.
 */
package com.eltavel.sdk.entity.netHospital.dto;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class WxPayDto extends JSONObject {

    public String getOrderNo() {
        return getString("orderNo");
    }

    /**
     * Amount comes back as a BigDecimal, so no binary rounding creeps in; null when the key is
     * absent.
     */
    public BigDecimal getAmount() {
        return getBigDecimal("amount");
    }

    public String getSettlementMethod() {
        return getString("settlementMethod");
    }

    public String getOutpatientNo() {
        return getString("outpatientNo");
    }
}
