/*
 * Turns a slide file into a PDF with the Aspose Slides library; loadLicense installs license.xml
 * from the classpath, and convertPpt2Pdf writes the PDF into a target folder, reusing a non-empty
 * PDF that is already there.
 */
package com.valsarix.kg.utils;

import com.aspose.slides.License;
import com.aspose.slides.Presentation;
import com.aspose.slides.SaveFormat;

import java.io.File;
import java.io.InputStream;

public class Ppt2ToPdf {

    public static void loadLicense() {
        InputStream is = Ppt2ToPdf.class.getClassLoader().getResourceAsStream("license.xml");
        License aposeLic = new License();
        try {
            aposeLic.setLicense(is);
        } catch (Exception e) {
            // A license error is only printed, and the call returns normally.
            e.printStackTrace();
        }
    }

    public static File convertPpt2Pdf(final String pptPath, final String pdfLocal) {
        File dl = new File(pdfLocal);
        // 创建文件夹
        FileUtils.mkDirIfNotExists(dl);
        String nameWithoutExtension = FileUtils.getNameWithoutExtension(pptPath);
        // E.g. /in/deck.pptx with folder out gives out/deck.pdf.
        File pptPdfFile = new File(pdfLocal + File.separator + nameWithoutExtension + ".pdf");
        if (pptPdfFile.exists() && pptPdfFile.length() != 0) {
            return pptPdfFile;
        }
        try {
            Presentation presentation = new Presentation(pptPath);
            presentation.save(pptPdfFile.getPath(), SaveFormat.Pdf);
            return pptPdfFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means that loading or saving the slides failed.
        return null;
    }
}
