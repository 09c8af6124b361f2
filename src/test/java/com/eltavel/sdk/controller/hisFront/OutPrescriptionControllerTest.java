/*
 * Exercises the /prescription endpoints end to end, checking each answer against the echo of what
 * reached outpatient-service or sys-service, caller headers included. The tests cover the tenant
 * check, the Redis guard against saving one mainId twice, and how failures map to codes '0' and
 * '-1'. They also cover the database lookup that converts drug quantities into pieces through
 * sys_drug_number_relation.
 */
package com.eltavel.sdk.controller.hisFront;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sdk.ApiTest;
import com.eltavel.sdk.util.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

class OutPrescriptionControllerTest extends ApiTest {

    /**
     * Caller headers as name and value pairs; the URL-encoded UTF-8 userName is forwarded decoded,
     * as the token header.
     */
    private static final String[] CALLER = {"tenantId", "1", "userId", "7", "userName", "%E6%9D%8E%E6%98%8E"};

    /**
     * Reads the expiry that the save guard set.
     */
    @Autowired
    private StringRedisTemplate redis;

    /**
     * Every front-end call is a POST wrapping the body with transactionId T1, which the answers
     * are expected to echo.
     */
    private JSONObject front(String handler, String body, String... headers) throws Exception {
        return call("POST", "/prescription/" + handler, "{\"transactionId\":\"T1\",\"body\":" + body + "}", headers);
    }

    @Test
    void checksAndDeletesReachOutpatientServiceAsTheCaller() throws Exception {
        // Headers the forwarded request must carry: tenant and user id as text, and the decoded
        // user name as token.
        String caller = "headers:{tenantId:'1',userId:'7',token:'李明'}";
        // A check adds source 1 to the body and keeps unknown keys such as x. Success comes back
        // as code '1' with the transactionId echoed.
        assertHas(JSON.parse("{transactionId:'T1',code:'1',data:{path:'/outpatient-service/outPrescription/v1/checkPrescription',"
                + caller + ",body:{prescriptionNo:'P1',x:1,source:1}}}"),
                front("checkPrescription", "{\"prescriptionNo\":\"P1\",\"x\":1}", CALLER), "checkPrescription");
        // checkObtainDrug goes to a path without v1 and gets no source added.
        assertHas(JSON.parse("{code:'1',data:{path:'/outpatient-service/outPrescription/checkObtainDrug'," + caller + ",body:{patientId:3,x:1}}}"),
                front("checkObtainDrug", "{\"patientId\":3,\"x\":1}", CALLER), "checkObtainDrug");
        for (String handler : new String[] {"deletePrescriptionsByNo", "deletePrescriptionsByMainId"}) {
            // Both deletes send the same body, and each forwarded body gains operatorSource 2.
            JSONObject answer = front(handler, "{\"prescriptionNo\":\"P1\",\"mainId\":4}", CALLER);
            assertEquals("1", answer.getString("code"), handler);
            // Reading data with getString and parsing it compares the echo whether data comes as
            // an object or as JSON text.
            assertHas(JSON.parse("{path:'/outpatient-service/outPrescription/v1/" + handler + "'," + caller
                    + ",body:{prescriptionNo:'P1',mainId:4,operatorSource:2}}"), JSON.parse(answer.getString("data")), handler);
        }
    }

    @Test
    void aSecondSaveOfTheSameMainIdIsRefused() throws Exception {
        // A random mainId keeps a save_<mainId> key left by an earlier run from refusing the first
        // save.
        String mainId = UUID.randomUUID().toString();
        String body = "{\"mainId\":\"" + mainId + "\",\"x\":1}";
        // A save adds both source 1 and operatorSource 1 to the forwarded body.
        assertHas(JSON.parse("{code:'1',data:{path:'/outpatient-service/outPrescription/v1/savePrescription',"
                + "headers:{tenantId:'1',userId:'7',token:'李明'},body:{mainId:'" + mainId + "',x:1,source:1,operatorSource:1}}}"),
                front("savePrescription", body, CALLER), "first save");
        // getExpire answers in seconds, and the guard is expected to last 3600 s, with under 100 s
        // allowed for the call.
        long ttl = redis.getExpire("save_" + mainId);
        assertTrue(ttl > 3500 && ttl <= 3600, "ttl " + ttl);
        // While save_<mainId> exists, the second save is refused with code '0' and the duplicate
        // message.
        assertHas(JSON.parse("{transactionId:'T1',code:'0',msg:'请勿重复保存'}"), front("savePrescription", body, CALLER), "second save");
    }

