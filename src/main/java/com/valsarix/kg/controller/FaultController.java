/*
 * Exposes fault records over HTTP under api/fault, turning each request into one FaultService
 * call. Read endpoints wrap what the service returns in Result.success, while add, delete and edit
 * return the Result the service builds, so the service decides whether a write succeeded. The
 * paged listing depends on PageHelper state being set on the current thread just before the
 * service runs its query.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.entity.FaultEntity;
import com.valsarix.kg.service.FaultService;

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

@Api(tags = "故障管理接口")
@RequestMapping("api/fault")
@CrossOrigin(allowCredentials = "false")
@RestController
public class FaultController {

    /**
     * Injected through the constructor and shared by every endpoint; the controller keeps no other
     * state.
     */
    private final FaultService faultService;

    public FaultController(FaultService faultService) {
        this.faultService = faultService;
    }

    @ApiOperation(value = "分页列出所有故障信息")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("listpage")
    public Result<PageInfo<FaultEntity>> listpage(@RequestParam Integer page, @RequestParam Integer size) {
        // PageHelper pages the next MyBatis query run on this thread, so listAll must issue that
        // query straight after this call. Pages start at 1: page=2, size=10 asks for rows 11 to
        // 20, highest ids first.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<>(faultService.listAll()));
    }

    @ApiOperation(value = "列出所有故障")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("listAll")
    public Result<List<FaultEntity>> listAll() {
        return Result.success(faultService.listAll());
    }

    @ApiOperation(value = "按故障ID查找")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("get")
    public Result<FaultEntity> get(@RequestParam Integer id) {
        // Whatever the service returns for the id is wrapped as success, null included; there is
        // no not-found branch here.
        return Result.success(faultService.getFault(id));
    }

    @ApiOperation(value = "按故障名称查询")
    @GetMapping("getByName")
    public Result<List<FaultEntity>> findByName(@RequestParam("name") String name) {
        return faultService.findByName(name);
    }

    @ApiOperation(value = "增添故障")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("add")
    public Result<String> add(@RequestBody FaultEntity data) {
        return faultService.add(data);
    }

    @ApiOperation(value = "删除故障")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // Only the ids from the body are passed on, so any other DeleteEntity fields are ignored.
        return faultService.delete(deleteEntity.getIds());
    }

    @ApiOperation(value = "修改故障")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("edit")
    public Result<String> edit(@RequestBody FaultEntity data) {
        return faultService.edit(data);
    }
}
