/*
 * Maps a file path to a Type constant by its extension, and each Type carries a TypeCode category:
 * text, compressed, image, video, audio, executable or unknown. getFileType drives the lookup: it
 * takes the extension from FileUtils and compares it, lowercased, against each Type's typeName in
 * declaration order. fileIsTextReadable and getTypeDesc then read the category of the resulting
 * Type. Paths with no matching extension resolve to UNKNOWN rather than null.
 */
package com.valsarix.kg.utils;

public class FileTypeUtil {

    /**
     * 获取文件类型枚举
     * @param filePath 文件路径(包含文件名称与后缀)
     * @return 返回文件类型枚举
     */
    public static Type getFileType(String filePath){

        // A null path fails fast here with a message, before FileUtils is called.
        if(filePath == null){
            throw new NullPointerException("filePath can't be null");
        }

        String fileExtension = FileUtils.getFileExtension(filePath);

        // An empty extension short-circuits to UNKNOWN without scanning the constants.
        if("".equals(fileExtension)){
            return Type.UNKNOWN;
        }

        // A linear scan over all constants. Because typeName values are distinct and compared
        // exactly, at most one constant can match; for example, "docx" matches DOCX and never DOC.
        for(Type type : Type.values()){

            if(isFileType(fileExtension,type)){
                return type;
            }
        }

        return Type.UNKNOWN;
    }

    public static boolean fileIsTextReadable(String filePath){

        Type fileType = getFileType(filePath);

        // True for the text and compressed categories, so "a.zip" and "a.pdf" pass while "a.png"
        // does not.
        return fileType.getFileType().equals(TypeCode.FILE_TYPE_TEXT) || fileType.getFileType().equals(TypeCode.FILE_TYPE_COMPRESS);
    }

    /**
     * 判断文件类型
     * @param fileExtension 文件后缀
     * @param fileType 文件类型枚举
     * @return boolean 判断结果
     */
    private static boolean isFileType(String fileExtension, Type fileType){
        // Only the extension is lowercased, so typeName values must stay lowercase for matching to
        // work; "JPG" becomes "jpg" and matches JPG.
        return fileExtension.toLowerCase().equals(fileType.getTypeName());
    }

    /**
     * 文件类型简写
     * @param type 文件类型
     * @return 返回简写代码
     */
    public static String getTypeDesc(Type type) {

        // Each category maps to one letter: image P, video V, audio A, text D. Compressed,
        // executable and unknown all fall through to O.
        if (type.getFileType().equals(TypeCode.FILE_TYPE_IMAGE)) {
            return "P";
        }

        if (type.getFileType().equals(TypeCode.FILE_TYPE_VIDEO)) {
            return "V";
        }

        if (type.getFileType().equals(TypeCode.FILE_TYPE_AUDIO)) {
            return "A";
        }

        if (type.getFileType().equals(TypeCode.FILE_TYPE_TEXT)) {
            return "D";
        }

        return "O";
    }

    /**
     * 文件类型
     */
    public enum TypeCode{

        /**
         * 文本类型
         */
        FILE_TYPE_TEXT("文本类型文件"),

        /**
         * 压缩包
         */
        FILE_TYPE_COMPRESS("压缩文件"),

        /**
         * 图片类型文件
         */
        FILE_TYPE_IMAGE("图像文件"),

        /**
         * 视频类型文件
         */
        FILE_TYPE_VIDEO("视频文件"),

        /**
         * 音频类型文件
         */
        FILE_TYPE_AUDIO("音频文件"),

        /**
         * 可执行性文件（EXE等）
         */
        FILE_TYPE_EXECUTE("可执行文件"),

        /**
         * 未知类型
         */
        FILE_TYPE_UNKNOWN("未知类型文件");

        TypeCode(String typeCodeName){
            this.typeCodeName = typeCodeName;
        }

        /**
         * A human-readable label for the category; the code here never uses it for matching.
         */
        private String typeCodeName;

        public String getTypeCodeName() {
            return typeCodeName;
        }
    }

    /**
     * 文件枚举类型
     */
    public enum Type{

        // ---------- TEXT

        TXT(TypeCode.FILE_TYPE_TEXT,"txt"),

        DOC(TypeCode.FILE_TYPE_TEXT,"doc"),

        PDF(TypeCode.FILE_TYPE_TEXT,"pdf"),

