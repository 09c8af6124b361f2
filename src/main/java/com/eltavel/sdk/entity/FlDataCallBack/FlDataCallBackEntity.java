/*
 * Maps one row of the fl_data_call_back table: a pushed data item's method name and content, its
 * push message id, the bill code, and the sending and receiving parties.
 */
package com.eltavel.sdk.entity.FlDataCallBack;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;

/**
 * 推送数据回调: one pushed data item and the bill read from it.
 */
@Data
@TableName("fl_data_call_back")
public class FlDataCallBackEntity {

    /**
     * The database assigns the id on insert, so leave it null when saving a new row.
     */
    @TableId(value = "id", type = IdType.AUTO)
    private Integer id;

    private String dataitem_methodname;

    private String dataitem_content;

    private String push_msgid;

    private String bill_code;

    private String fromrefentid;

    private String fromentname;

    private String torefentid;

    private String toentname;
}
