/*
 * Exposes api/experiment on top of ExperimentService: paged and full listing, lookup by id or
 * name, add, batch delete, edit, and a separate single delete by id. Handlers that read an entity
 * or a list wrap it in Result.success, while the name search and every write pass on the Result
 * the service returns. Paging depends on PageHelper.startPage being called right before the
 * service's listAll query on the same thread.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.entity.ExperimentEntity;
import com.valsarix.kg.service.ExperimentService;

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

@Api(tags = "实验记录管理接口")
@RequestMapping("api/experiment")
@CrossOrigin(allowCredentials = "false")
@RestController
public class ExperimentController {

    /**
     * Final and set once through constructor injection; it is the only dependency.
     */
    private final ExperimentService experimentService;

    public ExperimentController(ExperimentService experimentService) {
        this.experimentService = experimentService;
    }


    @ApiOperation("分页列出所有实验信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listpage")
    public Result<PageInfo<ExperimentEntity>> listpage(@RequestParam Integer page, @RequestParam Integer size) {
        // Page, size and "id desc" ordering attach to the next query on this thread, which is
        // listAll. Page 1 with size 15 returns the 15 experiments with the highest ids, and
        // PageInfo then adds the total count.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<>(experimentService.listAll()));
    }

    @ApiOperation("列出所有实验")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listAll")
    public Result<List<ExperimentEntity>> listAll() {
        // Runs the same query as listpage but without startPage, so it returns every experiment.
        return Result.success(experimentService.listAll());

    }

    @ApiOperation("按实验记录ID查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("get")
    public Result<ExperimentEntity> get(@RequestParam Integer id) {
        // Wraps whatever getExperiment returns in success, with no not-found check here.
        return Result.success(experimentService.getExperiment(id));
    }

    @ApiOperation("按实验名称查询")
    @GetMapping("getByName")
    public Result<List<ExperimentEntity>> findByName(@RequestParam("name") String name) {
        // The service builds the Result, so any message for an unmatched name comes from there.
        return experimentService.findByName(name);
    }

    @ApiOperation("增添实验信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("add")
    public Result<String> add(@RequestBody ExperimentEntity data) {
        // The JSON body binds to ExperimentEntity; the service validates it and builds the reply.
        return experimentService.add(data);
    }

    @ApiOperation("删除实验信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // Forwards only the id list from DeleteEntity; the service handles several or unknown ids.
        return experimentService.delete(deleteEntity.getIds());

    }

    @ApiOperation("修改实验信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("edit")
    public Result<String> edit(@RequestBody ExperimentEntity data) {
        // The service decides which record the body updates and reports the outcome.
        return experimentService.edit(data);

    }

    @ApiOperation("删除实验节点")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("deleteExperiment")
    public Result<String> deleteExperiment(@RequestParam Long id) {
        // Takes a Long id, unlike the Integer ids elsewhere in this controller, and is reached by
        // GET; the id goes to deleteExperiment, a separate service call from the batch delete
        // above.
        return experimentService.deleteExperiment(id);

    }

}
