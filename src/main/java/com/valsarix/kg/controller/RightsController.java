/*
 * Exposes REST endpoints under api/rights that page, fetch, add, edit and delete permission
 * records through RightsService. Two more endpoints check whether a role may access a path and
 * list the permissions of a role. The service is injected through the single constructor. Paging
 * arms PageHelper immediately before the query it must apply to.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.entity.RightsEntity;
import com.valsarix.kg.service.RightsService;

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

@Api(tags = "权限接口")
@RequestMapping("api/rights")
@CrossOrigin(allowCredentials = "false")
@RestController
public class RightsController {


    /**
     * Spring injects this through the constructor, and it is never reassigned.
     */
    private final RightsService rightsService;

    public RightsController(RightsService rightsService) {
        this.rightsService = rightsService;
    }

    @ApiOperation("分页列出所有权限")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("listpage")
    public Result<PageInfo<RightsEntity>> listpage(@RequestParam Integer page, @RequestParam Integer size) {
        // The page and "id desc" ordering apply to the next query on this thread, which must be
        // getAllRights. PageInfo then carries the totals along with the rows.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<>(rightsService.getAllRights()));

    }

    @ApiOperation("按权限ID查找")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("get")
    public Result<RightsEntity> get(@RequestParam Integer id) {
        // This is reported as success whatever getRights returns, even when no record matches the
        // id.
        return Result.success(rightsService.getRights(id));
    }

    @ApiOperation("增添权限")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("add")
    public Result<String> add(@RequestBody RightsEntity data) {
        // The service both validates and inserts, so its Result, including any rejection message,
        // goes back unchanged.
        return rightsService.addAndCheck(data);
    }

    @ApiOperation("删除权限")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        return rightsService.delete(deleteEntity.getIds());
    }

    @ApiOperation("修改权限")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("edit")
    public Result<String> edit(@RequestBody RightsEntity data) {

        return rightsService.edit(data);
    }


    @ApiOperation("测试权限")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("haveRights")
    public Result haveRights(@RequestParam String path, @RequestParam Integer roleId) {
        // Success carries no data and failure uses Result's default, so callers read only the
        // flag.
        if (rightsService.haveRights(path, roleId)) {

            return Result.success();
        }
        return Result.fail();
    }


    @ApiOperation("按名称列出所有权限")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("listByRole")
    public Result<List<RightsEntity>> listByRole(@RequestParam Integer roleId) {
        List<RightsEntity> lst = rightsService.listAllByRole(roleId);
        // Only a null list fails, with the no-data message; an empty list still counts as success.
        return Result.result(lst != null, "无数据", lst);
    }

}
