/*
 * Checks how /hs/upload/log/select forwards paging, using the answer's data, which echoes the path
 * and body that reached sys-service.
 */
package com.eltavel.sdk.controller;

import com.alibaba.fastjson.JSON;
import com.eltavel.sdk.ApiTest;

import org.junit.jupiter.api.Test;

class HsUploadLogControllerTest extends ApiTest {

    @Test
    void pagingIsForwardedAsCurrentAndSize() throws Exception {
        // pageNum 2 and pageSize 5 arrive as current 2 and size 5, and the extra key x passes
        // through untouched.
        Object answer = call("POST", "/hs/upload/log/select", "{\"pageNum\":2,\"pageSize\":5,\"x\":1}");
        assertHas(JSON.parse("{code:'200',data:{path:'/sys-service/hs/upload/log/select',body:{current:2,size:5,x:1}}}"),
                answer, "answer");
    }

    @Test
    void withoutPagingTheSentCurrentStays() throws Exception {
        // With no pageNum or pageSize, the current and size that were sent are kept.
        Object answer = call("POST", "/hs/upload/log/select", "{\"current\":3,\"size\":7}");
        assertHas(JSON.parse("{data:{body:{current:3,size:7}}}"), answer, "answer");
    }
}
