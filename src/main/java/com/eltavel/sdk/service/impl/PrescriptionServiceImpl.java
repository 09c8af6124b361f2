/*
 * Forwards prescription requests from the front end to remote outpatient and system services over
 * Feign, and answers each one with a FrontResponse that carries the request's transaction id.
 * Save, check and the two delete methods reject a request with no tenant id, stamp a source value
 * onto the body, call the remote service, and turn a null reply, a failure code or an exception
 * into an error response instead of throwing. Save also sets a Redis key per mainId to block a
 * repeated save while the key exists. selectByNo reads from the local database instead, attaching
 * drug rows and converted quantities to each prescription.
 */
package com.eltavel.sdk.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sdk.entity.base.FrontRequest;
import com.eltavel.sdk.entity.base.FrontResponse;
import com.eltavel.sdk.entity.drug.CheckObtainDrugDto;
import com.eltavel.sdk.entity.drug.OutPrescriptionDto;
import com.eltavel.sdk.entity.drug.RationDrugUseVo;
import com.eltavel.sdk.entity.drug.SysDrugNumberRelationEntity;
import com.eltavel.sdk.entity.drug.SysEasyEntity;
import com.eltavel.sdk.entity.prescription.CheckPrescriptionDTO;
import com.eltavel.sdk.entity.prescription.SavePrescriptionDto;
import com.eltavel.sdk.entity.ve.OutPrescription;
import com.eltavel.sdk.entity.ve.OutPrescriptionDrug;
import com.eltavel.sdk.enums.SourceEnum;
import com.eltavel.sdk.feign.sys.OutpatientServiceFeign;
import com.eltavel.sdk.feign.sys.SysServiceFeign;
import com.eltavel.sdk.mapper.OutPrescriptionMapper;
import com.eltavel.sdk.mapper.SysDrugNumberRelationMapper;
import com.eltavel.sdk.service.PrescriptionService;
import com.eltavel.sdk.util.ExceptionUtils;
import com.eltavel.sdk.util.RedisUtil;
import com.eltavel.sdk.util.ResponseData;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * A Spring singleton whose only state is the injected collaborators, so one instance serves every
 * request and methods share nothing between calls except the Redis key used by savePrescription.
 */
@Service
public class PrescriptionServiceImpl implements PrescriptionService {

    private static final Logger log = LoggerFactory.getLogger(PrescriptionServiceImpl.class);

    @Autowired
    private OutpatientServiceFeign outpatientServiceFeign;

    @Autowired
    private SysServiceFeign sysServiceFeign;

    @Autowired
    private RedisUtil redisUtil;

    @Qualifier("outPrescriptionMapper")
    @Autowired
    private OutPrescriptionMapper outPrescriptionMapper;

    @Autowired
    private SysDrugNumberRelationMapper sysDrugNumberRelationMapper;


    /**
     * Each failure (missing tenant, duplicate key, failed remote save, any exception) returns an
     * error response with code "0"; only a successful reply carries the remote data back.
     */
    @Override
    public FrontResponse savePrescription(FrontRequest<SavePrescriptionDto> param) {
        log.info("处方保存入参:{}", JSON.toJSONString(param));
        String transactionId = param.getTransactionId();
        Integer tenantId = param.getTenantId();
        if (Objects.isNull(tenantId)) {
            return FrontResponse.error(transactionId, "0", "租户id不能为空");
        }
        // saveKey stays null until this call has set the Redis key, so the catch block deletes
        // only a key this request placed; if setIfAbsent itself throws, a key held by an earlier
        // save is left in place.
        String saveKey = null;
        try {
            SavePrescriptionDto body = param.getBody();
            // A key per mainId, set only where it is absent, rejects a second save while it
            // exists. A null body throws here and falls through to the generic error below.
            if (!redisUtil.setIfAbsent("save_" + body.getMainId(), body.getMainId(), 3600L)) {
                return FrontResponse.error(param.getTransactionId(), "0", "请勿重复保存");
            }
            // The key is removed again when the remote save fails or throws, so that a retry is
            // taken; a successful save keeps it until the 3600 expiry passes.
            saveKey = "save_" + body.getMainId();
            // Both source fields are set to ONLINE before the remote call, whereas the delete
            // methods set only the operator source, to IHOS_ONLINE.
            body.setSource(SourceEnum.ONLINE.getValue());
            body.setOperatorSource(SourceEnum.ONLINE.getValue());
            ResponseData responseData = outpatientServiceFeign.savePrescription(body, tenantId, param.getOperatorId(), param.getOperatorName());
            // Success here is judged by isSuccess(), while check and delete compare the reply code
            // with the SUCCESS code.
            if (responseData == null || !responseData.isSuccess()) {
                redisUtil.delete(saveKey);
                log.error("处方保存返回异常，查询:{},返回:{}", JSON.toJSONString(body), JSON.toJSONString(responseData));
                return FrontResponse.error(transactionId, "0", "his处方保存响应结果失败");
            }
            return FrontResponse.success(transactionId, responseData.getData());
        } catch (Exception e) {
            if (saveKey != null) {
                redisUtil.delete(saveKey);
            }
            e.printStackTrace();
            log.info("处方操作异常:{}", e.getMessage());
            return FrontResponse.error(transactionId, "0", "处方操作异常");
        }
    }

