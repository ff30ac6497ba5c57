/*
 * Every ten seconds, scans the configured upload directory for an entry named "manuel", imports
 * the repair manuals found under it and then deletes everything inside that entry. getManual walks
 * down to folders that have no subfolders; in each such folder it copies Word files into
 * sourcePath and runs PDF conversion on them, copies images into sourcePath, and reads each Excel
 * file into one RepairManualEntity saved through RepairManualDao. Files are matched by base name,
 * so "X.docx", "X.png" and "X.xlsx" in one folder form one manual record. The aircraft type read
 * from the sheet is also registered through AircraftDao.
 */
package com.valsarix.kg.schedule;

import com.valsarix.kg.dao.AircraftDao;
import com.valsarix.kg.dao.DeviceDao;
import com.valsarix.kg.dao.RepairManualDao;
import com.valsarix.kg.entity.AircraftEntity;
import com.valsarix.kg.entity.RepairManualEntity;
import com.valsarix.kg.exceptions.BusinessException;
import com.valsarix.kg.utils.DocToPdf;
import com.valsarix.kg.utils.ExcelUtils;
import com.valsarix.kg.utils.FileTool;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.web.multipart.MultipartFile;

@Configuration
@EnableScheduling
public class ScheduleTasks {

    /**
     * excel标准模版的sheet页面名字
     */
    private static final String sheetName = "sheet1";

    @Autowired
    private AircraftDao aircraftDao;

    @Autowired
    private DeviceDao deviceDao;

    @Autowired
    private RepairManualDao manualDao;

    /**
     * Folder that receives the copied Word files and images and is also passed to DocToPdf as the
     * output folder.
     */
    @Value("${spring.fault.sourcePath}")
    private String sourcePath;

    /**
     * Folder scanned on each run.
     */
    @Value("${spring.fault.uploadPath}")
    private String uploadPath;


    /**
     * The cron expression fires at second 0, 10, 20 and so on of every minute.
     */
    @Scheduled(cron = "0/10 * * * * ?")
    public void faultImport() {
        //遍历文件夹或者文件,获取扩展名,判断过滤不需要的文件
        readDirTargetContext();
    }

