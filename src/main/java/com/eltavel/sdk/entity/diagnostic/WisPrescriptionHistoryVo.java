package com.eltavel.sdk.entity.diagnostic;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class WisPrescriptionHistoryVo extends JSONObject {
}
