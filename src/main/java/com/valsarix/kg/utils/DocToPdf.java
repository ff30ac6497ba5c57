/*
 * Converts a document file to PDF with the imported Document class. It saves the PDF into a target
 * folder, creating the folder if absent, and returns the PDF File, or null on failure. loadLicense
 * installs license.xml from the classpath; its errors, like conversion errors, are printed rather
 * than thrown.
 */
package com.valsarix.kg.utils;

import com.aspose.words.Document;
import com.aspose.words.License;
import com.aspose.words.SaveFormat;

import java.io.File;
import java.io.InputStream;

public class DocToPdf {

    public static void loadLicense() {

        InputStream is = DocToPdf.class.getClassLoader().getResourceAsStream("license.xml");
        License aposeLic = new License();

        try {
            assert is != null;
            aposeLic.setLicense(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File convertDoc2Pdf(final String docPath,final String pdfLocal) {

        File dl = new File(pdfLocal);
        // 创建文件夹
        FileUtils.mkDirIfNotExists(dl);

        String nameWithoutExtension = FileUtils.getNameWithoutExtension(docPath);
        File docPdfFile = new File(pdfLocal + File.separator + nameWithoutExtension + ".pdf");

        // An existing PDF is reused only when it is non-empty, so a zero-length file at that path
        // is regenerated.
        if(docPdfFile.exists() && docPdfFile.length() != 0){
            return docPdfFile;
        }

        try {
            Document document = new Document(docPath);
            document.save(docPdfFile.getPath(), SaveFormat.PDF);

            return docPdfFile;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
