/*
 * Holds shared paths for the watermark text files and the upload folders, plus the offset that
 * GlobalLog subtracts from token user ids above it.
 */
package com.valsarix.kg.constant;

public class Constant {

    public static final String FWATERM = "static/FWATERM.txt";

    public static final String IWATERM = "static/IWATERM.txt";
    // 上传路径
    public static final String FILEPATHIMG = "item/uploadImgs/";
    public static final String FILEPATHFILE = "item/files/";

    public static final Integer APPOFFSET = 111222333;
}
