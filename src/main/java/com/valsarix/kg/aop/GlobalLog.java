/*
 * Wraps public controller methods whose names start with get, add, edit, listpage or log, plus
 * methods named delete, in around advice that saves one log record per call. Before the call it
 * fills in the start time, client address, URI and a description looked up by cleaned path. It
 * then finds the caller from the JWT token header or, failing that, from the first argument. After
 * the call it sets the finish time and a status: 0 for success, and 1 when a Result carries a
 * non-success status or the call throws. The record is saved in a finally block, so failed calls
 * are logged too.
 */
package com.valsarix.kg.aop;

import com.auth0.jwt.JWT;
import com.auth0.jwt.exceptions.JWTDecodeException;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.constant.Constant;
import com.valsarix.kg.constant.ErrorCode;
import com.valsarix.kg.entity.LogEntity;
import com.valsarix.kg.entity.RightsEntity;
import com.valsarix.kg.entity.UserEntity;
import com.valsarix.kg.service.LogService;
import com.valsarix.kg.service.RightsService;
import com.valsarix.kg.service.UserService;
import com.valsarix.kg.utils.DateTool;
import com.valsarix.kg.utils.Tools;

import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.juli.logging.Log;
import org.apache.juli.logging.LogFactory;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 日志记录切面类
 */
@Aspect
@Component
public class GlobalLog {

    private static Log log = LogFactory.getLog(GlobalLog.class);

    private final LogService logService;


    private final UserService userService;


    private final RightsService rightsService;

    @Autowired
    public GlobalLog(LogService logService, UserService userService, RightsService rightsService) {
        this.logService = logService;
        this.userService = userService;
        this.rightsService = rightsService;
    }

    //定义切面的路径
    @Pointcut(
            "execution(public * com.valsarix.kg.controller.*.get*(..)) || " +
                    "execution(public * com.valsarix.kg.controller.*.add*(..)) || " +
                    "execution(public * com.valsarix.kg.controller.*.edit*(..)) || " +
                    "execution(public * com.valsarix.kg.controller.*.listpage*(..)) || " +
                    "execution(public * com.valsarix.kg.controller.*.log*(..)) || " +
                    "execution(public * com.valsarix.kg.controller.*.delete(..)) ")
    public void globalLog() {

    }


    //日志切面
    @Around("globalLog()")
    public Object log(final ProceedingJoinPoint pjp) throws Throwable {

        String endTime = "";
        int execStatus = 0;
        LogEntity logEntity = new LogEntity();
        // Needs request attributes bound to the current thread; requireNonNull throws if the
        // advice runs outside a web request.
        HttpServletRequest request = ((ServletRequestAttributes) Objects.requireNonNull(RequestContextHolder.getRequestAttributes())).getRequest();
        String token = request.getHeader("token");
        // The header values "undefined", "" and "null" count as no token, so these callers fall
        // through to the argument-based user lookup below.
        if (token != null) {
            if (token.compareTo("undefined") == 0) {
                token = null;
            } else if (token.compareTo("") == 0) {
                token = null;
            } else if (token.compareTo("null") == 0) {
                token = null;
            }
        }
        UserEntity user = null;

        logEntity.setBeginTime(DateTool.getFormatedDateString());
        logEntity.setUserIp(request.getRemoteAddr());
        logEntity.setRequestUrl(request.getRequestURI());
        // Descriptions come from the rights entry whose path matches the cleaned URI; if no entry
        // matches, the record says the request is unknown.
        RightsEntity rightsEntity = rightsService.getRightsByPath(Tools.cleanFilePath(request.getRequestURI()));
        if (rightsEntity != null) {
            logEntity.setRequestDescription(rightsEntity.getRightsName());
        } else {
            logEntity.setRequestDescription("未知请求!");
        }

        String params = "";
        // Only the first argument is logged. Its string form is cut to the text between the first
        // '[' and the first ']' when '[' is not at position 0, so "x[1, 2]" becomes "1, 2", while
        // "[1, 2]" is kept whole.
        if (pjp.getArgs().length > 0) {
            params = Objects.toString(pjp.getArgs()[0], "");
            int index = params.indexOf('[');
            if (index > 0 && params.indexOf(']') > index) {
                params = params.substring(index + 1, params.indexOf(']'));
            }
            logEntity.setArguments(params);
        }

        // Tokens of four characters or fewer are skipped. The first audience entry is read as a
        // user id, and ids above APPOFFSET are shifted down by it, so 111222340 looks up user 7.
        if (token != null && token.length() > 4) {
            try {
                Integer userId = Integer.parseInt(JWT.decode(token).getAudience().get(0));
                if (userId > 0) {
                    if (userId > Constant.APPOFFSET) {
                        user = userService.getUser(userId - Constant.APPOFFSET);
                    } else {
                        user = userService.getUser(userId);
                    }

                    if (user != null) {
                        logEntity.setUserId(user.getId());
                        logEntity.setRealName(user.getRealName());
                    } else {
                        // When no user matches, the decoded id is stored before any APPOFFSET
                        // shift.
                        logEntity.setUserId(userId);
                        logEntity.setRealName("未知用户");
                    }
                }
            } catch (JWTDecodeException j) {
                // 无法解析的 token 按未登录记录
            }
        }

        // This also runs when the token gave an id with no matching user, so the fields set above
        // are overwritten. A trimmed argument longer than 8 characters is tried as a user name,
        // and -1 marks a record with no resolved user.
        if (user == null) {
            if (params.length() > 8) {
                UserEntity userEntity = userService.getUserByName(params);
                if (userEntity != null) {
                    logEntity.setUserId(userEntity.getId());
                    logEntity.setRealName(userEntity.getRealName());
                } else {
                    logEntity.setUserId(-1);
                    logEntity.setRealName("无用户");
                }
            } else {
                logEntity.setUserId(-1);
                logEntity.setRealName("无效用户");
            }
        }


        //aop执行
        Object ret = null;
        try {

            ret = pjp.proceed();
            // A return value that is not a Result counts as success.
            if (ret instanceof Result && ((Result) ret).getStatus() != ErrorCode.RET_SUCCESS.code) {
                execStatus = 1;
            } else {
                execStatus = 0;
            }
            endTime = DateTool.getFormatedDateString();

        } catch (Throwable e) {
            endTime = DateTool.getFormatedDateString();
            execStatus = 1;
            e.printStackTrace();
            // The throwable is rethrown as is after its end time and status are set, so callers
            // still see the original failure.
            throw e;
        } finally {


            logEntity.setFinishTime(endTime);
            logEntity.setExecStatus(execStatus);
            // Runs on both the success and the failure path, so each intercepted call saves
            // exactly one record.
            logService.add(logEntity);
        }
        return ret;
    }

}
