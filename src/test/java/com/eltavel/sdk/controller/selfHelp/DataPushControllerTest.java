/*
 * Exercises the self-help handlers, whose requests and answers travel AES-encrypted with KEY
 * through AesEncryptUtils. kiosk encrypts plain JSON into the single dataEncryption field and
 * posts it under /selfHelp. decrypted checks for code 200 and turns the answer's data back into
 * JSON, so most tests use the two together. The FORWARDS table is checked row by row against the
 * back-end call each handler made. Before every test, departments resets its own department and
 * schedule rows, so the filtering tests see three departments whose ids start with T90. Refunds
 * with plain parameters and the three error answers are checked separately.
 */
package com.eltavel.sdk.controller.selfHelp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sdk.ApiTest;
import com.eltavel.sdk.util.AesEncryptUtils;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DataPushControllerTest extends ApiTest {

    /**
     * Used both to encrypt each request and to decrypt each answer, so a round trip only works if
     * the handlers use this same key.
     */
    private static final String KEY = "REPLACE_WITH_AES_KEY";

    /** handler | decrypted input | what the decrypted answer holds (the first element of a list). */
    private static final String[] FORWARDS = {
        "inusrPatientInfo | {psn_no:'P1',x:'中'} | {path:'/hs-service/hs/patientInfo',body:{psn_no:'P1',x:'中',tenantId:1}}",
        "getDoctorInfo | {doctorCode:'12',deptCode:'3'} | {method:'GET',path:'/sys-service/selfHelp/selfHelpDoctorQuery',query:{id:'12',departmentId:'3'}}",
        "getCommodityPrice | {itemType:'1',searchCode:'abc'} | {path:'/sys-service/selfHelp/selfHelpTreatmentItemQuery',query:{search:'abc',current:'1',size:'-1'}}",
        "getCommodityPrice | {itemType:'2',searchCode:'abc'} | {path:'/sys-service/selfHelp/drugQuery',query:{search:'abc'}}",
        "getIncInfo | {tenantId:1,x:'a'} | {path:'/sys-service/selfHelp/invoiceQuery',query:{tenantId:'1',x:'a'}}",
        "getHpSettlement | {patientId:5,current:9} | {path:'/outpatient-service/selfHelp/payQuery',query:{patientId:'5',current:'1',size:'20',tenantId:'1'}}",
        "getScheduleInfo | {deptId:3,x:'a'} | {path:'/outpatient-service/selfHelp/scheduleRecordQuery',query:{deptId:'3',x:'a'}}",
        "getPapers | {tenantId:1,type:'x'} | {path:'/sys-service/selfHelp/valueQuery',query:{tenantId:'1',type:'id_card_type'}}",
        "getMedicalInsurance | {tenantId:1,x:'a'} | {path:'/sys-service/selfHelp/valueQuery',query:{x:'a',type:'medical_insurance_type'}}",
        "getMedicalCategory | {tenantId:1,x:'a'} | {path:'/sys-service/selfHelp/valueQuery',query:{x:'a',type:'med_type'}}",
        "getOutpatientType | {name:'普通',x:'a'} | {path:'/outpatient-service/selfHelp/outpatientType',query:{name:'普通',deptIds:'8'}}",
        "getDept | {tenantId:1,size:10} | {path:'/sys-service/selfHelp/deptQuery',query:{tenantId:'1',size:'-1',departmentType:'0'}}",
        "getDoctor | {departmentId:1,x:'a'} | {path:'/sys-service/selfHelp/doctorQuery',query:{departmentId:'1',x:'a',type:'0'}}",
        "outpatientRegistration | {patientId:1,x:'a'} | {path:'/outpatient-service/selfHelp/registration',body:{patientId:1,x:'a'}}",
        "createPatient | {name:'张三',x:'a'} | {path:'/outpatient-service/selfHelp/createPatient',body:{name:'张三',x:'a'}}",
        "orderCharge | {orderNo:'O1',x:'a'} | {path:'/outpatient-service/selfHelp/orderCharge',body:{orderNo:'O1',x:'a'}}",
        "queryChargeItem | {outpatientNo:'MZ1',x:'a'} | {path:'/outpatient-service/selfHelp/queryChargeItem',body:{outpatientNo:'MZ1',x:'a'}}",
        "paymentRecords | {patientId:1,x:'a'} | {path:'/outpatient-service/selfHelp/paymentRecords',body:{patientId:1,x:'a'}}",
        "queryChargeItemDetails | {orderId:1,x:'a'} | {path:'/outpatient-service/selfHelp/queryChargeItemDetails',body:{orderId:1,x:'a'}}",
        "doPayment | {payOrderNo:'P1',x:'a'} | {path:'/outpatient-service/selfHelp/doPayment',body:{payOrderNo:'P1',x:'a'}}",
        "queryPaymentRecordItems | {orderId:1,x:'a'} | {path:'/outpatient-service/selfHelp/queryPaymentRecordItems',body:{orderId:1,x:'a'}}",
        "doPayRefund | {payOrderNo:'P1',x:'a'} | {path:'/outpatient-service/selfHelp/doPayRefund',body:{payOrderNo:'P1',x:'a'}}",
        "insurPreSettlement | {orderNo:'O1',x:'a'} | {path:'/outpatient-service/selfHelp/insurPreSettlement',body:{orderNo:'O1',x:'a'}}",
        "insurSettlement | {orderNo:'O1',x:'a'} | {path:'/outpatient-service/selfHelp/insurSettlement',body:{orderNo:'O1',x:'a'},"
            + "headers:{tenantId:'1',userId:'1',token:'%E8%87%AA%E5%8A%A9%E6%9C%BA'}}",
        "insurRefund | {orderNo:'O1',x:'a'} | {path:'/outpatient-service/selfHelp/insurRefund',body:{orderNo:'O1',x:'a'}}",
        "getPatientInfo | {cardNo:'C1',x:'a'} | {path:'/outpatient-service/selfHelp/getPatientInfo',body:{cardNo:'C1',x:'a'}}",
        "getDoctorType | {deptId:3,x:'a'} | {path:'/outpatient-service/selfHelp/queryDoctorType',query:{deptId:'3',x:'a',tenantId:'1'}}",
        "getDoctorAndRegFee | {deptId:3,x:'a'} | {path:'/outpatient-service/selfHelp/getDoctorAndRegFee',body:{deptId:3,x:'a'}}",
    };

    @BeforeEach
    void departments() {
        // Schedule rows are deleted first because they name the departments deleted next. Only
        // rows whose ids begin with T9 are touched, so other data stays in place.
        jdbc.update("DELETE FROM ord_see_doctor_record WHERE department_id LIKE 'T9%'");
        jdbc.update("DELETE FROM sys_department WHERE id LIKE 'T9%'");
        // Two of the three names contain 内科, which the by-name lookup relies on; T902 is the
        // target of the by-code lookup.
        jdbc.update("INSERT INTO sys_department VALUES ('T901', '测试内科'), ('T902', '测试外科'), ('T903', '测试儿内科')");
        // T901 gets two visits today and T903 one in the far future, while T902 has none. So
        // today's lookup can show T901 once, and the future date shows only T903.
        jdbc.update("INSERT INTO ord_see_doctor_record (department_id, doctor_id, see_date) VALUES"
                + " ('T901', 1, CURDATE()), ('T901', 2, CURDATE()), ('T903', 3, '2099-01-05')");
    }

    private JSONObject kiosk(String handler, String input) throws Exception {
        // The plain input is encrypted and wrapped as {"dataEncryption": ...}. A body without that
        // field gets code 500, as errorsAnswerResultError checks.
        String body = JSON.toJSONString(new JSONObject().fluentPut("dataEncryption", AesEncryptUtils.encryptNew(input, KEY)));
        return call("POST", "/selfHelp/" + handler, body);
    }

    /**
     * The code is checked before decrypting, so a failure reports the raw answer rather than a
     * decryption error. The decrypted result may be an object, a list or a number.
     */
    private Object decrypted(JSONObject result) throws Exception {
        assertEquals("200", result.getString("code"), result.toJSONString());
        return JSON.parse(AesEncryptUtils.decryptNew(result.getString("data"), KEY));
    }

    @Test
    void eachHandlerForwardsToItsBackEndCall() throws Exception {
        for (String row : FORWARDS) {
            // Cells are separated by a bar with exactly one space on each side, and every row has
            // all three cells filled.
            String[] cell = row.split(" \\| ");
            // Parsing and then printing the lenient row input yields strict JSON before it is
            // encrypted.
            Object answer = decrypted(kiosk(cell[0], JSON.parse(cell[1]).toString()));
            // List answers are checked by their first element.
            Object echo = answer instanceof List ? ((List<?>) answer).get(0) : answer;
            assertHas(JSON.parse(cell[2]), echo, cell[0]);
        }
        // cancelRegist is checked separately. Its answer decrypts to the bare number 1, which
        // fastjson yields as an Integer equal to the boxed 1.
        assertEquals(1, decrypted(kiosk("cancelRegist", "{\"id\":1,\"x\":\"a\"}")));
    }

    @Test
    void refundsTakePlainParameters() throws Exception {
        // These two take query parameters and no encrypted body, and their answer nests the echoed
        // back-end call under data.data without encryption. refundAmt is expected back as the
        // string '1.50', trailing zero included.
        assertHas(JSON.parse("{code:'200',data:{data:{path:'/outpatient-service/selfHelp/unilateralAccount',query:{payOrderNo:'P1'}}}}"),
                call("POST", "/selfHelp/unilateralAccount?payOrderNo=P1", null), "unilateralAccount");
        assertHas(JSON.parse("{code:'200',data:{data:{method:'GET',path:'/outpatient-service/selfHelp/unilateralAccountByWX',"
                + "query:{payOutTradeNo:'T1',refundAmt:'1.50'}}}}"),
                call("POST", "/selfHelp/unilateralAccountByWX?payOutTradeNo=T1&refundAmt=1.50", null), "unilateralAccountByWX");
    }

    /** The rows of this test's departments. */
    private static List<?> ours(Object rows) {
        // Matches on the printed form of the whole row, so a row with T90 in any field is kept.
        // This drops departments that already exist in the database.
        return ((List<?>) rows).stream().filter(row -> row.toString().contains("T90")).collect(Collectors.toList());
    }

    @Test
    void departmentsAreFilteredByCodeAndName() throws Exception {
        // 内科 matches T901 and T903 but not T902. The answer is cut down to this test's rows before
        // the check.
        assertHas(JSON.parse("[{deptCode:'T901',deptName:'测试内科'},{deptCode:'T903',deptName:'测试儿内科'}]"),
                ours(decrypted(kiosk("getDeptInfo", "{\"deptName\":\"内科\",\"x\":1}"))), "by name");
        assertHas(JSON.parse("[{deptCode:'T902',deptName:'测试外科'}]"),
                decrypted(kiosk("getDeptInfo", "{\"deptCode\":\"T902\",\"x\":1}")), "by code");
    }

    @Test
    void scheduledDepartmentsOfTheDayEachOnce() throws Exception {
        // Only T903 has a visit on that date. Without scheduleDate the lookup is expected to use
        // today, where T901's two visits give a single entry.
        assertHas(JSON.parse("[{deptCode:'T903',deptName:'测试儿内科'}]"),
                decrypted(kiosk("getDeptSchedule", "{\"scheduleDate\":\"2099-01-05\",\"x\":1}")), "on 2099-01-05");
        assertHas(JSON.parse("[{deptCode:'T901'}]"), ours(decrypted(kiosk("getDeptSchedule", "{\"x\":1}"))), "today");
    }

    @Test
    void errorsAnswerResultError() throws Exception {
        // Without dataEncryption the handler answers code 500 with a message naming the missing
        // field.
        assertHas(JSON.parse("{code:'500',msg:'未获取到入参： dataEncryption'}"), call("POST", "/selfHelp/getDept", "{\"x\":1}"), "missing");
        // This input asks the back end for code 501, and the handler is expected to turn that
        // non-200 answer into code 500 carrying the back end's message.
        assertHas(JSON.parse("{code:'500',msg:'stand-in failure'}"), kiosk("doPayment", "{\"standInCode\":\"501\",\"x\":1}"), "non-200");
        // itemType 3 is outside the 1 and 2 that the FORWARDS rows use for getCommodityPrice.
        assertHas(JSON.parse("{code:'500',msg:'查询类型不存在'}"), kiosk("getCommodityPrice", "{\"itemType\":\"3\"}"), "itemType");
    }
}
