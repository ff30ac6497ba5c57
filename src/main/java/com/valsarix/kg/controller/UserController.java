/*
 * Exposes REST endpoints under api/user that list, filter, count, fetch, add, edit and delete
 * users through UserService. Filtering goes through searchAllUser with optional department, role,
 * name-type and name arguments. listBy passes null for the name pair, and searchData pages the
 * same query with PageHelper. Add, edit, delete and the name lookups return the service's Result
 * unchanged.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.entity.UserEntity;
import com.valsarix.kg.service.UserService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "用户接口")
@RequestMapping("api/user")
@CrossOrigin(allowCredentials = "false")
@RestController
public class UserController {
    /**
     * Spring injects this through the constructor, and it is never reassigned.
     */
    private final UserService userService;

    public UserController(UserService userService) {
        this.userService = userService;
    }

    @ApiOperation("分页列出所有用户")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("listpage")
    public Result<PageInfo<UserEntity>> listpage(@RequestParam Integer page, @RequestParam Integer size) {
        // The page and "id desc" ordering bind to the next query on this thread, getAllUser here,
        // and PageInfo carries the totals.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<>(userService.getAllUser()));

    }

    @ApiOperation("列出所有用户")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("listAll")
    public Result<List<UserEntity>> listAll() {

        // Returns every user without paging.
        return Result.success(userService.listAll());
    }

    @ApiOperation("按参数列出所有用户")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("listBy")
    public Result<List<UserEntity>> listBy(Integer departmentId, Integer roleId) {
        // Neither id has @RequestParam, so Spring leaves a missing one null. The service also
        // receives null for nameType and name.
        return Result.success(userService.searchAllUser(departmentId, roleId, null, null));
    }

    @ApiOperation("按用户名称查询")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("getByName")
    public Result<List<UserEntity>> getByName(@RequestParam(value = "name") String name) {
        return userService.findByName(name);
    }

    @ApiOperation("分页条件筛选用户")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("searchData")
    public Result<PageInfo<UserEntity>> searchData(Integer departmentId, Integer roleId, Integer nameType, String name, @RequestParam Integer page, @RequestParam Integer size) {
        // All four filters are optional and may be null. The paging must be armed right before
        // searchAllUser so that only this query is paged.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<>(userService.searchAllUser(departmentId, roleId, nameType, name)));

    }

    @ApiOperation("人员统计")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("getCount")
    public Result<Integer> getCount() {
        // Wraps the service's count as a success.
        return Result.success(userService.getCount());

    }

    @ApiOperation("按用户ID查找")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("get")
    public Result<UserEntity> get(@RequestParam Integer id) {
        // This is reported as success whatever getUser returns, so the flag does not show whether
        // the id exists.
        return Result.success(userService.getUser(id));
    }

    @ApiOperation("增添用户")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("add")
    public Result<String> add(@RequestBody UserEntity data) {
        // Validation and insert happen in the service, whose Result is returned as is.
        return userService.addAndCheck(data);
    }

    @ApiOperation("删除用户")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        return userService.delete(deleteEntity.getIds());
    }

    @ApiOperation("修改用户")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("edit")
    public Result<String> edit(@RequestBody UserEntity data) {
        return userService.edit(data);
    }

    @ApiOperation("查询用户")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("findByUser")
    public Result<List<UserEntity>> findByUser(@RequestBody UserEntity user) {
        // Takes the criteria as a JSON body rather than as query parameters, and returns the
        // service's Result unchanged.
        return userService.findByUser(user);
    }

}
