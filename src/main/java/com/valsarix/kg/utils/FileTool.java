/*
 * Writes an uploaded multipart file into a folder, creating the folder first if needed, and
 * returns the path it wrote to.
 */
package com.valsarix.kg.utils;

import com.valsarix.kg.exceptions.BusinessException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件保存
 */
public class FileTool {
    /**
     * 把上传文件存为 dir 下的 name, 返回存放路径
     */
    public static String fileUp(MultipartFile file, String dir, String name) {
        File folder = new File(dir);
        FileUtils.mkDirIfNotExists(folder);
        // E.g. dir up and name a.pdf give up/a.pdf on Unix.
        String path = dir + File.separator + name;
        try (InputStream in = file.getInputStream()) {
            // An existing file with that name is overwritten.
            Files.copy(in, new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            // An I/O failure becomes an unchecked BusinessException that names the path.
            throw new BusinessException("文件保存错误！" + path, e);
        }
        return path;
    }
}
