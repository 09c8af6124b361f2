package com.eltavel.sdk.mapper;

/**
 * 患者
 */
public interface PatientMapper {
}
