package com.valsarix.kg.utils;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;

import java.util.Date;

/**
 * 生成登录 token, audience 为用户ID
 */
public class TokenTool {
    private static final String SECRET = "valsarix-kg";

    public static String getToken(Integer userId) {
        return JWT.create()
                .withAudience(String.valueOf(userId))
                .withIssuedAt(new Date())
                .sign(Algorithm.HMAC256(SECRET));
    }
}
