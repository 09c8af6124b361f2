/*
 * Looks up the number stored for one drug code within one tenant, so another tenant's row for the
 * same code is never returned. LIMIT 1 keeps a single row, and a miss returns null.
 */
package com.eltavel.sdk.mapper;

import com.eltavel.sdk.entity.drug.SysDrugNumberRelationEntity;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface SysDrugNumberRelationMapper {

    @Select("SELECT third_code, tenant_id, number FROM sys_drug_number_relation"
            + " WHERE third_code = #{thirdCode} AND tenant_id = #{tenantId} LIMIT 1")
    SysDrugNumberRelationEntity selectRelation(@Param("thirdCode") String thirdCode, @Param("tenantId") Integer tenantId);
}
