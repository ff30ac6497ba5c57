/*
 * Serves algorithm call records under api/algorithmCall: paged and full listings, lookups by
 * record, algorithm or experiment id, lookup by result text, add, edit and delete, and the graph
 * for one experiment. All of them go through AlgorithmCallService. Methods starting with get, add,
 * edit or listpage, and delete, pass through GlobalLog. listAll and findExperimentKg match none of
 * its patterns, so they are not logged.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.AlgorithmCallEntity;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.service.AlgorithmCallService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 算法调用控制器
 */

@Api(tags = "算法调用记录管理接口")
@RequestMapping(value = "api/algorithmCall")
@CrossOrigin(allowCredentials = "false")
@RestController
public class AlgorithmCallController {
    private final AlgorithmCallService algorithmCallService;

    public AlgorithmCallController(AlgorithmCallService algorithmCallService) {
        this.algorithmCallService = algorithmCallService;
    }

    @ApiOperation("分页列出所有算法调用信息")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping(value = "listpage")
    public Result<PageInfo<AlgorithmCallEntity>> listpage(@RequestParam Integer page, @RequestParam Integer size) {
        // Paging comes only from startPage on this thread; the same listAll call returns every
        // record when no page has been started, as in listAll below.
        PageHelper.startPage(page, size, "id desc");
        List<AlgorithmCallEntity> callEntityList = algorithmCallService.listAll();
        PageInfo<AlgorithmCallEntity> pageInfo = new PageInfo<AlgorithmCallEntity>(callEntityList);
        return Result.success(pageInfo);
    }

    @ApiOperation("列出所有算法调用记录")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping(value = "listAll")
    public Result<List<AlgorithmCallEntity>> listAll() {
        // Same service query as listpage but without startPage, so all records come back in one
        // list.
        return Result.success(algorithmCallService.listAll());
    }

    @ApiOperation("按ID查找算法调用记录")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping(value = "get")
    public Result<AlgorithmCallEntity> get(@RequestParam Integer id) {
        // The record is wrapped with Result.success whatever the lookup finds.
        return Result.success(algorithmCallService.getAlgorithmCall(id));
    }

    @ApiOperation("按算法ID查找算法调用记录")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping(value = "getByAlgorithmId")
    public Result<List<AlgorithmCallEntity>> getByAlgorithmId(@RequestParam Integer id) {
        // Returns every call record linked to the given algorithm id, wrapped as success.
        return Result.success(algorithmCallService.getByAlgorithmId(id));
    }

    @ApiOperation("按实验ID查找算法调用记录")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping(value = "getByExperimentId")
    public Result<List<AlgorithmCallEntity>> getByExperimentId(@RequestParam Integer id) {
        // Returns every call record linked to the given experiment id, wrapped as success.
        return Result.success(algorithmCallService.getByExperimentId(id));
    }


    @ApiOperation(value = "按算法结果查询")
    @GetMapping("getByResult")
    public Result<List<AlgorithmCallEntity>> getByResult(@RequestParam("name") String name) {
        // The service's Result is returned unchanged, so its status reflects the service's own
        // checks.
        return algorithmCallService.getByResult(name);
    }

    @ApiOperation("增添算法调用记录")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping(value = "add")
    public Result<String> add(@RequestBody AlgorithmCallEntity data) {
        return algorithmCallService.add(data);
    }

    @ApiOperation("删除算法调用记录")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping(value = "delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // Only the id list from the body is passed to the service.
        return algorithmCallService.delete(deleteEntity.getIds());
    }

    @ApiOperation("修改算法调用记录")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping(value = "edit")
    public Result<String> edit(@RequestBody AlgorithmCallEntity data) {
        // The service's Result is returned unchanged.
        return algorithmCallService.edit(data);
    }

    @ApiOperation("按实验名查看图谱")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("findExperimentKg")
    public Result<Map<String, Object>> findExperimentKg(Integer experimentId) {
        // experimentId has no @RequestParam, so Spring binds it from the query parameter of that
        // name and passes null when the parameter is absent.
        return algorithmCallService.findExperimentKg(experimentId);
    }
}
