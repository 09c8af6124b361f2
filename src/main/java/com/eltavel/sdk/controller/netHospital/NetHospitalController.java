/*
 * Exposes the internet-hospital HTTP API under /netHospital as a thin relay between callers and
 * two Feign clients. sysServiceFeign serves dictionaries, hospitals, departments, doctors,
 * ratings, districts and drugs. outpatientServiceFeign serves schedules, reservations,
 * registrations, narratives, medical records, prescriptions, fees, payments and invoices. Each
 * handler takes the request body or query parameters and fills in fixed tenant and operator values
 * where the remote method expects them, then forwards the call and usually returns the remote
 * ResponseData unchanged, so status and errors come straight from the downstream service. Only
 * getDict, getCondition and createPayOrder reshape the result, and the controller keeps no state
 * besides the two injected clients and the logger.
 */
package com.eltavel.sdk.controller.netHospital;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sdk.entity.admission.AdmissionEntity;
import com.eltavel.sdk.entity.card.RegisteredCardReqDTO;
import com.eltavel.sdk.entity.department.SysDepartmentDTO;
import com.eltavel.sdk.entity.diagnostic.DiagnosticReqDTO;
import com.eltavel.sdk.entity.diagnostic.OutpatientInfomationDto;
import com.eltavel.sdk.entity.drug.OnlinePrescriptionCheckDto;
import com.eltavel.sdk.entity.drug.OutPrescriptionDto;
import com.eltavel.sdk.entity.drug.SysDictValueDTO;
import com.eltavel.sdk.entity.drug.SysDictValueVo;
import com.eltavel.sdk.entity.drug.SysDrugPharmacySimpleDto;
import com.eltavel.sdk.entity.netHospital.dto.DoctorDTO;
import com.eltavel.sdk.entity.netHospital.dto.DoctorOnlineDto;
import com.eltavel.sdk.entity.netHospital.dto.GytPatientNarrativeEntity;
import com.eltavel.sdk.entity.netHospital.dto.HealthPopDTO;
import com.eltavel.sdk.entity.netHospital.dto.HospitalDTO;
import com.eltavel.sdk.entity.netHospital.dto.InsertResevationDto;
import com.eltavel.sdk.entity.netHospital.dto.NetPrescriptionDto;
import com.eltavel.sdk.entity.netHospital.dto.PatientInfoDto;
import com.eltavel.sdk.entity.netHospital.dto.PrescriptionsDTO;
import com.eltavel.sdk.entity.netHospital.dto.QueryItemsDto;
import com.eltavel.sdk.entity.netHospital.dto.QueryOutIcdItemDto;
import com.eltavel.sdk.entity.netHospital.dto.QueryPatientMedicalDto;
import com.eltavel.sdk.entity.netHospital.dto.QueryScheduleRecordDto;
import com.eltavel.sdk.entity.netHospital.dto.QueryTreatmentItemDto;
import com.eltavel.sdk.entity.netHospital.dto.QuickTreatementDto;
import com.eltavel.sdk.entity.netHospital.dto.RatingDTO;
import com.eltavel.sdk.entity.netHospital.dto.ReservationDTO;
import com.eltavel.sdk.entity.netHospital.dto.SaveTreatmentItemsDto;
import com.eltavel.sdk.entity.netHospital.dto.SysHospitalDTO;
import com.eltavel.sdk.entity.netHospital.dto.WxPayDto;
import com.eltavel.sdk.entity.netHospital.dto.paymentOrderUpdateDTO;
import com.eltavel.sdk.entity.order.FeeBillCreationDto;
import com.eltavel.sdk.entity.order.FeeBillCreationVo;
import com.eltavel.sdk.entity.order.QueryFeeDetailsDto;
import com.eltavel.sdk.entity.order.QueryFeeDetailsListDto;
import com.eltavel.sdk.entity.patient.PatientEntity;
import com.eltavel.sdk.entity.prescription.SavePrescriptionDto;
import com.eltavel.sdk.entity.selfHelp.dto.SysInvoiceDto;
import com.eltavel.sdk.entity.selfHelp.dto.SysTreatmentItemDto;
import com.eltavel.sdk.enums.SourceEnum;
import com.eltavel.sdk.feign.sys.OutpatientServiceFeign;
import com.eltavel.sdk.feign.sys.SysServiceFeign;
import com.eltavel.sdk.util.ResponseData;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.swagger.annotations.ApiOperation;
import io.swagger.v3.oas.annotations.Operation;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/netHospital")
public class NetHospitalController {
    private static final Logger log = LoggerFactory.getLogger(NetHospitalController.class);

