/*
 * Tests how FlDataCallBackService.getLastOrderNo stores a pushed message in fl_data_call_back and
 * posts a receipt for it. Before each test, a JDK HttpServer on a free local port records every
 * receipt body, and reflection points the service's server_url field at it. After each test the
 * configured value is put back and the server is stopped. Bill pushes store six bill fields under
 * the bill's own push_msgid and are acknowledged as type 2 or 1. Other pushes are stored as sent
 * and acknowledged as type 0. A receipt that cannot be posted leaves no row behind.
 */
package com.eltavel.sdk.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.fastjson.JSON;
import com.eltavel.sdk.ApiTest;
import com.eltavel.sdk.entity.FlDataCallBack.FlDataCallBackEntity;
import com.eltavel.sdk.entity.FlDataCallBack.MessageAlReadyEntity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

class FlDataCallBackServiceTest extends ApiTest {

    /**
     * Its push_msgid M-T1, not the entity's M-T9, is the id that the stored row and the receipt
     * carry; the upbill test rewrites it to M-T2.
     */
    private static final String BILL = "{\"bill\":{\"fromrefentid\":\"F1\",\"fromentname\":\"甲医院\",\"torefentid\":\"T1\","
            + "\"toentname\":\"乙公司\",\"push_msgid\":\"M-T1\",\"bill_code\":\"B1\"}}";

    @Autowired
    private FlDataCallBackService flDataCallBackService;

    /** Takes the receipts in place of the receipt server, which the settings point at the stand-in. */
    private HttpServer receiptServer;

    /**
     * Receipt bodies in arrival order. Each one is JSON text, so receipts.toString(), for example
     * "[{...}, {...}]", parses as a JSON array.
     */
    private final List<String> receipts = new ArrayList<>();

    /**
     * The configured server_url, saved before the redirect and put back after each test.
     */
    private Object settingUrl;

    @BeforeEach
    void receiptServer() throws Exception {
        // Clears rows left by earlier runs; every id used here begins with M-T.
        jdbc.update("DELETE FROM fl_data_call_back WHERE push_msgid LIKE 'M-T%'");
        // Port 0 lets the system pick a free port, which is read back below through getAddress.
        receiptServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        receiptServer.createContext("/system/pushmsgreceipt", exchange -> {
            receipts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = "{\"msg_code\":0,\"msg_info\":\"success\"}".getBytes(StandardCharsets.UTF_8);
            // The length given is the byte count of the UTF-8 answer, not its character count.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        receiptServer.start();
        // The field is read and set on the unwrapped target, since the injected bean may be a
        // proxy.
        settingUrl = ReflectionTestUtils.getField(target(), "server_url");
        ReflectionTestUtils.setField(target(), "server_url", "http://127.0.0.1:" + receiptServer.getAddress().getPort());
    }

    @AfterEach
    void restore() {
        ReflectionTestUtils.setField(target(), "server_url", settingUrl);
        receiptServer.stop(0);
    }

    private Object target() {
        return AopTestUtils.getUltimateTargetObject(flDataCallBackService);
    }

    private Map<String, Object> push(String method, String content) {
        FlDataCallBackEntity entity = new FlDataCallBackEntity();
        entity.setDataitem_methodname(method);
        entity.setDataitem_content(content);
        entity.setPush_msgid("M-T9");
        return flDataCallBackService.getLastOrderNo(entity);
    }

    /**
     * queryForMap throws unless exactly one row matches, so each use also checks that exactly one
     * row was written.
     */
    private Map<String, Object> row(String pushMsgid) {
        return jdbc.queryForMap("SELECT * FROM fl_data_call_back WHERE push_msgid = ?", pushMsgid);
    }

    @Test
    void aLocalBillIsStoredWithItsSixFieldsAndAcknowledged() {
        // The content is stored as a wrapper holding msg_code, msg_info and the bill under result,
        // rather than the raw push.
        assertEquals(Map.of("msg_code", 0, "msg_info", "请求成功"), push("push_download_localbill", BILL));
        Map<String, Object> row = row("M-T1");
        assertHas(JSON.parse("{dataitem_methodname:'push_download_localbill',push_msgid:'M-T1',bill_code:'B1',fromrefentid:'F1',"
                + "fromentname:'甲医院',torefentid:'T1',toentname:'乙公司'}"), row, "row");
        assertHas(JSON.parse("{msg_code:0,msg_info:'请求成功',result:{bill:{bill_code:'B1'}}}"), JSON.parse((String) row.get("dataitem_content")), "content");
        assertHas(JSON.parse("[{push_msgid:'M-T1',msg_type:2,status:'1',msg:'数据插入数据库成功'}]"), JSON.parse(receipts.toString()), "receipts");
    }

    @Test
    void anUpBillIsAcknowledgedAsTypeOne() {
        push("push_download_upbill", BILL.replace("M-T1", "M-T2"));
        assertEquals("B1", row("M-T2").get("bill_code"));
        assertHas(JSON.parse("[{push_msgid:'M-T2',msg_type:1,status:'1'}]"), JSON.parse(receipts.toString()), "receipts");
    }

    @Test
    void anotherPushIsStoredAsSent() {
        push("push_other", "{\"a\":1}");
        assertHas(JSON.parse("{dataitem_methodname:'push_other',dataitem_content:'{\"a\":1}',bill_code:null}"), row("M-T9"), "row");
        assertHas(JSON.parse("[{push_msgid:'M-T9',msg_type:0,status:'1'}]"), JSON.parse(receipts.toString()), "receipts");
    }

    /**
     * Nothing is expected to listen on port 1, so the receipt post fails. The exception must
     * escape, and the row inserted before the post must be gone.
     */
    @Test
    void aReceiptThatCannotBePostedRollsTheRowBack() {
        ReflectionTestUtils.setField(target(), "server_url", "http://127.0.0.1:1");
        assertThrows(RuntimeException.class, () -> push("push_download_localbill", BILL));
        assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM fl_data_call_back WHERE push_msgid = 'M-T1'", Integer.class));
    }

    @Test
    void theSettingPointsAtTheStandInsReceiptServer() {
        // With the configured address restored, messageAlready is expected to answer msg_code 0
        // and echo the receipt's fields under data.
        ReflectionTestUtils.setField(target(), "server_url", settingUrl);
        assertHas(JSON.parse("{msg_code:0,data:{push_msgid:'M-T5',msg_type:2,status:'1',msg:'x'}}"),
                flDataCallBackService.messageAlready(new MessageAlReadyEntity("M-T5", 2, "1", "x")), "stand-in receipt");
    }
}
