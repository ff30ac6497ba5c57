/*
 * Exposes REST endpoints under api/role that page, list, search, add, edit and delete roles
 * through RoleService, and that grant or revoke permissions on a role. Grant and revoke load the
 * role and fold each permission id into its rights value with RightsTool. They then save the whole
 * role once through edit. Both reuse DeleteEntity, taking the role from its id and the permissions
 * from its ids.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.entity.RoleEntity;
import com.valsarix.kg.service.RoleService;
import com.valsarix.kg.utils.RightsTool;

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

@Api(tags = "角色接口")
@RequestMapping("api/role")
@CrossOrigin(allowCredentials = "false")
@RestController
public class RoleController {
    private final RoleService roleService;

    public RoleController(RoleService roleService) {
        this.roleService = roleService;
    }

    @ApiOperation("分页列出所有角色")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("listpage")
    public Result<PageInfo<RoleEntity>> listpage(@RequestParam Integer page, @RequestParam Integer size) {
        // The paging settings apply only to the next query on this thread, which here is listAll.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<>(roleService.listAll()));

    }

    @ApiOperation("列出所有角色")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("listAll")
    public Result<List<RoleEntity>> listAll() {
        // This list is not paged. Only a null list fails; an empty one succeeds.
        List<RoleEntity> lst = roleService.listAll();
        return Result.result(lst != null, "无数据", lst);
    }


    @ApiOperation("按角色ID查找")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("get")
    public Result<RoleEntity> get(@RequestParam Integer id) {
        // This is reported as success whatever getRole returns, including when no role has this
        // id.
        return Result.success(roleService.getRole(id));
    }

    @ApiOperation("增添角色")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("add")
    public Result<String> add(@RequestBody RoleEntity data) {
        return roleService.addAndCheck(data);
    }

    @ApiOperation("增加权限")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("addRights")
    public Result<String> addRight(@RequestBody DeleteEntity data) {
        // data.getId() is the role id, and data.getIds() holds the permission ids to set.
        RoleEntity roleEntity = roleService.getRole(data.getId());
        if (roleEntity != null) {
            for (Integer id : data.getIds()) {
                // Each call receives the rights value produced by the previous call, so all ids
                // accumulate. For ids [2, 5], permission 2 is set first and then 5 on the
                // resulting value.
                roleEntity.setRights(RightsTool.setRights(roleEntity.getRights(), id, true));
            }
            // The role is saved once, after the loop, and edit's Result is returned. An empty ids
            // list saves the role with its rights unchanged.
            return roleService.edit(roleEntity);
        }

        // A role that does not exist is reported as a failure without touching any data.
        return Result.result(false, "角色不存在！", null);
    }

    @ApiOperation("删除权限")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("deleteRights")
    public Result<String> deleteRight(@RequestBody DeleteEntity data) {
        RoleEntity roleEntity = roleService.getRole(data.getId());
        if (roleEntity != null) {
            for (Integer id : data.getIds()) {
                // This folds the ids the same way as addRights, but with the flag false, so each
                // id is cleared in turn.
                roleEntity.setRights(RightsTool.setRights(roleEntity.getRights(), id, false));
            }
            return roleService.edit(roleEntity);
        }

        return Result.result(false, "角色不存在！", null);
    }

    @ApiOperation("删除角色")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        return roleService.delete(deleteEntity.getIds());
    }

    @ApiOperation("修改角色")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("edit")
    public Result<String> edit(@RequestBody RoleEntity data) {
        return roleService.edit(data);
    }


    @ApiOperation("按名称列出所有角色")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("searchData")
    public Result<PageInfo<RoleEntity>> searchData(@RequestParam String roleName, @RequestParam Integer page, @RequestParam Integer size) {
        PageHelper.startPage(page, size, "id desc");
        // Pages the role-name filter, with the same PageHelper ordering armed immediately before
        // the query.
        return Result.success(new PageInfo<>(roleService.listByName(roleName)));
    }


}