    private void readDirTargetContext() {
        //遍历文件夹或者文件,获取扩展名,判断过滤不需要的文件
        File file = new File(uploadPath);
        if (file == null) {
            return;
        }
        // listFiles returns null when uploadPath is not a readable directory; that and an empty
        // folder both end the run with no work.
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return;
        } else {
            for (File f : files) {
                String na = f.getName();
                // Only an entry named exactly "manuel" is processed; other entries in uploadPath
                // stay untouched.
                if (na.equals("manuel")) {
                    getManual(f);
                    // deleteDir empties uploadPath/manuel but keeps the folder itself, so later
                    // runs enter it, find no files and import nothing.
                    deleteDir(new File(uploadPath + "/manuel"));
                }
            }
        }
    }

    /**
     * Recurses into every subfolder first; flag stays false only in a folder with no subfolders,
     * and only such a folder has its files imported, so files lying beside subfolders are skipped.
     */
    private void getManual(File file) {
        File[] files = file.listFiles();
        boolean flag = false;
        for (File f : files) {
            if (f.isDirectory()) {
                flag = true;
                getManual(f);
            }
        }
        if (!flag) {
            Map<String, String> fileparams = new HashMap<>();
            Map<String, String> imgparams = new HashMap<>();
            for (File f : files) {
                if (f.getName().endsWith(".doc") || f.getName().endsWith(".docx")) {
                    //将文件pdf存在指定目录下
                    MultipartFile mfile = toMultipartFile(f);
                    String name = "";
                    // extName is the text from the last dot, e.g. ".docx" for "A320.docx"; the
                    // copy is stored under a random UUID with that extension, so equal file names
                    // from different folders are stored as separate files.
                    String extName = mfile.getOriginalFilename().substring(mfile.getOriginalFilename().lastIndexOf("."));
                    String filePath = FileTool.fileUp(mfile, sourcePath, UUID.randomUUID() + extName);
                    // filePath keeps the path returned by FileTool.fileUp for the copied Word
                    // file, not a PDF path.
                    DocToPdf.convertDoc2Pdf(filePath, sourcePath);
                    if (f.getName().endsWith(".doc")) {
                        // replaceAll treats "d:" as a regex and removes every occurrence, e.g.
                        // "d:/data/x.doc" becomes "/data/x.doc"; the match is case-sensitive, so
                        // "D:" stays.
                        filePath = filePath.replaceAll("d:", "");
                    }
                    if (f.getName().endsWith(".docx")) {
                        filePath = filePath.replaceAll("d:", "");
                    }
                    if (f.getName().endsWith(".doc")) {
                        // replace removes every ".doc" in the name, not only the suffix;
                        // "B737.doc" gives the key "B737".
                        name = f.getName().replace(".doc", "");
                    } else {
                        name = f.getName().replace(".docx", "");
                    }
                    System.out.println(f.getName());
                    // The map goes from base name to stored path; if "X.doc" and "X.docx" both
                    // exist, the one listed later overwrites the other.
                    fileparams.put(name, filePath);
                }
            }
            for (File f : files) {
                if (f.getName().endsWith(".jpg") || f.getName().endsWith(".jpeg") || f.getName().endsWith(".png")) {
                    MultipartFile mfile = toMultipartFile(f);
                    String name = "";
                    String extName = mfile.getOriginalFilename().substring(mfile.getOriginalFilename().lastIndexOf("."));
                    String imgPath = FileTool.fileUp(mfile, sourcePath, UUID.randomUUID() + extName);
                    imgPath = imgPath.replaceAll("d:", "");
                    if (f.getName().endsWith(".jpg")) {
                        name = f.getName().replace(".jpg", "");
                    }
                    if (f.getName().endsWith(".jpeg")) {
                        name = f.getName().replace(".jpeg", "");
                    }
                    if (f.getName().endsWith(".png")) {
                        name = f.getName().replace(".png", "");
                    }
                    System.out.println(f.getName());
                    // Images use the same base-name keys, so an image is attached to the Excel
                    // file with the same base name.
                    imgparams.put(name, imgPath);
                }
            }
            for (File f : files) {
                if (f.getName().endsWith(".xls") || f.getName().endsWith(".xlsx")) {
                    String name = null;
                    if (f.getName().endsWith(".xls")) {
                        name = f.getName().replace(".xls", "");
                    } else {
                        name = f.getName().replace(".xlsx", "");
                    }
                    // fileparams or imgparams yield null when no Word or image file shares the
                    // Excel file's base name; the leaf folder's name is passed as deviceType.
                    List<RepairManualEntity> list = getAllManual(f, file.getName(), fileparams.get(name), imgparams.get(name), name);
                    if (list != null && list.size() > 0) {
                        manualDao.addBatch(list);
                    }
                }
            }
        }
    }

    /**
     * Reads cells (0,1) to (12,1) of the sheet named "sheet1" into one RepairManualEntity and
     * returns it in a one-element list; a missing sheet, or one whose last row index is below 1,
     * gives null. The workbook is closed on both paths, and a close failure becomes a
     * BusinessException.
     */
    private List<RepairManualEntity> getAllManual(File file, String deviceType, String filePath, String imgPath, String name) {
        Workbook wb = ExcelUtils.readExcel(file);
        Sheet sheet = ExcelUtils.getSheet(wb, sheetName);
        if (sheet == null || sheet.getLastRowNum() < 1) {
            try {
                wb.close();
            } catch (IOException e) {
                throw new BusinessException("关闭文件错误！", e);
            }
            return null;
        }
        List<RepairManualEntity> list = new ArrayList<>();
        RepairManualEntity repairManual = new RepairManualEntity();
        repairManual.setManual_name(name);
        // A non-null aircraft type is registered through addNotExist before the manual row is
        // built.
        if (ExcelUtils.getCellValue(sheet, 0, 1) != null) {
            AircraftEntity aircraft = new AircraftEntity();
            aircraft.setAircraft_type(ExcelUtils.getCellValue(sheet, 0, 1));
            aircraftDao.addNotExist(aircraft);
        }
        repairManual.setAircraft(ExcelUtils.getCellValue(sheet, 0, 1));
        repairManual.setMajor(ExcelUtils.getCellValue(sheet, 1, 1));
        repairManual.setManual_system(ExcelUtils.getCellValue(sheet, 2, 1));
        repairManual.setSubsystem(ExcelUtils.getCellValue(sheet, 3, 1));
        repairManual.setFault_part(ExcelUtils.getCellValue(sheet, 4, 1));
        repairManual.setManual_number(ExcelUtils.getCellValue(sheet, 5, 1));
        repairManual.setHmc(ExcelUtils.getCellValue(sheet, 6, 1));
        repairManual.setMfl(ExcelUtils.getCellValue(sheet, 7, 1));
        repairManual.setPfl(ExcelUtils.getCellValue(sheet, 8, 1));
        repairManual.setGmp(ExcelUtils.getCellValue(sheet, 9, 1));
        repairManual.setFault_describe(ExcelUtils.getCellValue(sheet, 10, 1));
        repairManual.setFault_reason(ExcelUtils.getCellValue(sheet, 11, 1));
        repairManual.setRepair_plan(ExcelUtils.getCellValue(sheet, 12, 1));
        repairManual.setFile_path(filePath);
        // A null or empty image path leaves img_path unset on the entity.
        if (imgPath != null && !imgPath.isEmpty()) {
            repairManual.setImg_path(imgPath);
        }
        list.add(repairManual);
        try {
            wb.close();
        } catch (IOException e) {
            throw new BusinessException("关闭文件错误！", e);
        }
        return list;
    }

    /**
     * Deletes depth-first, emptying each subfolder before deleting it, because File.delete cannot
     * remove a non-empty directory; the folder passed in is itself kept.
     */
    private void deleteDir(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return;
        }

        for (File f : files) {
            if (f.isDirectory()) {
                deleteDir(f);
                f.delete();
            }
            f.delete();
        }
    }

    /**
     * Wraps a local file as a MultipartFile so FileTool.fileUp can store it; name and original
     * filename are both the file name, and the content type is always "text/plain". Failing to
     * open the file becomes a BusinessException.
     */
    private MultipartFile toMultipartFile(File file) {
        MultipartFile mfile = null;
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            mfile = new MockMultipartFile(file.getName(), file.getName(),
                    "text/plain", fileInputStream);
        } catch (IOException e) {
            throw new BusinessException("文件转换错误！", e);
        }
        return mfile;
    }
}
