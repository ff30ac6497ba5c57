/*
 * Holds the status, message and data of an API answer; the factories take the status from
 * ErrorCode.RET_SUCCESS, from a given ErrorCode, or use FAIL_STATUS when no code applies.
 */
package com.valsarix.kg.base;

import com.valsarix.kg.constant.ErrorCode;

import java.io.Serializable;

/**
 * 统一返回结果: status 为 0 表示成功, 失败时带错误代码和信息
 */
public class Result<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 失败且没有错误代码时的状态
     */
    public static final int FAIL_STATUS = -1;

    private int status;
    private String msg;
    private T data;

    /**
     * Takes both code and message from the ErrorCode; data stays null.
     */
    public Result(ErrorCode errorCode) {
        this(errorCode.code, errorCode.msg, null);
    }

    public Result(int status, String msg, T data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    public static <T> Result<T> success() {
        return success(null);
    }

    public static <T> Result<T> success(T data) {
        return new Result<>(ErrorCode.RET_SUCCESS.code, ErrorCode.RET_SUCCESS.msg, data);
    }

    public static <T> Result<T> fail() {
        return new Result<>(FAIL_STATUS, "失败", null);
    }

    public static <T> Result<T> fail(ErrorCode errorCode) {
        return new Result<>(errorCode);
    }

    /**
     * flag picks the success code or FAIL_STATUS, while msg and data pass through unchanged; e.g.
     * result(false, "x", 5) gives status -1, msg x and data 5.
     */
    public static <T> Result<T> result(boolean flag, String msg, T data) {
        return new Result<>(flag ? ErrorCode.RET_SUCCESS.code : FAIL_STATUS, msg, data);
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
