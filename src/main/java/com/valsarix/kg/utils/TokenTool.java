/*
 * Issues HMAC-256 signed JWTs that name the user id as audience, and checks them with the same
 * key.
 */
package com.valsarix.kg.utils;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.DecodedJWT;

import java.util.Date;

/**
 * 生成并校验登录 token, audience 为用户ID
 */
public class TokenTool {
    private static final String SECRET = "valsarix-kg";

    /**
     * Only the audience and the issue time are set; no expiry claim is added.
     */
    public static String getToken(Integer userId) {
        return JWT.create()
                .withAudience(String.valueOf(userId))
                .withIssuedAt(new Date())
                .sign(Algorithm.HMAC256(SECRET));
    }

    /**
     * 校验签名后解出 token, 签名不符时抛出 JWTVerificationException
     */
    public static DecodedJWT verify(String token) {
        return JWT.require(Algorithm.HMAC256(SECRET)).build().verify(token);
    }
}
