/*
 * Assembles a fee-bill request on top of the caller's map: setters put order, payment, operator,
 * tenant and outpatient fields, each replacing the value under the same key. Only tenantId can
 * also be read back as a typed value, so code building the bill can see which tenant is set before
 * overwriting it.
 */
package com.eltavel.sdk.entity.order;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class FeeBillCreationDto extends JSONObject {

    public void setOrderNoList(List<String> orderNoList) {
        put("orderNoList", orderNoList);
    }

    public void setPayOrderName(String payOrderName) {
        put("payOrderName", payOrderName);
    }

    /**
     * source and operatorSource are separate keys, so setting one leaves the other as the caller
     * sent it.
     */
    public void setSource(Integer source) {
        put("source", source);
    }

    public void setOperatorSource(Integer operatorSource) {
        put("operatorSource", operatorSource);
    }

    /**
     * amount and totalAmount are written as separate keys, and no check here ties one to the
     * other.
     */
    public void setAmount(BigDecimal amount) {
        put("amount", amount);
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        put("totalAmount", totalAmount);
    }

    public void setSettlementMethod(String settlementMethod) {
        put("settlementMethod", settlementMethod);
    }

    public void setOperatorId(Integer operatorId) {
        put("operatorId", operatorId);
    }

    public void setOperatorName(String operatorName) {
        put("operatorName", operatorName);
    }

    /**
     * Returns null when no tenantId is present.
     */
    public Integer getTenantId() {
        return getInteger("tenantId");
    }

    public void setTenantId(Integer tenantId) {
        put("tenantId", tenantId);
    }

    public void setOutpatientNo(String outpatientNo) {
        put("outpatientNo", outpatientNo);
    }
}
