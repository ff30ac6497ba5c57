/*
 * Aspose.Slides stand-in (stubs/aspose), not the real product: reads the text of each slide of a
 * .ppt or .pptx with Apache POI and saves it as a text PDF through PDFBox, one slide a page.
 */
package com.aspose.slides;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.sl.usermodel.Shape;
import org.apache.poi.sl.usermodel.Slide;
import org.apache.poi.sl.usermodel.SlideShow;
import org.apache.poi.sl.usermodel.SlideShowFactory;
import org.apache.poi.sl.usermodel.TextShape;

import stub.aspose.TextPdf;

public class Presentation {
    private final List<String> slides = new ArrayList<>();

    public Presentation(String fileName) throws Exception {
        try (SlideShow<?, ?> show = SlideShowFactory.create(new File(fileName), null, true)) {
            for (Slide<?, ?> slide : show.getSlides()) {
                StringBuilder text = new StringBuilder();
                for (Shape<?, ?> shape : slide.getShapes()) {
                    if (shape instanceof TextShape) {
                        text.append(((TextShape<?, ?>) shape).getText()).append('\n');
                    }
                }
                slides.add(text.toString());
            }
        }
    }

    public void save(String fileName, int saveFormat) throws Exception {
        if (saveFormat != SaveFormat.Pdf) {
            throw new IllegalArgumentException("Only PDF output is supported by the stand-in");
        }
        TextPdf.write(fileName, slides);
    }
}
