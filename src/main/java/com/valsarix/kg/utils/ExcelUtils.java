/*
 * Reads spreadsheet workbooks from a local File or an uploaded MultipartFile, choosing the binary
 * or the XML-based POI workbook by file-name suffix. It then offers lookups on a Sheet: a cell as
 * text, the header row as a name-to-column map, and a cell as a Date. A typical path is readExcel,
 * then getSheet, then getHeads to find columns, then getCellValue or getDateValue for each data
 * row. Of the suffix constants, only XLS and XLSX are used in this class.
 */
package com.valsarix.kg.utils;

import com.valsarix.kg.exceptions.BusinessException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

public class ExcelUtils {

    /**
     * 后缀
     */
    public static final String XLS = ".xls";
    public static final String XLSX = ".xlsx";
    public static final String DOC = ".doc";
    public static final String DOCX = ".docx";
    public static final String PPT = ".ppt";
    public static final String PPTX = ".pptx";
    public static final String PDF = ".pdf";
    public static final String PNG = ".png";
    public static final String JPG = ".jpg";
    public static final String JPEG = ".jpeg";

    /**
     * 读取excel文件,解析后返回
     * @param file 文件对象
     * @return 返回Workbook
     */
    public static Workbook readExcel(File file){

        Workbook book = null;
        try {
            // The suffix match is case-sensitive and tests the end of the name, so "a.xlsx" does
            // not match ".xls". Any other name, including "A.XLS", leaves book null.
            if(file.getName().endsWith(XLS)){
                book = new HSSFWorkbook(new FileInputStream(file));
            }else if(file.getName().endsWith(XLSX)){
                book = new XSSFWorkbook(new FileInputStream(file));
            }
        } catch (IOException e) {
            throw new BusinessException("解析excel文件错误！" + file.getAbsolutePath(),e);
        }

        return book;
    }

    /**
     * 读取excel文件,解析后返回
     * @param file 文件对象
     * @return 返回Workbook
     */
    public static Workbook readExcel(MultipartFile file){

        Workbook book = null;
        try {
            // Same suffix rules as the File overload, applied to the client-supplied file name; an
            // unmatched name returns null.
            if(file.getOriginalFilename().endsWith(XLS)){
                book = new HSSFWorkbook(file.getInputStream());
            }else if(file.getOriginalFilename().endsWith(XLSX)){
                book = new XSSFWorkbook(file.getInputStream());
            }
        } catch (IOException e) {
            throw new BusinessException("解析excel文件错误！" + file.getOriginalFilename(),e);
        }

        return book;
    }

    /**
     * 根据Sheet名称获得Sheet对象
     * @param book Workbook对象
     * @param name Sheet名称
     * @return 返回获取到的Sheet对象
     */
    public static Sheet getSheet(Workbook book, String name){
        return book.getSheet(name);
    }

    /**
     * 获取Sheet页上指定格子的值
     * @param sheet 指定Sheet页
     * @param row 指定行
     * @param col 指定列（'A'对应0）
     * @return 返回改单元格的值
     */
    public static String getCellValue(Sheet sheet,int row,int col){

        Row r = sheet.getRow(row);
        Cell cell = r == null ? null : r.getCell(col);

        if(cell == null){
            return null;
        }

        // Forcing the string type makes numeric cells come back as text, and it changes the cell
        // type in the workbook itself, not just for this read.
        cell.setCellType(Cell.CELL_TYPE_STRING);
        return cell.getStringCellValue();
    }

    /**
     * 获得Sheet表的头部信息
     * @param sheet 指定Sheet页
     * @return 返回一个Map，key是字段名称，value是对应的列号，从0开始
     */
    public static Map<String,Integer> getHeads(Sheet sheet){

        Row r = sheet.getRow(0);

        Map<String,Integer> heads = new HashMap<>();
        // getLastCellNum is one past the last cell index, so a header row spanning A to C gives
        // columns 0, 1 and 2. A repeated header keeps its rightmost column, and a missing header
        // cell is stored under a null key.
        for(int c=0;c<r.getLastCellNum();c++){
            heads.put(ExcelUtils.getCellValue(sheet, 0, c), c);
        }

        return heads;
    }

    /**
     * 根据字符串获取日期
     * @param str 给定字符串
     * @return
     * @throws ParseException
     */
    public static Date getDate(String str) throws ParseException {
        // Null or empty input yields null; otherwise the text must follow yyyy/MM/dd, and a
        // mismatch throws ParseException to the caller.
        if(str != null && !("".equals(str))) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
            return sdf.parse(str);
        }
        return null;
    }
    /**
     * 获取Sheet页上指定格子的值
     * @param sheet 指定Sheet页
     * @param row 指定行
     * @param col 指定列（'A'对应0）
     * @return 返回改单元格的值
     */
    public static Date getDateValue(Sheet sheet,int row,int col){

        Row r = sheet.getRow(row);
        Cell cell = r == null ? null : r.getCell(col);

        // A missing row, a missing cell and a blank cell all return the same fixed fallback Date
        // rather than null. Callers therefore cannot tell these cases apart from a real date of
        // that value.
        if(cell == null){
            return new Date("1970/01/01");
        }
        if(cell.toString().compareTo("")!=0){
            return cell.getDateCellValue();
        }

        return new Date("1970/01/01");
    }
}
