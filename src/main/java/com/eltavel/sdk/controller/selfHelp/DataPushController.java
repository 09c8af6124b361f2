/*
 * Exposes POST endpoints under /selfHelp that bridge an encrypted client to backend services
 * reached through Feign clients and two local services. Almost every handler reads the
 * dataEncryption field and AES-decrypts it with the shared key. It then parses the plaintext into
 * a request DTO, overwrites some fields with fixed values and calls one downstream method. The
 * returned data is serialized to JSON, encrypted with the same key and returned inside
 * Result.success, while failures come back unencrypted through Result.error. Handlers share only
 * the logger, the key and the injected clients, so they may be called in any order; the two
 * unilateral-account endpoints take plain request parameters and skip encryption entirely.
 */
package com.eltavel.sdk.controller.selfHelp;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.dynamic.datasource.annotation.DS;
import com.eltavel.sdk.entity.admission.AdmissionEntity;
import com.eltavel.sdk.entity.department.SysDepartmentDTO;
import com.eltavel.sdk.entity.doctor.DoctorTypeDto;
import com.eltavel.sdk.entity.doctor.SysDoctorDto;
import com.eltavel.sdk.entity.drug.SysDictValueDTO;
import com.eltavel.sdk.entity.order.FeeBillCreationDto;
import com.eltavel.sdk.entity.order.HsPayDto;
import com.eltavel.sdk.entity.order.HsPreparePayDto;
import com.eltavel.sdk.entity.order.HsRefundDto;
import com.eltavel.sdk.entity.order.PayDto;
import com.eltavel.sdk.entity.order.PayRefundDto;
import com.eltavel.sdk.entity.order.QueryFeeDetailsDto;
import com.eltavel.sdk.entity.order.QueryFeeDetailsListDto;
import com.eltavel.sdk.entity.outpatientType.QueryOutpatientTypeDto;
import com.eltavel.sdk.entity.selfHelp.DeptInfo;
import com.eltavel.sdk.entity.selfHelp.DoctorInfo;
import com.eltavel.sdk.entity.selfHelp.ItemInfo;
import com.eltavel.sdk.entity.selfHelp.dto.PatientInfoDTO;
import com.eltavel.sdk.entity.selfHelp.dto.PaymentRecordsDto;
import com.eltavel.sdk.entity.selfHelp.dto.QueryRecordDto;
import com.eltavel.sdk.entity.selfHelp.dto.QueryScheduleRecordDto;
import com.eltavel.sdk.entity.selfHelp.dto.QuickTreatementDto;
import com.eltavel.sdk.entity.selfHelp.dto.SysDrugDto;
import com.eltavel.sdk.entity.selfHelp.dto.SysInvoiceDto;
import com.eltavel.sdk.entity.selfHelp.dto.SysTreatmentItemDto;
import com.eltavel.sdk.entity.selfHelp.vo.QueryScheduleRecordVo;
import com.eltavel.sdk.feign.sys.HsServiceFeign;
import com.eltavel.sdk.feign.sys.OutpatientServiceFeign;
import com.eltavel.sdk.feign.sys.SysServiceFeign;
import com.eltavel.sdk.hsModel.request.PatientInfoRequest;
import com.eltavel.sdk.hsModel.respones.HsBaseResponse;
import com.eltavel.sdk.hsModel.respones.HsPatientInfoResponse;
import com.eltavel.sdk.service.DepartmentService;
import com.eltavel.sdk.service.OrdSeeDoctorRecordService;
import com.eltavel.sdk.util.AesEncryptUtils;
import com.eltavel.sdk.util.ResponseData;
import com.eltavel.sdk.util.Result;

import io.swagger.annotations.ApiOperation;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import lombok.RequiredArgsConstructor;
import org.jsoup.internal.StringUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/selfHelp")
@RequiredArgsConstructor
public class DataPushController {


    /**
     * Shared by every handler. Each handler logs its decrypted input and its plaintext output, so
     * request and response contents appear in the log before the reply is encrypted.
     */
    private static Logger logger = LoggerFactory.getLogger(DataPushController.class);
    /**
     * One symmetric key for both directions: every handler decrypts dataEncryption and encrypts
     * its reply with this same value, so the client must hold an identical key, and changing it
     * here changes every endpoint at once.
     */
    private static final String KEY = "REPLACE_WITH_AES_KEY";

