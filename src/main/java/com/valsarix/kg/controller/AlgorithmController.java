/*
 * Provides algorithm endpoints under api/algorithm that list, look up, add, edit and delete
 * algorithm records through AlgorithmService. A file import stores an upload on local disk. The
 * stored file is named after the current millisecond timestamp plus the upload's own extension,
 * and the endpoint returns the stored path with the drive prefix removed. listAll, findByName and
 * importFile match none of GlobalLog's name patterns, so only the other endpoints are logged.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.AlgorithmEntity;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.service.AlgorithmService;
import com.valsarix.kg.utils.FileTool;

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

/**
 * 算法管理相关接口
 */
@Api(tags = "算法管理接口")
@RequestMapping(value = "api/algorithm")
@CrossOrigin(allowCredentials = "false")
@RestController
public class AlgorithmController {

    private final AlgorithmService algorithmService;

    public AlgorithmController(AlgorithmService algorithmService) {
        this.algorithmService = algorithmService;
    }

    @ApiOperation("分页列出所有算法信息")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping(value = "listpage")
    public Result<PageInfo<AlgorithmEntity>> listpage(@RequestParam Integer page, @RequestParam Integer size) {
        // startPage must come right before listAll so that the paging and id-descending order
        // apply to that query.
        PageHelper.startPage(page, size, "id desc");
        List<AlgorithmEntity> algorithmEntityList = algorithmService.listAll();
        PageInfo<AlgorithmEntity> pageInfo = new PageInfo<AlgorithmEntity>(algorithmEntityList);
        return Result.success(pageInfo);
    }

    @ApiOperation("列出所有算法")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping(value = "listAll")
    public Result<List<AlgorithmEntity>> listAll() {
        // No paging is started, so every algorithm is returned.
        return Result.success(algorithmService.listAll());
    }

    @ApiOperation("按算法ID查找")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping(value = "get")
    public Result<AlgorithmEntity> get(@RequestParam Integer id) {
        return Result.success(algorithmService.getAlgorithm(id));
    }

    @ApiOperation("按算法名称查询")
    @GetMapping("getByName")
    public Result<List<AlgorithmEntity>> findByName(@RequestParam("name") String name) {
        // The service's Result is returned unchanged, so a failed search keeps the service's
        // status.
        return algorithmService.findByName(name);
    }

    @ApiOperation("增添算法和图谱节点")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping(value = "add")
    public Result<String> add(@RequestBody AlgorithmEntity data) {
        // The service adds the algorithm and its graph node and builds the Result.
        return algorithmService.add(data);
    }

    @ApiOperation("删除算法")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping(value = "delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // Only the id list from the body is passed to the service.
        return algorithmService.delete(deleteEntity.getIds());
    }

    @ApiOperation("修改算法")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping(value = "edit")
    public Result<String> edit(@RequestBody AlgorithmEntity data) {
        return algorithmService.edit(data);
    }

    @ApiOperation("导入数据")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping(value = "importData")
    public Result<Object> importFile(HttpServletRequest request, @RequestParam("file") MultipartFile file) {
        Date date = new Date();
        // Uploads go to a fixed directory on drive d: of the server, whatever the request holds.
        String sourcePath = "d:\\" + "sourcekg";
        String extName = "";
        String originalName = file.getOriginalFilename();
        // 文件名无扩展名时保持空扩展名
        if (originalName != null) {
            // Strips any folder part, whichever separator comes last, so a dot in a folder name is
            // not taken as the extension. For example, "a.b\report" gives base "report" and no
            // extension, and "dir/data.tar.gz" gives ".gz".
            String baseName = originalName.substring(
                    Math.max(originalName.lastIndexOf('/'), originalName.lastIndexOf('\\')) + 1);
            if (baseName.lastIndexOf(".") >= 0) {
                extName = baseName.substring(baseName.lastIndexOf("."));
            }
        }
        // The stored name is the timestamp followed by the extension, so 1234567890123 and ".csv"
        // give "1234567890123.csv".
        String filePath = FileTool.fileUp(file, sourcePath, date.getTime() + extName);
        // replaceAll takes a regex, here matching the literal "d:" anywhere in the path. A
        // returned path "d:\sourcekg\x.csv" becomes "\sourcekg\x.csv".
        filePath = filePath.replaceAll("d:", "");
        return Result.success(filePath);

    }


}
