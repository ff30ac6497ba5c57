/*
 * Exposes aircraft-type endpoints under api/aircraft: paged and full listings, lookup by name or
 * id, the linked graph node by relational id, and add, edit and delete, all handled by
 * AircraftService. Every public method here matches a GlobalLog pattern, so each call writes a log
 * record. This includes the listAll endpoint, because its Java method is also named listpage.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.Aircraft1Entity;
import com.valsarix.kg.entity.AircraftEntity;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.service.AircraftService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 机型管理相关接口
 */
@Api(tags = "机型管理接口")
@RequestMapping(value = "api/aircraft")
@CrossOrigin(allowCredentials = "false")
@RestController
public class AircraftController {

    @Autowired
    private AircraftService aircraftService;

    @ApiOperation("分页列出所有机型信息")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping(value = "listpage")
    public Result<PageInfo<AircraftEntity>> listpage(@RequestParam Integer page, @RequestParam Integer size) {
        // PageHelper applies the page, size and id-descending order to the next query on this
        // thread, so getAllRecord must be the first query after it. PageInfo then reads the totals
        // and page counts from the returned list.
        PageHelper.startPage(page, size, "id desc");
        List<AircraftEntity> aircraftEntityList = aircraftService.getAllRecord();
        PageInfo<AircraftEntity> pageInfo = new PageInfo<AircraftEntity>(aircraftEntityList);
        return Result.success(pageInfo);
    }

    @ApiOperation("列出所有机型信息")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping(value = "listAll")
    public Result<List<AircraftEntity>> listpage() {
        // No paging is started here, so the service's full list is returned.
        List<AircraftEntity> aircraftEntityList = aircraftService.listAll();
        return Result.success(aircraftEntityList);
    }

    @ApiOperation("按机型名称查询")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping(value = "getByName")
    public Result<List<AircraftEntity>> getByName(@RequestParam("name") String name) {
        // The service's Result is passed back as is, so its status, not this controller, decides
        // success.
        return aircraftService.findByName(name);
    }

    @ApiOperation("增添机型信息和图谱节点")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping(value = "add")
    public Result<String> add(@RequestBody AircraftEntity data) {
        // The service builds the Result, so whatever checks it makes decide the returned status.
        return aircraftService.addAndCheck(data);
    }

    @ApiOperation("根据机型名称查询图谱节点")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping(value = "getAircraftByAircraftType")
    public Result<Aircraft1Entity> getAircraft1ByMysqlId(@RequestParam Integer id) {
        // The node is wrapped with Result.success whatever the service returns, so a failed lookup
        // does not change the status here.
        return Result.success(aircraftService.getAircraft1EntitiesByMysqlId(id));
    }


    @ApiOperation("删除机型信息")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping(value = "delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // Only the id list of the request body reaches the service. The body is also the first
        // argument GlobalLog logs for this call.
        return aircraftService.delete(deleteEntity.getIds());
    }

    @ApiOperation("修改机型信息/对应图谱机型节点信息")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping(value = "edit")
    public Result<String> edit(@RequestBody AircraftEntity data) {
        // One service call updates both the relational record and its graph node, and its Result
        // is returned unchanged.
        return aircraftService.edit(data);
    }

    @ApiOperation("按ID查找机型信息")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping(value = "get")
    public Result<AircraftEntity> get(@RequestParam Integer id) {
        // The record is wrapped with Result.success whatever the lookup finds.
        return Result.success(aircraftService.getAircraft(id));
    }
}
