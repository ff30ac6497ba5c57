/*
 * Maps api/dataSource requests onto DataSourceService: paged and full listing, lookup by id or
 * name, and add, delete and edit. Handlers that get an entity or a list wrap it in Result.success.
 * The name search and the write handlers pass on the Result the service builds, so the service
 * decides whether they succeed or fail. Paging relies on PageHelper: startPage must run directly
 * before the service's listing query, so that this query is the one that gets limited.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.DataSourceEntity;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.service.DataSourceService;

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

@Api(tags = "数据源管理接口")
@RequestMapping("api/dataSource")
@CrossOrigin(allowCredentials = "false")
@RestController
public class DataSourceController {

    /**
     * Final and set once through constructor injection; the controller holds no other state.
     */
    private final DataSourceService dataSourceService;

    public DataSourceController(DataSourceService dataSourceService) {
        this.dataSourceService = dataSourceService;
    }


    @ApiOperation("分页列出所有数据源信息")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listpage")
    public Result<PageInfo<DataSourceEntity>> listpage(@RequestParam Integer page, @RequestParam Integer size) {
        // PageHelper binds the page number, size and "id desc" ordering to the current thread and
        // applies them to the next query that runs, so no other query may run between this line
        // and listAll. For page 2 and size 10, the query returns rows 11–20 in descending id
        // order.
        PageHelper.startPage(page, size, "id desc");
        // PageInfo reads the paging totals from the list that PageHelper returned, so the client
        // gets the total count and page numbers along with the rows.
        return Result.success(new PageInfo<>(dataSourceService.listAll()));
    }

    @ApiOperation("列出所有数据源")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("listAll")
    public Result<List<DataSourceEntity>> listAll() {
        // Runs the same query as listpage but without startPage, so it returns every data source.
        return Result.success(dataSourceService.listAll());

    }

    @ApiOperation("按参数ID查找数据源")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @GetMapping("get")
    public Result<DataSourceEntity> get(@RequestParam Integer id) {
        // Result.success wraps whatever getDataSource returns; this handler makes no not-found
        // check.
        return Result.success(dataSourceService.getDataSource(id));
    }

    @ApiOperation("按算法名称数据源")
    @GetMapping("getByName")
    public Result<List<DataSourceEntity>> findByName(@RequestParam("name") String name) {
        // Returns the service's Result unchanged, so any empty-result or error message comes from
        // the service.
        return dataSourceService.findByName(name);
    }

    @ApiOperation("增添数据源")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("add")
    public Result<String> add(@RequestBody DataSourceEntity data) {
        // The JSON body binds straight into the entity; the service validates it and builds the
        // reply.
        return dataSourceService.add(data);
    }

    @ApiOperation("删除数据源")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // Only the id list from DeleteEntity is forwarded; the service decides how several or
        // missing ids are handled.
        return dataSourceService.delete(deleteEntity.getIds());

    }

    @ApiOperation("修改数据源")
    @ApiResponses({
            @ApiResponse(code = 0, message = "成功")
    })
    @PostMapping("edit")
    public Result<String> edit(@RequestBody DataSourceEntity data) {
        return dataSourceService.edit(data);

    }
}
