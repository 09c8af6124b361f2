/*
 * Contract for listing departments; DepartmentServiceImpl passes the filter straight to
 * DepartmentMapper.
 */
package com.eltavel.sdk.service;

import com.eltavel.sdk.entity.selfHelp.DeptInfo;

import java.util.List;

public interface DepartmentService {

    /**
     * 科室信息，按科室代码和名称筛选
     */
    List<DeptInfo> getDeptInfo(DeptInfo deptInfo);
}
