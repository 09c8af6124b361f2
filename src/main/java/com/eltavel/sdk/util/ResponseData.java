/*
 * Generic envelope decoded from back-end replies such as HsServiceFeign's; success() builds one
 * from ResponseEnum.SUCCESS's code and message.
 */
package com.eltavel.sdk.util;

import lombok.Data;

/**
 * The answer of the back-end services: code "200" is success.
 */
@Data
public class ResponseData<T> {

    private String code;

    private String msg;

    private T data;

    public boolean isSuccess() {
        // Comparing from the constant's side makes a null code read as failure instead of
        // throwing.
        return ResponseEnum.SUCCESS.getCode().equals(code);
    }

    public static <T> ResponseData<T> success(T data) {
        ResponseData<T> responseData = new ResponseData<>();
        responseData.setCode(ResponseEnum.SUCCESS.getCode());
        responseData.setMsg(ResponseEnum.SUCCESS.getMsg());
        responseData.setData(data);
        return responseData;
    }

    /**
     * SUCCESS is the only constant, so any code other than "200" counts as failure.
     */
    public enum ResponseEnum {
        SUCCESS("200", "success");

        private final String code;

        private final String msg;

        ResponseEnum(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
