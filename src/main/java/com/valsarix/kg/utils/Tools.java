/*
 * Normalizes path text.
 */
package com.valsarix.kg.utils;

/**
 * 通用工具
 */
public class Tools {
    /**
     * 规范路径: 反斜杠转为斜杠, 合并重复的斜杠
     */
    public static String cleanFilePath(String path) {
        // E.g. a\\b//c becomes a/b/c.
        return path.replace('\\', '/').replaceAll("/{2,}", "/");
    }
}
