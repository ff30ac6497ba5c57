/*
 * Guards controller methods by reading a "token" request header, verifying it with TokenTool,
 * loading the user it names and checking that user's role against the request URI through
 * RightsService. preHandle returns true to let the request reach its handler, or writes a JSON
 * Result carrying an ErrorCode into the response and returns false so Spring stops the request
 * there. Swagger paths, handlers that are not HandlerMethods, methods named "error" and methods
 * marked with PassToken skip every check. postHandle and afterCompletion do nothing.
 */
package com.valsarix.kg.intercepter;

import com.auth0.jwt.exceptions.JWTVerificationException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valsarix.kg.anno.PassToken;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.constant.ErrorCode;
import com.valsarix.kg.entity.UserEntity;
import com.valsarix.kg.service.RightsService;
import com.valsarix.kg.service.UserService;
import com.valsarix.kg.utils.TokenTool;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

@Component
public class AuthInterceptor implements HandlerInterceptor {
    private static final Log log = LogFactory.getLog(AuthInterceptor.class);
    private final ObjectMapper objectMapper;

    private final UserService userService;

    private final RightsService rightsService;

    @Autowired
    public AuthInterceptor(ObjectMapper objectMapper, UserService userService, RightsService rightsService) {
        this.objectMapper = objectMapper;
        this.userService = userService;
        this.rightsService = rightsService;
    }

    /**
     * Serializes the Result with the injected ObjectMapper and prints it as a UTF-8 JSON body;
     * callers set the HTTP status before calling this, where they set one.
     */
    private void returnResult(HttpServletResponse response, Result<ErrorCode> result) throws IOException {
        response.setHeader("Content-Type", "application/json; charset=utf-8");
        response.getWriter().print(objectMapper.writeValueAsString(result));
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object object) throws Exception {
        // 校验是否登录
        String token = request.getHeader("token");
        // The literal strings "undefined" and "" become null, so they count as a missing header
        // and end in the no-login reply at the bottom.
        if (token != null) {
            if (token.compareTo("undefined") == 0) {
                token = null;
            } else if (token.compareTo("") == 0) {
                token = null;
            }
        }
        //swagger 页面不拦截
        if (request.getServletPath().contains("swagger")) {
            // Any servlet path containing "swagger" anywhere passes, even without a token.
            return true;
        }
        // Resource requests such as static files come with a handler that is not a HandlerMethod,
        // so there is no method to inspect and they pass.
        if (!(object instanceof HandlerMethod)) {
            return true;
        }

        HandlerMethod handlerMethod = (HandlerMethod) object;
        Method method = handlerMethod.getMethod();
        // A handler method whose Java name is exactly "error" passes, whatever class declares it.
        if (method.getName().compareTo("error") == 0) {
            return true;
        }
        //方法上有 PassToken 注解，则不拦截
        if (method.isAnnotationPresent(PassToken.class)) {
            return true;
        }

        // A token shorter than four characters is answered the same way as no token at all.
        if (token != null && token.length() >= 4) {
            UserEntity userEntity = null;
            try {
                // The user id is the first audience entry of the verified token, parsed as an
                // Integer; a non-numeric entry throws NumberFormatException, which this catch does
                // not handle, so it leaves preHandle.
                Integer userId = Integer.parseInt(TokenTool.verify(token).getAudience().get(0));
                userEntity = userService.getUser(userId);
            } catch (JWTVerificationException j) {
                //登录失效
                response.setStatus(200);
                // An invalid or expired token gets HTTP 200 with the error code in the body, so
                // clients must read the Result and not the status.
                returnResult(response, Result.fail(ErrorCode.RET_ACCOUNT_ERROR_TOKEN));
                return false;
            }
            if (userEntity != null) {
                //id为1的为超级管理员，所有权限
                if (1 == userEntity.getId()) {
                    return true;
                } else {
                    //角色拥有当前请求URI的权限则放行
                    if (rightsService.haveRights(request.getRequestURI(), userEntity.getRoleId())) {
                        return true;
                    } else {
                        //验证失败，权限不足
                        response.setStatus(401);
                        // A role without rights to this URI gets status 401 and
                        // RET_PERMISSION_DENIED.
                        returnResult(response, new Result<>(ErrorCode.RET_PERMISSION_DENIED));
                        return false;
                    }
                }
            } else {
                //用户不存在
                returnResult(response, new Result<>(ErrorCode.RET_ACCOUNT_ERROR_NO_USER));
                // No status is set when the token names a user that getUser cannot find, so the
                // response keeps whatever status it already had.
                return false;
            }
        } else {
            // 没有token
            response.setStatus(200);
            returnResult(response, Result.fail(ErrorCode.RET_NO_LOGIN));
            return false;
        }
    }

    /**
     * postHandle and afterCompletion are empty; all checking happens in preHandle.
     */
    @Override
    public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) {

    }

    @Override
    public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {

    }
}