    @Autowired
    private SysServiceFeign sysServiceFeign;

    @Autowired
    private OutpatientServiceFeign outpatientServiceFeign;

    @ApiOperation("字典")
    @PostMapping("/getDict")
    public ResponseData getDict(@RequestBody SysDictValueDTO dto) {
        // Tenant 1 goes as a separate argument rather than on the DTO; the page is then taken out
        // of the remote envelope and rewrapped with ResponseData.success, so any status or message
        // the dictionary service set is not passed on to the caller.
        ResponseData<Page<SysDictValueVo>> responseData = sysServiceFeign.sysDictValueById(dto, 1);//租户id写死
        return ResponseData.success(responseData.getData());
    }

    @ApiOperation("【互医】 医院信息初始化")
    @GetMapping("/hospitalInfo")
    public ResponseData getHospitalInfo(SysHospitalDTO dto) {
        // The tenant is always overwritten with 1 before forwarding, so a tenant id sent by the
        // caller has no effect here or in the other handlers that set it on the DTO.
        dto.setTenantId(1);
        return sysServiceFeign.getHospitalInfo(dto);
    }

    @ApiOperation("【互医】 部门信息初始化")
    @GetMapping("/getDept")
    public ResponseData getDept(SysDepartmentDTO dto) {
        dto.setTenantId(1);
        // Department type "0" is forced as well, so this endpoint only ever queries that one type
        // whatever the caller sends.
        dto.setDepartmentType("0");
        return sysServiceFeign.getDept(dto);
    }

    @ApiOperation("【赣医通】部门信息初始化")
    @GetMapping("/deptInfo")
    public ResponseData getDeptInfo(SysDepartmentDTO dto) {
        // Unlike getDept, only the tenant is forced here; the caller's department type and other
        // filters pass through to getDeptInfo unchanged.
        dto.setTenantId(1);

        return sysServiceFeign.getDeptInfo(dto);
    }

    @ApiOperation("【赣医通】 筛选栏")
    @GetMapping("/condition")
    public ResponseData getCondition() {
        // Builds one object with four keys, each filled by its own dictionary lookup; the four
        // remote calls run one after another, so the response time is roughly their sum.
        JSONObject jsonObject = new JSONObject();
        SysDictValueDTO dto = new SysDictValueDTO();

        // The same DTO is reused for all four lookups and only its type changes between calls, so
        // the tenant set once here carries into every call.
        dto.setTenantId(1);
        dto.setType("hy_online");//在线状态
        // getData() is read straight from each result without checking its status, and the outer
        // response is always built with success.
        jsonObject.put("doctorOnline", sysServiceFeign.sysDictValueById(dto, 1).getData());

        dto.setType("hy_doctor_service");//医服性质
        jsonObject.put("doctorService", sysServiceFeign.sysDictValueById(dto, 1).getData());

        dto.setType("hy_hospital_grade");//医院等级
        jsonObject.put("hospitalGrade", sysServiceFeign.sysDictValueById(dto, 1).getData());

        dto.setType("sys_doctor_title");//医生职称
        jsonObject.put("doctorTitle", sysServiceFeign.sysDictValueById(dto, 1).getData());

        return ResponseData.success(jsonObject);
    }

    @ApiOperation("查询医生信息")
    @PostMapping("/doctorInfo")
    public ResponseData getDoctorInfo(@RequestBody DoctorDTO dto) {
        dto.setTenantId(1);
        return sysServiceFeign.getNetDoctorInfo(dto);
    }

    @ApiOperation("查询排班信息")
    @PostMapping("/getNetScheduleInfo")
    public ResponseData getNetScheduleInfo(@RequestBody QueryScheduleRecordDto dto) {
        dto.setTenantId(1);
        return outpatientServiceFeign.getNetScheduleInfo(dto);
    }

