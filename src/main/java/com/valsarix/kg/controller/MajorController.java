/*
 * Exposes major records under api/major through MajorService, following the same pattern as the
 * fault and log controllers. Reads are wrapped in Result.success by the controller, while add,
 * delete and edit pass back the Result the service builds.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.entity.MajorEntity;
import com.valsarix.kg.service.MajorService;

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

@Api(tags = "专业管理接口")
@RequestMapping("api/major")
@CrossOrigin(allowCredentials = "false")
@RestController
public class MajorController {

    private final MajorService majorService;

    public MajorController(MajorService majorService) {
        this.majorService = majorService;
    }

    @ApiOperation(value = "分页列出所有专业信息")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("listpage")
    public Result<PageInfo<MajorEntity>> listpage(@RequestParam Integer page, @RequestParam Integer size) {
        // startPage must directly precede listAll so PageHelper limits that query to the given
        // page and size, highest ids first; page=3, size=5 yields rows 11 to 15.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<>(majorService.listAll()));
    }

    @ApiOperation(value = "列出所有专业")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("listAll")
    public Result<List<MajorEntity>> listAll() {
        // Unpaged: returns the service's full list in one response.
        return Result.success(majorService.listAll());
    }

    @ApiOperation(value = "按专业ID查找")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("get")
    public Result<MajorEntity> get(@RequestParam Integer id) {
        // A missing id is not checked here; whatever getMajor returns is sent back as success.
        return Result.success(majorService.getMajor(id));
    }

    @ApiOperation(value = "增添专业")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("add")
    public Result<String> add(@RequestBody MajorEntity data) {
        return majorService.add(data);
    }

    @ApiOperation(value = "删除专业")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // The whole id list goes to the service in one call, so a bulk delete takes one request.
        return majorService.delete(deleteEntity.getIds());
    }

    @ApiOperation(value = "修改专业")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("edit")
    public Result<String> edit(@RequestBody MajorEntity data) {
        // The record to change is identified by the entity in the body; the controller reads no
        // separate id.
        return majorService.edit(data);
    }
}
