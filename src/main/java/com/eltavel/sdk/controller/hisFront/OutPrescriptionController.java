/*
 * Handles prescription HTTP endpoints by handing each request to PrescriptionService. The five
 * endpoints that take a FrontRequest first overwrite its tenant, operator id and operator name
 * with values read from the injected CommonRequest, so whatever the client put in those fields is
 * replaced before the service sees it. The lookup, upload and examine-status endpoints pass their
 * input straight through without that stamping. PrescriptionService arrives by field injection,
 * while CommonRequest comes through the only constructor.
 */
package com.eltavel.sdk.controller.hisFront;

import com.eltavel.sdk.entity.base.FrontRequest;
import com.eltavel.sdk.entity.base.FrontResponse;
import com.eltavel.sdk.entity.drug.CheckObtainDrugDto;
import com.eltavel.sdk.entity.drug.OutPrescriptionDto;
import com.eltavel.sdk.entity.drug.SysEasyEntity;
import com.eltavel.sdk.entity.prescription.CheckPrescriptionDTO;
import com.eltavel.sdk.entity.prescription.SavePrescriptionDto;
import com.eltavel.sdk.entity.ve.OutPrescription;
import com.eltavel.sdk.service.PrescriptionService;
import com.eltavel.sdk.util.CommonRequest;
import com.eltavel.sdk.util.ResponseData;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 处方
 *
 */
@Api(tags = "处方服务相关接口")
@RestController
@RequestMapping("/prescription")
public class OutPrescriptionController {

    /**
     * Field-injected by Spring, so it is set after construction and is not final, unlike
     * commonRequest.
     */
    @Autowired
    private PrescriptionService prescriptionService;

    @PostMapping("/checkPrescription")
    @ApiOperation("校验处方信息")
    public FrontResponse checkPrescription(@RequestBody FrontRequest<CheckPrescriptionDTO> param) {
        // These three assignments must run before the service call, because the service receives
        // this same param object; the same order is repeated in each FrontRequest endpoint below.
        param.setTenantId(commonRequest.getTenant());
        param.setOperatorId(commonRequest.getUserId());
        param.setOperatorName(commonRequest.getUserName());
        return prescriptionService.checkPrescription(param);
    }

    @PostMapping("/savePrescription")
    @ApiOperation("保存处方")
    public FrontResponse savePrescription(@RequestBody FrontRequest<SavePrescriptionDto> param) {
        param.setTenantId(commonRequest.getTenant());
        param.setOperatorId(commonRequest.getUserId());
        param.setOperatorName(commonRequest.getUserName());
        return prescriptionService.savePrescription(param);
    }

    @PostMapping("/deletePrescriptionsByNo")
    @ApiOperation("根据处方号删除处方")
    public FrontResponse deletePrescriptionsByNo(@RequestBody FrontRequest<OutPrescriptionDto> param) {
        param.setTenantId(commonRequest.getTenant());
        param.setOperatorId(commonRequest.getUserId());
        param.setOperatorName(commonRequest.getUserName());
        return prescriptionService.deletePrescriptionsByNo(param);
    }

    @PostMapping("/deletePrescriptionsByMainId")
    @ApiOperation(value = "处方-根据mainId删除处方", httpMethod = "POST", notes = "处方-根据mainId删除处方")
    public FrontResponse deletePrescriptionsByMainId(@RequestBody FrontRequest<OutPrescriptionDto> param) {
        param.setTenantId(commonRequest.getTenant());
        param.setOperatorId(commonRequest.getUserId());
        param.setOperatorName(commonRequest.getUserName());
        return prescriptionService.deletePrescriptionsByMainId(param);
    }

    @PostMapping("/checkObtainDrug")
    @ApiOperation(value = "根据患者id校验开药记录", httpMethod = "POST", notes = "根据患者id校验开药记录")
    public FrontResponse checkObtainDrug(@RequestBody FrontRequest<CheckObtainDrugDto> param) {
        param.setTenantId(commonRequest.getTenant());
        param.setOperatorId(commonRequest.getUserId());
        param.setOperatorName(commonRequest.getUserName());
        return prescriptionService.checkObtainDrug(param);
    }

    @GetMapping("/select/by/no")
    public ResponseData selectByNo(@Param("outpatientNo") String outpatientNo) {
        List<OutPrescription> outPrescription = prescriptionService.selectByNo(outpatientNo);
        return ResponseData.success(outPrescription);
    }

    /**
     * No HTTP method is given, so this mapping accepts any method that carries the JSON body.
     */
    @RequestMapping("/upload/hs")
    public ResponseData uploadHs(@RequestBody SysEasyEntity entity) {
        return prescriptionService.uploadHs(entity);
    }

    @PostMapping("/updateExamineStatus")
    public ResponseData updateExamineStatus(@RequestBody OutPrescription entity) {
        return prescriptionService.updateExamineStatus(entity);
    }

    /**
     * Final and assigned only in the constructor below; as the class's single constructor, Spring
     * uses it to inject this dependency.
     */
    private final CommonRequest commonRequest;

    public OutPrescriptionController(final CommonRequest commonRequest) {
        this.commonRequest = commonRequest;
    }
}
