/*
 * Holds a department code and name with generated accessors.
 */
package com.eltavel.sdk.entity.selfHelp;

import lombok.Data;

/**
 * 自助机科室: the kiosk's department filter and the rows it gets back.
 */
@Data
public class DeptInfo {

    private String deptCode;

    private String deptName;
}
