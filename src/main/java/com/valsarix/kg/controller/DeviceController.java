/*
 * Routes api/device requests to DeviceService, both for devices filtered by a deviceType value and
 * for the relations between aircraft models and systems. The handlers cover add, edit and delete,
 * lookups by id, name, aircraft, system or subsystem, paged and full listing by type, and two
 * graph queries. Lookups that return plain data are wrapped in Result.success here. Add, edit,
 * delete, the name search and the graph queries return the service's Result directly, so their
 * error handling lives in the service. Paged listing relies on PageHelper.startPage running just
 * before listAll on the same thread.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.AircraftSystemRelationEntity;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.entity.DeviceEntity;
import com.valsarix.kg.service.DeviceService;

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

@Api(tags = "元器件管理接口")
@RequestMapping("api/device")
@CrossOrigin(allowCredentials = "false")
@RestController
public class DeviceController {

    /**
     * Final and set once through constructor injection.
     */
    private final DeviceService deviceService;

    public DeviceController(DeviceService deviceService) {
        this.deviceService = deviceService;
    }

    @ApiOperation("增添元器件或系统及对应图谱")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("add")
    public Result<String> add(@RequestBody DeviceEntity data) {
        // The service receives the whole entity from the JSON body and returns its own Result, so
        // it handles any related graph data created on add.
        return deviceService.add(data);
    }

    @ApiOperation("增添机型系统节点关系")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("addAircraftSystemRelation")
    public Result<String> addAircraftSystemRelation(@RequestBody AircraftSystemRelationEntity aircraftSystemRelationEntity) {
        // Takes the whole relation entity from the JSON body and leaves validation to the service.
        return deviceService.addAircraftSystemRelation(aircraftSystemRelationEntity);
    }

    @ApiOperation("删除元器件或系统/删除元器件知识图谱和对应关系")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // Passes only the id list from DeleteEntity; the service determines what else is removed
        // with each id.
        return deviceService.delete(deleteEntity.getIds());

    }

    @ApiOperation("修改元器件或系统/对应图谱")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("edit")
    public Result<String> edit(@RequestBody DeviceEntity data) {
        // The body replaces the device's fields as the service decides, and the service builds the
        // reply.
        return deviceService.edit(data);

    }

    @ApiOperation("按元器件或系统ID查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("get")
    public Result<DeviceEntity> get(@RequestParam Integer id) {
        // Wraps the lookup result in success with no not-found check at this level.
        return Result.success(deviceService.getDevice(id));
    }

    @ApiOperation("按参数分页列出所有")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listpage")
    public Result<PageInfo<DeviceEntity>> listpage(@RequestParam int deviceType, @RequestParam Integer page, @RequestParam Integer size) {
        // deviceType is a required primitive. startPage's page, size and "id desc" ordering apply
        // to the listAll query on the next line, so page 3 with size 5 yields rows 11–15 of that
        // type.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<>(deviceService.listAll(deviceType)));
    }

    @ApiOperation("按参数列出所有")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listAll")
    public Result<List<DeviceEntity>> listBy(@RequestParam int deviceType) {
        // Uses the same type filter as listpage but without paging, so every match is returned.
        return Result.success(deviceService.listAll(deviceType));
    }

    @ApiOperation("按机型查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("getByAir")
    public Result<List<DeviceEntity>> getByAir(@RequestParam("airId") Integer id, Integer deviceType) {
        // deviceType has no @RequestParam, so it is optional and arrives as null when omitted; the
        // explicit name binds airId to id.
        return Result.success(deviceService.findByAir(id, deviceType));
    }

    @ApiOperation("按系统查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("getBySys")
    public Result<List<DeviceEntity>> getBySys(@RequestParam("sysId") Integer sysId, Integer deviceType) {
        // sysId is required while deviceType may be null; both go to findBySys unchanged.
        return Result.success(deviceService.findBySys(sysId, deviceType));
    }

    @ApiOperation("按分系统查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("getBySubSys")
    public Result<List<DeviceEntity>> getBySubSys(@RequestParam("subSysId") Integer subSysId) {
        // Unlike the aircraft and system lookups, this one takes no deviceType and filters only by
        // subsystem id.
        return Result.success(deviceService.findBySubSys(subSysId));
    }

    @ApiOperation("按元器件或系统名称查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("getByName")
    public Result<List<DeviceEntity>> getByName(@RequestParam("name") String name, Integer deviceType) {
        // name is required and deviceType is optional; the service builds the Result, including
        // any failure.
        return deviceService.findByName(name, deviceType);
    }

    @ApiOperation("查询机型系统图谱")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("findAllAircraftSystemRe")
    public Result<List<AircraftSystemRelationEntity>> findAllAircraftSystemRe() {

        // Takes no input and returns the service's Result holding every aircraft-system relation.
        return deviceService.findAllAircraftSystemRe();
    }

    @ApiOperation("按机型查看图谱")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("findAircraftKg")
    public Result<Map<String, Object>> findAircraftKg(String name) {

        // name has no annotation, so it is optional and null when absent; the service assembles
        // the map inside the Result.
        return deviceService.findAircraftKg(name);
    }


}
