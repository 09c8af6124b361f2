package com.eltavel.sdk.service;

import com.eltavel.sdk.entity.base.FrontRequest;
import com.eltavel.sdk.entity.base.FrontResponse;
import com.eltavel.sdk.entity.drug.CheckObtainDrugDto;
import com.eltavel.sdk.entity.drug.OutPrescriptionDto;
import com.eltavel.sdk.entity.drug.SysEasyEntity;
import com.eltavel.sdk.entity.prescription.CheckPrescriptionDTO;
import com.eltavel.sdk.entity.prescription.SavePrescriptionDto;
import com.eltavel.sdk.entity.ve.OutPrescription;
import com.eltavel.sdk.util.ResponseData;

import java.util.List;

/**
 * Operations that take a FrontRequest wrapper answer with a FrontResponse, while selectByNo,
 * uploadHs and updateExamineStatus take their argument directly and return a list or a
 * ResponseData, so callers of this interface handle two response shapes.
 */
public interface PrescriptionService {
    /**
     * 保存处方
     * @param front 处方对象
     * @return 处方结果
     */
    FrontResponse savePrescription(FrontRequest<SavePrescriptionDto> front);

    /**
     * 核对发药
     * @param front 处方结果
     * @return 发药结果
     */
    FrontResponse checkPrescription(FrontRequest<CheckPrescriptionDTO> front);

    /**
     * 删除处方(根据处方号)
     * @param front 处方号
     * @return 删除结果
     */
    FrontResponse deletePrescriptionsByNo(FrontRequest<OutPrescriptionDto> front);

    /**
     * 删除处方（根据就诊id）
     * @param front 就诊id
     * @return 删除结果
     */
    FrontResponse deletePrescriptionsByMainId(FrontRequest<OutPrescriptionDto> front);

    /**
     * 查询科室处方/核对取药
     * @param front 查询条件
     * @return 处方/取药核对
     */
    FrontResponse checkObtainDrug(FrontRequest<CheckObtainDrugDto> front);

    /**
     * 处方查询
     *
     * @param prescriptionNo 处方号
     * @return 处方列表
     */
    List<OutPrescription> selectByNo(String prescriptionNo);

    /**
     * 处方上传HS接口
     *
     * @param file 扫描文件
     * @return 扫描文件上传结果
     */
    public ResponseData uploadHs(SysEasyEntity file);

    //处方审批
    public ResponseData updateExamineStatus(OutPrescription prescription);

}