    @ApiOperation(value = "查询排班详情信息", httpMethod = "GET", notes = "查询排班详情信息")
    @GetMapping("/queryRecordDetail")
    public ResponseData queryRecordDetail(@RequestParam(value = "scheduleCode", required = true) String scheduleCode,
                                          @RequestParam(value = "reservationId", required = false) Integer reservationId) {
        // Spring rejects a request without scheduleCode before this method runs, while
        // reservationId may be absent and is then forwarded as null.
        return outpatientServiceFeign.queryRecordDetail(scheduleCode, reservationId);
    }

    @ApiOperation("预约")
    @PostMapping("/reservation")
    public ResponseData reservation(@RequestBody InsertResevationDto dto) {
        // The reservation source is always overwritten with "4" before forwarding, whatever the
        // client sent.
        dto.setReservationSource("4");//预约挂号来源
        // Here the tenant is passed as a separate argument instead of being set on the DTO.
        return outpatientServiceFeign.reservation(dto, 1);
    }

    @ApiOperation("取消预约")
    @PostMapping("/cancelReservation")
    public ResponseData cancelReservation(@RequestBody InsertResevationDto dto) {
        // Cancellation forwards the body untouched, with no tenant or source filled in.
        return outpatientServiceFeign.cancelReservation(dto);
    }

    @ApiOperation("挂号")
    @PostMapping("/registration")
    public ResponseData registration(@RequestBody QuickTreatementDto dto) {
        return outpatientServiceFeign.netOutpatientRegistration(dto);
    }

    @ApiOperation("取消挂号")
    @PostMapping("/cancelRegistration")
    public ResponseData netCancelRegistration(@RequestBody AdmissionEntity dto) {
        return outpatientServiceFeign.netCancelRegistration(dto);
    }

    @ApiOperation("查询挂号列表")
    @PostMapping("/queryReservationList")
    public ResponseData queryReservationList(@RequestBody ReservationDTO dto) {
        dto.setTenantId(1);
        // The tenant travels inside the DTO because this remote method takes only the body.
        return outpatientServiceFeign.queryReservationList(dto);
    }

    @ApiOperation("根据订单号查询")
    @PostMapping("/queryOrderInfo")
    public ResponseData queryOrderInfo(@RequestBody QueryFeeDetailsListDto detailsListDto) {
        // Tenant 1 is a separate argument and the body is forwarded without change.
        return outpatientServiceFeign.queryOrderInfo(detailsListDto, 1);
    }

    @ApiOperation("新增患者主述")
    @PostMapping("/patientAddNarrative")
    public ResponseData patientAddNarrative(@RequestBody GytPatientNarrativeEntity dto) {
        return outpatientServiceFeign.patientAddNarrative(dto);
    }

    @ApiOperation("根据处方id查询处方信息")
    @PostMapping("/prescriptionById")
    public ResponseData prescriptionById(@RequestBody OutpatientInfomationDto dto) {
        // Tenant 1 and operator 91 are fixed arguments, the same tenant and operator id that
        // queryPrescriptionsByPatientId sets on its DTO.
        return outpatientServiceFeign.queryPrescriptionsByNo(dto, 1, 91, " 赣医通");
    }

    @ApiOperation("我的处方")
    @PostMapping("/queryPrescriptionsByPatientId")
    public ResponseData queryPrescriptionsByPatientId(@RequestBody PatientInfoDto dto) {
        // Tenant and operator are written into the DTO rather than passed as call arguments,
        // overwriting any values the caller sent.
        dto.setTenantId(1);
        dto.setOperatorId(91);
        dto.setOperatorName("赣医通");
        return outpatientServiceFeign.queryPrescriptionsByPatientId(dto);
    }

    @ApiOperation("健康科普")
    @PostMapping("/healthPop")
    public ResponseData getHealthPop(@RequestBody HealthPopDTO dto) {
        dto.setTenantId(1);
        return sysServiceFeign.getHealthPop(dto);
    }

    @ApiOperation("新增就诊卡")
    @PostMapping("/addPatientCard")
    public ResponseData addPatientCard(@RequestBody RegisteredCardReqDTO dto) {
        // New and updated patient cards both go out with tenant 1 as a separate argument.
        return outpatientServiceFeign.patientInsert(dto, 1);
    }

    @ApiOperation("更新就诊卡")
    @PostMapping("/updatePatientCard")
    public ResponseData updatePatientCard(@RequestBody PatientEntity patientEntity) {
        return outpatientServiceFeign.patientUpdateById(patientEntity, 1);
    }

