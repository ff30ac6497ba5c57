/*
 * Aspose.Words stand-in (stubs/aspose), not the real product: reads the text of a .doc (POI HWPF),
 * .docx (POI XWPF) or .rtf (Swing's RTF reader) and saves it as a text PDF through PDFBox.
 */
package com.aspose.words;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Collections;

import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.rtf.RTFEditorKit;

import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;

import stub.aspose.TextPdf;

public class Document {
    private final String text;

    /**
     * Chooses the reader by extension and rejects others, unlike Aspose.Words, which detects
     * format from content and reads many more.
     */
    public Document(String fileName) throws Exception {
        String lower = fileName.toLowerCase();
        try (InputStream in = new FileInputStream(fileName)) {
            if (lower.endsWith(".docx")) {
                try (XWPFWordExtractor extractor = new XWPFWordExtractor(new XWPFDocument(in))) {
                    text = extractor.getText();
                }
            } else if (lower.endsWith(".doc")) {
                try (WordExtractor extractor = new WordExtractor(new HWPFDocument(in))) {
                    text = extractor.getText();
                }
            } else if (lower.endsWith(".rtf")) {
                DefaultStyledDocument rtf = new DefaultStyledDocument();
                new RTFEditorKit().read(in, rtf, 0);
                text = rtf.getText(0, rtf.getLength());
            } else {
                throw new IllegalArgumentException("Unsupported document format: " + fileName);
            }
        }
    }

    /**
     * Only PDF here; Aspose.Words saves to many formats.
     */
    public void save(String fileName, int saveFormat) throws Exception {
        if (saveFormat != SaveFormat.PDF) {
            throw new IllegalArgumentException("Only PDF output is supported by the stand-in");
        }
        TextPdf.write(fileName, Collections.singletonList(text));
    }
}
