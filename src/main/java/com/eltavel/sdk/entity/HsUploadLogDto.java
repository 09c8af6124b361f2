/*
 * Reads the caller's pageNum and pageSize and writes current and size into the same map, so paging
 * can be restated under other key names.
 */
package com.eltavel.sdk.entity;

import com.alibaba.fastjson.JSONObject;

/**
 * Carried as it is between the caller and the back-end service: every field passes through.
 */
public class HsUploadLogDto extends JSONObject {

    /**
     * Returns null when pageNum is absent from the map.
     */
    public Integer getPageNum() {
        return getInteger("pageNum");
    }

    public Integer getPageSize() {
        return getInteger("pageSize");
    }

    public void setCurrent(Integer current) {
        put("current", current);
    }

    public void setSize(Integer size) {
        put("size", size);
    }
}
