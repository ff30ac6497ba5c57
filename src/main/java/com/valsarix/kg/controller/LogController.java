/*
 * Serves log entries under api/log: paged and filtered listing, lookup by id, and add, delete and
 * edit, each handed to LogService. Two endpoints page with PageHelper, which is set on the current
 * thread just before the service query so that it applies to that query alone. Writes and
 * findByLog return the service's Result unchanged, while the other reads are wrapped in
 * Result.success here.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.entity.LogEntity;
import com.valsarix.kg.service.LogService;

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

@Api(tags = "日志接口")
@RequestMapping("api/log")
@CrossOrigin(allowCredentials = "false")
@RestController
public class LogController {

    private final LogService logService;

    public LogController(LogService logService) {
        this.logService = logService;
    }

    @ApiOperation(value = "分页列出所有日志")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("listpage")
    public Result<PageInfo<LogEntity>> listpage(@RequestParam Integer page, @RequestParam Integer size) {
        // Paging and the id-descending order apply to getAllLog's query, which must be the next
        // query run on this thread; page 1 with size 20 returns the 20 highest ids.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<LogEntity>(logService.getAllLog()));
    }

    @ApiOperation(value = "按日志ID查找")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("get")
    public Result<LogEntity> get(@RequestParam Integer id) {
        return Result.success(logService.getLog(id));
    }

    @ApiOperation(value = "增添日志")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("add")
    public Result<String> add(@RequestBody LogEntity data) {
        return logService.add(data);
    }

    @ApiOperation(value = "删除日志")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // Only the id list from the body reaches the service.
        return logService.delete(deleteEntity.getIds());
    }

    @ApiOperation(value = "修改日志")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("edit")
    public Result<String> edit(@RequestBody LogEntity data) {
        return logService.edit(data);
    }

    @ApiOperation(value = "查询日志")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("findByLog")
    public Result<List<LogEntity>> findByLog(@RequestBody LogEntity log){
        return logService.findByLog(log);
    }

    @ApiOperation(value = "按真名查找日志")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("listByName")
    public Result<PageInfo<LogEntity>> listByName(@RequestParam String realName, @RequestParam Integer page, @RequestParam Integer size) {
        // Follows the same paging rule as listpage: startPage must stay directly before listByName
        // so that the realName filter and the page limits hit the same query.
        PageHelper.startPage(page, size,"id desc");
        return Result.success(new PageInfo<LogEntity>(logService.listByName(realName)));
    }
}
