/*
 * One month's visit count and new-patient count, keyed by a time label.
 */
package com.eltavel.sdk.entity.portals;

import lombok.Data;

/**
 * 每月就诊量及新增患者数
 */
@Data
public class QueryNewPatientCountByMonthVo {

    private String time;

    private Long visitCount;

    private Long newPatientCount;
}
