/*
 * Gathers every figure the portal home page shows into one bean: distributions, monthly series, a
 * patient total and visit counts.
 */
package com.eltavel.sdk.entity.portals;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 门户首页数据
 */
@Data
public class PortalsVo {

    private List<FundPayTypeVo> fundPayTypes;

    private List<PaymentForAddressVo> paymentForAddressVos;

    /**
     * Reuses the insured-place pair type for a county-level breakdown.
     */
    private List<PaymentForAddressVo> paymentForAddressCountyVos;

    private List<TotalAmountByMonthVo> totalAmountByMonthVos;

    private List<DiagnosisProportionVo> diagnosisProportionVos;

    /**
     * Drug shares reuse the diagnosis pair type of name and count.
     */
    private List<DiagnosisProportionVo> drugProportionVos;

    private Long patientTotalCount;

    private List<QueryNewPatientCountByMonthVo> newPatientCountByMonth;

    private List<NewPatientCountByAgeGroupVo> newPatientCountByAgeGroup;

    private Map<String, List<String>> visitCountMap;

    private String firstAccount;

    private String manyAccount;
}
