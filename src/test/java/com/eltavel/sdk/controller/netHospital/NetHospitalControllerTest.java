/*
 * Sends a request to each net-hospital handler through ApiTest's call and checks, with assertHas,
 * the back-end call that the handler made as it is echoed in the answer's data: its path, query,
 * headers and body. The main case reads one table row per request and splits it into handler,
 * input and expected value. For rows whose input is "-" it sends SENT and widens the expected
 * body, so SENT's fields must arrive alongside the fixed values the handler adds. Before the
 * check, a data string is parsed as JSON and a data list is cut to its first element. Further
 * cases cover the four dictionary pages of condition, a pay order, and what the controller's main
 * method prints.
 */
package com.eltavel.sdk.controller.netHospital;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.sdk.ApiTest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class NetHospitalControllerTest extends ApiTest {

    /** Sent by the rows whose input is "-", and then expected in the body the back end receives. */
    private static final String SENT = "{x:1,y:'中'}";

    /**
     * Header members of the doctor-side rows, written without braces; each row splices it after a
     * comma inside its expected object, so it must stay a bare run of members.
     */
    private static final String DOCTOR = "headers:{tenantId:'1',userId:'1',token:'医生端'}";

    /**
     * Same form as DOCTOR; spliced into the paymentOrderUpdate and queryPrescriptionsByDoctorId
     * rows.
     */
    private static final String XHY = "headers:{tenantId:'1',userId:'9001',token:'XHY'}";

    /** method and handler | input | what the answer's data (a list's first element, a string read as JSON) holds. */
    private static final String[] ROWS = {
        "POST /getDict | {type:'sex',x:1} | {records:[{path:'/sys-service/sysDict/value/select',headers:{tenantId:'1'},"
            + "body:{type:'sex',x:1}}],total:1}",
        "GET /hospitalInfo?tenantId=9 | | {method:'GET',path:'/sys-service/netHospital/hospitalInfo',query:{tenantId:'1'}}",
        "GET /getDept?size=3&tenantId=9 | | {path:'/sys-service/netHospital/getDept',query:{size:'3',tenantId:'1',departmentType:'0'}}",
        "GET /deptInfo?size=3&departmentType=2 | | {path:'/sys-service/netHospital/deptInfo',query:{size:'3',tenantId:'1',departmentType:'2'}}",
        "POST /doctorInfo | - | {path:'/sys-service/netHospital/doctorInfo',body:{tenantId:1}}",
        "POST /getNetScheduleInfo | - | {path:'/outpatient-service/netHospital/scheduleRecordQuery',body:{tenantId:1}}",
        "GET /queryRecordDetail?scheduleCode=S1&reservationId=7 | | {path:'/outpatient-service/netHospital/queryRecordDetail',"
            + "query:{scheduleCode:'S1',reservationId:'7'}}",
        "POST /reservation | - | {path:'/outpatient-service/reservation/insert',headers:{tenantId:'1'},body:{reservationSource:'4'}}",
        "POST /cancelReservation | - | {path:'/outpatient-service/reservation/deleteById',headers:{}}",
        "POST /registration | - | {path:'/outpatient-service/netHospital/registration'}",
        "POST /cancelRegistration | {id:3,x:1} | 1",
        "POST /queryReservationList | - | {path:'/outpatient-service/reservation/queryReservationList',body:{tenantId:1}}",
        "POST /queryOrderInfo | - | {path:'/outpatient-service/outOrderPayment/v1/queryPaymentOrder',headers:{tenantId:'1'}}",
        "POST /patientAddNarrative | - | {path:'/outpatient-service/netHospital/patientAddNarrative'}",
        "POST /prescriptionById | - | {path:'/outpatient-service/outPrescription/v1/queryPrescriptionsByNo',"
            + "headers:{tenantId:'1',userId:'91',token:'赣医通'}}",
        "POST /queryPrescriptionsByPatientId | - | {path:'/outpatient-service/outPrescription/queryPrescriptionsByPatientId',"
            + "body:{tenantId:1,operatorId:91,operatorName:'赣医通'}}",
        "POST /healthPop | - | {path:'/sys-service/netHospital/getHealthPop',body:{tenantId:1}}",
        "POST /addPatientCard | - | {path:'/outpatient-service/patient/insert',headers:{tenantId:'1'}}",
        "POST /updatePatientCard | - | {path:'/outpatient-service/patient/updateById',headers:{tenantId:'1'}}",
        "POST /getRatingList | - | {path:'/sys-service/netHospital/getRatingList'}",
        "POST /addRating | - | {path:'/sys-service/netHospital/addRating'}",
        "POST /queryChargeItem | - | {path:'/outpatient-service/netHospital/queryChargeItem'}",
        "POST /queryChargeItemDetails | - | {path:'/outpatient-service/netHospital/queryChargeItemDetails'}",
        "POST /orderCharge | - | {path:'/outpatient-service/netHospital/orderCharge'}",
        "POST /queryItemInfo | - | {path:'/outpatient-service/netHospital/queryItemInfo'}",
        "GET /district?code=C1 | | {path:'/sys-service/netHospital/queryDistrict',query:{code:'C1'}}",
        "POST /queryHospitalList | - | {path:'/sys-service/netHospital/queryHospitalList'}",
        "POST /outpatientInformation | - | {path:'/outpatient-service/outMedicalRecord/v1/queryOutpatientInformation'," + DOCTOR + "}",
        "GET /queryNarrative?patientId=5 | | {path:'/outpatient-service/netHospital/queryNarrative',query:{patientId:'5'}}",
        "GET /queryNarrativeBySessionId?sessionId=6 | | {path:'/outpatient-service/netHospital/queryNarrativeBySessionId',query:{sessionId:'6'}}",
        "GET /queryNarrativeList?patientId=5 | | {path:'/outpatient-service/netHospital/queryNarrativeList',query:{patientId:'5'}}",
        "POST /queryOutpatientMedicalRecords | - | {path:'/outpatient-service/outMedicalRecord/v1/queryOutpatientMedicalRecords'," + DOCTOR + "}",
        "POST /queryIcd | - | {path:'/outpatient-service/outIcdItem/v1/queryIcd',headers:{tenantId:'1'}}",
        "POST /updateOutpatientMedicalRecords | - | {path:'/outpatient-service/outMedicalRecord/v1/updateOutpatientMedicalRecords'," + DOCTOR + "}",
        "GET /getStorageList | | {path:'/sys-service/sysDrug/pharmacy/storage/queryList',headers:{tenantId:'1'}}",
        "GET /drugSearch?search=x&current=2&size=3 | | {path:'/sys-service/sysDrug/pharmacyOut/search',"
            + "query:{search:'x',current:'2',size:'3'},headers:{tenantId:'1'}}",
        "GET /drugSearchForPresc?search=x&current=2&size=3 | | {path:'/sys-service/sysDrug/pharmacyOut/searchForPresc',"
            + "query:{search:'x',current:'2',size:'3'},headers:{tenantId:'1'}}",
        "POST /savePrescription | {tenantId:2,operatorId:5,operatorName:'王五',x:1} | {path:'/outpatient-service/outPrescription/v1/savePrescription',"
            + "headers:{tenantId:'2',userId:'5',token:'王五'},body:{x:1}}",
        "POST /deletePrescriptionsByNo | - | {path:'/outpatient-service/outPrescription/v1/deletePrescriptionsByNo',"
            + "headers:{tenantId:'1',userId:'36',token:'李明'},body:{operatorId:36,operatorName:'李明'}}",
        "POST /deletePrescriptionsByNo | {operatorId:5,operatorName:'王五',x:1} | {path:'/outpatient-service/outPrescription/v1/deletePrescriptionsByNo',"
            + "headers:{tenantId:'1',userId:'5',token:'王五'},body:{operatorId:5,operatorName:'王五'}}",
        "GET /onlinePrescriptionCheckList | | {path:'/outpatient-service/outPrescription/queryPrescriptionCheckList'}",
        "POST /onlinePrescriptionCheck | - | {path:'/outpatient-service/outPrescription/onlinePrescriptionCheck'}",
        "POST /queryPrescriptions | - | {path:'/outpatient-service/outPrescription/v1/queryPrescriptions',"
            + "headers:{tenantId:'1',userId:'36',token:'李明'},body:{operatorId:36,operatorName:'李明'}}",
        "POST /queryPrescriptionsList | {operatorId:5,operatorName:'王五'} | {path:'/outpatient-service/outPrescription/queryPrescriptionsList',"
            + "headers:{tenantId:'1',userId:'5',token:'王五'}}",
        "POST /queryMedicalRecords | - | {path:'/outpatient-service/outMedicalRecord/v1/queryDiagnosisTreatmentRecords'," + DOCTOR + "}",
        "POST /queryOutLisTreatmentItemList | - | {path:'/outpatient-service/lisResult/queryOutListResultDetails'," + DOCTOR + "}",
        "POST /doctorOnline | - | {path:'/sys-service/sysDoctor/doctorOnline',body:{tenantId:1}}",
        "GET /selectPrescriptionDrugs?prescriptionNo=P1 | | {path:'/outpatient-service/outPrescription/v1/queryPrescriptionsByNo',"
            + DOCTOR + ",body:{prescriptionNo:'P1'}}",
        "GET /queryPrescriptionInfo?prescriptionNo=P1 | | {path:'/outpatient-service/outPrescription/queryPrescriptionsInfo',query:{prescriptionNo:'P1'}}",
        "POST /updatePrescription | - | {path:'/outpatient-service/outPrescription/updatePrescription',headers:{tenantId:'1',userId:'1',token:'XHY'}}",
        "GET /selectDiagnosisByOutpatientNo?outpatientNo=MZ1 | | {path:'/outpatient-service/netHospital/selectDiagnosisByOutpatientNo',"
            + "query:{outpatientNo:'MZ1'}}",
        "POST /createInvoiceParams | {tenantId:2,x:1} | {path:'/outpatient-service/outInvoice/createInvoiceParams',"
            + "headers:{tenantId:'2',token:'99999',userId:'100',sign:'公众号'},body:{x:1}}",
        "POST /updateInvoice | {tenantId:2,x:1} | {path:'/outpatient-service/outInvoice/updateInvoice',headers:{tenantId:'2',userId:'100',token:'公众号'}}",
        "POST /paymentOrderUpdate | - | {path:'/outpatient-service/outOrder/paymentOrderUpdate'," + XHY + "}",
        "POST /queryPrescriptionsByDoctorId | - | {path:'/outpatient-service/outPrescription/queryPrescriptionsByDoctorId'," + XHY + "}",
        "GET /queryMaterial?search=x&current=2&size=3 | | {path:'/sys-service/sysTreatmentItem/list/page/select',"
            + "headers:{tenantId:'1',operatorId:'9001',operatorName:'XHY'},body:{search:'x',current:2,size:3}}",
        "POST /queryItems | - | {path:'/outpatient-service/treatmentItems/v1/queryItems',headers:{tenantId:'1'}}",
        "POST /saveTreatmentItems | {operatorId:5,operatorName:'王五',x:1} | {path:'/outpatient-service/treatmentItems/v1/saveTreatmentItems',"
            + "headers:{tenantId:'1',userId:'5',token:'王五'},body:{x:1}}",
        "POST /voidItems | - | {path:'/outpatient-service/treatmentItems/v1/voidItems',headers:{tenantId:'1'}}",
        "POST /queryItemsDetails | - | {path:'/outpatient-service/treatmentItems/v1/queryItemsDetails',headers:{tenantId:'1'}}",
    };

    /**
     * All rows run inside this one test in table order. The first failing row stops the rest, and
     * its message names the row by method and path.
     */
    @Test
    void eachHandlerReachesItsBackEndCallWithTheFixedValuesOnTop() throws Exception {
        for (String row : ROWS) {
            // Splits on a bar with any spaces around it, and the limit -1 keeps empty cells. "GET
            // /hospitalInfo?tenantId=9 | | {...}" gives three cells with an empty input in the
            // middle. No expected value may contain a bar.
            String[] cell = row.split("\\s*\\|\\s*", -1);
            // Method, then the path with its query string; the first cell must hold exactly one
            // space.
            String[] handler = cell[0].split(" ");
            // fastjson's lenient parser accepts single quotes and bare keys. The
            // cancelRegistration row's "1" parses to an Integer, not a JSONObject, so that row
            // skips the body merge below.
            Object expected = JSON.parse(cell[2]);
            // A "-" input is replaced by SENT; an empty input stays empty and later sends no body.
            String input = cell[1].equals("-") ? SENT : cell[1];
            // The merge starts from SENT and lays the row's own body over it, so fixed values win
            // over sent ones. For /doctorInfo the expected body becomes {x:1,y:'中',tenantId:1}.
            // For /cancelReservation, which names no body, it becomes SENT alone.
            if (cell[1].equals("-") && expected instanceof JSONObject) {
                // Null when the row names no body, hence the empty object used in its place.
                JSONObject body = ((JSONObject) expected).getJSONObject("body");
                ((JSONObject) expected).put("body", JSON.parseObject(SENT).fluentPutAll(body == null ? new JSONObject() : body));
            }
            // Every path is prefixed with /netHospital. Parsing and then printing the input turns
            // the lenient row text into strict JSON with double quotes, and GET rows send a null
            // body.
            JSONObject answer = call(handler[0], "/netHospital" + handler[1], input.isEmpty() ? null : JSON.parse(input).toString());
            // The code is compared as a string. The message carries the row's handler and the
            // whole answer, so a failing row can be traced.
            assertEquals("200", answer.getString("code"), cell[0] + ": " + answer);
            Object data = answer.get("data");
            // A string is parsed as JSON, a list gives its first element, and anything else is
            // kept as it is. So /cancelRegistration's plain 1 is compared with the Integer 1 from
            // its row. An empty list would throw here.
            data = data instanceof String ? JSON.parse((String) data) : data instanceof List ? ((List<?>) data).get(0) : data;
            assertHas(expected, data, cell[0]);
        }
    }

    @Test
    void conditionAnswersTheFourDictionaryPages() throws Exception {
        String page = "{records:[{path:'/sys-service/sysDict/value/select',headers:{tenantId:'1'},body:{tenantId:1,type:'%s'}}]}";
        // Expects code 200 and four keys under data. Each holds one record whose body pairs
        // tenantId 1 with that page's dictionary type, such as hy_online for doctorOnline.
        assertHas(JSON.parse("{code:'200',data:{doctorOnline:" + String.format(page, "hy_online")
                + ",doctorService:" + String.format(page, "hy_doctor_service")
                + ",hospitalGrade:" + String.format(page, "hy_hospital_grade")
                + ",doctorTitle:" + String.format(page, "sys_doctor_title") + "}}"),
                call("GET", "/netHospital/condition", null), "condition");
    }

    @Test
    void aPayOrderIsCreatedFromTheFeeBill() throws Exception {
        JSONObject answer = call("POST", "/netHospital/createPayOrder",
                "{\"orderNo\":\"O1\",\"amount\":12.5,\"settlementMethod\":\"2\",\"outpatientNo\":\"MZ1\"}");
        // For orderNo O1 the answer's data is expected to be the string PAYO1. The amount,
        // settlement method and outpatient number are sent but not checked.
        assertHas(JSON.parse("{code:'200',data:'PAYO1'}"), answer, "createPayOrder");
    }

    /**
     * main is expected to print exactly two lines, each "{}", to standard output.
     */
    @Test
    void mainPrintsAnEmptyPrescriptionInBothForms() throws Exception {
        // Kept so that the finally block can put it back.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush and UTF-8, so every print reaches the buffer and is decoded the same way
        // below.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        // The try keeps System.out restored even when main throws, so later tests print to the
        // console again.
        try {
            NetHospitalController.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Carriage returns are dropped, so the check holds for both line-ending styles.
        assertEquals("{}\n{}\n", printed.toString("UTF-8").replace("\r", ""));
    }
}
