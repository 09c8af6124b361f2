/*
 * Reads doctorCode and deptCode from the map as strings; each is null when the caller did not send
 * it.
 */
package com.eltavel.sdk.entity.selfHelp;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class DoctorInfo extends JSONObject {

    public String getDoctorCode() {
        return getString("doctorCode");
    }

    public String getDeptCode() {
        return getString("deptCode");
    }
}
