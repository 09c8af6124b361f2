/*
 * Builds dashboard statistics by calling aggregate queries on the portals mapper and packing the
 * results into a map or a view object. queryTreatmentData also fetches doctors through the system
 * Feign client and turns them into parallel lists of avatars and names. queryPortals reshapes the
 * per-month first and repeat visit rows into two twelve-entry lists, so every month has a value
 * even when the query returned no row for it.
 */
package com.eltavel.sdk.service.impl;

import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.eltavel.sdk.entity.portals.DiagnosisProportionVo;
import com.eltavel.sdk.entity.portals.FundPayTypeVo;
import com.eltavel.sdk.entity.portals.NewPatientCountByAgeGroupVo;
import com.eltavel.sdk.entity.portals.PaymentForAddressVo;
import com.eltavel.sdk.entity.portals.PortalsVo;
import com.eltavel.sdk.entity.portals.QueryNewPatientCountByMonthVo;
import com.eltavel.sdk.entity.portals.QueryVisitCountByMonthVo;
import com.eltavel.sdk.entity.portals.TotalAmountByMonthVo;
import com.eltavel.sdk.entity.selfHelp.dto.SysDoctorEntity;
import com.eltavel.sdk.feign.sys.SysServiceFeign;
import com.eltavel.sdk.mapper.OutAdmissionMapper;
import com.eltavel.sdk.mapper.OutPrescriptionMapper;
import com.eltavel.sdk.mapper.PatientMapper;
import com.eltavel.sdk.mapper.portals.PortalsMapper;
import com.eltavel.sdk.service.PortalsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PortalsServiceImpl implements PortalsService {
    @Autowired
    private PortalsMapper portalsMapper;
    @Autowired
    private PatientMapper patientMapper;
    @Autowired
    private OutAdmissionMapper outAdmissionMapper;
    @Autowired
    private OutPrescriptionMapper outPrescriptionMapper;
    @Autowired
    private SysServiceFeign sysServiceFeign;

    /**
     * The returned map has nine keys. Each key holds one query result as returned, except
     * diagnosisCount and avatarMap, which are reshaped into parallel lists.
     */
    @Override
    public Map<String, Object> queryTreatmentData() {
        Map<String, Object> map = new HashMap<>();
        // 第一个查询 病人总数
        Long patientTotalCount = portalsMapper.queryPatientCount();
        // 第二个查询 就诊数
        Long visitCount = portalsMapper.queryVisitCount();

        // 第三个查询 开药数
        Long prescriptionCount = portalsMapper.queryPrescriptionCount();
        // 第四个查询 门诊费用占比,返回参数为 处方 检验 检查 西药，暂时不用serviceCode区分，直接判断　
        Map<String,String> outpatientCount = portalsMapper.queryOutpatientCount();
        // 第五个查询 诊断数据
        List<Map<String, Object>> diagnosisCount = portalsMapper.queryDiagnosisCount();
        // Diagnosis rows are split into two lists kept in row order, so index i of
        // diagnosisCountList is the count for the name at index i of diagnosisNameList. A row with
        // a null count or diagnosis throws a NullPointerException.
        Map<String, List<String>> diagnosisCountMap = new HashMap<>();
        List<String> diagnosisCountList = new ArrayList<>();
        List<String> diagnosisNameList = new ArrayList<>();
        for (Map<String, Object> row : diagnosisCount) {
            String count = row.get("count").toString();
            String diagnosis = row.get("diagnosis").toString();
            diagnosisCountList.add(count);
            diagnosisNameList.add(diagnosis);
        }
        diagnosisCountMap.put("diagnosisCountList",diagnosisCountList);
        diagnosisCountMap.put("diagnosisNameList",diagnosisNameList);
        // 第六个查询 门诊费用数据
        List<Map<String, Object>> outpatientRecord = portalsMapper.queryOutpatientRecord();
        //日
        Map<String, String> totalVisitCountByWeek = portalsMapper.queryTotalVisitCountByWeek();
        //周
        List<String> visitCountByWeek = portalsMapper.queryVisitCountByWeek();
        // Both lists below are built from this one list in its order, so avatarList and
        // docNameList stay aligned by index.
        List<SysDoctorEntity> sysDoctorEntities = sysServiceFeign.doctorsQueryByWatch();
        List<String> avatarList = sysDoctorEntities.stream().map(item -> {
            String avatar = item.getAvatar();
            // A blank avatar is replaced with a fixed default image path, so the list has no empty
            // entries.
            if (StringUtils.isBlank(avatar)){
                avatar = "https://his.guahao.cn/static/images/avatar_male_02e8f850..png";
            }
            return avatar;
        }).collect(Collectors.toList());
        List<String> docNameList = sysDoctorEntities.stream().map(item -> {
            String name = item.getUserName();
            // A blank name, including null, becomes an empty string, so the front end never
            // receives null.
            if (StringUtils.isBlank(name)){
                name = "";
            }
            return name;
        }).collect(Collectors.toList());
        Map<String, Object> avatarMap = new HashMap<>();
        avatarMap.put("avatarList", avatarList);
        avatarMap.put("docNameList", docNameList);
        map.put("patientTotalCount", patientTotalCount);
        map.put("visitCount", visitCount);
        map.put("prescriptionCount", prescriptionCount);
        map.put("outpatientCount", outpatientCount);
        map.put("diagnosisCount", diagnosisCountMap);
        map.put("outpatientRecord", outpatientRecord);
        map.put("totalVisitCountByWeek", totalVisitCountByWeek);
        map.put("visitCountByWeek", visitCountByWeek);
        map.put("avatarMap", avatarMap);
        return map;
    }

    /**
     * Most values are copied straight from mapper queries into a new view object. Only the
     * per-month visit rows are reshaped, into visitCountMap. The first and repeat totals come from
     * the separate object returned by queryVisitAccount, which must not be null.
     */
    @Override
    public PortalsVo queryPortals() {
        PortalsVo vo = new PortalsVo();
        //收费类型
        List<FundPayTypeVo> fundPayTypeVos = portalsMapper.queryFundPayTypeVo();
        // 询获取参保地为医院地区的患者数量
        List<PaymentForAddressVo> paymentForAddressVos = portalsMapper.queryPaymentForAddressVo();
        // 获取参保地且地市不是济宁市的区县分布情况
        List<PaymentForAddressVo> paymentForAddressCountyVos = portalsMapper.queryPaymentForAddressCountyVo();
        // 该年每个月总金额
        List<TotalAmountByMonthVo> totalAmountByMonthVos = portalsMapper.queryTotalAmountByMonthVo();
        // 每个诊断疾病的分布情况
        List<DiagnosisProportionVo> diagnosisProportionVos = portalsMapper.queryDiagnosisProportionVo();
        // 每个药品的分布情况
        List<DiagnosisProportionVo> drugProportionVos = portalsMapper.queryDrugProportionVo();
        //每月就诊量合计，及新增患者数量
        List<QueryNewPatientCountByMonthVo> queryNewPatientCountByMonthVos  = portalsMapper.queryNewPatientCountByMonth();
        // 按照年龄段分组，各个年龄段的新增数量
        List<NewPatientCountByAgeGroupVo> newPatientCountByAgeGroupVos  = portalsMapper.queryNewPatientCountByAgeGroup();
        // 每月就诊量合计
        List<QueryVisitCountByMonthVo> queryVisitCountByMonthVos = portalsMapper.queryVisitCountByMonth();
        // 返回当年的初复诊人数
        PortalsVo portalsVo = portalsMapper.queryVisitAccount();
        // Holds firstList and manyList, the first and repeat visit counts, each indexed by month
        // minus one.
        Map<String, List<String>> visitCountMap = new HashMap<>();
        // Turns each row into its month number from the second dash-separated part of its time, so
        // a time such as year-03 gives 3. A null row gets -1, which never matches a month in the
        // loop below. A time without a dash throws.
        List<Integer> months = queryVisitCountByMonthVos.stream().map(item -> {
            Integer month  = -1;
            if (item != null) {
                String time = item.getTime();
                String[] split = time.split("-");
                month = Integer.parseInt(split[1]);
            }
            return month;
        }).collect(Collectors.toList());
        List<String> firstList  = new ArrayList<>();
        List<String> manyList  = new ArrayList<>();
        // Fills months 1 to 12 in order, so both lists always have twelve entries and a month with
        // no row gets "0". For example, with rows only for months 3 and 5, positions 2 and 4 hold
        // their counts and the other ten hold "0".
        for (int i = 1; i < 13; i++) {
            if (!months.contains(i)){
                firstList.add("0");
                manyList.add("0");
                continue;
            }
            // months is aligned by index with queryVisitCountByMonthVos, so the index found here
            // picks the matching row. If a month appears twice, indexOf takes the first.
            int index = months.indexOf(i);
            QueryVisitCountByMonthVo queryVisitCountByMonthVo = queryVisitCountByMonthVos.get(index);
            String first = queryVisitCountByMonthVo.getFirst();
            String many = queryVisitCountByMonthVo.getMany();
            firstList.add(first);
            manyList.add(many);
        }
        visitCountMap.put("firstList", firstList);
        visitCountMap.put("manyList", manyList);
        // 累计就诊人数
        Long patientTotalCount = portalsMapper.queryPatientCount();
        vo.setFundPayTypes(fundPayTypeVos);
        vo.setPaymentForAddressVos(paymentForAddressVos);
        vo.setPaymentForAddressCountyVos(paymentForAddressCountyVos);
        vo.setTotalAmountByMonthVos(totalAmountByMonthVos);
        vo.setDiagnosisProportionVos(diagnosisProportionVos);
        vo.setDrugProportionVos(drugProportionVos);
        vo.setPatientTotalCount(patientTotalCount);
        // 具体的就诊量，新增患者数量
        vo.setNewPatientCountByMonth(queryNewPatientCountByMonthVos);
        vo.setNewPatientCountByAgeGroup(newPatientCountByAgeGroupVos);
        // 具体的每个月的初复诊记录
        vo.setVisitCountMap(visitCountMap);
        // Only the first and repeat totals are taken from portalsVo; its other fields are not
        // copied into the result.
        vo.setFirstAccount(portalsVo.getFirstAccount());
        vo.setManyAccount(portalsVo.getManyAccount());
        return vo;
    }
}
