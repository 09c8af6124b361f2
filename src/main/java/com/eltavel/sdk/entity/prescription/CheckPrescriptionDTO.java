/*
 * Lets the source entry be set on the map, replacing any source value the caller sent.
 */
package com.eltavel.sdk.entity.prescription;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class CheckPrescriptionDTO extends JSONObject {

    public void setSource(Integer source) {
        put("source", source);
    }
}
