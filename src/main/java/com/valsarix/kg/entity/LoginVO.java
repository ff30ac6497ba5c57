/*
 * Login answer: account id, names, role id and the issued token.
 */
package com.valsarix.kg.entity;

import lombok.Data;

/**
 * 登录返回信息
 */
@Data
public class LoginVO {
    private Integer id;
    private String realName;
    private String userName;
    private Integer role;
    private String token;
}
