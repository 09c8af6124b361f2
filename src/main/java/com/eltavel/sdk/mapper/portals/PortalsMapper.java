package com.eltavel.sdk.mapper.portals;

import com.eltavel.sdk.entity.portals.DiagnosisProportionVo;
import com.eltavel.sdk.entity.portals.FundPayTypeVo;
import com.eltavel.sdk.entity.portals.NewPatientCountByAgeGroupVo;
import com.eltavel.sdk.entity.portals.PaymentForAddressVo;
import com.eltavel.sdk.entity.portals.PortalsVo;
import com.eltavel.sdk.entity.portals.QueryNewPatientCountByMonthVo;
import com.eltavel.sdk.entity.portals.QueryVisitCountByMonthVo;
import com.eltavel.sdk.entity.portals.TotalAmountByMonthVo;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Select;

/**
 * 门户统计. "This year" is the year of the current date; a visit is a row of out_admission, a fee
 * a row of out_order.
 */
public interface PortalsMapper {

    /**
     * 病人总数
     */
    @Select("SELECT COUNT(*) FROM patient")
    Long queryPatientCount();

    /**
     * 就诊数
     */
    @Select("SELECT COUNT(*) FROM out_admission")
    Long queryVisitCount();

    /**
     * 开药数
     */
    @Select("SELECT COUNT(*) FROM out_prescription")
    Long queryPrescriptionCount();

    /**
     * 门诊费用占比: the amount of each fee type
     */
    @Select("""
            SELECT IFNULL(SUM(CASE WHEN fee_type = '处方' THEN amount END), 0) AS `处方`,
                   IFNULL(SUM(CASE WHEN fee_type = '检验' THEN amount END), 0) AS `检验`,
                   IFNULL(SUM(CASE WHEN fee_type = '检查' THEN amount END), 0) AS `检查`,
                   IFNULL(SUM(CASE WHEN fee_type = '西药' THEN amount END), 0) AS `西药`
            FROM out_order""")
    Map<String, String> queryOutpatientCount();

    /**
     * 诊断数据: visits per diagnosis, most first
     */
    @Select("""
            SELECT diagnosis, COUNT(*) AS count FROM out_admission WHERE diagnosis IS NOT NULL
            GROUP BY diagnosis ORDER BY count DESC, diagnosis""")
    List<Map<String, Object>> queryDiagnosisCount();

    /**
     * 门诊费用数据: the ten newest fees
     */
    @Select("SELECT * FROM out_order ORDER BY create_time DESC, id DESC LIMIT 10")
    List<Map<String, Object>> queryOutpatientRecord();

    /**
     * 今日及本周就诊数
     */
    @Select("""
            SELECT COUNT(CASE WHEN DATE(create_time) = CURDATE() THEN 1 END) AS today,
                   COUNT(CASE WHEN YEARWEEK(create_time, 1) = YEARWEEK(CURDATE(), 1) THEN 1 END) AS week
            FROM out_admission""")
    Map<String, String> queryTotalVisitCountByWeek();

    /**
     * 本周每日就诊数, Monday first
     */
    @Select("""
            SELECT COUNT(a.id) FROM (SELECT 0 AS d UNION ALL SELECT 1 UNION ALL SELECT 2 UNION ALL SELECT 3
                                     UNION ALL SELECT 4 UNION ALL SELECT 5 UNION ALL SELECT 6) w
            LEFT JOIN out_admission a
                   ON DATE(a.create_time) = CURDATE() - INTERVAL WEEKDAY(CURDATE()) DAY + INTERVAL w.d DAY
            GROUP BY w.d ORDER BY w.d""")
    List<String> queryVisitCountByWeek();

    /**
     * 收费类型: fees per fund pay type
     */
    @Select("SELECT fund_pay_type AS name, COUNT(*) AS value FROM out_order GROUP BY fund_pay_type ORDER BY value DESC, name")
    List<FundPayTypeVo> queryFundPayTypeVo();

    /**
     * 参保地市: patients per insured city
     */
    @Select("SELECT insured_city AS name, COUNT(*) AS value FROM patient GROUP BY insured_city ORDER BY value DESC, name")
    List<PaymentForAddressVo> queryPaymentForAddressVo();

