/*
 * Exposes REST endpoints under api/repairManual that list, search, add, edit, delete and fetch
 * repair manual records through RepairManualService, plus two upload endpoints that write files
 * into a fixed directory on the D drive. The paged listings arm PageHelper just before the service
 * query, so only that query is paged and sorted by id descending, and wrap the rows in PageInfo.
 * Each upload is stored under the current millisecond time plus its original extension. Manual
 * uploads in Word, RTF or PowerPoint formats are also converted to PDF in the same directory.
 */
package com.valsarix.kg.controller;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.valsarix.kg.base.Result;
import com.valsarix.kg.entity.DeleteEntity;
import com.valsarix.kg.entity.RepairManualEntity;
import com.valsarix.kg.service.RepairManualService;
import com.valsarix.kg.utils.DocToPdf;
import com.valsarix.kg.utils.FileTool;
import com.valsarix.kg.utils.FileUtils;
import com.valsarix.kg.utils.FileTypeUtil;
import com.valsarix.kg.utils.FileTypeUtil.Type;
import com.valsarix.kg.utils.Ppt2ToPdf;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiResponse;
import io.swagger.annotations.ApiResponses;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(tags = "故障维修手册管理")
@RequestMapping("api/repairManual")
@CrossOrigin(allowCredentials = "false")
@RestController
public class RepairManualController {

    @Autowired
    private RepairManualService repairManualService;


    @ApiOperation("分页列出所有维修手册")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("listpage")
    public Result<PageInfo<RepairManualEntity>> listpage(@RequestParam Integer page, @RequestParam Integer size) {
        // PageHelper applies this page, size and "id desc" ordering to the next query run on this
        // thread, so nothing may query between this call and getAllRecord. PageInfo then reads the
        // total and page counts from the returned page list.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<>(repairManualService.getAllRecord()));

    }

    @ApiOperation("按机型分页列出所有维修手册")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("listpageByAircraft")
    public Result<PageInfo<RepairManualEntity>> listpageByAircraft(@RequestParam Integer page, @RequestParam Integer size,@RequestParam String aircraftName) {
        // This uses the same paging pattern, with the page settings attached to the
        // aircraft-filtered query.
        PageHelper.startPage(page, size, "id desc");
        return Result.success(new PageInfo<>(repairManualService.listByAircraft(aircraftName)));

    }

    @ApiOperation("按维修手册名称查询")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("getByName")
    public Result<List<RepairManualEntity>> getByName(@RequestParam(value = "name") String name) {
        // Returns the service's Result as is, so the service decides success or failure and the
        // message.
        return repairManualService.findByName(name);
    }

    @ApiOperation("增添维修手册")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("add")
    public Result<String> add(@RequestBody RepairManualEntity data) {
        return repairManualService.add(data);
    }

    @ApiOperation("删除维修手册")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("delete")
    public Result<String> delete(@RequestBody DeleteEntity deleteEntity) {
        // Only the ids list of the body is used here.
        return repairManualService.delete(deleteEntity.getIds());
    }

    @ApiOperation("修改维修手册")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("edit")
    public Result<String> edit(@RequestBody RepairManualEntity data) {

        return repairManualService.edit(data);
    }

    @ApiOperation("按维修手册ID查找")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("get")
    public Result<RepairManualEntity> get(@RequestParam Integer id) {
        // This is wrapped as success whatever getManual returns, so the success flag does not tell
        // whether a record was found.
        return Result.success(repairManualService.getManual(id));
    }

    @ApiOperation("导入图片")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("importImg")
    public Result<Object> importFile(HttpServletRequest request, @RequestParam("file") MultipartFile file) {
        Date date = new Date();
        // All uploads go to this directory, and the drive prefix is removed from the path returned
        // to clients below.
        String sourcePath = "d:\\sourcekg";
        String extName = FileUtils.getFileExtension(file.getOriginalFilename());
        // A name without an extension yields a bare timestamp such as 1700000000000. Otherwise a
        // dot is put back, so "photo.png" gives "1700000000000.png".
        extName = extName.isEmpty() ? "" : "." + extName;
        // The type is judged from the original file name passed in, not from the uploaded bytes.
        Type fileType= FileTypeUtil.getFileType(file.getOriginalFilename());
        if(fileType==Type.JPG||fileType==Type.JPEG||fileType==Type.PNG){
            // The file is stored only after the type is accepted, so a rejected upload writes
            // nothing.
            String filePath = FileTool.fileUp(file, sourcePath, date.getTime() + extName);
            // replaceAll treats "d:" as a regex and removes every occurrence. If fileUp returns
            // d:\sourcekg\1700000000000.png, the client gets \sourcekg\1700000000000.png.
            filePath = filePath.replaceAll("d:", "");
            return Result.success(filePath);
        }
        else{
            // Any other type, including an unrecognised one, fails with the format-error message
            // and no data.
            return Result.result(false, "图片格式错误", null);
        }

    }

    @ApiOperation("导入手册")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @PostMapping("import")
    public Result<Object> importManual(HttpServletRequest request, @RequestParam("file") MultipartFile file) {
        Date date = new Date();
        String sourcePath = "d:\\sourcekg";
        String extName = FileUtils.getFileExtension(file.getOriginalFilename());
        extName = extName.isEmpty() ? "" : "." + extName;
        // Unlike importImg, this stores the upload before its type is looked at, so files of any
        // format are kept.
        String filePath = FileTool.fileUp(file, sourcePath, date.getTime() + extName);
        FileTypeUtil.Type fileType= FileTypeUtil.getFileType(file.getOriginalFilename());
        if (fileType==Type.DOC||fileType==Type.DOCX||fileType==Type.RTF){
            // Converts the stored document into a PDF in the upload directory. The path returned
            // below is still that of the uploaded file, not the PDF.
            DocToPdf.convertDoc2Pdf(filePath,sourcePath);
        }
        else if(fileType==Type.PPT||fileType==Type.PPTX){
            // PowerPoint files take the same route through the slide converter. Other types are
            // kept without conversion.
            Ppt2ToPdf.convertPpt2Pdf(filePath, sourcePath);
        }

        filePath = filePath.replaceAll("d:", "");
        return Result.success(filePath);
    }


    @ApiOperation("浏览手册")
    @ApiResponses({@ApiResponse(code = 0, message = "成功")})
    @GetMapping("browse")
    public Result<String> browse(@RequestParam String filepath) {
        return repairManualService.browse(filepath);
    }
}
