/*
 * Checks the dashboard figures of PortalsService against a small fixed data set. Before each test,
 * five tables are emptied and refilled with dates set relative to today: two months of this year
 * (month1 and month2), the current moment, and the first day of last year. This keeps the expected
 * counts valid on any run date. queryTreatmentData and queryPortals are each checked in full. Some
 * of their totals include last year's rows, while the monthly figures keep to this year.
 */
package com.eltavel.sdk.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSON;
import com.eltavel.sdk.ApiTest;
import com.eltavel.sdk.entity.portals.PortalsVo;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class PortalsServiceTest extends ApiTest {

    @Autowired
    private PortalsService portalsService;

    private final LocalDate today = LocalDate.now();

    /** Two months of this year that are neither this month nor within this week. */
    private final int month1 = today.getMonthValue() % 12 + 1;

    /**
     * Two months after month1: March gives 6 and November gives 2. It never equals month1 or the
     * current month.
     */
    private final int month2 = (today.getMonthValue() + 2) % 12 + 1;

    private String day(int month, int day) {
        return LocalDate.of(today.getYear(), month, day).toString();
    }

    @BeforeEach
    void rows() {
        // Emptied completely, because every count below assumes these are the only rows.
        for (String table : new String[] {"patient", "out_admission", "out_order", "out_prescription", "out_prescription_drug"}) {
            jdbc.update("DELETE FROM " + table);
        }
        // 1 January of last year, which falls outside every this-year and this-week figure.
        String lastYear = today.minusYears(1).withDayOfYear(1).toString();
        // Five visits: patients 1 and 2 in month1, patient 3 in month2, patient 1 again now, and
        // one last year with no diagnosis. Types 1 and 2 split this year's four visits evenly.
        jdbc.update("INSERT INTO out_admission (patient_id, visit_type, diagnosis, create_time) VALUES (1, 1, '感冒', ?),"
                + " (2, 2, '感冒', ?), (3, 1, '高血压', ?), (1, 2, '感冒', ?), (4, 1, NULL, ?)",
                day(month1, 10), day(month1, 11), day(month2, 20), LocalDateTime.now(), lastYear);
        // Birthdays one month past 10, 30, 50 and 70 years, one per age group. The 70-year-old was
        // created last year, so this year's 60+ group counts 0.
        jdbc.update("INSERT INTO patient (birthday, insured_city, insured_county, create_time) VALUES"
                + " (?, '济宁市', '任城区', ?), (?, '北京市', '朝阳区', ?), (?, '北京市', '海淀区', ?), (?, '上海市', '浦东新区', ?)",
                today.minusYears(10).minusMonths(1), day(month1, 10), today.minusYears(30).minusMonths(1), day(month1, 11),
                today.minusYears(50).minusMonths(1), day(month2, 20), today.minusYears(70).minusMonths(1), lastYear);
        // This year MZ1 pays 10.50 and 20 in month1 (30.50 in all) and MZ2 pays 4.50 in month2;
        // MZ4's 5 is last year's.
        jdbc.update("INSERT INTO out_order (outpatient_no, fee_type, fund_pay_type, amount, create_time) VALUES"
                + " ('MZ1', '处方', '医保', 10.50, ?), ('MZ2', '处方', '自费', 4.50, ?), ('MZ1', '检验', '医保', 20, ?),"
                + " ('MZ4', '西药', '自费', 5, ?)", day(month1, 10), day(month2, 20), day(month1, 11), lastYear);
        jdbc.update("INSERT INTO out_prescription (outpatient_no, prescription_no) VALUES ('MZ1', 'P1'), ('MZ2', 'P2')");
        // P1 has two drugs and P2 one, and 阿莫西林 appears in both, giving it a count of 2.
        jdbc.update("INSERT INTO out_prescription_drug (prescription_no, drug_name) VALUES ('P1', '阿莫西林'), ('P1', '布洛芬'), ('P2', '阿莫西林')");
    }

    @Test
    void treatmentDataCountsTheRows() {
        Map<String, Object> data = portalsService.queryTreatmentData();
        List<String> week = new ArrayList<>(Collections.nCopies(7, "0"));
        // getValue counts from 1 for Monday, so index 0 is Monday. Only the visit created now
        // falls in this week.
        week.set(today.getDayOfWeek().getValue() - 1, "1");
        // 处方 sums 10.50 and 4.50 to 15.00, and 西药 holds last year's 5.00, so these sums are not
        // limited to this year. 检查 has no rows and reads 0.00. The visit without a diagnosis is
        // not counted.
        assertHas(JSON.parse("{patientTotalCount:4,visitCount:5,prescriptionCount:2,"
                + "outpatientCount:{'处方':15.00,'检验':20.00,'检查':0.00,'西药':5.00},"
                + "diagnosisCount:{diagnosisCountList:['3','1'],diagnosisNameList:['感冒','高血压']},"
                + "totalVisitCountByWeek:{today:1,week:1},visitCountByWeek:" + JSON.toJSONString(week) + ","
                + "avatarMap:{avatarList:['https://his.guahao.cn/static/images/avatar_male_02e8f850..png'],docNameList:['']}}"),
                JSON.toJSON(data), "treatment data");
        // create_time values as text. Their date-time form runs from year to second, so reverse
        // string order is newest first.
        List<String> times = new ArrayList<>();
        ((List<?>) data.get("outpatientRecord")).forEach(row -> times.add(String.valueOf(((Map<?, ?>) row).get("create_time"))));
        List<String> newestFirst = new ArrayList<>(times);
        newestFirst.sort(Collections.reverseOrder());
        assertEquals(4, times.size());
        assertEquals(newestFirst, times);
    }

    @Test
    void portalsFigureThisYear() {
        PortalsVo vo = portalsService.queryPortals();
        // One slot per month in both lists. The marked months match this year's visit types: type
        // 1 in month1 and month2, type 2 in month1 and the current month. The same split gives
        // firstAccount and manyAccount of 2.
        List<String> first = new ArrayList<>(Collections.nCopies(12, "0"));
        List<String> many = new ArrayList<>(Collections.nCopies(12, "0"));
        first.set(month1 - 1, "1");
        many.set(month1 - 1, "1");
        first.set(month2 - 1, "1");
        many.set(today.getMonthValue() - 1, "1");
        String m1 = String.format("%d-%02d", today.getYear(), month1);
        String m2 = String.format("%d-%02d", today.getYear(), month2);
        // Payment types and addresses also count last year's rows: 自费 is 4.50 plus 5, and 上海市 is
        // last year's patient. Ages one month past 10, 30 and 50 fall in 0-17, 18-39 and 40-59.
        assertHas(JSON.parse("{patientTotalCount:4,firstAccount:'2',manyAccount:'2',"
                + "visitCountMap:{firstList:" + JSON.toJSONString(first) + ",manyList:" + JSON.toJSONString(many) + "},"
                + "fundPayTypes:[{name:'医保',value:2},{name:'自费',value:2}],"
                + "paymentForAddressVos:[{name:'北京市',value:2},{name:'上海市',value:1},{name:'济宁市',value:1}],"
                + "paymentForAddressCountyVos:[{name:'朝阳区',value:1},{name:'浦东新区',value:1},{name:'海淀区',value:1}],"
                + "diagnosisProportionVos:[{name:'感冒',value:3},{name:'高血压',value:1}],"
                + "drugProportionVos:[{name:'阿莫西林',value:2},{name:'布洛芬',value:1}],"
                + "newPatientCountByAgeGroup:[{ageGroup:'0-17',count:1},{ageGroup:'18-39',count:1},{ageGroup:'40-59',count:1},"
                + "{ageGroup:'60+',count:0}]}"), JSON.toJSON(vo), "portals");
        Map<String, String> months = new TreeMap<>();
        // stripTrailingZeros makes 30.50 read "30.5". Last year's order produces no month entry.
        vo.getTotalAmountByMonthVos().forEach(m -> months.put(m.getTime(), m.getAmount().stripTrailingZeros().toPlainString()));
        assertEquals(Map.of(m1, "30.5", m2, "4.5"), months);
        Map<String, String> newPatients = new TreeMap<>();
        // Each entry reads visits/new patients. The current month has one visit and no new
        // patient, and substring(0, 7) gives its year-month text.
        vo.getNewPatientCountByMonth().forEach(m -> newPatients.put(m.getTime(), m.getVisitCount() + "/" + m.getNewPatientCount()));
        assertEquals("2/2", newPatients.get(m1));
        assertEquals("1/1", newPatients.get(m2));
        assertEquals("1/0", newPatients.get(today.toString().substring(0, 7)));
    }
}
