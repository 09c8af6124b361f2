/*
 * Exposes a paged query of upload log records: the handler copies the client's pageNum and
 * pageSize into the current and size fields the DTO also carries, then forwards it through
 * SysServiceFeign and returns the remote ResponseData unchanged.
 */
package com.eltavel.sdk.controller;

import com.eltavel.sdk.entity.HsUploadLogDto;
import com.eltavel.sdk.feign.sys.SysServiceFeign;
import com.eltavel.sdk.util.ResponseData;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/hs/upload/log")
public class HsUploadLogController {

    @Autowired
    private SysServiceFeign sysServiceFeign;

    @RequestMapping("/select")
    private ResponseData hsUploadLogSelect(@RequestBody HsUploadLogDto dto) {
        // Each copy runs only for a non-null value, so a body with pageNum 3 and no pageSize ends
        // with current 3 and size left as sent.
        if (null != dto.getPageNum()) {
            dto.setCurrent(dto.getPageNum());
        }
        if (null != dto.getPageSize()) {
            dto.setSize(dto.getPageSize());
        }
        return sysServiceFeign.hsUploadLogSelect(dto);
    }

}
