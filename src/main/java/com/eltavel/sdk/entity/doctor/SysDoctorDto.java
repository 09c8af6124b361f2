/*
 * Writes id, departmentId and type into the map, each replacing what the caller sent under that
 * key.
 */
package com.eltavel.sdk.entity.doctor;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class SysDoctorDto extends JSONObject {

    public void setId(Integer id) {
        put("id", id);
    }

    /**
     * The department id is stored as a string, not a number.
     */
    public void setDepartmentId(String departmentId) {
        put("departmentId", departmentId);
    }

    public void setType(String type) {
        put("type", type);
    }
}