    @ApiOperation("评价列表")
    @PostMapping("/getRatingList")
    public ResponseData getRatingList(@RequestBody RatingDTO dto) {
        // Ratings are forwarded with no tenant set, unlike most listing handlers in this
        // controller.
        return sysServiceFeign.getRatingList(dto);
    }

    @ApiOperation("新增评价")
    @PostMapping("/addRating")
    public ResponseData addRating(@RequestBody RatingDTO dto) {
        return sysServiceFeign.addRating(dto);
    }

    @ApiOperation("查询收费项目")
    @PostMapping("/queryChargeItem")
    public ResponseData ChargeItem(@RequestBody QueryFeeDetailsDto dto) {
        return outpatientServiceFeign.ChargeItem(dto);
    }

    @ApiOperation("查询收费项目明细")
    @PostMapping("/queryChargeItemDetails")
    public ResponseData ChargeItemDetails(@RequestBody QueryFeeDetailsListDto dto) {
        return outpatientServiceFeign.ChargeItemDetails(dto);
    }

    @ApiOperation("支付订单创建")
    @PostMapping("/orderCharge")
    public ResponseData orderAdd(@RequestBody FeeBillCreationDto dto) {
        // Creates the order from the caller's body as is; createPayOrder below builds a
        // differently shaped FeeBillCreationDto itself.
        return outpatientServiceFeign.orderAdd(dto);
    }

    @ApiOperation("根据patientId查询待收费/收费项目")
    @PostMapping("/queryItemInfo")
    public ResponseData queryItemInfo(@RequestBody QueryFeeDetailsDto dto) {
        return outpatientServiceFeign.ItemInfo(dto);
    }

    @ApiOperation("地区初始化")
    @GetMapping("/district")
    public ResponseData QueryDistrict(String code) {
        // code is bound from the query string and is null when omitted; it is forwarded unchanged.
        return sysServiceFeign.QueryDistrict(code);
    }

    @ApiOperation("查询医院列表")
    @PostMapping("/queryHospitalList")
    public ResponseData queryHospitalList(@RequestBody HospitalDTO dto) {
        return sysServiceFeign.queryHospitalList(dto);
    }

    @ApiOperation("医生端-接诊(根据门诊号查询病程信息，若未查询到，则从挂号信息中取数据进行病程新增)")
    @PostMapping("/outpatientInformation")
    public ResponseData OutpatientInformation(@RequestBody OutpatientInfomationDto outpatientInfomationDto) {
        // Tenant 1, operator 1 and a fixed doctor-side operator name are passed as arguments; the
        // DTO itself is not modified.
        return outpatientServiceFeign.queryOutpatientInformation(outpatientInfomationDto, 1, 1, "医生端");
    }

    @ApiOperation("查询患者主述和上次诊断")
    @GetMapping("/queryNarrative")
    public ResponseData queryNarrative(Integer patientId) {
        // patientId is bound from the query string and arrives as null when the parameter is
        // missing.
        return outpatientServiceFeign.queryNarrative(patientId);
    }

    @ApiOperation("通过会话id查询患者主述")
    @GetMapping("/queryNarrativeBySessionId")
    public ResponseData queryNarrativeBySessionId(Integer sessionId) {
        return outpatientServiceFeign.queryNarrativeBySessionId(sessionId);
    }

    @ApiOperation("查询患者历史主述列表")
    @GetMapping("/queryNarrativeList")
    public ResponseData queryNarrativeList(Integer patientId) {
        return outpatientServiceFeign.queryNarrativeList(patientId);
    }

    @ApiOperation("查询历史诊断")
    @PostMapping("/queryOutpatientMedicalRecords")
    public ResponseData queryOutpatientMedicalRecords(@RequestBody OutpatientInfomationDto dto) {
        return outpatientServiceFeign.queryOutpatientMedicalRecords(dto, 1, 1, "医生端");
    }

    @ApiOperation("搜索诊断")
    @PostMapping("/queryIcd")
    public ResponseData queryIcd(@RequestBody QueryOutIcdItemDto dto) {
        return outpatientServiceFeign.queryIcd(dto, 1);
    }

    @ApiOperation("更新门诊病历")
    @PostMapping("/updateOutpatientMedicalRecords")
    public ResponseData updateOutpatientMedicalRecords(@RequestBody DiagnosticReqDTO dto) {
        return outpatientServiceFeign.updateOutpatientMedicalRecords(dto, 1, 1, "医生端");
    }

