/*
 * Delegates department lookup to DepartmentMapper unchanged; filtering and ordering happen in the
 * mapper's SQL.
 */
package com.eltavel.sdk.service.impl;

import com.eltavel.sdk.entity.selfHelp.DeptInfo;
import com.eltavel.sdk.mapper.DepartmentMapper;
import com.eltavel.sdk.service.DepartmentService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DepartmentServiceImpl implements DepartmentService {

    @Autowired
    private DepartmentMapper departmentMapper;

    @Override
    public List<DeptInfo> getDeptInfo(DeptInfo deptInfo) {
        // Null or empty code and name fields fail the mapper's conditions, so every department is
        // returned.
        return departmentMapper.selectDeptInfo(deptInfo);
    }
}
