package com.eltavel.sdk.service;

import com.eltavel.sdk.entity.portals.PortalsVo;

import java.util.Map;

/**
 * 门户首页数据
 */
public interface PortalsService {

    /**
     * 诊疗数据
     */
    Map<String, Object> queryTreatmentData();

    /**
     * 门户统计数据
     */
    PortalsVo queryPortals();
}
