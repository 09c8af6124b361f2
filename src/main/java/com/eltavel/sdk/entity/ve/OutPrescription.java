/*
 * Maps one row of the out_prescription table through MyBatis-Plus, and also serves as a validated
 * request and response body described for Swagger and OpenAPI, with Lombok generating accessors,
 * equals, hashCode and toString. Bean Validation rejects a blank outpatient, medical record or
 * prescription number, a null status, and a null or empty drug list, and @Valid carries the checks
 * into each OutPrescriptionDrug. Fields marked exist = false, namely the drug list, age, sex,
 * outbound warehouse and patient source, are never read or written by the mapper, so callers must
 * load and store them separately. Issue, review and print times are strings, whereas createTime is
 * a Date.
 */
package com.eltavel.sdk.entity.ve;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import io.swagger.v3.oas.annotations.media.Schema;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * <p>
 * 处方表
 * </p>
 *
 */
@ApiModel(description = "处方表")
@Schema(description = "处方表")
@Data
@TableName("out_prescription")
public class OutPrescription {

    @TableId(value = "id", type = IdType.INPUT)
    private Integer id;

    /**
     * 创建时间
     */
    @TableField(value = "create_time")
    private Date createTime;

    /**
     * 创建人id
     */
    @TableField(value = "create_id")
    private Integer createId;

    /**
     * 租户id
     */
    @TableField(value = "tenant_id")
    private Integer tenantId;

    /**
     * 门诊号
     */
    @TableField(value = "outpatient_no")
    @NotBlank(message = "门诊号不可为空")
    private String outpatientNo;

    /**
     * 病历号
     */
    @TableField(value = "medical_record_no")
    @NotBlank(message = "病历号不可为空")
    private String medicalRecordNo;

    /**
     * 处方编号
     */
    @TableField(value = "prescription_no")
    @NotBlank(message = "处方编号不可为空")
    private String prescriptionNo;

    /**
     * 处方状态
     */
    @TableField(value = "prescription_status")
    @NotNull(message = "处方状态不可为空")
    private Integer prescriptionStatus;

    /**
     * 药房
     */
    @TableField(value = "pharmacy")
    private Integer pharmacy;

    /**
     * 处方药品总种类
     */
    @TableField(value = "total_drug_categories")
    private Integer totalDrugCategories;

    /**
     * 处方药品总数量
     */
    @TableField(value = "total_drug_quantity")
    private BigDecimal totalDrugQuantity;

    /**
     * 处方总金额
     */
    @TableField(value = "total_prescription_amount")
    private BigDecimal totalPrescriptionAmount;

    /**
     * 处方药品总金额
     */
    @TableField(value = "total_drugs_amount")
    private BigDecimal totalDrugsAmount;

    /**
     * 打印次数
     */
    @TableField(value = "print_count")
    private Integer printCount;

    /**
     * 处方类型
     */
    @TableField(value = "prescription_type")
    private Integer prescriptionType;

    /**
     * 患者身份证号
     */
    @TableField(value = "patient_identification_number")
    private String patientIdentificationNumber;

    /**
     * 患者手机号
     */
    @TableField(value = "patient_mobile_number")
    private String patientMobileNumber;

    /**
     * 处方医生id
     */
    @TableField(value = "prescribing_doctor_id")
    private Integer prescribingDoctorId;

    /**
     * 处方医生
     */
    @TableField(value = "prescribing_doctor_name")
    private String prescribingDoctorName;

    /**
     * 开方科室id
     */
    @TableField(value = "prescribing_department_id")
    private Integer prescribingDepartmentId;

    /**
     * 开方科室 名
     */
    @TableField(value = "prescribing_department_name")
    private String prescribingDepartmentName;

    /**
     * 复核人id
     */
    @TableField(value = "reviewer_id")
    private Integer reviewerId;

    /**
     * 复核人
     */
    @TableField(value = "reviewer_name")
    private String reviewerName;

    /**
     * 患者姓名
     */
    @TableField(value = "patient_name")
    private String patientName;

    /**
     * 下达时间
     */
    @TableField(value = "issue_time")
    private String issueTime;

    /**
     * 复核时间
     */
    @TableField(value = "reviewer_time")
    private String reviewerTime;

    /**
     * 单药剂量
     */
    @TableField(value = "single_dose_amount")
    private BigDecimal singleDoseAmount;

    /**
     * 每日用量
     */
    @TableField(value = "daily_dosage")
    private Integer dailyDosage;

    /**
     * 单次用量
     */
    @TableField(value = "single_dose_usage")
    private String singleDoseUsage;

    /**
     * 用法名
     */
    @TableField(value = "usage_name")
    private String usageName;

    /**
     * 剂量
     */
    @TableField(value = "dosage")
    private String dosage;

    /**
     * 用药禁忌
     */
    @TableField(value = "medication_taboo")
    private String medicationTaboo;

    /**
     * 备注
     */
    @TableField(value = "additional_notes")
    private String additionalNotes;

    /**
     * 用药频次
     */
    @TableField(value = "daily_frequency")
    private Integer dailyFrequency;

    /**
     * 面单打印时间
     */
    @TableField(value = "print_time")
    @ApiModelProperty(value = "面单打印时间")
    @Schema(description = "面单打印时间")
    private String printTime;

    /**
     * 审核处方状态  1：未通过 2：已通过
     */
    @TableField(value = "examine_status")
    @Schema(description = "审核处方状态  1：未通过 2：已通过")
    private Integer examineStatus;

    /**
     * 处方药品信息
     */
    @TableField(exist = false)
    @Valid
    @NotEmpty(message = "处方药品列表不可为空")
    private List<OutPrescriptionDrug> outPrescriptionDrugList;

    /**
     * 患者年龄
     */
    @TableField(exist = false)
    private String age;

    /**
     * 患者性别
     */
    @TableField(exist = false)
    private String sex;

    /**
     * 出库仓库
     */
    @TableField(exist = false)
    private String outboundWarehouse;

    /**
     * 患者来源
     */
    @TableField(exist = false)
    private String patientSource;

}
