/*
 * Declares an OpenFeign client whose methods become HTTP calls to the service registered as
 * "sys-service". The calls cover drugs and pharmacy stock, dictionary values, departments,
 * doctors, self-help and net-hospital data, rating, district and hospital lists, drug statistics,
 * upload logs and the material library. POST methods send their DTO as a JSON body, while GET
 * methods marked @SpringQueryMap spread the DTO's fields into query parameters. Many calls also
 * send a "tenantId" header, and queryMaterial adds operator headers whose names come from its
 * parameter names. Most calls return ResponseData, raw or typed, but doctorsQuery and
 * doctorsQueryByWatch return a List<SysDoctorEntity> directly.
 */
package com.eltavel.sdk.feign.sys;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sdk.entity.HsUploadLogDto;
import com.eltavel.sdk.entity.appoint.SysDepartmentVo;
import com.eltavel.sdk.entity.appoint.SysDeptDto;
import com.eltavel.sdk.entity.appoint.SysDoctorIdVo;
import com.eltavel.sdk.entity.department.SysDepartmentDTO;
import com.eltavel.sdk.entity.doctor.SysDoctorDto;
import com.eltavel.sdk.entity.drug.DrugPharmacySimpleDto;
import com.eltavel.sdk.entity.drug.DrugPharmacyStorageDto;
import com.eltavel.sdk.entity.drug.SysDictValueDTO;
import com.eltavel.sdk.entity.drug.SysDictValueVo;
import com.eltavel.sdk.entity.drug.SysDrugPharmacySimpleDto;
import com.eltavel.sdk.entity.drug.SysDrugPharmacyStorageVo;
import com.eltavel.sdk.entity.drug.SysEasyEntity;
import com.eltavel.sdk.entity.netHospital.dto.DoctorDTO;
import com.eltavel.sdk.entity.netHospital.dto.DoctorOnlineDto;
import com.eltavel.sdk.entity.netHospital.dto.HealthPopDTO;
import com.eltavel.sdk.entity.netHospital.dto.HospitalDTO;
import com.eltavel.sdk.entity.netHospital.dto.RatingDTO;
import com.eltavel.sdk.entity.netHospital.dto.SysDrugStatisticsEntity;
import com.eltavel.sdk.entity.netHospital.dto.SysHospitalDTO;
import com.eltavel.sdk.entity.request.SysDrugEntity;
import com.eltavel.sdk.entity.selfHelp.dto.SysDoctorEntity;
import com.eltavel.sdk.entity.selfHelp.dto.SysDrugDto;
import com.eltavel.sdk.entity.selfHelp.dto.SysInvoiceDto;
import com.eltavel.sdk.entity.selfHelp.dto.SysTreatmentItemDto;
import com.eltavel.sdk.util.ResponseData;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.cloud.openfeign.SpringQueryMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * value names the service that is looked up for each call, and path is prefixed to every mapping
 * below, so drugIdDetails posts to sys-service/drug/drugIdDetails. drugIdDetails and
 * drugIdDetails2 hit the same endpoint and differ only in whether the ResponseData is typed. The
 * two valueQuery overloads are different calls: one sends a dictionary DTO to /selfHelp/valueQuery
 * and the other a department DTO to /selfHelp/deptQuery.
 */
@FeignClient(value = "sys-service", path = "sys-service")
public interface SysServiceFeign {
  /**
   * 获取药品详细信息数据调取
   *
   * @param sysDrugEntity
   * @return
   */
  @PostMapping(value = "/drug/drugIdDetails")
  ResponseData<SysDrugEntity> drugIdDetails(
      @RequestBody SysDrugEntity sysDrugEntity, @RequestHeader("tenantId") Integer tenantId);

  /**
   * 获取药品详细信息数据调取
   *
   * @param sysDrugEntity
   * @return
   */
  @PostMapping(value = "/drug/drugIdDetails")
  ResponseData drugIdDetails2(
      @RequestBody SysDrugEntity sysDrugEntity, @RequestHeader("tenantId") Integer tenantId);

  /**
   * Unlike the drug calls above, no tenantId header is sent, so any tenant scoping must travel
   * inside the DTO body.
   */
  @PostMapping("/sysDepartment/select")
  ResponseData sysDepartmentSelect(@RequestBody SysDepartmentDTO dto);

  /**
   * Posts the doctor DTO as JSON, and, like the department select above, sends no tenant header.
   */
  @PostMapping("/sysDoctor/withoutSelectPageList")
  ResponseData withoutSelectPageList(@RequestBody SysDoctorDto dto);

  /**
   * 通过药品id获取单个厂商信息
   *
   * @param ids
   * @param tenantId
   * @return
   */
  @PostMapping("/drug/drugIds")
  ResponseData sysDrugDrugIds(@RequestBody List<String> ids, @RequestHeader("tenantId") Integer tenantId);

