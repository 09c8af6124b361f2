/*
 * Declares the Spring Cloud OpenFeign client that other modules use to call the outpatient service
 * over HTTP. Each method maps to one endpoint under the service's path prefix. Inputs travel as a
 * JSON request body, as query parameters, or as a DTO expanded into query parameters. Many calls
 * also attach the tenant, user and token as request headers. Every reply except prePay's is
 * decoded into the ResponseData wrapper. The interface holds no state, so nothing here enforces an
 * order of calls; any ordering, such as pre-settlement before settlement, is left to the callers
 * and the service.
 */
package com.eltavel.sdk.feign.sys;

import com.eltavel.sdk.entity.OrdSeeDoctorRecordEntity;
import com.eltavel.sdk.entity.admission.AdmissionEntity;
import com.eltavel.sdk.entity.admission.QuickTreatementDto;
import com.eltavel.sdk.entity.appoint.AdmissionDetailVo;
import com.eltavel.sdk.entity.appoint.AppPointRequestDTO;
import com.eltavel.sdk.entity.appoint.ArchivingRequestDTO;
import com.eltavel.sdk.entity.card.HsPatientInfoDto;
import com.eltavel.sdk.entity.card.RegisteredCardReqDTO;
import com.eltavel.sdk.entity.diagnostic.DiagnosticReqDTO;
import com.eltavel.sdk.entity.diagnostic.OutpatientInfomationDto;
import com.eltavel.sdk.entity.diagnostic.UpdateOutpatientMedicalRecords;
import com.eltavel.sdk.entity.diagnostic.WisPrescriptionHistoryVo;
import com.eltavel.sdk.entity.diagnostic.WisQueryHistoricalPrescriptionListDto;
import com.eltavel.sdk.entity.doctor.DoctorTypeDto;
import com.eltavel.sdk.entity.drug.CheckObtainDrugDto;
import com.eltavel.sdk.entity.drug.OnlinePrescriptionCheckDto;
import com.eltavel.sdk.entity.drug.OutPrescriptionDto;
import com.eltavel.sdk.entity.fastPrescription.FastPrescriptionDto;
import com.eltavel.sdk.entity.fastPrescription.HsPrescriptionUploadDto;
import com.eltavel.sdk.entity.icbc.ICBCPrePayDto;
import com.eltavel.sdk.entity.im.OutInterrogationVideoDto;
import com.eltavel.sdk.entity.netHospital.dto.GytPatientNarrativeEntity;
import com.eltavel.sdk.entity.netHospital.dto.InsertResevationDto;
import com.eltavel.sdk.entity.netHospital.dto.NetPrescriptionDto;
import com.eltavel.sdk.entity.netHospital.dto.PatientInfoDto;
import com.eltavel.sdk.entity.netHospital.dto.PrescriptionsDTO;
import com.eltavel.sdk.entity.netHospital.dto.QueryDTO;
import com.eltavel.sdk.entity.netHospital.dto.QueryItemsDto;
import com.eltavel.sdk.entity.netHospital.dto.QueryOutIcdItemDto;
import com.eltavel.sdk.entity.netHospital.dto.QueryPatientMedicalDto;
import com.eltavel.sdk.entity.netHospital.dto.QueryTreatmentItemDto;
import com.eltavel.sdk.entity.netHospital.dto.ReservationDTO;
import com.eltavel.sdk.entity.netHospital.dto.SaveTreatmentItemsDto;
import com.eltavel.sdk.entity.netHospital.dto.paymentOrderUpdateDTO;
import com.eltavel.sdk.entity.order.FeeBillCreationDto;
import com.eltavel.sdk.entity.order.HsPayDto;
import com.eltavel.sdk.entity.order.HsPreparePayDto;
import com.eltavel.sdk.entity.order.HsRefundDto;
import com.eltavel.sdk.entity.order.OnlineHsPayDto;
import com.eltavel.sdk.entity.order.OnlineHsRefundDto;
import com.eltavel.sdk.entity.order.PayDto;
import com.eltavel.sdk.entity.order.PayRefundDto;
import com.eltavel.sdk.entity.order.QueryFeeDetailsDto;
import com.eltavel.sdk.entity.order.QueryFeeDetailsListDto;
import com.eltavel.sdk.entity.order.QueryFeeDetailsListVo;
import com.eltavel.sdk.entity.order.QueryFeeDetailsVo;
import com.eltavel.sdk.entity.order.QueryOrderDto;
import com.eltavel.sdk.entity.order.WisOutOrder;
import com.eltavel.sdk.entity.outpatientType.OutpatientTypeEntity;
import com.eltavel.sdk.entity.outpatientType.QueryOutpatientTypeDto;
import com.eltavel.sdk.entity.patient.PatientEntity;
import com.eltavel.sdk.entity.prescription.CheckPrescriptionDTO;
import com.eltavel.sdk.entity.prescription.SavePrescriptionDto;
import com.eltavel.sdk.entity.selfHelp.dto.PatientInfoDTO;
import com.eltavel.sdk.entity.selfHelp.dto.PaymentRecordsDto;
import com.eltavel.sdk.entity.selfHelp.dto.QueryRecordDto;
import com.eltavel.sdk.entity.selfHelp.dto.QueryScheduleRecordDto;
import com.eltavel.sdk.entity.selfHelp.dto.SysInvoiceDto;
import com.eltavel.sdk.entity.selfHelp.vo.QueryPaymentRecords;
import com.eltavel.sdk.entity.ve.OutPrescription;
import com.eltavel.sdk.entity.ve.OutTisanePrescription;
import com.eltavel.sdk.hsModel.request.MoveOrderInfoRequest;
import com.eltavel.sdk.hsModel.respones.MoveOrderInfoResponse;
import com.eltavel.sdk.util.PageResult;
import com.eltavel.sdk.util.ResponseData;

import io.swagger.annotations.ApiOperation;
import io.swagger.v3.oas.annotations.Operation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Resolves the target through the service id "outpatient-service" and puts "outpatient-service" in
 * front of every mapping path below. For example, patientInsert is sent to
 * outpatient-service/patient/insert on whichever instance is resolved.
 */
@FeignClient(value = "outpatient-service",path = "outpatient-service")
public interface OutpatientServiceFeign {

