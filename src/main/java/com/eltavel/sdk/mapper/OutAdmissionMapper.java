package com.eltavel.sdk.mapper;

/**
 * 就诊
 */
public interface OutAdmissionMapper {
}