    /**
     * Feign client behind the doctor, price, invoice, dictionary, department and doctor-query
     * lookups; none of its callers here compare the response code before encrypting the data.
     */
    private final SysServiceFeign sysServiceFeign;
    /**
     * Feign client behind most endpoints: schedules, registration, patient creation, billing,
     * payments, refunds, the insurance settlement calls and the two unilateral-account
     * corrections.
     */
    private final OutpatientServiceFeign outpatientServiceFeign;
    private final DepartmentService departmentService;
    private final OrdSeeDoctorRecordService ordSeeDoctorRecordService;
    /**
     * Feign client used only by the 1101 insured-patient lookup; its ResponseData is read through
     * isSuccess() rather than the code comparison the outpatient handlers use.
     */
    private final HsServiceFeign hsServiceFeign;


    /**
     * 【1101】医保获取患者参保信息接口
     */
    @ApiOperation("【1101】医保获取患者参保信息")
    @PostMapping("/inusrPatientInfo")
    public Result PatientInfo(@RequestBody JSONObject jsonObject) {
        // Decrypts the request into a PatientInfoRequest, forces tenant 1 and asks the insurance
        // service for the patient's coverage. Unlike the later handlers, a failed call is turned
        // into a RuntimeException carrying the remote message, so it leaves through the shared
        // catch block instead of an early return.
        try {
            //判断参数
            if (!jsonObject.containsKey("dataEncryption")) {
                // Returned before any decryption, so a body without this key never reaches the key
                // or a downstream service; the message is plain text, not encrypted.
                return Result.error("未获取到入参： dataEncryption");
            }
            //解密
            String dataEncryption = jsonObject.getString("dataEncryption");
            // Decryption sits inside the try, so a malformed or wrongly keyed ciphertext throws
            // into the catch block below and the caller receives that exception's text as the
            // error.
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机1101方法,入参: {}", decryptDate);

            //调用方法
            PatientInfoRequest patientInfoRequest = JSON.parseObject(decryptDate, PatientInfoRequest.class);
            // Tenant id is always 1, whatever the decrypted JSON carried, so the client cannot
            // pick a tenant through this endpoint.
            patientInfoRequest.setTenantId(1);
            ResponseData<HsBaseResponse<HsPatientInfoResponse>> result = hsServiceFeign.hsPatientInfo(patientInfoRequest);
            logger.info("自助机1101方法,出参: {}", result);
            // When the remote message is null or blank, the RuntimeException thrown here has a
            // blank message, and the catch block then reports the stack trace instead of an empty
            // string.
            if (!result.isSuccess()) {
                throw new RuntimeException(result.getMsg());
            }
            // Only result.getData(), the HsBaseResponse wrapper typed on the call, is serialized
            // and encrypted; the outer ResponseData status and message are not sent back on
            // success.
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(result.getData()), KEY);

            return Result.success(encryptData);
        } catch (Exception e) {
            // Shared error path used by every handler: a null or whitespace-only exception
            // message, such as that of a RuntimeException created without one, is replaced by the
            // full stack trace, so the caller always gets non-empty text.
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                // printStackTrace writes into the in-memory StringWriter, not to standard error,
                // which is how the trace becomes the logged and returned error text.
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            // The error text, a full stack trace included, goes back unencrypted inside
            // Result.error.
            return Result.error(errMsg);
        }
    }


    /**
     * 获取科室信息
     */
    @PostMapping("/getDeptInfo")
    @DS("mysql")
    public Result getDeptInfo(@RequestBody JSONObject jsonObject) {

        // Unlike the Feign-backed handlers, this lookup runs in-process through departmentService,
        // and @DS("mysql") picks the named datasource for the duration of the call.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机 getDeptInfo 方法,入参: {}", decryptDate);
            // The decrypted JSON is bound to DeptInfo, the same type used for the returned rows,
            // so request filters and response fields share one class.
            DeptInfo deptInfoDTO = JSON.parseObject(decryptDate, DeptInfo.class);
            // Logs the parsed object as well as the raw plaintext logged above, which shows which
            // JSON fields actually bound to DeptInfo.
            logger.info("解密{}",deptInfoDTO);
            List<DeptInfo> deptInfo = departmentService.getDeptInfo(deptInfoDTO);
            logger.info("自助机 getDeptInfo 方法,出参: {}", deptInfo);
            // The service list is serialized directly, with no ResponseData wrapper and no status
            // to check; an empty list still produces a success reply.
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(deptInfo), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }

    }

    /**
     * @description: 获取医生信息
     */
    @PostMapping("/getDoctorInfo")
    public Result getDoctorInfo(@RequestBody JSONObject jsonObject) {

        // Builds a fresh SysDoctorDto from only two fields of DoctorInfo, so every other field in
        // the decrypted request is ignored.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机 getDoctorInfo 方法,入参: {}", decryptDate);
            DoctorInfo doctorInfo = JSON.parseObject(decryptDate, DoctorInfo.class);
            SysDoctorDto sysDoctorDTO = new SysDoctorDto();
            String doctorCode = doctorInfo.getDoctorCode();
            // An empty or missing doctorCode leaves the id unset. A numeric code such as "12" sets
            // id 12, while a non-numeric one such as "A12" makes Integer.valueOf throw
            // NumberFormatException, whose message is returned as the error.
            if (StrUtil.isNotEmpty(doctorCode)) {
                sysDoctorDTO.setId(Integer.valueOf(doctorCode));
            }
            String deptCode = doctorInfo.getDeptCode();//科室代码
            // The department code is forwarded as a string without conversion, unlike the doctor
            // code, so no parse error can arise from it here.
            if (StrUtil.isNotEmpty(deptCode)) {
                sysDoctorDTO.setDepartmentId(deptCode);
            }


            // The response code is not checked; whatever data the call returns is serialized,
            // encrypted and reported as success.
            ResponseData data = sysServiceFeign.getDoctorInfo(sysDoctorDTO);


            logger.info("自助机 getDoctorInfo 方法,出参: {}", data.getData());
            //获取出参信息
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            // Logs the ciphertext being returned, after the plaintext output logged just above.
            logger.info(encryptData);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }


    /**
     * @description: 查询诊疗项目或药品价格
     */
    @PostMapping("/getCommodityPrice")
    @DS("mysql")
    public Result getCommodityPrice(@RequestBody JSONObject jsonObject) {
        // Chooses the downstream query from itemType: "1" searches treatment items, "2" searches
        // drugs, and any other value returns an error without calling either service.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机 getCommodityPrice 方法,入参: {}", decryptDate);
            ItemInfo itemInfo = JSON.parseObject(decryptDate, ItemInfo.class);
            String itemType = itemInfo.getItemType();
            // With the literal on the left, a null itemType compares false instead of throwing and
            // falls through the "2" test to the error branch.
            if ("1".equals(itemType)) {
                //诊疗项目
                SysTreatmentItemDto itemDto = new SysTreatmentItemDto();


                // Only the search code comes from the request; the DTO is newly built, so paging
                // is always page 1 with size -1 and the client cannot set it.
                itemDto.setSearch(itemInfo.getSearchCode());
                itemDto.setCurrent(1);
                itemDto.setSize(-1);


                ResponseData data = sysServiceFeign.getCommodityPrice(itemDto);


                logger.info("自助机 getCommodityPrice 方法,出参: {}", data.getData());


                String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);

                return Result.success(encryptData);
            } else if ("2".equals(itemType)) {
                // Drug branch copies only the search code, sets no paging values and, unlike the
                // treatment branch, does not log its output.
                SysDrugDto sysDrugDTO = new SysDrugDto();
                sysDrugDTO.setSearch(itemInfo.getSearchCode());


                ResponseData data = sysServiceFeign.getCommodityPriceDrug(sysDrugDTO);
                //返回数据加密
                String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
                return Result.success(encryptData);
            } else {
                // Reached for a null or empty itemType and for every value other than "1" and "2";
                // for example "3" returns this plain-text error.
                return Result.error("查询类型不存在");
            }


        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }


    /**
     * @description: 查询发票信息
     */
    @PostMapping("/getIncInfo")
    public Result getIncInfo(@RequestBody JSONObject jsonObject) {

        // Passes the decrypted SysInvoiceDto to the invoice lookup unchanged, with no forced
        // fields and no response-code check.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);


            SysInvoiceDto incInfo = JSON.parseObject(decryptDate, SysInvoiceDto.class);


            // Runs before the input is logged, so if this call throws, the decrypted input never
            // reaches the log and only the error text is recorded.
            ResponseData data = sysServiceFeign.getIncInfo(incInfo);


            logger.info("自助机 getIncInfo 方法,入参: {}", decryptDate);
            logger.info("自助机 getIncInfo 方法,出参: {}", data.getData());


            // Data is encrypted and returned as success whatever status the invoice service
            // reported.
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);

            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }


    /**
     * @description: 查询结算记录
     */
    @PostMapping("/getHpSettlement")
    public Result getHpSettlement(@RequestBody JSONObject jsonObject) {
        // Looks up settlement records by reusing the PaymentRecordsDto request type, with paging
        // and tenant fixed by the handler rather than the client.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);


            logger.info("自助机 getHpSettlement 方法,入参: {}", decryptDate);


            PaymentRecordsDto hpSettlement = JSON.parseObject(decryptDate, PaymentRecordsDto.class);


            // Overrides any paging the client sent: a request asking for page 3 of size 50 is
            // still sent as page 1, size 20, tenant 1.
            hpSettlement.setCurrent(1);
            hpSettlement.setSize(20);
            hpSettlement.setTenantId(1);


            ResponseData data = outpatientServiceFeign.getHpSettlement(hpSettlement);


            // The logged output is the JSON string itself, the same text that is encrypted on the
            // next line.
            logger.info("自助机 getHpSettlement 方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }

    }


    /**
     * @description: 查询科室排班信息
     */
    @PostMapping("/getDeptSchedule")
    @DS("mysql3")
    public Result getDeptSchedule(@RequestBody JSONObject jsonObject) {
        // Reads schedule records in-process through ordSeeDoctorRecordService under the mysql3
        // datasource chosen by @DS; the rows are typed as DeptInfo, not as schedule value objects.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机 getDeptSchedule 方法,入参: {}", decryptDate);
            QueryScheduleRecordDto dto = JSON.parseObject(decryptDate, QueryScheduleRecordDto.class);
            // The decrypted DTO goes to the service as parsed, with no fields forced by this
            // handler.
            List<DeptInfo> deptSchedule = ordSeeDoctorRecordService.getScheduleRecord(dto);


            logger.info("自助机 getDeptSchedule 方法,出参: {}", JSON.toJSONString(deptSchedule));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(deptSchedule), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }

    /**
     * Fetches schedule info remotely and substitutes an empty QueryScheduleRecordDto when the
     * decrypted text parses to null, so the downstream call never receives a null argument.
     */
    @PostMapping("/getScheduleInfo")
    public Result getScheduleInfo(@RequestBody JSONObject jsonObject) {


        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机 getScheduleInfo 方法,入参: {}", decryptDate);
            QueryScheduleRecordDto param = JSON.parseObject(decryptDate, QueryScheduleRecordDto.class);
            ResponseData responseData = null;
            List<QueryScheduleRecordVo> list;
            // Hutool's isEmptyIfStr is true for null, and for a string only when it is empty; a
            // parsed DTO is never a string, so this branch runs only when parsing produced null.
            if (StrUtil.isEmptyIfStr(param)) {
                responseData = outpatientServiceFeign.getScheduleInfo(new QueryScheduleRecordDto());
                // The cast is unchecked and erased at runtime, so the data is not verified to be a
                // list of QueryScheduleRecordVo; it is only serialized back to JSON, where element
                // types do not matter.
                list = (List<QueryScheduleRecordVo>) responseData.getData();
            } else {
                responseData = outpatientServiceFeign.getScheduleInfo(param);
                list = (List<QueryScheduleRecordVo>) responseData.getData();
            }


            logger.info("自助机 getScheduleInfo 方法,出参: {}", JSON.toJSONString(list));
            // No response-code check is made in either branch; the list from the service is
            // encrypted and returned as success.
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(list), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }


    }


    /**
     * @description: 证件类型
     */
    @PostMapping("/getPapers")
    public Result getPapers(@RequestBody JSONObject jsonObject) {
        // Queries the dictionary with its type forced to id_card_type, so any type sent by the
        // client is replaced.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机getPapers方法,入参: {}", decryptDate);
            SysDictValueDTO sysDictValueDTO = JSON.parseObject(decryptDate, SysDictValueDTO.class);
            // If the decrypted text parses to null, this setter call throws and the failure is
            // returned through the catch block.
            sysDictValueDTO.setType("id_card_type");
            ResponseData data = sysServiceFeign.valueQuery(sysDictValueDTO);


            logger.info("自助机getPapers方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }


    /**
     * @description: 医保类型
     */
    @PostMapping("/getMedicalInsurance")
    public Result getMedicalInsurance(@RequestBody JSONObject jsonObject) {
        // Same dictionary query as getPapers, differing only in the forced type
        // medical_insurance_type.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);


            logger.info("自助机getMedicalInsurance方法,入参: {}", decryptDate);
            SysDictValueDTO sysDictValueDTO = JSON.parseObject(decryptDate, SysDictValueDTO.class);
            // Only the type is overwritten; the other decrypted fields of SysDictValueDTO are
            // forwarded as sent.
            sysDictValueDTO.setType("medical_insurance_type");
            ResponseData data = sysServiceFeign.valueQuery(sysDictValueDTO);


            logger.info("自助机getMedicalInsurance方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);


            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }


    /**
     * @description: 获取医疗类别
     */
    @PostMapping("/getMedicalCategory")
    public Result getMedicalCategory(@RequestBody JSONObject jsonObject) {
        // Third dictionary lookup, forced to type med_type; like its two siblings it returns the
        // data as success without checking the response code.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机getMedicalCategory方法,入参: {}", decryptDate);
            SysDictValueDTO sysDictValueDTO = JSON.parseObject(decryptDate, SysDictValueDTO.class);
            sysDictValueDTO.setType("med_type");
            ResponseData data = sysServiceFeign.valueQuery(sysDictValueDTO);
            logger.info("自助机getMedicalCategory方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }


    /**
     * Fetches outpatient types for a fixed department id list that the handler supplies itself.
     */
    @PostMapping("/getOutpatientType")
    public Result getOutpatientType(@RequestBody JSONObject jsonObject) {
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机getOutpatientType方法,入参: {}", decryptDate);
            QueryOutpatientTypeDto param = JSON.parseObject(decryptDate, QueryOutpatientTypeDto.class);
            // Department ids in the request are discarded and replaced by a new one-element list
            // holding 8, so every call queries the same single id.
            List<Integer> deptIds = new ArrayList<>();
            deptIds.add(8);

            param.setDeptIds(deptIds);
            ResponseData responseData = outpatientServiceFeign.getOutpatientType(param);

            logger.info("自助机getOutpatientType方法,出参: {}", JSON.toJSONString(responseData.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(responseData.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }


    /**
     * @description: 查询科室信息
     */
    @PostMapping("/getDept")
    public Result getDept(@RequestBody JSONObject jsonObject) {
        // Lists departments with size -1 and departmentType "0" forced onto the decrypted
        // SysDepartmentDTO.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机getDept方法,入参: {}", decryptDate);
            SysDepartmentDTO entity = JSON.parseObject(decryptDate, SysDepartmentDTO.class);

            entity.setSize(-1);
            entity.setDepartmentType("0");
            // Java picks this valueQuery overload from the static argument type SysDepartmentDTO
            // at compile time, so it is a different client method from the SysDictValueDTO version
            // used by the dictionary endpoints.
            ResponseData data = sysServiceFeign.valueQuery(entity);
            logger.info("自助机getDept方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }


    /**
     * Queries doctors through doctorQuery with type forced to "0", forwarding the decrypted
     * SysDoctorDto directly, unlike getDoctorInfo which builds a new DTO from two fields.
     */
    @PostMapping("/getDoctor")
    public Result getDoctor(@RequestBody JSONObject jsonObject) {
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机getDoctor方法,入参: {}", decryptDate);
            SysDoctorDto dto = JSON.parseObject(decryptDate, SysDoctorDto.class);
            // Any type in the request is overwritten; all other decrypted fields pass through
            // unchanged.
            dto.setType("0");
            ResponseData data = sysServiceFeign.doctorQuery(dto);
            logger.info("自助机getDoctor方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }


    /**
     * @description: 门诊挂号
     */
    @PostMapping("/outpatientRegistration")
    public Result outpatientRegistration(@RequestBody JSONObject jsonObject) {
        // Registers an outpatient visit from a QuickTreatementDto and, unlike the lookup
        // endpoints, checks the response code before replying.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机outpatientRegistration方法,入参: {}", decryptDate);
            QuickTreatementDto dto = JSON.parseObject(decryptDate, QuickTreatementDto.class);
            ResponseData data = outpatientServiceFeign.outpatientRegistration(dto);
            // A non-success code returns the service message as a plain-text error, without
            // encrypting or logging output; with the constant first, a null code also counts as
            // failure.
            if (!ResponseData.ResponseEnum.SUCCESS.getCode().equals(data.getCode())) {
                return Result.error(data.getMsg());
            }
            logger.info("自助机outpatientRegistration方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }

    /**
     * @description: 创建患者
     */

    @PostMapping("/createPatient")
    public Result createPatient(@RequestBody JSONObject jsonObject) {
        // Creates a patient from the same QuickTreatementDto type used for registration, so one
        // decrypted payload shape serves both calls.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机createPatient方法,入参: {}", decryptDate);
            QuickTreatementDto quickTreatementDto = JSON.parseObject(decryptDate, QuickTreatementDto.class);
            //调用方法
            ResponseData data = outpatientServiceFeign.createPatient(quickTreatementDto);
            // Only the SUCCESS code counts as success; any other code, null included, returns
            // early with the remote message.
            if (!ResponseData.ResponseEnum.SUCCESS.getCode().equals(data.getCode())) {
                return Result.error(data.getMsg());
            }
            logger.info("自助机createPatient方法,出参: {}", JSON.toJSONString(data.getData()));
            //加密
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }

    /**
     * @description: 下单收费提交数据
     */

    @PostMapping("/orderCharge")
    public Result orderCharge(@RequestBody JSONObject jsonObject) {
        // Submits a fee bill built from the decrypted FeeBillCreationDto and returns the encrypted
        // result of the charge only after a SUCCESS code.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机orderCharge方法,入参: {}", decryptDate);
            FeeBillCreationDto entity = JSON.parseObject(decryptDate, FeeBillCreationDto.class);
            ResponseData data = outpatientServiceFeign.orderCharge(entity);
            if (!ResponseData.ResponseEnum.SUCCESS.getCode().equals(data.getCode())) {
                return Result.error(data.getMsg());
            }
            logger.info("自助机orderCharge方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }


    /**
     * Looks up charge items for a QueryFeeDetailsDto without checking the response code, so a
     * failed lookup still returns Result.success around the encrypted data.
     */
    @PostMapping("/queryChargeItem")
    public Result queryChargeItem(@RequestBody JSONObject jsonObject) {
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机queryChargeItem方法,入参: {}", decryptDate);
            QueryFeeDetailsDto entity = JSON.parseObject(decryptDate, QueryFeeDetailsDto.class);
            ResponseData data = outpatientServiceFeign.queryChargeItem(entity);
            logger.info("自助机queryChargeItem方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            // Errors here are logged at info level under the method's own prefix rather than
            // through logger.error, so they sit beside this method's input and output lines.
            logger.info("自助机queryChargeItem方法错误出参: {}", errMsg);
            return Result.error(errMsg);
        }
    }

    //根据病历获取支付记录
    @PostMapping("/paymentRecords")
    public Result paymentRecords(@RequestBody JSONObject jsonObject) {
        // Fetches payment records with the same PaymentRecordsDto type as getHpSettlement, but the
        // client's paging and tenant values pass through untouched, and the response code is not
        // checked.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机paymentRecords方法,入参: {}", decryptDate);
            PaymentRecordsDto dto = JSON.parseObject(decryptDate, PaymentRecordsDto.class);
            ResponseData data = outpatientServiceFeign.paymentRecords(dto);
            logger.info("自助机paymentRecords方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }


    /**
     * @description: 查询收费项目明细
     */

    @PostMapping("/queryChargeItemDetails")
    public Result queryChargeItemDetails(@RequestBody JSONObject jsonObject) {
        // Takes a QueryFeeDetailsListDto, the same request type as queryPaymentRecordItems, and
        // returns the encrypted item details only after a SUCCESS code.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机queryChargeItemDetails方法,入参: {}", decryptDate);
            QueryFeeDetailsListDto dto = JSON.parseObject(decryptDate, QueryFeeDetailsListDto.class);
            ResponseData data = outpatientServiceFeign.queryChargeItemDetails(dto);
            if (!ResponseData.ResponseEnum.SUCCESS.getCode().equals(data.getCode())) {
                return Result.error(data.getMsg());
            }
            logger.info("自助机queryChargeItemDetails方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }

    /**
     * @description: 支付
     */

    @PostMapping("/doPayment")
    public Result doPayment(@RequestBody JSONObject jsonObject) {
        // Performs a payment with the decrypted PayDto; on a non-success code it logs the whole
        // ResponseData before returning only its message to the caller.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机doPayment方法,入参: {}", decryptDate);
            PayDto dto = JSON.parseObject(decryptDate, PayDto.class);
            ResponseData data = outpatientServiceFeign.doPayment(dto);
            if (!ResponseData.ResponseEnum.SUCCESS.getCode().equals(data.getCode())) {
                // Logging the serialized response keeps the remote code in the log, since the
                // client receives just the message text.
                logger.info("自助机doPayment方法错误出参: {}", JSON.toJSONString(data));
                return Result.error(data.getMsg());
            }
            logger.info("自助机doPayment方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            // Exceptions are also logged at info level here, under the same prefix as the
            // failure-code line above.
            logger.info("自助机doPayment方法错误出参: {}", errMsg);
            return Result.error(errMsg);
        }
    }


    /**
     * @description: 查询收费明细
     */

    @PostMapping("/queryPaymentRecordItems")
    public Result queryPaymentRecordItems(@RequestBody JSONObject jsonObject) {
        // Returns the items of a payment record; failures are logged with the full response at
        // info level, the same way doPayment does.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机queryPaymentRecordItems方法,入参: {}", decryptDate);
            QueryFeeDetailsListDto dto = JSON.parseObject(decryptDate, QueryFeeDetailsListDto.class);
            ResponseData data = outpatientServiceFeign.queryPaymentRecordItems(dto);
            if (!ResponseData.ResponseEnum.SUCCESS.getCode().equals(data.getCode())) {
                logger.info("自助机queryPaymentRecordItems方法错误出参: {}", JSON.toJSONString(data));
                return Result.error(data.getMsg());
            }
            logger.info("自助机queryPaymentRecordItems方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.info("自助机queryPaymentRecordItems方法错误出参: {}", errMsg);
            return Result.error(errMsg);
        }
    }


    /**
     * @description: 退款
     */

    @PostMapping("/doPayRefund")
    public Result doPayRefund(@RequestBody JSONObject jsonObject) {
        // Refunds a payment from a PayRefundDto; beyond the code comparison, the handler adds no
        // checks of its own on the refund request.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机doPayRefund方法,入参: {}", decryptDate);
            PayRefundDto dto = JSON.parseObject(decryptDate, PayRefundDto.class);
            ResponseData data = outpatientServiceFeign.doPayRefund(dto);
            // A failed refund returns the remote message unencrypted and skips the output log
            // line.
            if (!ResponseData.ResponseEnum.SUCCESS.getCode().equals(data.getCode())) {
                return Result.error(data.getMsg());
            }
            logger.info("自助机doPayRefund方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }

    /**
     * @description: 医保预结算
     */

    @PostMapping("/insurPreSettlement")
    public Result insurPreSettlement(@RequestBody JSONObject jsonObject) {
        // Insurance pre-settlement computed remotely from an HsPreparePayDto; a non-success
        // response is logged in full before its message is returned.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机insurPreSettlement方法,入参: {}", decryptDate);
            HsPreparePayDto dto = JSON.parseObject(decryptDate, HsPreparePayDto.class);
            ResponseData data = outpatientServiceFeign.insurPreSettlement(dto);
            if (!ResponseData.ResponseEnum.SUCCESS.getCode().equals(data.getCode())) {
                logger.info("自助机insurPreSettlement方法错误出参: {}", JSON.toJSONString(data));
                return Result.error(data.getMsg());
            }
            logger.info("自助机insurPreSettlement方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            // Uses logger.error with a method prefix, unlike the generic handlers, which log the
            // bare error text.
            logger.error("自助机insurPreSettlement方法错误出参:{}", errMsg);
            return Result.error(errMsg);
        }
    }

    /**
     * @description: 医保结算
     */

    @PostMapping("/insurSettlement")
    public Result insurSettlement(@RequestBody JSONObject jsonObject) {
        // Insurance settlement from an HsPayDto, sent together with three values fixed by this
        // handler.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机insurSettlement方法,入参: {}", decryptDate);
            HsPayDto dto = JSON.parseObject(decryptDate, HsPayDto.class);
            // The one-argument URLEncoder.encode uses the platform default charset, so the
            // percent-encoded bytes of this label follow the JVM's default encoding.
            String payment_method = URLEncoder.encode("自助机");
            // Besides the DTO, the call always passes the fixed values 1 and 1 and the encoded
            // label; the client cannot change any of them.
            ResponseData data = outpatientServiceFeign.insurSettlement(dto, 1, 1, payment_method);
            if (!ResponseData.ResponseEnum.SUCCESS.getCode().equals(data.getCode())) {
                logger.info("自助机insurSettlement方法错误出参: {}", JSON.toJSONString(data));
                return Result.error(data.getMsg());
            }
            logger.info("自助机insurSettlement方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error("自助机insurSettlement方法错误出参:{}", errMsg);
            return Result.error(errMsg);
        }
    }

    /**
     * @description: 医保退款
     */

    @PostMapping("/insurRefund")
    public Result insurRefund(@RequestBody JSONObject jsonObject) {
        // Insurance refund from an HsRefundDto; success returns the encrypted data, failure
        // returns the remote message in plain text.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机insurRefund方法,入参: {}", decryptDate);
            HsRefundDto dto = JSON.parseObject(decryptDate, HsRefundDto.class);
            ResponseData data = outpatientServiceFeign.insurRefund(dto);
            if (!ResponseData.ResponseEnum.SUCCESS.getCode().equals(data.getCode())) {
                return Result.error(data.getMsg());
            }
            logger.info("自助机insurRefund方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }


    /**
     * @description: 查询患者信息
     */
    @PostMapping("/getPatientInfo")

    public Result getPatientInfo(@RequestBody JSONObject jsonObject) {
        // Looks up a patient from a PatientInfoDTO through the outpatient client, distinct from
        // the 1101 insurance lookup, which goes through hsServiceFeign.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机getPatientInfo 方法,入参: {}", decryptDate);
            PatientInfoDTO dto = JSON.parseObject(decryptDate, PatientInfoDTO.class);
            ResponseData data = outpatientServiceFeign.getPatientInfo(dto);
            if (!ResponseData.ResponseEnum.SUCCESS.getCode().equals(data.getCode())) {
                return Result.error(data.getMsg());
            }
            logger.info("自助机getPatientInfo 方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }

    /**
     * @description: 查询医生类型
     */
    @PostMapping("/getDoctorType")
    public Result getDoctorType(@RequestBody JSONObject jsonObject) {
        // Looks up doctor types with tenant forced to 1; the response code is not checked before
        // the data is encrypted.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机getDoctorType方法,入参: {}", decryptDate);
            DoctorTypeDto doctorTypeDto = JSON.parseObject(decryptDate, DoctorTypeDto.class);
            //添加机构
            doctorTypeDto.setTenantId(1);
            ResponseData data = outpatientServiceFeign.getQueryDoctorType(doctorTypeDto);
            logger.info("自助机getDoctorType方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }

    /**
     * @description: 获取医生挂号费并且获取科室信息
     */
    @PostMapping("/getDoctorAndRegFee")
    public Result getDoctorAndRegFee(@RequestBody JSONObject jsonObject) {
        // Returns doctors with their registration fees from a QueryRecordDto, failing early with
        // the remote message on any non-success code.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机getDoctorAndRegFee方法,入参: {}", decryptDate);
            QueryRecordDto queryRecordDto = JSON.parseObject(decryptDate, QueryRecordDto.class);
            ResponseData data = outpatientServiceFeign.getDoctorAndRegFee(queryRecordDto);
            if (!ResponseData.ResponseEnum.SUCCESS.getCode().equals(data.getCode())) {
                return Result.error(data.getMsg());
            }
            logger.info("自助机getDoctorAndRegFee方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }

    /**
     * @description: 根据病历id取消挂号记录
     */
    @PostMapping("/cancelRegist")
    public Result cancelRegist(@RequestBody JSONObject jsonObject) {
        // Cancels a registration by passing the decrypted AdmissionEntity to the remote service as
        // parsed; no fields are forced by this handler.
        try {
            if (!jsonObject.containsKey("dataEncryption")) {
                return Result.error("未获取到入参： dataEncryption");
            }
            String dataEncryption = jsonObject.getString("dataEncryption");
            String decryptDate = AesEncryptUtils.decryptNew(dataEncryption, KEY);
            logger.info("自助机cancelRegist方法,入参: {}", decryptDate);
            AdmissionEntity admissionEntity = JSON.parseObject(decryptDate, AdmissionEntity.class);
            ResponseData data = outpatientServiceFeign.cancelRegist(admissionEntity);
            if (!ResponseData.ResponseEnum.SUCCESS.getCode().equals(data.getCode())) {
                return Result.error(data.getMsg());
            }
            logger.info("自助机cancelRegist方法,出参: {}", JSON.toJSONString(data.getData()));
            String encryptData = AesEncryptUtils.encryptNew(JSON.toJSONString(data.getData()), KEY);
            return Result.success(encryptData);
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }

    /**
     * Takes payOrderNo as a plain request parameter instead of an encrypted body and wraps the
     * whole Feign response, unencrypted and unchecked, in Result.success, so a failure reported by
     * the service still arrives inside a success wrapper.
     */
    @PostMapping("/unilateralAccount")
    @ApiOperation(value = "单边账退费 系统显示退费成功,患者没收到钱", httpMethod = "POST")
    public Result unilateralAccount(@RequestParam("payOrderNo") String payOrderNo) {
        try {
            logger.info("自助机单边账退费方法,入参: {}", payOrderNo);
            // The returned object is the client's response itself, not its data, so the caller
            // sees the remote code and message nested inside Result.
            return Result.success(outpatientServiceFeign.unilateralAccount(payOrderNo));
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }

    /**
     * Takes the original trade number and refund amount as plain request parameters; refundAmt
     * stays a string and is forwarded unparsed.
     */
    @PostMapping("/unilateralAccountByWX")
    @ApiOperation(value = "单边账退费  患者付了钱 , 系统显示未收费", httpMethod = "POST")
    public Result unilateralAccountByWX(@RequestParam("payOutTradeNo") String payOutTradeNo,
                                        @RequestParam("refundAmt") String refundAmt) {
        try {
            logger.info("自助机单边账退费方法,入参原交易单号: {}，退费金额: {}", payOutTradeNo, refundAmt);
            // As in unilateralAccount, the Feign response is wrapped whole in Result.success
            // without encryption or a code check.
            return Result.success(outpatientServiceFeign.unilateralAccountByWX(payOutTradeNo, refundAmt));
        } catch (Exception e) {
            String errMsg = "";
            if (StringUtil.isBlank(e.getMessage())) {
                StringWriter sw = new StringWriter();
                PrintWriter pw = new PrintWriter(sw);
                e.printStackTrace(pw);
                errMsg = sw.toString();
            } else {
                errMsg = e.getMessage();
            }
            logger.error(errMsg);
            return Result.error(errMsg);
        }
    }
}
