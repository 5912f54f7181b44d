package com.caldavio.util;

import com.caldavio.CommonRes;
import com.caldavio.enums.ErrorCodeEnum;

public class DaoUtil {

    /**
     * Success when the statement touched a row, else the given error code.
     */
    public static CommonRes validate(int rows, ErrorCodeEnum errorCode) {
        // Zero rows, e.g. for a processId with no rows, gives the error code; it never throws.
        return rows > 0 ? CommonRes.buildSuccessResp() : CommonRes.buildResp(errorCode);
    }
}
