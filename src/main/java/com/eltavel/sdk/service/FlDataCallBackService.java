package com.eltavel.sdk.service;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.sdk.entity.FlDataCallBack.FlDataCallBackEntity;
import com.eltavel.sdk.entity.FlDataCallBack.MessageAlReadyEntity;

import java.util.Map;

/**
 * <p>数据回调服务</p>
 */
public interface FlDataCallBackService {

    /**
     * 保存推送数据并回执
     */
    Map<String, Object> getLastOrderNo(FlDataCallBackEntity entity);

    /**
     * 推送消息回执
     */
    JSONObject messageAlready(MessageAlReadyEntity messageAlReadyEntity);
}
