/*
 * Lets the department id list be set as the deptIds entry, replacing any list the caller sent.
 */
package com.eltavel.sdk.entity.outpatientType;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class QueryOutpatientTypeDto extends JSONObject {

    public void setDeptIds(List<Integer> deptIds) {
        put("deptIds", deptIds);
    }
}
