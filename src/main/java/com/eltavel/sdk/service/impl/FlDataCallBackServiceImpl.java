/*
 * Receives pushed callback records, stores them through the mapper, and then posts a receipt that
 * reports whether the insert worked. getLastOrderNo drives the flow. It may first rewrap the
 * content under a result key. It then picks a bill helper by method name, inserts the row, and
 * calls messageAlready, which posts to the configured server and parses the reply with
 * formatJsonStr. The helpers read result.bill, so the rewrapping has to run before them.
 */
package com.eltavel.sdk.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sdk.entity.FlDataCallBack.FlDataCallBackEntity;
import com.eltavel.sdk.entity.FlDataCallBack.MessageAlReadyEntity;
import com.eltavel.sdk.mapper.FlDataCallBackMapper;
import com.eltavel.sdk.service.FlDataCallBackService;
import com.eltavel.sdk.util.HttpUtils;
import com.eltavel.sdk.util.exception.BusinessException;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>数据回调服务实现类</p>
 *
 */
@Service
public class FlDataCallBackServiceImpl implements FlDataCallBackService {
    private static final Logger log = LoggerFactory.getLogger(FlDataCallBackServiceImpl.class);
    /**
     * Base URL for receipt posts, read from fl.server-url with a built-in default; messageAlready
     * appends the receipt path to it.
     */
    @Value("${fl.server-url:http://203.0.113.10:8011}")
    private String server_url;

    @Resource
    private FlDataCallBackMapper flDataCallBackMapper;

    /**
     * Returns msg_code 0 when a row is stored and 500 when the mapper reports no rows, after
     * sending a receipt either way. messageAlready wraps failures in RuntimeException, which
     * Spring also rolls back on, so a failed receipt post undoes the insert and propagates instead
     * of returning a map.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public Map<String, Object> getLastOrderNo(FlDataCallBackEntity entity){
        /*1、保存入数据库*/
        // 把bill参数包装到result中
        JSONObject jsonObject = JSONObject.parseObject(entity.getDataitem_content());
        Object bill = jsonObject.get("bill");
        // Content with a bill key is rewrapped as result, msg_info and msg_code 0; any other
        // content is stored as received.
        if (Objects.nonNull(bill))
        {
            JSONObject json = new JSONObject();
            json.put("result", jsonObject);
            json.put("msg_info","请求成功");
            json.put("msg_code",0);
            entity.setDataitem_content(json.toJSONString());
        }
        // Receipt type is 2 for local bill downloads and 1 for upload bills. Any other method name
        // keeps 0 and skips bill extraction.
        int msgType = 0;
        if ("push_download_localbill".equals(entity.getDataitem_methodname())){
            msgType = 2;
            entity = pushDownloadLocalbill(entity);
        } else if ("push_download_upbill".equals(entity.getDataitem_methodname())){
            entity = pushDownloadUpbill(entity);
            msgType = 1;
        }

        // 存库
        int inserted = flDataCallBackMapper.insert(entity);
        Map<String, Object> map = new HashMap<>();
        if (inserted <= 0){
            //2、回调确认信息
            MessageAlReadyEntity messageAlReadyEntity = new MessageAlReadyEntity(entity.getPush_msgid(), msgType,"2","数据插入数据库失败");
            // Receipt status 2 marks the failed insert; status 1 below marks success.
            messageAlready(messageAlReadyEntity);
            map.put("msg_code", 500);
            map.put("msg_info", "请求失败，插入数据库出现异常");
            return map;
        }
        //2、回调确认信息
        MessageAlReadyEntity messageAlReadyEntity = new MessageAlReadyEntity(entity.getPush_msgid(), msgType,"1","数据插入数据库成功");
        messageAlready(messageAlReadyEntity);
        map.put("msg_code", 0);
        map.put("msg_info", "请求成功");
        return map;
    }

    @Override
    public JSONObject messageAlready(MessageAlReadyEntity messageAlReadyEntity){
        try {
            // The entity is sent as its JSON form; any exception, including a failed parse of the
            // reply, is rethrown unchecked.
            String str = HttpUtils.post(server_url+"/system/pushmsgreceipt",JSONObject.toJSONString(messageAlReadyEntity));
            return formatJsonStr(str);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 下传对账
     * @param entity 回调数据
     * @return 填充账单信息后的实体
     */
    private FlDataCallBackEntity pushDownloadLocalbill(FlDataCallBackEntity entity){
        Map<String, JSONObject> content = JSONObject.parseObject(entity.getDataitem_content(), HashMap.class);
        // Content without the result wrapper, or a bill missing any of the six fields, ends in a
        // NullPointerException. push_msgid is overwritten with the bill's value, so the receipt
        // carries the bill's message id.
        JSONObject json = JSONObject.parseObject(content.get("result").get("bill").toString());
        entity.setFromrefentid(json.get("fromrefentid").toString());
        entity.setFromentname(json.get("fromentname").toString());
        entity.setTorefentid(json.get("torefentid").toString());
        entity.setToentname(json.get("toentname").toString());
        entity.setPush_msgid(json.get("push_msgid").toString());
        entity.setBill_code(json.get("bill_code").toString());
        return entity;
    }

    /**
     * 上传对账
     * @param entity 回调数据
     * @return 填充账单信息后的实体
     */
    private FlDataCallBackEntity pushDownloadUpbill(FlDataCallBackEntity entity){
        // Same extraction as pushDownloadLocalbill; only the receipt type set by the caller
        // differs.
        Map<String, JSONObject> content = JSONObject.parseObject(entity.getDataitem_content(), HashMap.class);
        JSONObject json = JSONObject.parseObject(content.get("result").get("bill").toString());
        entity.setFromrefentid(json.get("fromrefentid").toString());
        entity.setFromentname(json.get("fromentname").toString());
        entity.setTorefentid(json.get("torefentid").toString());
        entity.setToentname(json.get("toentname").toString());
        entity.setPush_msgid(json.get("push_msgid").toString());
        entity.setBill_code(json.get("bill_code").toString());
        return entity;
    }

    /**
     * 去掉反斜杠后转为json
     * @param jsonStr 响应字符串
     * @return json对象
     */
    private JSONObject formatJsonStr(String jsonStr){
        // Removes every backslash, so an escaped reply such as {\"code\":0} becomes {"code":0}
        // before parsing; a null reply throws.
        return JSON.parseObject(jsonStr.replace("\\", ""));
    }
}
