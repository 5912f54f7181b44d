/*
 * Pairs each outcome with a four-digit string code and a message text, and CommonRes copies both
 * into a reply.
 */
package com.caldavio.enums;

/**
 * The error codes of CommonRes; only SUCCESS counts as a successful result.
 */
public enum ErrorCodeEnum {
    /**
     * The codes are Strings, so leading zeros such as those in 0000 are kept exactly.
     */
    SUCCESS("0000", "成功"),
    SYSTEM_ERROR("9999", "系统异常"),
    INPUT_ERROR("1001", "输入参数错误"),
    NO_DATA("1002", "数据不存在"),
    DELETE_ERROR("2001", "删除失败"),
    UPDATE_ERROR("2002", "更新失败"),
    OTHER_SYSTEM_ERROR("3001", "调用其他系统失败"),
    PARTIAL_FAILED("3002", "部分失败");

    private final String code;
    private final String message;

    ErrorCodeEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
