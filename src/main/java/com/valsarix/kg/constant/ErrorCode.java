/*
 * Lists numeric result codes, 0 to 16 in declaration order, each with a Chinese message. Only
 * RET_SUCCESS is 0, and GlobalLog marks any Result whose status differs from its code as a failed
 * call.
 */
package com.valsarix.kg.constant;

import java.io.Serializable;

/**
 * 用于定义错误代码
 */

public enum ErrorCode implements Serializable
{
    RET_SUCCESS(0, "成功"),
    RET_ACCOUNT_ERROR(1, "账户错误"),
    RET_PASSWORD_ERROR(2, "密码错误"),
    RET_API_ERROR(3, "API错误"),
    RET_PARAMETER_ERROR(4, "参数错误"),
    RET_NOT_FOUND(5, "未发现指定项目"),
    RET_ACCOUNT_EXISTS(6, "用户已存在"),
    RET_PERMISSION_DENIED(7, "越权"),
    RET_DATA_CHECKING(8, "有正在进行的数据完整性检查"),
    RET_ACCOUNT_NOT_ENABLE(9, "用户未启用"),
    RET_ACCOUNT_ERROR_TOKEN(10, "无效token，请重新登录"),
    RET_ACCOUNT_ERROR_NO_USER(11, "用户不存在，请重新登录!"),
    RET_ACCOUNT_ERROR_TOKEN_EXPERIED(12, "过期token，请重新登录"),
    RET_ACCOUNT_ERROR_IP_ERROR(13, "IP地址变化，请重新登录!"),
    RET_NO_LOGIN(14, "未登录"),
    RET_REDIS_ERROR(15, "reid无法连接!"),
    RET_RELOGIN(16,"用户变化，请重登陆!");

    /**
     * Code and msg are public fields, read directly as ErrorCode.X.code rather than through
     * getters.
     */
    public int code;
    public String msg;

    ErrorCode(int code, String msg)
    {
        this.code = code;
        this.msg = msg;
    }
}