    /**
     * 参保地不是济宁市的区县: patients per insured county
     */
    @Select("""
            SELECT insured_county AS name, COUNT(*) AS value FROM patient WHERE insured_city <> '济宁市'
            GROUP BY insured_county ORDER BY value DESC, name""")
    List<PaymentForAddressVo> queryPaymentForAddressCountyVo();

    /**
     * 该年每个月总金额
     */
    @Select("""
            SELECT DATE_FORMAT(create_time, '%Y-%m') AS time, SUM(amount) AS amount FROM out_order
            WHERE YEAR(create_time) = YEAR(CURDATE()) GROUP BY time ORDER BY time""")
    List<TotalAmountByMonthVo> queryTotalAmountByMonthVo();

    /**
     * 诊断分布: visits per diagnosis
     */
    @Select("""
            SELECT diagnosis AS name, COUNT(*) AS value FROM out_admission WHERE diagnosis IS NOT NULL
            GROUP BY diagnosis ORDER BY value DESC, name""")
    List<DiagnosisProportionVo> queryDiagnosisProportionVo();

    /**
     * 药品分布: drug lines per drug
     */
    @Select("SELECT drug_name AS name, COUNT(*) AS value FROM out_prescription_drug GROUP BY drug_name ORDER BY value DESC, name")
    List<DiagnosisProportionVo> queryDrugProportionVo();

    /**
     * 该年每月就诊量及新增患者数
     */
    @Select("""
            SELECT m.time,
                   (SELECT COUNT(*) FROM out_admission a WHERE DATE_FORMAT(a.create_time, '%Y-%m') = m.time) AS visit_count,
                   (SELECT COUNT(*) FROM patient p WHERE DATE_FORMAT(p.create_time, '%Y-%m') = m.time) AS new_patient_count
            FROM (SELECT DATE_FORMAT(create_time, '%Y-%m') AS time FROM out_admission WHERE YEAR(create_time) = YEAR(CURDATE())
                  UNION
                  SELECT DATE_FORMAT(create_time, '%Y-%m') FROM patient WHERE YEAR(create_time) = YEAR(CURDATE())) m
            ORDER BY m.time""")
    List<QueryNewPatientCountByMonthVo> queryNewPatientCountByMonth();

    /**
     * 该年各年龄段新增患者数
     */
    @Select("""
            SELECT g.age_group, COUNT(p.id) AS count
            FROM (SELECT '0-17' AS age_group, 0 AS low, 17 AS high UNION ALL SELECT '18-39', 18, 39
                  UNION ALL SELECT '40-59', 40, 59 UNION ALL SELECT '60+', 60, 999) g
            LEFT JOIN patient p ON YEAR(p.create_time) = YEAR(CURDATE())
                   AND TIMESTAMPDIFF(YEAR, p.birthday, CURDATE()) BETWEEN g.low AND g.high
            GROUP BY g.age_group, g.low ORDER BY g.low""")
    List<NewPatientCountByAgeGroupVo> queryNewPatientCountByAgeGroup();

    /**
     * 该年每月初诊、复诊人数
     */
    @Select("""
            SELECT DATE_FORMAT(create_time, '%Y-%m') AS time,
                   COUNT(CASE WHEN visit_type = 1 THEN 1 END) AS `first`,
                   COUNT(CASE WHEN visit_type = 2 THEN 1 END) AS many
            FROM out_admission WHERE YEAR(create_time) = YEAR(CURDATE()) GROUP BY time ORDER BY time""")
    List<QueryVisitCountByMonthVo> queryVisitCountByMonth();

    /**
     * 该年初诊、复诊人数
     */
    @Select("""
            SELECT COUNT(CASE WHEN visit_type = 1 THEN 1 END) AS first_account,
                   COUNT(CASE WHEN visit_type = 2 THEN 1 END) AS many_account
            FROM out_admission WHERE YEAR(create_time) = YEAR(CURDATE())""")
    PortalsVo queryVisitAccount();
}
