/*
 * Maps rows of sys_drug_number_relation: for a third-party code and a tenant, the number of units
 * one piece holds.
 */
package com.eltavel.sdk.entity.drug;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 药品包装数量关系: how many units one piece of a drug holds.
 */
@Data
@TableName("sys_drug_number_relation")
public class SysDrugNumberRelationEntity {

    private String thirdCode;

    private Integer tenantId;

    private Integer number;
}
