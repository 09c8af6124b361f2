package com.eltavel.sdk.entity.request;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class SysDrugEntity extends JSONObject {
}
