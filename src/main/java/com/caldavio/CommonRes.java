/*
 * Builds the uniform reply. Each static factory maps an ErrorCodeEnum to the inherited status
 * fields, and callers then chain addNewData to attach payload entries to the map, which starts out
 * empty.
 */
package com.caldavio;

import com.caldavio.enums.ErrorCodeEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * The reply of every service: the status fields plus a data map that is never null.
 */
public class CommonRes extends BaseCommon {

    private Map<String, Object> data = new HashMap<>();

    public Map<String, Object> getData() {
        return data;
    }

    /**
     * Returns this, so calls can be chained, as in buildSuccessResp().addNewData("a",
     * 1).addNewData("b", 2). Putting a key that is already present replaces its value.
     */
    public CommonRes addNewData(String key, Object value) {
        data.put(key, value);
        return this;
    }

    public static CommonRes buildSuccessResp() {
        return buildResp(ErrorCodeEnum.SUCCESS);
    }

    public static CommonRes buildErrorResp() {
        return buildResp(ErrorCodeEnum.SYSTEM_ERROR);
    }

    public static CommonRes buildErrorResp(String message) {
        return buildResp(ErrorCodeEnum.SYSTEM_ERROR, message);
    }

    public static CommonRes buildResp(ErrorCodeEnum errorCode) {
        return buildResp(errorCode, errorCode.getMessage());
    }

    public static CommonRes buildResp(ErrorCodeEnum errorCode, String message) {
        CommonRes res = new CommonRes();
        // result is true only for SUCCESS. Every other code, PARTIAL_FAILED included, yields
        // false, even when some work succeeded.
        res.setResult(errorCode == ErrorCodeEnum.SUCCESS);
        res.setErrorcode(errorCode.getCode());
        res.setMessage(message);
        return res;
    }
}