    @ApiOperation("医生端-药房查询")
    @GetMapping("/getStorageList")
    public ResponseData getStorageList() {
        // Only tenant 1 goes out, so the storage list cannot be filtered by the caller.
        return sysServiceFeign.storageList(1);
    }

    @ApiOperation("医生端-药品查询")
    @GetMapping("/drugSearch")
    public ResponseData drugSearch(SysDrugPharmacySimpleDto dto) {
        return sysServiceFeign.pharmacyOutPageSearch(dto, 1);
    }

    @ApiOperation("医生端-药品查询（新）")
    @GetMapping("/drugSearchForPresc")
    public ResponseData drugSearchForPresc(SysDrugPharmacySimpleDto dto) {
        return sysServiceFeign.drugSearchForPresc(dto, 1);
    }

    @ApiOperation("医生端-保存/修改处方")
    @PostMapping("/savePrescription")
    public ResponseData savePrescription(@RequestBody SavePrescriptionDto dto) {
        // Tenant and operator are read from the request body rather than fixed, so the caller
        // decides which tenant and operator the save is recorded under.
        return outpatientServiceFeign.savePrescription(dto, dto.getTenantId(),dto.getOperatorId(),dto.getOperatorName() );
    }

    @ApiOperation("医生端-删除处方")
    @PostMapping("/deletePrescriptionsByNo")
    public ResponseData deletePrescriptionsByNo(@RequestBody OutPrescriptionDto dto) {
        // A fallback operator id and name are filled in only when the body has no operator id; a
        // body that has an id but no name keeps its own, possibly empty, name.
        if (dto.getOperatorId() == null) {
            dto.setOperatorId(36);
            dto.setOperatorName("李明");
        }
        // Tenant stays fixed at 1 even though the operator comes from the body.
        return outpatientServiceFeign.deletePrescriptionsByNo(dto,1,dto.getOperatorId(),dto.getOperatorName());
    }

    @ApiOperation("医生端-线上处方审核列表")
    @GetMapping("/onlinePrescriptionCheckList")
    public ResponseData onlinePrescriptionCheckList() {
        return outpatientServiceFeign.queryPrescriptionCheckList();
    }

    @ApiOperation("医生端-线上处方审核")
    @PostMapping("/onlinePrescriptionCheck")
    public ResponseData onlinePrescriptionCheck(@RequestBody OnlinePrescriptionCheckDto dto) {
        return outpatientServiceFeign.onlinePrescriptionCheck(dto);
    }

    @ApiOperation("根据门诊号，查询处方列表")
    @PostMapping("/queryPrescriptions")
    public ResponseData queryPrescriptions(@RequestBody OutpatientInfomationDto dto) {
        // Operator id and name are overwritten unconditionally here, unlike
        // deletePrescriptionsByNo, which fills them only when missing.
        dto.setOperatorId(36);
        dto.setOperatorName("李明");
        return outpatientServiceFeign.queryPrescriptions(dto, 1, dto.getOperatorId(), dto.getOperatorName());
    }


    @ApiOperation("医生端-查询处方列表")
    @PostMapping("/queryPrescriptionsList")
    public ResponseData queryPrescriptionsList(@RequestBody PatientInfoDto dto) {
        // Operator id and name come from the body while the tenant is fixed at 1.
        return outpatientServiceFeign.queryPrescriptionsList(dto, 1, dto.getOperatorId(), dto.getOperatorName());
    }

    @ApiOperation("患者资料-就诊病历")
    @PostMapping("/queryMedicalRecords")
    public ResponseData queryMedicalRecords(@RequestBody QueryPatientMedicalDto dto) {
        return outpatientServiceFeign.queryMedicalRecords(dto, 1, 1, "医生端");
    }

    @ApiOperation("患者资料-检验列表")
    @PostMapping("/queryOutLisTreatmentItemList")
    public ResponseData queryOutLisTreatmentItemList(@RequestBody QueryTreatmentItemDto dto) {
        return outpatientServiceFeign.queryOutLisTreatmentItemList(dto, 1, 1, "医生端");
    }

