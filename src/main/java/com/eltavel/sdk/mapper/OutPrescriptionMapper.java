/*
 * Loads a visit's prescriptions by outpatient number, then each prescription's drug lines by its
 * number. Both lists come back in id order and are empty when nothing matches.
 */
package com.eltavel.sdk.mapper;

import com.eltavel.sdk.entity.ve.OutPrescription;
import com.eltavel.sdk.entity.ve.OutPrescriptionDrug;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface OutPrescriptionMapper {

    /**
     * 门诊号查询处方
     */
    @Select("SELECT * FROM out_prescription WHERE outpatient_no = #{outpatientNo} ORDER BY id")
    List<OutPrescription> selectOneByOutPatientNo(String outpatientNo);

    /**
     * 处方号查询处方药品
     */
    @Select("SELECT * FROM out_prescription_drug WHERE prescription_no = #{prescriptionNo} ORDER BY id")
    List<OutPrescriptionDrug> selectDrugList(String prescriptionNo);
}
