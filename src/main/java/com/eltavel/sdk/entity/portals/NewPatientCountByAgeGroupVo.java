/*
 * Pairs an age-group label with the number of new patients in it.
 */
package com.eltavel.sdk.entity.portals;

import lombok.Data;

/**
 * 各年龄段新增患者数
 */
@Data
public class NewPatientCountByAgeGroupVo {

    private String ageGroup;

    private Long count;
}