  /**
   * 通过内部编码集合获取单个厂商信息
   *
   * @param internalCodes 内部编码 集合
   * @return
   */
  @PostMapping("/drug/drugInternalCodes")
  ResponseData sysDrugInternalCodes(@RequestBody List<String> internalCodes, @RequestHeader("tenantId") Integer tenantId);

  /**
   * 根据id查询药房出库药品
   *
   * @param entity
   * @param tenantId
   * @return
   */
  @PostMapping("/sysDrug/pharmacyOut/search/byIds")
  ResponseData sysDrugPharmacyOutSearchByIds(@RequestBody SysEasyEntity entity, @RequestHeader("tenantId") Integer tenantId);

  /**
   * This is a POST with a JSON body to sdkSearch; pharmacyOutPageSearch and drugSearchForPresc
   * further down take the same DTO type but send it as GET query parameters to other paths, each
   * also with the tenantId header.
   */
  @PostMapping("/sysDrug/pharmacyOut/sdkSearch")
  ResponseData pharmacyOutSearch(@RequestBody SysDrugPharmacySimpleDto dto, @RequestHeader("tenantId") Integer tenantId);

  /**
   * 分页查询字典表信息
   *
   * @param pageDto
   * @return
   */
  @PostMapping("/sysDict/value/select")
  ResponseData<Page<SysDictValueVo>> sysDictValueById(@RequestBody SysDictValueDTO pageDto, @RequestHeader("tenantId") Integer tenantId);

  /**
   * Takes no body or query parameters, so the tenant header is the only input. The typed return
   * lets callers read the storage list without casting.
   */
  @GetMapping("/sysDrug/pharmacy/storage/queryList")
  ResponseData<List<SysDrugPharmacyStorageVo>> storageList(@RequestHeader("tenantId") Integer tenantId);

  /**
   * 根据id查询医生信息
   *
   * @param pageDto
   * @return
   */
  @PostMapping("/sysDoctor/doctorById")
  ResponseData<SysDoctorIdVo> doctorById(@RequestBody SysDoctorDto pageDto);

  /**
   * 根据id查询科室信息
   *
   * @param pageDto
   * @return
   */
  @PostMapping("/sysDepartment/queryById")
  ResponseData<SysDepartmentVo> deptInfoById(@RequestBody SysDeptDto pageDto);

  /**
   * 查询药品信息，不分页
   *
   * @param pageDto
   * @return
   */
  @PostMapping(value = "/sysDrug/pharmacy/storage/withoutSelectPage", produces = "application/json;charset=UTF-8")
  ResponseData withoutSelectPage(@RequestBody DrugPharmacyStorageDto pageDto);

  /**
   * 查询药品信息，不分页
   *
   * @param pageDto
   * @return
   */
  @PostMapping("/sysDrug/pharmacyOut/withoutSearch")
  ResponseData withoutSearch(@RequestBody DrugPharmacySimpleDto pageDto);

  /**
   * 定制-同步医嘱小程序医生信息
   *
   * @param pageDto
   * @return
   */
  @GetMapping("/selfHelp/selfHelpDoctorQuery")
  ResponseData getDoctorInfo(@SpringQueryMap SysDoctorDto pageDto);

  /**
   * 定制-同步医嘱小程序项目收费项目信息
   *
   * @param pageDto
   * @return
   */
  @GetMapping("/selfHelp/selfHelpTreatmentItemQuery")
  ResponseData getCommodityPrice(@SpringQueryMap SysTreatmentItemDto pageDto);

  /**
   * 定制-同步医嘱小程序项目收费药品信息
   *
   * @param pageDto
   * @return
   */
  @GetMapping("/selfHelp/drugQuery")
  ResponseData getCommodityPriceDrug(@SpringQueryMap SysDrugDto pageDto);

  /**
   * 定制-同步医嘱小程序发票信息信息
   *
   * @param pageDto
   * @return
   */
  @GetMapping("/selfHelp/invoiceQuery")
  ResponseData getIncInfo(@SpringQueryMap SysInvoiceDto pageDto);

  /**
   * 根据专项编码获取子项信息
   *
   * @param pageDto
   * @return
   */
  @GetMapping("/selfHelp/valueQuery")
  ResponseData valueQuery(@SpringQueryMap SysDictValueDTO pageDto);

  /**
   * 定制-同步医嘱小程序科室信息
   *
   * @param pageDto
   * @return
   */
  @GetMapping("/selfHelp/deptQuery")
  ResponseData valueQuery(@SpringQueryMap SysDepartmentDTO pageDto);

  /**
   * 定制-查询医嘱小程序医生表所有数据
   *
   * @param pageDto
   * @return
   */
  @GetMapping("/selfHelp/doctorQuery")
  ResponseData doctorQuery(@SpringQueryMap SysDoctorDto pageDto);

  /**
   * 查询医嘱小程序医生表所有数据
   *
   * @return
   */
  @GetMapping("/selfHelp/doctorsQuery")
  List<SysDoctorEntity> doctorsQuery();

