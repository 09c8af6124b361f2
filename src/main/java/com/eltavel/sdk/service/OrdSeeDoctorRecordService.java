/*
 * Contract for the departments scheduled on a date; the implementation uses today when no date is
 * given.
 */
package com.eltavel.sdk.service;

import com.eltavel.sdk.entity.selfHelp.DeptInfo;
import com.eltavel.sdk.entity.selfHelp.dto.QueryScheduleRecordDto;

import java.util.List;

public interface OrdSeeDoctorRecordService {

    /**
     * 某日有排班的科室
     */
    List<DeptInfo> getScheduleRecord(QueryScheduleRecordDto dto);
}
