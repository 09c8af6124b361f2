/*
 * One month's total amount, kept as a BigDecimal with a time label.
 */
package com.eltavel.sdk.entity.portals;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 每月总金额
 */
@Data
public class TotalAmountByMonthVo {

    private String time;

    private BigDecimal amount;
}
