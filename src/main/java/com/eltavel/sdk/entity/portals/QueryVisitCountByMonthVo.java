/*
 * One month's first-visit and repeat-visit figures, held as strings.
 */
package com.eltavel.sdk.entity.portals;

import lombok.Data;

/**
 * 每月初复诊人数
 */
@Data
public class QueryVisitCountByMonthVo {

    private String time;

    private String first;

    private String many;
}
