/*
 * Holds one drug line of a prescription as stored in out_prescription_drug, each field tied to its
 * column by @TableField, with Lombok generating the accessors.
 * OutPrescriptionMapper.selectDrugList returns these rows for one prescription number, in id
 * order. useText is excluded from the table mapping, so it is filled only after loading. The
 * lookup test expects it to join the day count, the dose with its unit, the usage and the
 * frequency, as in 共3天；每次1粒；口服；一日三次, and expects quantity converted into pieces per tenant.
 */
package com.eltavel.sdk.entity.ve;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.math.BigDecimal;

import lombok.Data;

/**
 * <p>
 * 处方药品表
 * </p>
 *
 */
@Data
@TableName("out_prescription_drug")
public class OutPrescriptionDrug {

    /**
     * INPUT makes MyBatis-Plus use the id set on the object rather than generate one.
     */
    @TableId(value = "id", type = IdType.INPUT)
    private Integer id;

    /**
     * 租户id
     */
    @TableField(value = "tenant_id")
    private Integer tenantId;

    /**
     * 处方编号
     */
    @TableField(value = "prescription_no")
    private String prescriptionNo;

    /**
     * 药品编码
     */
    @TableField(value = "third_code")
    private String thirdCode;

    /**
     * 药品名称
     */
    @TableField(value = "drug_name")
    private String drugName;

    /**
     * 数量
     */
    @TableField(value = "quantity")
    private BigDecimal quantity;

    /**
     * 数量单位
     */
    @TableField(value = "quantity_unit")
    private String quantityUnit;

    /**
     * 用药天数
     */
    @TableField(value = "medication_days")
    private Integer medicationDays;

    /**
     * 单次剂量
     */
    @TableField(value = "single_dose")
    private String singleDose;

    /**
     * 剂量单位
     */
    @TableField(value = "dose_unit")
    private String doseUnit;

    /**
     * 用法
     */
    @TableField(value = "drug_usage")
    private String drugUsage;

    /**
     * 频次
     */
    @TableField(value = "frequency")
    private String frequency;

    /**
     * 用法说明
     */
    @TableField(exist = false)
    private String useText;

}
