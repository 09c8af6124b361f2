/*
 * Inherits MyBatis-Plus BaseMapper's generic CRUD for FlDataCallBackEntity and declares no queries
 * of its own.
 */
package com.eltavel.sdk.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sdk.entity.FlDataCallBack.FlDataCallBackEntity;

public interface FlDataCallBackMapper extends BaseMapper<FlDataCallBackEntity> {
}