  /**
   * 查询社区服务站医生端医生同步数据
   *
   * @return
   */
  @GetMapping("/selfHelp/doctorsQueryByWatch")
  List<SysDoctorEntity> doctorsQueryByWatch();

  /**
   * 定制-查询医院信息
   *
   * @param pageDto
   * @return
   */
  @GetMapping("/netHospital/hospitalInfo")
  ResponseData getHospitalInfo(@SpringQueryMap SysHospitalDTO pageDto);

  /**
   * 定制-获取层级科室列表信息
   *
   * @param pageDto
   * @return
   */
  @GetMapping("/netHospital/getDept")
  ResponseData getDept(@SpringQueryMap SysDepartmentDTO pageDto);

  /**
   * 定制-查询层级科室列表信息
   *
   * @param pageDto
   * @return
   */
  @GetMapping("/netHospital/deptInfo")
  ResponseData getDeptInfo(@SpringQueryMap SysDepartmentDTO pageDto);

  /**
   * 定制-查询层级科室下的医生列表
   *
   * @param pageDto
   * @return
   */
  @PostMapping("/netHospital/doctorInfo")
  ResponseData getNetDoctorInfo(@RequestBody DoctorDTO pageDto);

  /**
   * 定制-查询周边医院
   *
   * @param pageDto
   * @return
   */
  @PostMapping("/netHospital/getHealthPop")
  ResponseData getHealthPop(@RequestBody HealthPopDTO pageDto);

  /**
   * 定制-用户评价列表
   *
   * @param pageDto
   * @return
   */

  @ApiOperation(value = "查询用户评价列表")
  @PostMapping("/netHospital/getRatingList")
  ResponseData getRatingList(@RequestBody RatingDTO pageDto);

  /**
   * 定制-新增评价
   * @param pageDto
   * @return
   */

  @ApiOperation(value = "新增评价")
  @PostMapping(value = "/netHospital/addRating")
  ResponseData addRating(@RequestBody RatingDTO pageDto);
  /**
   * 地区初始化
   *
   * @return
   */
  @ApiOperation(value = "地区初始化")
  @GetMapping(value = "/netHospital/queryDistrict")
  ResponseData QueryDistrict(@RequestParam(value = "code", required = true) String code);

  /**
   * 医院初始化列表列表
   */
  @ApiOperation(value = "查询医院列表")
  @PostMapping(value = "/netHospital/queryHospitalList")
  ResponseData queryHospitalList(@RequestBody HospitalDTO hospitalDTO);

  /**
   * 统计药品初始化列表列表
   * @return
   */
  @ApiOperation(value = "统计药品初始化")
  @GetMapping(value = "/drugStatistics/drugInfo")
  ResponseData<List<SysDrugStatisticsEntity>> QueryDrugInfo();

  /**
   * 医生在线情况
   * @param doctorOnlineDto
   * @return
   */
  @ApiOperation(value = "医生端选择在线情况")
  @PostMapping(value = "/sysDoctor/doctorOnline")
  ResponseData doctorOnline(@RequestBody DoctorOnlineDto doctorOnlineDto);

  /**
   * 分页查询药品,获取库存量
   *
   * @param pageDto
   * @return
   */
  @ApiOperation(value = "分页查询药品")
  @GetMapping(value = "/sysDrug/pharmacyOut/search")
  ResponseData pharmacyOutPageSearch(@SpringQueryMap SysDrugPharmacySimpleDto pageDto, @RequestHeader("tenantId") Integer tenantId);

  /**
   * 新版的查询药品,获取库存量
   * @param pageDto
   * @return
   */
  @ApiOperation(value = "新版的查询药品")
  @GetMapping(value = "/sysDrug/pharmacyOut/searchForPresc")
  ResponseData drugSearchForPresc(@SpringQueryMap SysDrugPharmacySimpleDto pageDto, @RequestHeader("tenantId") Integer tenantId);

  /**
   * Sends a SysEasyEntity as the request body with no tenant header, whereas
   * sysDrugPharmacyOutSearchByIds above sends the same type together with a tenantId header.
   */
  @RequestMapping("/sysToHs/goodSale")
  ResponseData goodSale(@RequestBody SysEasyEntity entity);

  /**
   * Called by HsUploadLogController after it copies the client's pageNum and pageSize into current
   * and size. The DTO therefore arrives here with those fields set whenever the client supplied
   * them, and the returned ResponseData goes back to the client unchanged.
   */
  @RequestMapping("/hs/upload/log/select")
  ResponseData hsUploadLogSelect(@RequestBody HsUploadLogDto dto);

  /**
   * 分页查询材料库
   *
   * @param pageDto
   * @return
   */
  @ApiOperation("分页查询材料库")
  @PostMapping("/sysTreatmentItem/list/page/select")
  ResponseData queryMaterial(@RequestBody SysTreatmentItemDto pageDto, @RequestHeader("tenantId") Integer tenantId, @RequestHeader Integer operatorId, @RequestHeader String operatorName);
}
