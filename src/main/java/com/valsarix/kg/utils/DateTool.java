/*
 * Formats the current time in the JVM's default time zone.
 */
package com.valsarix.kg.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateTool {
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间的格式化字符串
     */
    public static String getFormatedDateString() {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(DATE_FORMAT).format(new Date());
    }
}