    /**
     * Unlike most calls here, the tenant goes as a query parameter rather than a header. All three
     * query parameters are required, and the reply payload is typed as OutTisanePrescription.
     */
    @GetMapping(value = "/outPrescription/v1/tisane/select/printDetail")
    ResponseData<OutTisanePrescription> queryPrescriptionTisaneSelectPrintDetail(@RequestParam("tenantId") Integer tenantId, @RequestParam("prescriptionNo") String prescriptionNo, @RequestParam("outpatientNo") String outpatientNo);
    /**
     * 诊间患者病历文书录入记录写入
     * @param recordData
     * @return
     */
    @PostMapping(value = "/outHistory/timing/insertRecord")
    ResponseData timingInsertRecords(@RequestBody List<OrdSeeDoctorRecordEntity> recordData);

    /**
     * 更新处方状态为进入审核
     * @param outPrescription
     * @return
     */
    @PostMapping(value = "/outPrescription/v1/updateExamineStatus")
    ResponseData updateExamineStatus(@RequestBody OutPrescription outPrescription);

    /**
     * 新增患者
     *
     * @param registeredCardReqDTO
     * @return
     */
    @PostMapping(value = "/patient/insert")
    ResponseData patientInsert(@RequestBody RegisteredCardReqDTO registeredCardReqDTO, @RequestHeader Integer tenantId);

    /**
     * The card number is a required query parameter and the tenant is a header. The reply is
     * untyped, so the caller has to interpret the payload.
     */
    @GetMapping(value = "/patient/queryPatientByCardNo")
    ResponseData queryPatientByCardNo(@RequestParam(value = "cardNo", required = true) String cardNo,@RequestHeader Integer tenantId);