    @Test
    void aSaveThatFailsOrThrowsCanBeRetried() throws Exception {
        // The same mainId runs through all three saves, so a guard left behind by a failure would
        // refuse the retry.
        String mainId = UUID.randomUUID().toString();
        // With standInCode "500" the forwarded reply is a failure, which the save answers as code
        // '0' with the save-failed message.
        assertHas(JSON.parse("{code:'0',msg:'his处方保存响应结果失败'}"),
                front("savePrescription", "{\"mainId\":\"" + mainId + "\",\"standInCode\":\"500\"}", CALLER), "refused save");
        // With standInStatus 500 the forwarded call fails outright, and the exception becomes code
        // '0' with the operation-error message.
        assertHas(JSON.parse("{code:'0',msg:'处方操作异常'}"),
                front("savePrescription", "{\"mainId\":\"" + mainId + "\",\"standInStatus\":500}", CALLER), "save that throws");
        // The retry succeeds, which shows that both failures released save_<mainId>.
        assertHas(JSON.parse("{code:'1',data:{body:{mainId:'" + mainId + "'}}}"),
                front("savePrescription", "{\"mainId\":\"" + mainId + "\"}", CALLER), "retry");
    }

    @Test
    void withoutATenantNothingIsForwarded() throws Exception {
        // Without the tenantId header, each handler answers code '0' with the tenant message even
        // though the user id is present.
        for (String handler : new String[] {"checkPrescription", "savePrescription", "deletePrescriptionsByNo", "deletePrescriptionsByMainId"}) {
            assertHas(JSON.parse("{transactionId:'T1',code:'0',msg:'租户id不能为空'}"),
                    front(handler, "{\"mainId\":\"no-tenant\"}", "userId", "7"), handler);
        }
    }

    @Test
    void aRefusedCheckAnswersMinusOneWithTheData() throws Exception {
        // A back-end code of 300 makes the check answer '-1' with the back-end's message and its
        // data, unlike the '0' of a failed save.
        assertHas(JSON.parse("{code:'-1',msg:'stand-in failure',data:{path:'/outpatient-service/outPrescription/v1/checkPrescription'}}"),
                front("checkPrescription", "{\"standInCode\":\"300\"}", CALLER), "refused");
    }

