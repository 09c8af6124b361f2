/*
 * Holds the four receipt fields, built in one step through the all-arguments constructor in
 * declared field order.
 */
package com.eltavel.sdk.entity.FlDataCallBack;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 推送消息回执: the receipt posted for a pushed message.
 */
@Data
@AllArgsConstructor
public class MessageAlReadyEntity {

    private String push_msgid;

    private Integer msg_type;

    private String status;

    private String msg;
}
