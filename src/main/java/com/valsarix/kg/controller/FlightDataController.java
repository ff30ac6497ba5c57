/*
 * Exposes flight-parameter records under api/flightData with the same list, get, add, delete and
 * edit pattern, each call going to FlightDataService. It also accepts a multipart upload, stores
 * it on local disk under a timestamped name and returns the stored path. Reads are wrapped in
 * Result.success here, while writes return the service's own Result unchanged.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.entity.FlightDataEntity;
import com.valsarix.kg.service.FlightDataService;
import com.valsarix.kg.utils.FileTool;
import com.valsarix.kg.utils.FileUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "飞参数据管理接口")
@RequestMapping("api/flightData")
@CrossOrigin(allowCredentials = "false")
@RestController
public class FlightDataController {

    private final FlightDataService flightDataService;

    public FlightDataController(FlightDataService flightDataService) {
        this.flightDataService = flightDataService;
    }

    @ApiOperation(value = "分页列出所有飞参数据信息")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("listpage")
    public Result<PageInfo<FlightDataEntity>> listpage(@RequestParam Integer page, @RequestParam Integer size) {
        // Must come right before listAll so PageHelper applies page, size and the id-descending
        // order to that query; if no query follows, the paging state stays on the thread for a
        // later one.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<>(flightDataService.listAll()));
    }

    @ApiOperation(value = "列出所有飞参数据")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("listAll")
    public Result<List<FlightDataEntity>> listAll() {
        return Result.success(flightDataService.listAll());
    }

    @ApiOperation(value = "按参数ID查找飞参数据")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @GetMapping("get")
    public Result<FlightDataEntity> get(@RequestParam Integer id) {
        return Result.success(flightDataService.getFlightData(id));
    }

    @ApiOperation(value = "增添飞参数据")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("add")
    public Result<String> add(@RequestBody FlightDataEntity data) {
        return flightDataService.add(data);
    }

    @ApiOperation(value = "删除飞参数据")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        return flightDataService.delete(deleteEntity.getIds());
    }

    @ApiOperation(value = "修改飞参数据")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("edit")
    public Result<String> edit(@RequestBody FlightDataEntity data) {
        return flightDataService.edit(data);
    }

    @ApiOperation(value = "导入数据")
    @ApiResponses(
            @ApiResponse(code = 0, message = "成功")
    )
    @PostMapping("importData")
    public Result<Object> importFile(HttpServletRequest request, @RequestParam("file") MultipartFile file) {
        Date date = new Date();
        // Every upload lands in this fixed directory on the server's D drive, whatever the request
        // contains.
        String sourcePath = "d:\\sourcekg";
        // keep the original extension of the file name (never of a folder in it), if it has one
        String extName = FileUtils.getFileExtension(file.getOriginalFilename());
        // Adds the dot only when there is an extension, so report.csv gives .csv and a name
        // without one gives an empty suffix.
        extName = extName.isEmpty() ? "" : "." + extName;
        // The stored name is the current time in milliseconds plus the suffix, for example
        // 1234567890123.csv; the original base name is dropped.
        String filePath = FileTool.fileUp(file, sourcePath, date.getTime() + extName);
        // replaceAll treats d: as a regex and removes every match, so a returned path such as
        // d:\sourcekg\1234567890123.csv reaches the client as \sourcekg\1234567890123.csv.
        filePath = filePath.replaceAll("d:", "");
        return Result.success(filePath);
    }
}
