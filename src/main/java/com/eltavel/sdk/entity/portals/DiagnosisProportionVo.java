/*
 * One slice of a distribution chart: a label and its count.
 */
package com.eltavel.sdk.entity.portals;

import lombok.Data;

/**
 * 诊断或药品分布
 */
@Data
public class DiagnosisProportionVo {

    private String name;

    private Long value;
}
