/*
 * Serves api/department through DepartmentService: listing by department type and parent id, paged
 * or whole, lookup by id or name, listing of child departments, and add, delete and edit. The two
 * unpaged list handlers use Result.result, which takes the list's null test as its success flag
 * along with the message to use on failure. The other handlers either wrap a value in
 * Result.success or return the service's own Result. Paging works by calling PageHelper.startPage
 * just before the same listAll query that the unpaged handler uses.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.entity.DepartmentEntity;
import com.valsarix.kg.service.DepartmentService;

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

@Api(tags = "部门管理接口")
@RequestMapping("api/department")
@CrossOrigin(allowCredentials = "false")
@RestController
public class DepartmentController {

    /**
     * Final and set once through constructor injection.
     */
    private final DepartmentService departmentService;

    public DepartmentController(DepartmentService departmentService) {
        this.departmentService = departmentService;
    }

    @ApiOperation("列出所有部门")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listAll")
    public Result<List<DepartmentEntity>> listAll(@RequestParam int departmentType, @RequestParam int parentId) {
        // departmentType and parentId are primitive ints, so both must be present and numeric, or
        // Spring rejects the request before it reaches here.
        List<DepartmentEntity> lst = departmentService.listAll(departmentType, parentId);
        // A null list fails with the fixed message; an empty list is not null and therefore still
        // counts as success.
        return Result.result(lst != null, "无数据", lst);
    }

    @ApiOperation("分页列出所有部门")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listpage")
    public Result<PageInfo<DepartmentEntity>> listpage(@RequestParam int departmentType, @RequestParam int parentId, @RequestParam Integer page, @RequestParam Integer size) {
        // The page, size and ordering attach to the next query on this thread, which is the
        // listAll call on the next line. With page 1 and size 20, the first 20 matching
        // departments come back in descending id order.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<>(departmentService.listAll(departmentType, parentId)));
    }

    @ApiOperation("按部门ID查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("get")
    public Result<DepartmentEntity> get(@RequestParam Integer id) {
        // Wraps the service's result in success without checking whether a department was found.
        return Result.success(departmentService.getDepartment(id));
    }

    @ApiOperation("按部门名称查询")
    @GetMapping("getByName")
    public Result<List<DepartmentEntity>> getByName(@RequestParam("name") String name) {
        // The service builds the whole Result, including any failure for an unmatched name.
        return departmentService.findByName(name);
    }

    @ApiOperation("增添部门")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("add")
    public Result<String> add(@RequestBody DepartmentEntity data) {
        // Adding goes through addAndCheck rather than a plain add, so the service produces any
        // checks on the new department and the error they return.
        return departmentService.addAndCheck(data);
    }

    @ApiOperation("删除部门")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // Forwards just the id list; the service handles batch semantics and failures.
        return departmentService.delete(deleteEntity.getIds());

    }

    @ApiOperation("修改部门")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("edit")
    public Result<String> edit(@RequestBody DepartmentEntity data) {
        // The edited entity arrives whole in the JSON body, and the service decides which record
        // it updates.
        return departmentService.edit(data);
    }

    @ApiOperation("子部门查找")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listSub")
    public Result<List<DepartmentEntity>> listSub(@RequestParam Integer id) {
        // Fetches children of the given id through listsubDepartment; a null list fails in the
        // same way as in listAll above.
        List<DepartmentEntity> lst = departmentService.listsubDepartment(id);
        return Result.result(lst != null, "无数据", lst);
    }
}
