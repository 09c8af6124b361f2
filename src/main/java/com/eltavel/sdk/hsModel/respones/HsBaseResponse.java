package com.eltavel.sdk.hsModel.respones;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class HsBaseResponse<T> extends JSONObject {
}
