/*
 * Declares a Spring Cloud OpenFeign client for the service registered as hs-service. hsPatientInfo
 * posts the PatientInfoRequest as a JSON body to hs-service/hs/patientInfo and decodes the reply
 * into a ResponseData holding an HsBaseResponse of HsPatientInfoResponse.
 */
package com.eltavel.sdk.feign.sys;

import com.eltavel.sdk.hsModel.request.PatientInfoRequest;
import com.eltavel.sdk.hsModel.respones.HsBaseResponse;
import com.eltavel.sdk.hsModel.respones.HsPatientInfoResponse;
import com.eltavel.sdk.util.ResponseData;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(value = "hs-service", path = "hs-service")
public interface HsServiceFeign {

    /**
     * 【1101】获取患者参保信息
     */
    @PostMapping("/hs/patientInfo")
    ResponseData<HsBaseResponse<HsPatientInfoResponse>> hsPatientInfo(@RequestBody PatientInfoRequest patientInfoRequest);
}