    @ApiOperation("医生端-在线状态")
    @PostMapping("/doctorOnline")
    public ResponseData doctorOnline(@RequestBody DoctorOnlineDto dto) {
        // Tenant is forced to 1 on the DTO before the online status change is forwarded.
        dto.setTenantId(1);
        return sysServiceFeign.doctorOnline(dto);
    }

    @ApiOperation("根据处方号查询处方信息")
    @GetMapping("/selectPrescriptionDrugs")
    public ResponseData selectPrescriptionDrugs(String prescriptionNo) {
        // Wraps the query parameter in a fresh DTO so it can reuse the same remote method as
        // prescriptionById, but with operator 1 and a doctor-side name instead of operator 91.
        OutpatientInfomationDto dto = new OutpatientInfomationDto();
        dto.setPrescriptionNo(prescriptionNo);
        return outpatientServiceFeign.queryPrescriptionsByNo(dto, 1, 1, "医生端");
    }

    @ApiOperation("患者端-处方详情")
    @GetMapping("/queryPrescriptionInfo")
    public ResponseData queryPrescriptionInfo(String prescriptionNo) {
        return outpatientServiceFeign.queryPrescriptionInfo(prescriptionNo);
    }

    @ApiOperation("药师审核完成更新处方")
    @PostMapping("/updatePrescription")
    public ResponseData updatePrescription(@RequestBody NetPrescriptionDto dto) {
        // Tenant 1, operator 1 and a fixed operator name are passed for the pharmacist update.
        return outpatientServiceFeign.updatePrescription(dto,1,1,"XHY");
    }


    @ApiOperation("门诊号查询诊断")
    @GetMapping("/selectDiagnosisByOutpatientNo")
    public ResponseData selectDiagnosisByOutpatientNo(String outpatientNo) {
        return outpatientServiceFeign.selectDiagnosisByOutpatientNo(outpatientNo);
    }

    @ApiOperation("创建支付订单")
    @PostMapping("/createPayOrder")
    public ResponseData createPayOrder(@RequestBody WxPayDto dto) {
        // Builds the fee bill from scratch instead of forwarding the body, so only order number,
        // amount, settlement method and outpatient number come from the caller.
        FeeBillCreationDto feeBillCreationDto = new FeeBillCreationDto();
        List<String> orderNoList = new ArrayList<>();
        // The single incoming order number becomes a one-element list because the bill takes a
        // list of orders; a null order number still becomes one null entry.
        orderNoList.add(dto.getOrderNo());
        feeBillCreationDto.setOrderNoList(orderNoList);
        feeBillCreationDto.setPayOrderName("示范诊所");
        // Both source fields get the same NEW_ONLINE enum value.
        feeBillCreationDto.setSource(SourceEnum.NEW_ONLINE.getValue());
        feeBillCreationDto.setOperatorSource(SourceEnum.NEW_ONLINE.getValue());
        feeBillCreationDto.setAmount(dto.getAmount());
        feeBillCreationDto.setSettlementMethod(dto.getSettlementMethod());
        // Operator id 100 and its name are set on the DTO and passed again as call arguments
        // below; the two copies must be changed together.
        feeBillCreationDto.setOperatorId(100);
        feeBillCreationDto.setOperatorName("互联网医院");
        // Tenant is set on the DTO and then read back for the call, so this line fixes the tenant
        // argument too.
        feeBillCreationDto.setTenantId(1);
        // Amount and total amount both take the same incoming value, so the bill's total always
        // equals the amount charged.
        feeBillCreationDto.setTotalAmount(dto.getAmount());
        feeBillCreationDto.setOutpatientNo(dto.getOutpatientNo());

        // The full request is logged as JSON before the charge, and the full response after it.
        log.info("缴费入参======>" + JSONObject.toJSONString(feeBillCreationDto));
        ResponseData<FeeBillCreationVo> orderCharge = outpatientServiceFeign.orderCharge(feeBillCreationDto, feeBillCreationDto.getTenantId(), 100, "互联网医院");
        log.info("缴费出参===>" + JSONObject.toJSONString(orderCharge));

        // The typed result is serialized and reparsed into a generic JSON object so that
        // payOrderNo can be read by name; the caller gets only that string, even though the whole
        // result was logged.
        JSONObject feeBillCreationVo = JSONObject.parseObject(JSONObject.toJSONString(orderCharge.getData()), JSONObject.class);
        return ResponseData.success(feeBillCreationVo.getString("payOrderNo"));
    }