        PPT(TypeCode.FILE_TYPE_TEXT,"ppt"),

        XLS(TypeCode.FILE_TYPE_TEXT,"xls"),

        XML(TypeCode.FILE_TYPE_TEXT,"xml"),

        RTF(TypeCode.FILE_TYPE_TEXT,"rtf"),

        DOCX(TypeCode.FILE_TYPE_TEXT,"docx"),

        HTML(TypeCode.FILE_TYPE_TEXT,"html"),

        XLSX(TypeCode.FILE_TYPE_TEXT,"xlsx"),

        PPTX(TypeCode.FILE_TYPE_TEXT,"pptx"),

        // ---------- 压缩文件

        Z7(TypeCode.FILE_TYPE_COMPRESS,"7z"),

        ZIP(TypeCode.FILE_TYPE_COMPRESS,"zip"),

        RAR(TypeCode.FILE_TYPE_COMPRESS,"rar"),

        // ---------- IMAGE

        JPG(TypeCode.FILE_TYPE_IMAGE,"jpg"),

        PNG(TypeCode.FILE_TYPE_IMAGE,"png"),

        GIF(TypeCode.FILE_TYPE_IMAGE,"gif"),

        BMP(TypeCode.FILE_TYPE_IMAGE,"bmp"),

        ICO(TypeCode.FILE_TYPE_IMAGE,"ico"),

        RAW(TypeCode.FILE_TYPE_IMAGE,"raw"),

        JPEG(TypeCode.FILE_TYPE_IMAGE,"jpeg"),

        WEBP(TypeCode.FILE_TYPE_IMAGE,"webp"),

        // ---------- VIDEO

        MP4(TypeCode.FILE_TYPE_VIDEO,"mp4"),

        AVI(TypeCode.FILE_TYPE_VIDEO,"avi"),

        WMV(TypeCode.FILE_TYPE_VIDEO,"wmv"),

        /**
         * Matching uses typeName, not the constant's name, so a "3gp" extension resolves to GP3.
         */
        GP3(TypeCode.FILE_TYPE_VIDEO,"3gp"),

        FLV(TypeCode.FILE_TYPE_VIDEO,"flv"),

        SWF(TypeCode.FILE_TYPE_VIDEO,"swf"),

        VOB(TypeCode.FILE_TYPE_VIDEO,"vob"),

        MKV(TypeCode.FILE_TYPE_VIDEO,"mkv"),

        MOV(TypeCode.FILE_TYPE_VIDEO,"mov"),

        RM(TypeCode.FILE_TYPE_VIDEO,"rm"),

        MPG(TypeCode.FILE_TYPE_VIDEO,"mpg"),

        MPEG(TypeCode.FILE_TYPE_VIDEO,"mpeg"),

        RMVB(TypeCode.FILE_TYPE_VIDEO,"rmvb"),

        // ---------- AUDIO

        MP3(TypeCode.FILE_TYPE_AUDIO,"mp3"),

        AMR(TypeCode.FILE_TYPE_AUDIO,"amr"),

        M4R(TypeCode.FILE_TYPE_AUDIO,"m4r"),

        WMA(TypeCode.FILE_TYPE_AUDIO,"wma"),

        APE(TypeCode.FILE_TYPE_AUDIO,"ape"),

        FLAC(TypeCode.FILE_TYPE_AUDIO,"flac"),

        WAV(TypeCode.FILE_TYPE_AUDIO,"wav"),

        // ----------- EXECUTE

        EXE(TypeCode.FILE_TYPE_EXECUTE,"exe"),

        MSI(TypeCode.FILE_TYPE_EXECUTE,"msi"),

        COM(TypeCode.FILE_TYPE_EXECUTE,"com"),

        // ----------- UNKNOWN

        UNKNOWN(TypeCode.FILE_TYPE_UNKNOWN, "unknown");

        /**
         * typeName is the lowercase extension compared in isFileType, and fileType is the category
         * read by fileIsTextReadable and getTypeDesc. UNKNOWN also has typeName "unknown", so a
         * path ending in .unknown matches it through the scan, with the same result as no match.
         */
        Type(TypeCode fileType, String typeName){
            this.typeName = typeName;
            this.fileType = fileType;
        }

        private String typeName;
        private TypeCode fileType;

        public String getTypeName() {
            return typeName;
        }

        public TypeCode getFileType() {
            return fileType;
        }
    }
}
