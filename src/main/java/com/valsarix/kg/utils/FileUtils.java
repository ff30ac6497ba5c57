/*
 * Makes folders and splits a path's last segment into base name and extension, treating / and \
 * alike.
 */
package com.valsarix.kg.utils;

import java.io.File;

/**
 * 文件名与文件夹工具
 */
public class FileUtils {
    public static void mkDirIfNotExists(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    private static String getName(String path) {
        // With no slash of either kind the max is -1, so the whole path is kept; a/b\c.txt gives
        // c.txt.
        return path.substring(Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\')) + 1);
    }

    /**
     * 不带扩展名的文件名
     */
    public static String getNameWithoutExtension(String path) {
        String name = getName(path);
        int dot = name.lastIndexOf('.');
        // Only the last dot counts: x.tar.gz gives x.tar, and .cfg gives an empty name.
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * 不带点的扩展名, 没有时为空字符串
     */
    public static String getFileExtension(String path) {
        String name = getName(path);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