    /**
     * The reply maps to three outcomes: a SUCCESS code gives a success response with the data;
     * another code gives a "-1" response with the remote message and the data read as a
     * RationDrugUseVo; if that read throws, a "0" error with the remote message. An outer
     * exception returns its own message as the error text.
     */
    @Override
    public FrontResponse checkPrescription(FrontRequest<CheckPrescriptionDTO> param) {
        log.info("校验处方信息入参：" + JSON.toJSONString(param));
        String transactionId = param.getTransactionId();
        Integer tenantId = param.getTenantId();
        if (Objects.isNull(tenantId)) {
            return FrontResponse.error(transactionId, "0", "租户id不能为空");
        }
        try {
            CheckPrescriptionDTO prescriptionDTO = param.getBody();
            prescriptionDTO.setSource(SourceEnum.ONLINE.getValue());
            ResponseData responseData = outpatientServiceFeign.checkPrescription(prescriptionDTO, tenantId, param.getOperatorId(), param.getOperatorName());

            // This log runs for every reply, including success and null.
            log.info("校验处方信息返回异常，查询:{},返回:{}", JSON.toJSONString(param), JSON.toJSONString(responseData));
            if (responseData == null) {
                return FrontResponse.error(transactionId, "0", "检验处方返回异常");
            }
            if (ResponseData.ResponseEnum.SUCCESS.getCode().equals(responseData.getCode())) {
                return FrontResponse.success(transactionId, responseData.getData());
            }
            try {
                // The data is written to JSON and parsed back so that whatever shape the Feign
                // client produced becomes a typed RationDrugUseVo for the caller.
                RationDrugUseVo rationDrugUseVo = JSON.parseObject(JSON.toJSONString(responseData.getData()), RationDrugUseVo.class);
                return new FrontResponse<>(transactionId, "-1", responseData.getMsg(), rationDrugUseVo);
            } catch (Exception e) {
                return FrontResponse.error(transactionId, "0", responseData.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.info("校验处方信息异常 {}", e.getMessage());
            return FrontResponse.error(transactionId, "0", e.getMessage());
        }
    }
    /**
     * Same flow and three-way reply mapping as checkPrescription, but only the operator source is
     * stamped, with IHOS_ONLINE, and the remote delete is selected by prescription number.
     */
    @Override
    public FrontResponse deletePrescriptionsByNo(FrontRequest<OutPrescriptionDto> param) {
        log.info("删除处方信息入参：" + JSON.toJSONString(param));
        String transactionId = param.getTransactionId();
        Integer tenantId = param.getTenantId();
        if (Objects.isNull(tenantId)) {
            return FrontResponse.error(transactionId, "0", "租户id不能为空");
        }
        try {
            OutPrescriptionDto outPrescriptionDto = param.getBody();
            outPrescriptionDto.setOperatorSource(SourceEnum.IHOS_ONLINE.getValue());
            ResponseData responseData = outpatientServiceFeign.deletePrescriptionsByNo(outPrescriptionDto, tenantId, param.getOperatorId(), param.getOperatorName());

            log.info("删除处方信息返回异常，查询:{},返回:{}", JSON.toJSONString(param), JSON.toJSONString(responseData));
            if (responseData == null) {
                return FrontResponse.error(transactionId, "0", "删除处方返回异常");
            }
            if (ResponseData.ResponseEnum.SUCCESS.getCode().equals(responseData.getCode())) {
                return FrontResponse.success(transactionId, responseData.getData());
            }
            try {
                RationDrugUseVo rationDrugUseVo = JSON.parseObject(JSON.toJSONString(responseData.getData()), RationDrugUseVo.class);
                return new FrontResponse<>(transactionId, "-1", responseData.getMsg(), rationDrugUseVo);
            } catch (Exception e) {
                return FrontResponse.error(transactionId, "0", responseData.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.info("删除处方信息异常 {}", e.getMessage());
            return FrontResponse.error(transactionId, "0", e.getMessage());
        }
    }
    /**
     * Identical to deletePrescriptionsByNo apart from the remote endpoint, which deletes by
     * mainId.
     */
    @Override
    public FrontResponse deletePrescriptionsByMainId(FrontRequest<OutPrescriptionDto> param) {
        log.info("删除处方信息入参：" + JSON.toJSONString(param));
        String transactionId = param.getTransactionId();
        Integer tenantId = param.getTenantId();
        if (Objects.isNull(tenantId)) {
            return FrontResponse.error(transactionId, "0", "租户id不能为空");
        }
        try {
            OutPrescriptionDto outPrescriptionDto = param.getBody();
            outPrescriptionDto.setOperatorSource(SourceEnum.IHOS_ONLINE.getValue());
            ResponseData responseData = outpatientServiceFeign.deletePrescriptionsByMainId(outPrescriptionDto, tenantId, param.getOperatorId(), param.getOperatorName());

            log.info("删除处方信息返回异常，查询:{},返回:{}", JSON.toJSONString(param), JSON.toJSONString(responseData));
            if (responseData == null) {
                return FrontResponse.error(transactionId, "0", "删除处方返回异常");
            }
            if (ResponseData.ResponseEnum.SUCCESS.getCode().equals(responseData.getCode())) {
                return FrontResponse.success(transactionId, responseData.getData());
            }
            try {
                RationDrugUseVo rationDrugUseVo = JSON.parseObject(JSON.toJSONString(responseData.getData()), RationDrugUseVo.class);
                return new FrontResponse<>(transactionId, "-1", responseData.getMsg(), rationDrugUseVo);
            } catch (Exception e) {
                return FrontResponse.error(transactionId, "0", responseData.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.info("删除处方信息异常 {}", e.getMessage());
            return FrontResponse.error(transactionId, "0", e.getMessage());
        }
    }


    /**
     * Has no tenant check and no catch: a thrown Feign error reaches the caller, and a null reply
     * throws a NullPointerException at isSuccess(). A null message becomes the text "null" through
     * String.valueOf.
     */
    @Override
    public FrontResponse checkObtainDrug(FrontRequest<CheckObtainDrugDto> param) {
        log.info("校验处方入参：" + JSON.toJSONString(param));
        ResponseData responseData = outpatientServiceFeign.checkObtainDrug(
                param.getBody(), param.getTenantId(), param.getOperatorId(), param.getOperatorName());
        log.info("校验处方出参：" + JSONObject.toJSONString(responseData));
        if (responseData.isSuccess()) {
            return FrontResponse.success(param.getTransactionId(), responseData.getData());
        }
        return FrontResponse.error(param.getTransactionId(), "0", String.valueOf(responseData.getMsg()));
    }

    /**
     * Runs one query for the prescriptions, one drug-list query per prescription and one relation
     * query per drug, so 2 prescriptions with 3 drugs each make 1 + 2 + 6 = 9 queries. The drug
     * rows are changed in memory and attached to their prescription, and the same list is
     * returned; nothing is written back.
     */
    @Override
    public List<OutPrescription> selectByNo(String outpatientNo) {
        List<OutPrescription> outPrescriptions = outPrescriptionMapper.selectOneByOutPatientNo(outpatientNo);
        for (OutPrescription m : outPrescriptions){
            List<OutPrescriptionDrug> list = outPrescriptionMapper.selectDrugList(m.getPrescriptionNo());
            for (OutPrescriptionDrug n : list) {
                SysDrugNumberRelationEntity relationEntity = sysDrugNumberRelationMapper.selectRelation(n.getThirdCode(), n.getTenantId());
                // Converts the stored quantity into "件" by dividing by the drug's relation number;
                // for example, 20 with a relation number of 10 gives 2, and 10 over 3 is rounded to
                // 16 digits. A relation number of zero throws. A drug without a relation row keeps
                // its stored quantity and unit.
                if (relationEntity != null) {
                    n.setQuantity(n.getQuantity().divide(new BigDecimal(relationEntity.getNumber()), MathContext.DECIMAL64));
                    n.setQuantityUnit("件");
                }
                // Built for every drug, converted or not, so the dose part keeps the dose unit
                // even when the quantity unit became "件"; for example 7 days, dose 1, unit 片,
                // usage 口服, frequency tid gives 共7天；每次1片；口服；tid, and any null field appears as the
                // text "null".
                n.setUseText("共"+n.getMedicationDays()+"天；每次"+n.getSingleDose()+n.getDoseUnit()+"；"+n.getDrugUsage()+"；"+n.getFrequency());
            }
            // The drug list is set after the loop, so each prescription receives its drugs with
            // quantities and use text already filled in.
            m.setOutPrescriptionDrugList(list);
        }
        return outPrescriptions;
    }

    /**
     * Unlike the front-facing methods, failure is not wrapped into a response: the failure
     * condition, code and message go to ExceptionUtils.createException, and the reply is returned
     * unchanged when that call returns.
     */
    @Override
    public ResponseData uploadHs(SysEasyEntity entity) {
        ResponseData responseData = sysServiceFeign.goodSale(entity);
        // A null response throws a NullPointerException before the check.
        ExceptionUtils.createException(log, !ResponseData.ResponseEnum.SUCCESS.getCode().equals(responseData.getCode()), responseData.getCode(), responseData.getMsg());
        return responseData;
    }

    /**
     * A pass-through: the remote reply is returned as it is, whether null, failed or successful,
     * so the caller must check it; only the input and output are logged.
     */
    @Override
    public ResponseData updateExamineStatus(OutPrescription parameter) {
        log.info("校验处方审核状态入参:{}", JSON.toJSONString(parameter));
        ResponseData responseData = outpatientServiceFeign.updateExamineStatus(parameter);
        log.info("校验处方审核状态出参:{}", JSON.toJSONString(responseData));
        return responseData;
    }
}
