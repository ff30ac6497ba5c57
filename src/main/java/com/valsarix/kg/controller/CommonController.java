/*
 * Exposes the api/common endpoints: a status probe, a credential check that issues a token, and a
 * logout call. Login looks the user up by name through UserService and rejects empty input, an
 * unknown name, a different password or an enable flag of 1. Otherwise it copies the user's id,
 * names and role into a LoginVO, together with a token that TokenTool builds from the user id.
 * Each handler wraps its answer in Result, so a rejected login comes back as an error code rather
 * than as an exception.
 */
package com.valsarix.kg.controller;

import com.valsarix.kg.anno.PassToken;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.constant.ErrorCode;
import com.valsarix.kg.entity.LoginVO;
import com.valsarix.kg.entity.UserEntity;
import com.valsarix.kg.service.CommonService;
import com.valsarix.kg.service.UserService;
import com.valsarix.kg.utils.TokenTool;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "通用接口")
@RequestMapping("api/common")
@CrossOrigin(allowCredentials = "false")
@RestController
public class CommonController {
    /**
     * Set once through constructor injection; the login lookup is the only place this controller
     * calls it.
     */
    private final UserService userService;

    @Autowired
    private CommonService commonService;

    public CommonController(UserService userService) {
        this.userService = userService;
    }

    @ApiOperation("服务器状态检测")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("statusTest")
    public Result<String> statusTest() {
        // Returns a fixed success message without calling any service, so a reply shows only that
        // the web layer answers.
        return Result.success("服务器正常");
    }


    /**
     * 登录
     */
    @ApiOperation("登陆")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PassToken
    @PostMapping("login")
    public Result<LoginVO> login(@RequestParam String userName, @RequestParam String password) {
        LoginVO login = new LoginVO();
        // An empty name or password fails with a parameter error before any database lookup.
        if (userName.isEmpty() || password.isEmpty()) {
            return Result.fail(ErrorCode.RET_PARAMETER_ERROR);
        }
        UserEntity user = userService.getUserByName(userName);
        // The checks run in order: missing user, then a password that compareTo finds different
        // (an exact, case-sensitive match), then an enable flag equal to 1. The first check that
        // matches picks the error code, so an unknown name never reaches the password test.
        if (user == null) {
            return Result.fail(ErrorCode.RET_ACCOUNT_ERROR_NO_USER);
        } else if (user.getPassword().compareTo(password) != 0) {
            return Result.fail(ErrorCode.RET_PASSWORD_ERROR);
        } else if (user.getIsEnable() == 1) {
            return Result.fail(ErrorCode.RET_ACCOUNT_NOT_ENABLE);
        }

        // The LoginVO is filled only after every check passes; the role comes from the user's role
        // id, and the token is derived from the user id alone.
        login.setId(user.getId());
        login.setRealName(user.getRealName());
        login.setUserName(user.getUserName());
        login.setRole(user.getRoleId());
        login.setToken(TokenTool.getToken(user.getId()));
        return Result.success(login);
    }


    /**
     * 注销
     */
    @ApiOperation("登出")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("logout")
    public Result<String> logout(@RequestParam Integer id) {
        return Result.success("success!");
    }
}
