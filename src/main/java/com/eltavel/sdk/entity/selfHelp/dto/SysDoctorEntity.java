/*
 * Reads avatar and userName from the map as strings, returning null for a key the caller left out.
 */
package com.eltavel.sdk.entity.selfHelp.dto;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class SysDoctorEntity extends JSONObject {

    public String getAvatar() {
        return getString("avatar");
    }

    public String getUserName() {
        return getString("userName");
    }
}
