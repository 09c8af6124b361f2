/*
 * Finds the departments that have a see-doctor record on one date.
 */
package com.eltavel.sdk.mapper;

import com.eltavel.sdk.entity.selfHelp.DeptInfo;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface OrdSeeDoctorRecordMapper {

    /**
     * The date string is bound to see_date as given, and the IN subquery yields each department
     * once even when it has many records that day.
     */
    @Select("SELECT d.id AS dept_code, d.department_name AS dept_name FROM sys_department d"
            + " WHERE d.id IN (SELECT r.department_id FROM ord_see_doctor_record r WHERE r.see_date = #{scheduleDate})"
            + " ORDER BY d.id")
    List<DeptInfo> selectScheduleDept(String scheduleDate);
}
