/*
 * Reads the schedule date from the request's JSON and hands it to OrdSeeDoctorRecordMapper, using
 * today's date when the caller gave none.
 */
package com.eltavel.sdk.service.impl;

import com.eltavel.sdk.entity.selfHelp.DeptInfo;
import com.eltavel.sdk.entity.selfHelp.dto.QueryScheduleRecordDto;
import com.eltavel.sdk.mapper.OrdSeeDoctorRecordMapper;
import com.eltavel.sdk.service.OrdSeeDoctorRecordService;

import java.time.LocalDate;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrdSeeDoctorRecordServiceImpl implements OrdSeeDoctorRecordService {

    @Autowired
    private OrdSeeDoctorRecordMapper ordSeeDoctorRecordMapper;

    /**
     * The departments with a schedule on the scheduleDate (yyyy-MM-dd), today when none is given.
     */
    @Override
    public List<DeptInfo> getScheduleRecord(QueryScheduleRecordDto dto) {
        // fastjson's getString returns the text of any value, so a non-string date also arrives as
        // text, and a missing key gives null.
        String scheduleDate = dto.getString("scheduleDate");
        // LocalDate.toString gives ISO yyyy-MM-dd in the JVM's default zone, the same shape the
        // caller is expected to send. An empty string is not null and passes through as it is.
        return ordSeeDoctorRecordMapper.selectScheduleDept(scheduleDate == null ? LocalDate.now().toString() : scheduleDate);
    }
}
