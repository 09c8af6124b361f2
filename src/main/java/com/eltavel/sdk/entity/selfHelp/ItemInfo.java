/*
 * Reads itemType and searchCode from the map as strings, each null when the key is missing.
 */
package com.eltavel.sdk.entity.selfHelp;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class ItemInfo extends JSONObject {

    public String getItemType() {
        return getString("itemType");
    }

    public String getSearchCode() {
        return getString("searchCode");
    }
}