    @Test
    void theLookupConvertsEachDrugLineIntoPieces() throws Exception {
        // Deleting the fixture rows first lets the test run again against the same database.
        jdbc.update("DELETE FROM out_prescription WHERE outpatient_no = 'MZ-T1'");
        jdbc.update("DELETE FROM out_prescription_drug WHERE prescription_no IN ('PT1', 'PT2')");
        jdbc.update("DELETE FROM sys_drug_number_relation WHERE third_code IN ('DT1', 'DT2', 'DT3')");
        // Two prescriptions share outpatient number MZ-T1 and are expected back in id order, PT1
        // and then PT2.
        jdbc.update("INSERT INTO out_prescription (tenant_id, outpatient_no, prescription_no, patient_name)"
                + " VALUES (1, 'MZ-T1', 'PT1', '张三'), (1, 'MZ-T1', 'PT2', '张三')");
        // Five drug lines, where DT3 has no relation row below and so stays unconverted.
        jdbc.update("INSERT INTO out_prescription_drug (tenant_id, prescription_no, third_code, drug_name, quantity,"
                + " quantity_unit, medication_days, single_dose, dose_unit, drug_usage, frequency) VALUES"
                + " (1, 'PT1', 'DT1', '阿莫西林', 20, '粒', 3, '1', '粒', '口服', '一日三次'),"
                + " (1, 'PT1', 'DT2', '布洛芬', 6, '片', 2, '2', '片', '口服', '一日两次'),"
                + " (1, 'PT2', 'DT1', '阿莫西林', 10, '粒', 1, '1', '粒', '口服', '一日一次'),"
                + " (1, 'PT2', 'DT2', '布洛芬', 10, '片', 5, '2', '片', '口服', '一日一次'),"
                + " (1, 'PT2', 'DT3', '碘伏', 5, '支', 5, '1', '支', '外用', '一日一次')");
        // Pieces per unit for tenant 1 are DT1 10 and DT2 3. The tenant-2 row for DT1 must be
        // ignored, since the prescriptions belong to tenant 1.
        jdbc.update("INSERT INTO sys_drug_number_relation (tenant_id, third_code, number) VALUES (1, 'DT1', 10), (1, 'DT2', 3), (2, 'DT1', 5)");

        JSONObject answer = call("GET", "/prescription/select/by/no?outpatientNo=MZ-T1", null);
        // Converted lines show quantityUnit 件, while DT3, which has no relation row, keeps 支.
        // useText joins days, dose with unit, usage and frequency with full-width semicolons.
        assertHas(JSON.parse("{code:'200',data:[{prescriptionNo:'PT1',patientName:'张三',outPrescriptionDrugList:["
                + "{drugName:'阿莫西林',quantityUnit:'件',useText:'共3天；每次1粒；口服；一日三次'},"
                + "{drugName:'布洛芬',quantityUnit:'件',useText:'共2天；每次2片；口服；一日两次'}]},"
                + "{prescriptionNo:'PT2',outPrescriptionDrugList:[{quantityUnit:'件',useText:'共1天；每次1粒；口服；一日一次'},"
                + "{quantityUnit:'件'},{drugName:'碘伏',quantityUnit:'支'}]}]}"),
                answer, "lookup");
        List<String> quantities = new ArrayList<>();
        for (Object prescription : answer.getJSONArray("data")) {
            for (Object drug : ((JSONObject) prescription).getJSONArray("outPrescriptionDrugList")) {
                // stripTrailingZeros and toPlainString make 2.00 and 2 compare alike, as "2".
                quantities.add(((JSONObject) drug).getBigDecimal("quantity").stripTrailingZeros().toPlainString());
            }
        }
        // Each quantity is divided by tenant 1's number: 20/10=2, 6/3=2, 10/10=1, and 10/3 shown
        // with 15 decimals. DT3's 5 stays unchanged.
        assertEquals(List.of("2", "2", "1", "3.333333333333333", "5"), quantities);
    }

    @Test
    void theHsUploadIsForwardedAndARefusalThrows() throws Exception {
        // The upload body goes unchanged to sys-service's sysToHs/goodSale, and the reply is
        // wrapped as code '200'.
        assertHas(JSON.parse("{code:'200',data:{path:'/sys-service/sysToHs/goodSale',body:{fileName:'a.pdf',x:1}}}"),
                call("POST", "/prescription/upload/hs", "{\"fileName\":\"a.pdf\",\"x\":1}"), "upload");
        // A refused upload is not turned into an answer: the BusinessException escapes MockMvc as
        // the cause of the thrown exception and carries the back-end code "500".
        Exception refused = assertThrows(Exception.class,
                () -> call("POST", "/prescription/upload/hs", "{\"standInCode\":\"500\"}"));
        assertInstanceOf(BusinessException.class, refused.getCause());
        assertEquals("500", ((BusinessException) refused.getCause()).getCode());
    }

    @Test
    void theExamineStatusIsForwardedAsSent() throws Exception {
        // The forwarded body is expected to hold a tenantId key whose value is null, next to the
        // sent fields, and assertHas requires that key to exist.
        assertHas(JSON.parse("{code:'200',data:{path:'/outpatient-service/outPrescription/v1/updateExamineStatus',"
                + "body:{prescriptionNo:'P1',examineStatus:2,tenantId:null}}}"),
                call("POST", "/prescription/updateExamineStatus", "{\"prescriptionNo\":\"P1\",\"examineStatus\":2}", CALLER), "examine");
    }
}
