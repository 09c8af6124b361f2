/*
 * Reads departments from sys_department as dept_code and dept_name pairs, filtered by the given
 * DeptInfo.
 */
package com.eltavel.sdk.mapper;

import com.eltavel.sdk.entity.selfHelp.DeptInfo;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface DepartmentMapper {

    /**
     * Each filter applies only when it is non-empty, and <where> drops the leading AND when only
     * deptName is set. With neither set, every department comes back in id order.
     */
    @Select("<script>SELECT id AS dept_code, department_name AS dept_name FROM sys_department"
            + "<where><if test='deptCode != null and deptCode != \"\"'>id = #{deptCode}</if>"
            + "<if test='deptName != null and deptName != \"\"'> AND department_name LIKE CONCAT('%', #{deptName}, '%')</if></where>"
            + " ORDER BY id</script>")
    List<DeptInfo> selectDeptInfo(DeptInfo deptInfo);
}