    /**
     * Overloaded. This variant posts an AppPointRequestDTO with tenant, user and token headers.
     * The one-argument variant further down posts a QuickTreatementDto to the same path with no
     * headers. Java picks the variant by argument type, so passing a different DTO changes both
     * the body shape and the headers sent to this one endpoint.
     */
    @PostMapping(value = "/admission/registration")
    ResponseData registration(@RequestBody AppPointRequestDTO appPointRequestDTO, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * 出诊建档
     * @param archivingRequestDTO
     * @param tenantId
     * @return
     */
    @PostMapping(value = "/admission/v1/archiving")
    ResponseData archiving(@RequestBody ArchivingRequestDTO archivingRequestDTO,@RequestHeader Integer tenantId,@RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Shares its endpoint with addDiags, which posts an UpdateOutpatientMedicalRecords body
     * instead of a DiagnosticReqDTO. Both bodies are encoded to the same path.
     */
    @PostMapping(value = "/outMedicalRecord/v1/updateOutpatientMedicalRecords")
    ResponseData updateOutpatientMedicalRecords(@RequestBody DiagnosticReqDTO diagnosticReqDTO, @RequestHeader Integer tenantId,@RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Posts the prescription DTO with the caller's tenant, user and token headers. The outcome
     * comes back in an untyped ResponseData.
     */
    @PostMapping(value = "/outPrescription/v1/savePrescription")
    ResponseData savePrescription(@RequestBody SavePrescriptionDto prescriptionDto, @RequestHeader Integer tenantId,@RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Posts the whole AdmissionDetailVo as the body. No separate id parameter exists, so the
     * record to update is identified only by what the VO carries.
     */
    @PostMapping(value = "/admission/updateById")
    ResponseData updateById(@RequestBody AdmissionDetailVo admission , @RequestHeader Integer tenantId,@RequestHeader Integer userId, @RequestHeader String token);

    /**
     * The outpatient number is a required query parameter. Only the tenant header is sent, with no
     * user or token.
     */
    @GetMapping(value = "/admission/queryByOutpatientNo")
    ResponseData queryByOutpatientNo(@RequestParam(value = "outpatientNo", required = true) String outpatientNo,@RequestHeader Integer tenantId);

    /**
     * The list of codes is sent in the request body of this GET mapping rather than as query
     * parameters, together with the tenant header.
     */
    @GetMapping(value = "/outIcdItem/queryIcdByCode")
    ResponseData queryIcdByCode(@RequestBody List<String> list , @RequestHeader Integer tenantId);

    /**
     * Posts the check DTO with the three identity headers. The checking result comes back inside
     * the untyped ResponseData.
     */
    @PostMapping(value = "/outPrescription/v1/checkPrescription")
    ResponseData checkPrescription(@RequestBody CheckPrescriptionDTO checkPrescriptionDTO, @RequestHeader Integer tenantId,@RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Takes the same OutPrescriptionDto and headers as deletePrescriptionsByMainId but uses its
     * own endpoint. The reply payload is typed as a String.
     */
    @ApiOperation(value = "处方-根据处方号删除处方",httpMethod = "POST",notes = "处方-根据处方号删除处方")
    @PostMapping(value = "/outPrescription/v1/deletePrescriptionsByNo")
    ResponseData<String> deletePrescriptionsByNo(@RequestBody OutPrescriptionDto request, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Identical in argument and reply types to deletePrescriptionsByNo. Only the endpoint
     * distinguishes the two, so the compiler cannot catch a call to the wrong one.
     */
    @ApiOperation(value = "处方-根据mainId删除处方",httpMethod = "POST",notes = "处方-根据mainId删除处方")
    @PostMapping(value = "/outPrescription/v1/deletePrescriptionsByMainId")
    ResponseData<String> deletePrescriptionsByMainId(@RequestBody OutPrescriptionDto outPrescritionDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Posts a QueryOrderDto and sends only the tenant header. queryOrderByMainIdAndOutNo sends the
     * same DTO type to a different route.
     */
    @PostMapping(value = "/outOrder/v1/queryByPresNoAndOutNo")
    ResponseData queryOrderByPresNoAndOutNo(@RequestBody QueryOrderDto queryOrderDto , @RequestHeader Integer tenantId);

    /**
     * Overloaded with the one-argument orderCharge further down, which posts to
     * /selfHelp/orderCharge with no headers. Both take a FeeBillCreationDto, so the argument list
     * alone decides the route and whether identity headers are sent.
     */
    @PostMapping(value = "/outPay/v1/orderCharge")
    ResponseData orderCharge(@RequestBody FeeBillCreationDto feeBillCreationDto, @RequestHeader Integer tenantId,@RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Sends the payment over the /outPay/v1 route with identity headers. The self-service
     * doPayment posts the same PayDto type to /selfHelp/doPayment with no headers.
     */
    @PostMapping(value = "/outPay/v1/payment")
    ResponseData payment(@RequestBody PayDto payDto, @RequestHeader Integer tenantId,@RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Same endpoint, body type and headers as addOutMedicalRecord. At the HTTP level the two
     * methods are interchangeable and differ only in name and annotations.
     */
    @PostMapping(value = "/outMedicalRecord/v1/queryOutpatientInformation")
    ResponseData queryOutpatientInformation(@RequestBody OutpatientInfomationDto outpatientInfomationDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Only the body is sent, with no tenant or identity header. The reply is typed as a list of
     * OutpatientTypeEntity.
     */
    @PostMapping(value = "/outpatientType/queryOutpatientTypeByName")
    ResponseData<List<OutpatientTypeEntity>> queryOutpatientTypeByName(@RequestBody QueryOutpatientTypeDto queryOutpatientTypeDto);

    /**
     * A GET whose required transaction number is a query parameter, sent alongside the three
     * identity headers.
     */
    @GetMapping(value = "/outOrderPayment/v1/queryRecordByNumber")
    ResponseData queryOrderByNumber(@RequestParam(value = "transactionNumber", required = true) String transactionNumber, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Refund counterpart of payment on the /outPay/v1 route. doPayRefund posts the same
     * PayRefundDto type to the self-service route with no headers.
     */
    @PostMapping(value = "/outPay/v1/payRefund")
    ResponseData refund(@RequestBody PayRefundDto payRefundDto, @RequestHeader Integer tenantId,@RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Both dispenseMedicine and withdrawalOfMedication take an OutPrescriptionDto plus the three
     * identity headers and differ only in endpoint.
     */
    @PostMapping(value = "/outpatientDrug/v1/dispenseMedicine")
    ResponseData dispenseMedicine(@RequestBody OutPrescriptionDto outPrescriptionDto, @RequestHeader Integer tenantId,@RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Same argument list as dispenseMedicine, so swapping the two calls compiles without complaint
     * while hitting the opposite endpoint.
     */
    @PostMapping(value = "/outpatientDrug/v1/withdrawalOfMedication")
    ResponseData withdrawalOfMedication(@RequestBody OutPrescriptionDto outPrescriptionDto, @RequestHeader Integer tenantId,@RequestHeader Integer userId, @RequestHeader String token);

    /**
     *  医保实时联网结算
     * @param OnlineHsPayDto
     * @param tenantId
     * @return
     */
    @PostMapping(value = "/outPay/v1/onlineHsPayment")
    ResponseData hsPayment(@RequestBody OnlineHsPayDto OnlineHsPayDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);
    /**
     *  医保实时联网退款
     * @param onlineHsRefundDto
     * @param tenantId
     * @return
     */
    @PostMapping(value = "/outPay/v1/onlineHsRefund")
    ResponseData hsRefund(@RequestBody OnlineHsRefundDto onlineHsRefundDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);
    /**
     * 根据患者id、及卡号前端传回的值、就诊类型，查询参保信息返回
     * @param hsPatientInfoDto
     *              cardNo - 卡号
     *              patientId - 患者id
     */
    @PostMapping(value = "/patient/queryPatientHsInfo")
    ResponseData queryPatientHsInfo(@RequestBody HsPatientInfoDto hsPatientInfoDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * The outpatient type is a required query parameter, and only the tenant header goes with it.
     */
    @GetMapping(value = "/admission/queryRegFee")
    ResponseData queryRegFee(@RequestParam(value = "outpatientType", required = true) String outpatientType,@RequestHeader Integer tenantId);

    /**
     * Single-argument overload of registration. No identity headers are attached, so only what the
     * QuickTreatementDto itself carries reaches the service.
     */
    @PostMapping(value = "/admission/registration")
    ResponseData registration(@RequestBody QuickTreatementDto quickTreatementDto);

    /**
     * Posts the same admission-package QuickTreatementDto as the header-less registration
     * overload, but to its own path and with identity headers.
     */
    @PostMapping(value = "/admission/quickTreatement")
    @ApiOperation(value = "快速接诊", httpMethod = "POST", notes = "快速接诊")
    ResponseData quickTreatement(@RequestBody QuickTreatementDto quickTreatementDto,@RequestHeader Integer tenantId,@RequestHeader Integer userId, @RequestHeader String token);


    /**
     * Has exactly the same mapping, body type and headers as queryOutpatientInformation, so both
     * names produce the same HTTP request.
     */
    @PostMapping(value = "/outMedicalRecord/v1/queryOutpatientInformation")
    @ApiOperation(value = "根据门诊号查询病程信息，若未查询到，则从挂号信息中取数据进行病程新增", httpMethod = "POST", notes = "查询病程信息")
    ResponseData addOutMedicalRecord(@RequestBody OutpatientInfomationDto outpatientInfomationDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Posts an UpdateOutpatientMedicalRecords body to the endpoint that
     * updateOutpatientMedicalRecords also uses with a DiagnosticReqDTO.
     */
    @PostMapping(value = "/outMedicalRecord/v1/updateOutpatientMedicalRecords")
    @ApiOperation(value = "线下门诊-门诊病历-更新",httpMethod = "POST",notes = "线下门诊-门诊病历-更新")
    ResponseData addDiags(@RequestBody UpdateOutpatientMedicalRecords updateOutpatientMedicalRecords, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);


    /**
     * The only method here that does not return ResponseData. The response body is decoded
     * directly into a String, and no tenant or identity headers are sent.
     */
    @PostMapping(value = "/icbc/prePay")
    public String prePay(@RequestBody ICBCPrePayDto icbcPrePayDto);

    /**
     * The reply is typed as a list of WisPrescriptionHistoryVo. The Operation and ApiOperation
     * annotations are documentation only; the request itself is defined by the PostMapping and the
     * parameter annotations.
     */
    @PostMapping(value = "/outPrescription/v1/wisdomQueryHistoricalPrescriptionList")
    @Operation(description = "智慧就医查询代缴处方列表")
    @ApiOperation(value = "处方-智慧就医查询代缴处方列表",httpMethod = "POST",notes = "处方-智慧就医查询代缴处方列表")
    ResponseData<List<WisPrescriptionHistoryVo>> wisdomQueryHistoricalPrescriptionList(@RequestBody WisQueryHistoricalPrescriptionListDto wisQueryHistoricalPrescriptionListDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**************自助机接口**************/
    @GetMapping(value = "/selfHelp/payQuery")
    ResponseData getHpSettlement(@SpringQueryMap PaymentRecordsDto paymentRecordsDto);

    /**
     * SpringQueryMap expands the DTO's properties into query parameters of this GET, so the object
     * never travels as a body.
     */
    @GetMapping(value = "/selfHelp/scheduleRecordQuery")
    ResponseData getScheduleInfo(@SpringQueryMap QueryScheduleRecordDto queryScheduleRecordDto);

    /**
     * Uses the same query-map expansion, here for the QueryOutpatientTypeDto that
     * queryOutpatientTypeByName sends as a JSON body instead.
     */
    @GetMapping(value = "/selfHelp/outpatientType")
    ResponseData getOutpatientType(@SpringQueryMap QueryOutpatientTypeDto queryOutpatientTypeDto);

    /**
     * Takes the self-service QuickTreatementDto, a different class from the admission one imported
     * at the top; that is why it is written fully qualified. No identity headers are sent.
     */
    @PostMapping(value = "/selfHelp/registration")
    ResponseData outpatientRegistration(@RequestBody com.eltavel.sdk.entity.selfHelp.dto.QuickTreatementDto quickTreatementDto);

    /**
     * Uses the same self-service DTO class as outpatientRegistration but a separate endpoint.
     */
    @PostMapping(value = "/selfHelp/createPatient")
    ResponseData createPatient(@RequestBody com.eltavel.sdk.entity.selfHelp.dto.QuickTreatementDto selfShopQuickTreatementDto);

    /**
     * The header-less overload of orderCharge, routed to the self-service path.
     */
    @PostMapping(value = "/selfHelp/orderCharge")
    ResponseData orderCharge(@RequestBody FeeBillCreationDto feeBillCreationDto);

    /**
     * The reply is typed as QueryFeeDetailsVo. ChargeItem posts the same DTO to the
     * network-hospital path and expects the same reply type.
     */
    @PostMapping(value = "/selfHelp/queryChargeItem")
    @ApiOperation(value = "门诊号查询待收费项目",httpMethod = "POST",notes = "门诊号查询收费项目")
    ResponseData<QueryFeeDetailsVo> queryChargeItem(@RequestBody QueryFeeDetailsDto queryFeeDetailsDto);

    /**
     * Takes a QueryFeeDetailsListDto with no headers. ChargeItemDetails repeats this shape on the
     * network-hospital route.
     */
    @PostMapping(value = "/selfHelp/queryChargeItemDetails")
    @ApiOperation(value = "根据订单id查询收费项目明细",httpMethod = "POST",notes = "根据订单id查询收费项目明细")
    ResponseData queryChargeItemDetails(@RequestBody QueryFeeDetailsListDto queryFeeDetailsListDto);

    /**
     * Self-service payment sent with no identity headers.
     */
    @PostMapping(value = "/selfHelp/doPayment")
    ResponseData doPayment(@RequestBody PayDto payDto);

    /**
     * Shares the QueryFeeDetailsListDto body with queryChargeItemDetails but targets a different
     * endpoint.
     */
    @PostMapping(value = "/selfHelp/queryPaymentRecordItems")
    ResponseData queryPaymentRecordItems(@RequestBody QueryFeeDetailsListDto queryFeeDetailsListDto);

    /**
     * Self-service refund, using the same PayRefundDto as refund but without headers.
     */
    @PostMapping(value = "/selfHelp/doPayRefund")
    ResponseData doPayRefund(@RequestBody PayRefundDto payRefundDto);

    /**
     * Self-service insurance pre-settlement posts an HsPreparePayDto with no headers. The same DTO
     * type also goes to the wisdom, internet-hospital and mobile pre-payment endpoints.
     */
    @PostMapping(value = "/selfHelp/insurPreSettlement")
    ResponseData insurPreSettlement(@RequestBody HsPreparePayDto hsPreparePayDto);

    /**
     * The only /selfHelp mapping in this interface that attaches the tenant, user and token
     * headers.
     */
    @PostMapping(value = "/selfHelp/insurSettlement")
    ResponseData insurSettlement(@RequestBody HsPayDto payDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Posts an HsRefundDto with no headers. ihosHsRefund sends the same type with identity headers
     * to /outPay/v1/ihosHsRefund.
     */
    @PostMapping(value = "/selfHelp/insurRefund")
    ResponseData insurRefund(@RequestBody HsRefundDto hsPreparePayDto);

    /**
     * Posts the selfHelp PatientInfoDTO. This is a different class from the network-hospital
     * PatientInfoDto used by queryPrescriptionsByPatientId and queryPrescriptionsList.
     */
    @PostMapping(value = "/selfHelp/getPatientInfo")
    ResponseData getPatientInfo(@RequestBody PatientInfoDTO patientInfoDTO);

    /**
     * Posts an OutpatientInfomationDto, the same body type that queryOutpatientInformation,
     * queryOutpatientMedicalRecords and queryPrescriptions send to their own paths.
     */
    @PostMapping(value = "/outPrescription/v1/queryPrescriptionsByNo")
    ResponseData queryPrescriptionsByNo(@RequestBody OutpatientInfomationDto outpatientInfomationDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Sends only a required query parameter, with no tenant or identity headers.
     */
    @GetMapping(value = "/outPrescription/v1/queryPrescriptionsByJSKFNo")
    ResponseData queryPrescriptionsByJSKFNo(@RequestParam(value = "prescriptionNo", required = true) String prescriptionNo);




    /**
     * The path is given as the annotation's default attribute instead of value=, which maps the
     * same way.
     */
    @PostMapping( "/outMedicalRecord/v1/queryOutpatientMedicalRecords")
    @ApiOperation(value = "线下门诊-门诊病历-查询",httpMethod = "POST",notes = "线下门诊-门诊病历-查询")
    ResponseData queryOutpatientMedicalRecords(@RequestBody OutpatientInfomationDto outpatientInfomationDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Uses the same QueryOrderDto and tenant-only header as queryOrderByPresNoAndOutNo, on a
     * different route.
     */
    @PostMapping(value = "/outOrder/v1/queryByMainIdAndOutNo")
    ResponseData queryOrderByMainIdAndOutNo(@RequestBody QueryOrderDto queryOrderDto, @RequestHeader Integer tenantId);

    /**
     * The patient id is a required query parameter. The reply is typed as a list of WisOutOrder.
     */
    @GetMapping(value = "/outOrder/v1/queryByWaitPayByPatientId")
    ResponseData<List<WisOutOrder>> queryByWaitPayByPatientId(@RequestParam(value = "patientId", required = true) Integer patientId, @RequestHeader Integer tenantId);

    /**
     * Returns an untyped ResponseData. wisQueryFeeDetailsByOrderNo takes the same DTO and header
     * but types its reply as QueryFeeDetailsVo.
     */
    @PostMapping(value = "/outOrder/v1/queryFeeDetails")
    @ApiOperation(value = "门诊号查询待收费详情",httpMethod = "POST",notes = "门诊号查询收费详情")
    ResponseData queryFeeDetails(@RequestBody QueryFeeDetailsDto queryFeeDetailsDto, @RequestHeader Integer tenantId);

    /**
     * Same body and tenant header as queryFeeDetails on a separate path, with a typed reply.
     */
    @PostMapping(value = "/outOrder/v1/wisQueryFeeDetailsByOrderNo")
    @ApiOperation(value = "根据orderNo查询待收费详情",httpMethod = "POST",notes = "门诊号查询收费详情")
    ResponseData<QueryFeeDetailsVo> wisQueryFeeDetailsByOrderNo(@RequestBody QueryFeeDetailsDto queryFeeDetailsDto, @RequestHeader Integer tenantId);

    /**
     * Sends no headers at all and types the reply as a list of QueryFeeDetailsListVo.
     */
    @PostMapping(value = "/outOrder/v1/queryFeeDetailsByProjectID")
    @ApiOperation(value = "根据订单id查询收费项目",httpMethod = "POST",notes = "根据订单id查询收费项目")
    ResponseData<List<QueryFeeDetailsListVo>> queryFeeDetailsByProjectID(@RequestBody QueryFeeDetailsListDto queryFeeDetailsListDto);

    /**
     * The reply is typed ResponseData<?>, so callers must inspect or cast the payload themselves.
     * ihosHsPreparePayment has an identical signature on another path.
     */
    @PostMapping(value = "/outPay/v1/wisHsPreparePayment")
    @ApiOperation(value = "智慧就医医保预结算",httpMethod = "POST",notes = "智慧就医医保预结算")
    ResponseData<?> wisHsPreparePayment(@RequestBody HsPreparePayDto hsPreparePayDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Mirrors wisHsPreparePayment; the two differ only in endpoint.
     */
    @PostMapping(value = "/outPay/v1/ihosHsPreparePayment")
    @ApiOperation(value = "互医医保预结算",httpMethod = "POST",notes = "互医医保预结算")
    ResponseData<?> ihosHsPreparePayment(@RequestBody HsPreparePayDto hsPreparePayDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Takes the same HsPatientInfoDto and headers as queryPatientHsInfo, but calls a different
     * endpoint and returns a wildcard-typed reply.
     */
    @PostMapping(value = "/patient/queryRegPatientHsInfo")
    @ApiOperation(value = "支付时获取参保信息",httpMethod = "POST",notes = "支付时获取参保信息")
    ResponseData<?> queryRegPatientHsInfo(@RequestBody HsPatientInfoDto hsPatientInfoDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Overload of hsPayment that is chosen when an HsPayDto is passed and returns a String
     * payload. The OnlineHsPayDto overload goes to /outPay/v1/onlineHsPayment and returns an
     * untyped reply.
     */
    @PostMapping(value = "/outPay/v1/hsPayment")
    @ApiOperation(value = "医保结算",httpMethod = "POST",notes = "医保结算")
    ResponseData<String> hsPayment(@RequestBody HsPayDto hsPayDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Same HsPayDto and headers as the HsPayDto overload of hsPayment, but a different path and an
     * untyped reply.
     */
    @PostMapping(value = "/outPay/v1/wisdomPay")
    @ApiOperation(value = "智慧就医保存订单数据",httpMethod = "POST",notes = "智慧就医保存订单数据")
    ResponseData wisdomPay(@RequestBody HsPayDto hsPayDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * A POST whose only input is the payment order number, sent as a query parameter. No body and
     * no headers are sent.
     */
    @PostMapping(value = "/selfHelp/unilateralAccount")
    @ApiOperation("单边账退费 系统显示退费成功,患者没收到钱")
    ResponseData unilateralAccount(@RequestParam("payOrderNo")String payOrderNo);

    /**
     * Both values travel as query parameters of a GET. The refund amount is a String, so its
     * format is whatever the caller builds.
     */
    @GetMapping(value = "/selfHelp/unilateralAccountByWX")
    @ApiOperation("单边账退费  患者付了钱 , 系统显示未收费")
    ResponseData unilateralAccountByWX(@RequestParam("payOutTradeNo") String payOutTradeNo,@RequestParam("refundAmt") String refundAmt);

    /**
     * Expands DoctorTypeDto into GET query parameters through the query map.
     */
    @GetMapping(value = "/selfHelp/queryDoctorType")
    ResponseData getQueryDoctorType(@SpringQueryMap DoctorTypeDto doctorTypeDto);

    /**
     * 互医医保退款
     *
     * @param hsRefundDto
     * @return {@link ResponseData}
     */
    @PostMapping(value = "/outPay/v1/ihosHsRefund")
    @ApiOperation(value = "医保退款",httpMethod = "POST",notes = "医保退款")
    ResponseData<?> ihosHsRefund(@RequestBody HsRefundDto hsRefundDto,@RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * The reply wraps a PageResult of QueryPaymentRecords. The same PaymentRecordsDto type is also
     * sent as a query map by getHpSettlement.
     */
    @ApiOperation("支付记录查询")
    @PostMapping(value = "/selfHelp/paymentRecords")
    ResponseData<PageResult<QueryPaymentRecords>> paymentRecords(@RequestBody PaymentRecordsDto paymentRecordsDto);

    /**
     * Posts the full AdmissionEntity and gets an Integer payload back. netCancelRegistration has
     * the same types on the network-hospital route.
     */
    @ApiOperation("取消挂号登记")
    @PostMapping(value = "/selfHelp/cancelRegist")
    ResponseData<Integer> cancelRegist(@RequestBody AdmissionEntity admission);

    /**
     * Posts a QueryRecordDto with no headers.
     */
    @PostMapping(value = "/selfHelp/getDoctorAndRegFee")
    @ApiOperation("查询当前时间对应科室医生的排班信息（自助机调用）")
    ResponseData getDoctorAndRegFee(@RequestBody QueryRecordDto queryRecordDto);

    /**
     * Posts the whole PatientEntity with only the tenant header.
     */
    @ApiOperation("更新就诊卡")
    @PostMapping(value = "/patient/updateById")
    ResponseData patientUpdateById(@RequestBody PatientEntity patientEntity, @RequestHeader Integer tenantId);
    /**************自助机接口**************/

    /**************网络医院**************/

    @ApiOperation("获取排班信息")
    @PostMapping(value = "/netHospital/scheduleRecordQuery")
    ResponseData getNetScheduleInfo(@RequestBody com.eltavel.sdk.entity.netHospital.dto.QueryScheduleRecordDto queryScheduleRecordDto);

    /**
     * scheduleCode is required, while reservationId is optional and may be left null.
     */
    @ApiOperation("获取排班信息详情")
    @GetMapping(value = "/netHospital/queryRecordDetail")
    ResponseData queryRecordDetail(@RequestParam(value = "scheduleCode", required = true) String scheduleCode, @RequestParam(value = "reservationId", required = false) Integer reservationId);

    /**
     * Takes the network-hospital QuickTreatementDto, a third class with that simple name alongside
     * the admission and self-service ones.
     */
    @ApiOperation("挂号")
    @PostMapping(value = "/netHospital/registration")
    ResponseData netOutpatientRegistration(@RequestBody com.eltavel.sdk.entity.netHospital.dto.QuickTreatementDto quickTreatementDto);

    /**
     * Has the same argument and Integer reply types as cancelRegist, sent to the network-hospital
     * path.
     */
    @ApiOperation("取消挂号")
    @PostMapping(value = "/netHospital/cancelRegistration")
    ResponseData<Integer> netCancelRegistration(@RequestBody AdmissionEntity admission);

    /**
     * Posts the network-hospital PatientInfoDto with no headers. queryPrescriptionsList posts the
     * same type with identity headers to another path.
     */
    @ApiOperation("查询处方列表")
    @PostMapping(value = "/outPrescription/queryPrescriptionsByPatientId")
    ResponseData queryPrescriptionsByPatientId(@RequestBody PatientInfoDto patientInfoDto);

    /**
     * Network-hospital counterpart of the FeeBillCreationDto charge calls, sent without headers.
     */
    @ApiOperation("支付订单创建")
    @PostMapping(value = "/netHospital/orderCharge")
    ResponseData orderAdd(@RequestBody FeeBillCreationDto feeBillCreationDto);

    /**
     * Mirrors queryChargeItem on the network-hospital route, with the same DTO and reply type.
     */
    @PostMapping(value = "/netHospital/queryChargeItem")
    @ApiOperation(value = "门诊号查询待收费项目",httpMethod = "POST",notes = "门诊号查询收费项目")
    ResponseData<QueryFeeDetailsVo> ChargeItem(@RequestBody QueryFeeDetailsDto queryFeeDetailsDto);

    /**
     * Mirrors queryChargeItemDetails on the network-hospital route.
     */
    @PostMapping(value = "/netHospital/queryChargeItemDetails")
    @ApiOperation(value = "根据订单id查询收费项目明细",httpMethod = "POST",notes = "根据订单id查询收费项目明细")
    ResponseData ChargeItemDetails(@RequestBody QueryFeeDetailsListDto queryFeeDetailsListDto);

    /**
     * Posts the narrative entity as it is, with no headers.
     */
    @PostMapping( "/netHospital/patientAddNarrative")
    @ApiOperation(value = "新增患者主述",httpMethod = "POST",notes = "新增患者主述")
    ResponseData patientAddNarrative(@RequestBody GytPatientNarrativeEntity gytPatientNarrativeEntity);

    /**
     * Sends the tenant header along with the InsertResevationDto.
     */
    @PostMapping(value = "/reservation/insert")
    @ApiOperation(value = "患者预约",httpMethod = "POST",notes = "患者预约")
    ResponseData reservation(@RequestBody InsertResevationDto insertResevationDto , @RequestHeader Integer tenantId);

    /**
     * Takes the same InsertResevationDto as reservation but sends no tenant header.
     */
    @PostMapping(value = "/reservation/deleteById")
    @ApiOperation(value = "患者取消预约",httpMethod = "POST",notes = "患者取消预约")
    ResponseData cancelReservation(@RequestBody InsertResevationDto insertResevationDto );

    /**
     * Posts a ReservationDTO with no headers.
     */
    @PostMapping( "/reservation/queryReservationList")
    @ApiOperation(value = "查询挂号列表",httpMethod = "POST",notes = "查询挂号列表")
    ResponseData queryReservationList(@RequestBody ReservationDTO reservationDTO);

    /**
     * The DTO parameter has no annotation, and Feign encodes an unannotated parameter as the
     * request body. Only the tenant is sent as a header.
     */
    @PostMapping(value = "/outOrderPayment/v1/queryPaymentOrder")
    @ApiOperation(value = "根据支付单号查询",httpMethod = "POST",notes = "根据支付单号查询")
    ResponseData queryOrderInfo(QueryFeeDetailsListDto queryFeeDetailsListDto , @RequestHeader Integer tenantId);

    /**************网络医院**************/

    @PostMapping(value = "/netHospital/queryItemInfo")
    @ApiOperation(value = "根据patientId查询待收费/收费项目",httpMethod = "POST",notes = "根据patientId查询待收费/收费项目")
    ResponseData ItemInfo(QueryFeeDetailsDto queryFeeDetailsDto);

    /**
     * Posts the check DTO with tenant, user and token headers.
     */
    @PostMapping(value = "/outPrescription/checkObtainDrug")
    @ApiOperation(value = "根据患者id校验开药记录",httpMethod = "POST",notes = "根据患者id校验开药记录")
    ResponseData checkObtainDrug(@RequestBody CheckObtainDrugDto checkObtainDrugDto , @RequestHeader Integer tenantId , @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * The patient id is a required query parameter, and no headers are sent.
     */
    @ApiOperation(value = "查询患者主述和上次诊断", httpMethod = "GET", notes = "查询患者主述和上次诊断")
    @GetMapping(value = "/netHospital/queryNarrative")
    ResponseData queryNarrative(@RequestParam(value = "patientId", required = true) Integer patientId);

    /**
     * The session id is a required Integer query parameter.
     */
    @ApiOperation(value = "通过会话id查询患者主述", httpMethod = "GET", notes = "通过会话id查询患者主述")
    @GetMapping(value = "/netHospital/queryNarrativeBySessionId")
    ResponseData queryNarrativeBySessionId(@RequestParam(value = "sessionId", required = true) Integer sessionId);
    /**
     * 药品统计
     */
    @ApiOperation(value = "药品销售统计", httpMethod = "GET", notes = "药品销售统计")
    @GetMapping(value = "/drugStatistics/drugSell")
    ResponseData QueryDrugSell(@RequestParam(value = "drugsId", required = true) String drugsId);

    /**
     * Shares the QueryDTO body type with selectDrugList.
     */
    @ApiOperation(value = "购药数量/人数统计", httpMethod = "POST", notes = "购药数量/人数统计")
    @PostMapping(value = "/drugStatistics/purchaseMedicine")
    ResponseData purchaseMedicine(@RequestBody QueryDTO queryDTO);

    /**
     * Posts the same QueryDTO type as purchaseMedicine to the list endpoint.
     */
    @ApiOperation(value = "药品详细list", httpMethod = "POST", notes = "药品详细list")
    @PostMapping(value = "/drugStatistics/list")
    ResponseData selectDrugList(@RequestBody QueryDTO queryDTO);

    /**
     * The drug id is a required String query parameter, as in QueryDrugSell.
     */
    @ApiOperation(value = "患者明细列表", httpMethod = "GET", notes = "患者明细列表")
    @GetMapping(value = "/drugStatistics/selectPatientList")
    ResponseData selectPatientList(@RequestParam(value = "drugsId", required = true) String drugsId);


    /**
     * Posts the ICD query DTO with only the tenant header.
     */
    @PostMapping(value = "/outIcdItem/v1/queryIcd")
    @ApiOperation(value = "查询ICD信息",httpMethod = "POST",notes = "查询ICD信息")
    ResponseData queryIcd(@RequestBody QueryOutIcdItemDto queryOutIcdItemDto, @RequestHeader Integer tenantId);

    /**
     * Posts the patient query DTO with the three identity headers.
     */
    @PostMapping(value = "/outMedicalRecord/v1/queryDiagnosisTreatmentRecords")
    @ApiOperation(value = "根据患者查询诊疗记录",httpMethod = "POST",notes = "根据患者查询诊疗记录")
    ResponseData queryMedicalRecords(@RequestBody QueryPatientMedicalDto queryPatientMedicalDto , @RequestHeader Integer tenantId , @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Same network-hospital PatientInfoDto as queryPrescriptionsByPatientId, but with identity
     * headers and a different path.
     */
    @PostMapping(value = "/outPrescription/queryPrescriptionsList")
    @ApiOperation(value = "查询患者处方列表",httpMethod = "POST",notes = "查询患者处方列表")
    ResponseData queryPrescriptionsList(@RequestBody PatientInfoDto patientInfoDto , @RequestHeader Integer tenantId , @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Posts the treatment item query with identity headers.
     */
    @PostMapping(value = "/lisResult/queryOutListResultDetails")
    @ApiOperation(value = "查询患者检验列表",httpMethod = "POST",notes = "查询患者检验列表")
    ResponseData queryOutLisTreatmentItemList(@RequestBody QueryTreatmentItemDto queryTreatmentItemDto , @RequestHeader Integer tenantId , @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Posts an OutpatientInfomationDto with identity headers.
     */
    @PostMapping( "/outPrescription/v1/queryPrescriptions")
    @ApiOperation(value = "根据门诊号，查询处方列表",httpMethod = "POST",notes = "根据门诊号，查询处方列表")
    ResponseData queryPrescriptions(@RequestBody OutpatientInfomationDto outpatientInfomationDto , @RequestHeader Integer tenantId , @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Takes no arguments and sends no headers.
     */
    @GetMapping(value = "/outPrescription/queryPrescriptionCheckList")
    @ApiOperation(value = "查询线上处方审核列表",httpMethod = "GET",notes = "查询线上处方审核列表")
    ResponseData queryPrescriptionCheckList();

    /**
     * Posts the check DTO with no headers.
     */
    @PostMapping(value = "/outPrescription/onlinePrescriptionCheck")
    @ApiOperation(value = "线上处方审核",httpMethod = "POST",notes = "线上处方审核")
    ResponseData onlinePrescriptionCheck(@RequestBody OnlinePrescriptionCheckDto onlinePrescriptionCheckDto);

    /**
     * Adds a sign header to the tenant, token and user headers. uploadChk is the only other method
     * that sends one.
     */
    @PostMapping(value = "/outInvoice/createInvoiceParams")
    @ApiOperation(value = "生成开票参数",httpMethod = "POST",notes = "生成开票参数")
    ResponseData createInvoiceParams(@RequestBody SysInvoiceDto sysInvoiceDto, @RequestHeader Integer tenantId, @RequestHeader String token,
                               @RequestHeader Integer userId, @RequestHeader String sign);

    /**
     * Same SysInvoiceDto as createInvoiceParams, but without the sign header.
     */
    @PostMapping(value = "/outInvoice/updateInvoice")
    @ApiOperation(value = "更新发票数据",httpMethod = "POST",notes = "更新发票数据")
    ResponseData updateInvoice(@RequestBody SysInvoiceDto sysInvoiceDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * The parameter has no annotation, so Feign sends it as the request body. No headers are sent.
     */
    @PostMapping(value = "/outInterrogationVideo/add")
    @ApiOperation(value = "新增问诊视频",httpMethod = "POST",notes = "新增问诊视频")
    ResponseData addOutInterrogationVideo(OutInterrogationVideoDto outInterrogationVideoDto);

    /**
     * Sends the HsPreparePayDto with only the tenant header, unlike the wisdom and
     * internet-hospital pre-payment calls, which send all three.
     */
    @PostMapping(value = "/outPay/moveHsPreparePayment")
    @ApiOperation(value = "移动端医保预支付",httpMethod = "POST",notes = "移动端医保预支付")
    ResponseData moveHsPreparePayment(@RequestBody HsPreparePayDto hsPreparePayDto, @RequestHeader Integer tenantId);


    /**
     * The reply payload is typed as MoveOrderInfoResponse.
     */
    @PostMapping(value = "/outPay/moveOrderInfo")
    @ApiOperation(value = "移动端医保订单结算结果查询",httpMethod = "POST",notes = "移动端医保订单结算结果查询")
    ResponseData<MoveOrderInfoResponse> moveOrderInfo(@RequestBody MoveOrderInfoRequest moveOrderInfoRequest, @RequestHeader Integer tenantId);

    /**
     * The prescription number is a required query parameter, and no headers are sent.
     */
    @GetMapping(value = "/outPrescription/queryPrescriptionsInfo")
    @ApiOperation(value = "查询处方详情",httpMethod = "GET",notes = "查询处方详情")
    ResponseData queryPrescriptionInfo(@RequestParam(value = "prescriptionNo", required = true) String prescriptionNo);

    /**
     * payNotify, refundNotify and moveOrderInfo all post a MoveOrderInfoRequest with the tenant
     * header and differ only in endpoint.
     */
    @PostMapping(value = "/outPay/payNotify")
    @ApiOperation(value = "支付回调",httpMethod = "POST",notes = "支付回调")
    ResponseData payNotify(@RequestBody MoveOrderInfoRequest moveOrderInfoRequest, @RequestHeader Integer tenantId);

    /**
     * Same argument list as payNotify, so only the endpoint separates the two.
     */
    @PostMapping(value = "/outPay/refundNotify")
    @ApiOperation(value = "退款回调",httpMethod = "POST",notes = "退款回调")
    ResponseData refundNotify(@RequestBody MoveOrderInfoRequest moveOrderInfoRequest, @RequestHeader Integer tenantId);

    /**
     * The patient id is a required query parameter.
     */
    @GetMapping(value = "/netHospital/queryNarrativeList")
    @ApiOperation(value = "查询患者历史主述列表",httpMethod = "GET",notes = "查询患者历史主述列表")
    ResponseData queryNarrativeList(@RequestParam(value = "patientId", required = true) Integer patientId);

    /**
     * 快速开处方接口
     * @param fastPrescriptionDto 处方参数
     */
    @PostMapping(value = "/fastPrescription")
    ResponseData fastPrescription(@RequestBody FastPrescriptionDto fastPrescriptionDto);

    /**
     * Carries the sign header in addition to tenant, user and token.
     */
    @PostMapping(value = "/hsPrescriptionUpload/push/uploadChk")
    ResponseData uploadChk(@RequestBody HsPrescriptionUploadDto hsPrescriptionUploadDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token,@RequestHeader String sign);

    /**
     * Posts the paymentOrderUpdateDTO body with the three identity headers.
     */
    @PostMapping(value = "/outOrder/paymentOrderUpdate")
    ResponseData paymentOrderUpdate(@RequestBody paymentOrderUpdateDTO paymentOrderUpdateDTO, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Posts a NetPrescriptionDto with identity headers.
     */
    @PostMapping(value = "/outPrescription/updatePrescription")
    ResponseData updatePrescription(@RequestBody NetPrescriptionDto netPrescriptionDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * The outpatient number is a required query parameter, and no headers are sent.
     */
    @ApiOperation(value = "门诊号查询诊断", httpMethod = "GET", notes = "门诊号查询诊断")
    @GetMapping(value = "/netHospital/selectDiagnosisByOutpatientNo")
    ResponseData selectDiagnosisByOutpatientNo(@RequestParam(value = "outpatientNo", required = true) String outpatientNo);

    /**
     * Posts a PrescriptionsDTO with identity headers.
     */
    @PostMapping(value = "/outPrescription/queryPrescriptionsByDoctorId")
    ResponseData queryPrescriptionsByDoctorId(@RequestBody PrescriptionsDTO prescriptionsDTO, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * queryItems, voidItems and queryItemsDetails all post a QueryItemsDto with only the tenant
     * header.
     */
    @PostMapping(value = "/treatmentItems/v1/queryItems")
    ResponseData queryItems(@RequestBody QueryItemsDto queryItemsDto, @RequestHeader Integer tenantId);

    /**
     * The only treatmentItems call that takes a SaveTreatmentItemsDto and sends user and token
     * headers as well.
     */
    @PostMapping(value = "/treatmentItems/v1/saveTreatmentItems")
    ResponseData saveTreatmentItems(@RequestBody SaveTreatmentItemsDto saveTreatmentItemsDto, @RequestHeader Integer tenantId, @RequestHeader Integer userId, @RequestHeader String token);

    /**
     * Same argument list as queryItems, so only the endpoint distinguishes the two.
     */
    @PostMapping(value = "/treatmentItems/v1/voidItems")
    ResponseData voidItems(@RequestBody QueryItemsDto queryItemsDto, @RequestHeader Integer tenantId);

    /**
     * Same argument list as queryItems and voidItems, on the details endpoint.
     */
    @PostMapping(value = "/treatmentItems/v1/queryItemsDetails")
    ResponseData queryItemsDetails(@RequestBody QueryItemsDto queryItemsDto, @RequestHeader Integer tenantId);
}