    @ApiOperation("生成开票参数")
    @PostMapping("/createInvoiceParams")
    public ResponseData createInvoiceParams(@RequestBody SysInvoiceDto dto) {
        // Tenant comes from the body, while the "99999" code, operator 100 and a fixed operator
        // name are constants.
        return outpatientServiceFeign.createInvoiceParams(dto, dto.getTenantId(), "99999", 100, "公众号");
    }

    @ApiOperation("更新发票数据")
    @PostMapping("/updateInvoice")
    public ResponseData updateInvoice(@RequestBody SysInvoiceDto dto) {
        // Same operator constants as createInvoiceParams, with the tenant again taken from the
        // body.
        return outpatientServiceFeign.updateInvoice(dto, dto.getTenantId(), 100, "公众号");
    }


    @ApiOperation("更新订单状态")
    @PostMapping("/paymentOrderUpdate")
    public ResponseData paymentOrderUpdate(@RequestBody paymentOrderUpdateDTO dto) {
        // Tenant 1, operator 9001 and a fixed operator name are passed; the body is forwarded as
        // is.
        return outpatientServiceFeign.paymentOrderUpdate(dto, 1, 9001, "XHY");
    }





    @ApiOperation("医生端-查询处方列表")
    @PostMapping("/queryPrescriptionsByDoctorId")
    public ResponseData queryPrescriptionsByDoctorId(@RequestBody PrescriptionsDTO dto) {
        // Uses the same fixed tenant and operator 9001 as paymentOrderUpdate.
        return outpatientServiceFeign.queryPrescriptionsByDoctorId(dto, 1, 9001, "XHY");
    }

    @ApiOperation("医生端-查询材料库(碘伏帽)")
    @GetMapping("/queryMaterial")
    public ResponseData queryMaterial(SysTreatmentItemDto dto) {
        // Query-string fields bind into the DTO, and the tenant and operator go as separate
        // arguments.
        return sysServiceFeign.queryMaterial(dto, 1, 9001, "XHY");
    }

    @ApiOperation("门诊号查询项目列表")
    @PostMapping("/queryItems")
    public ResponseData queryItems(@RequestBody QueryItemsDto dto) {
        // Tenant 1 is the only value added; queryItems, voidItems and queryItemsDetails all share
        // this QueryItemsDto shape.
        return outpatientServiceFeign.queryItems(dto, 1);
    }

    @ApiOperation("保存治疗项目")
    @PostMapping("/saveTreatmentItems")
    public ResponseData saveTreatmentItems(@RequestBody SaveTreatmentItemsDto dto) {
        // Like savePrescription, the operator comes from the body, but here the tenant is fixed at
        // 1.
        return outpatientServiceFeign.saveTreatmentItems(dto, 1,dto.getOperatorId(),dto.getOperatorName());
    }

    /**
     * Carries both OpenAPI 3 and Swagger 2 annotations, so the operation is described under either
     * documentation generator.
     */
    @Operation(description = "项目id作废")
    @PostMapping("/voidItems")
    @ApiOperation(value = "项目id作废", httpMethod = "POST", notes = "项目id作废")
    public ResponseData voidItems(@RequestBody QueryItemsDto dto) {
        return outpatientServiceFeign.voidItems(dto, 1);
    }

    @Operation(description = "项目id查询详情")
    @PostMapping("/queryItemsDetails")
    @ApiOperation(value = "项目id查询详情", httpMethod = "POST", notes = "项目id查询详情")
    public ResponseData queryItemsDetails(@RequestBody QueryItemsDto dto) {
        return outpatientServiceFeign.queryItemsDetails(dto, 1);
    }


    /**
     * Prints a freshly built, empty SavePrescriptionDto twice to compare serializers: fastjson's
     * toJSONString leaves out null fields by default, while Jackson with Include.ALWAYS writes
     * every property, nulls included.
     */
    public static void main(String[] args) throws JsonProcessingException {
        SavePrescriptionDto dto = new SavePrescriptionDto();
        String js = JSONObject.toJSONString(dto);
        System.out.println(js);

        ObjectMapper mapper = new ObjectMapper();
        mapper.setSerializationInclusion(JsonInclude.Include.ALWAYS);
        String js1 = mapper.writeValueAsString(dto);
        System.out.println(js1);
    }
}
