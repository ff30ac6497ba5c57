/*
 * Part of the Aspose stand-in (stubs/aspose), not the real product: writes plain text to a PDF
 * with PDFBox, each given block starting on a new page and wrapping onto further pages.
 */
package stub.aspose;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

public final class TextPdf {
    private static final float MARGIN = 50;
    private static final float FONT_SIZE = 11;
    private static final float LEADING = 15;
    private static final String[] FONT_FILES = {
            "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf",
            "/usr/share/fonts/truetype/liberation/LiberationSans-Regular.ttf"
    };

    private TextPdf() {
    }

    /**
     * Writes only plain text in one 11-point font, each block from a new A4 page, so the source's
     * formatting, images and layout are lost, unlike Aspose's PDF output.
     */
    public static void write(String pdfPath, List<String> blocks) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            PDFont font = loadFont(pdf);
            float width = PDRectangle.A4.getWidth() - 2 * MARGIN;
            int linesPerPage = (int) ((PDRectangle.A4.getHeight() - 2 * MARGIN) / LEADING);
            for (String block : blocks) {
                List<String> lines = wrap(printable(block, font), font, width);
                int start = 0;
                do {
                    PDPage page = new PDPage(PDRectangle.A4);
                    pdf.addPage(page);
                    try (PDPageContentStream out = new PDPageContentStream(pdf, page)) {
                        out.beginText();
                        out.setFont(font, FONT_SIZE);
                        out.setLeading(LEADING);
                        out.newLineAtOffset(MARGIN, PDRectangle.A4.getHeight() - MARGIN);
                        for (int i = start; i < Math.min(lines.size(), start + linesPerPage); i++) {
                            out.showText(lines.get(i));
                            out.newLine();
                        }
                        out.endText();
                    }
                    start += linesPerPage;
                } while (start < lines.size());
            }
            pdf.save(new File(pdfPath));
        }
    }

    private static PDFont loadFont(PDDocument pdf) throws IOException {
        for (String path : FONT_FILES) {
            File file = new File(path);
            if (file.isFile()) {
                return PDType0Font.load(pdf, file);
            }
        }
        return PDType1Font.HELVETICA;
    }

    /** Characters the font cannot show become '?', tabs become spaces. */
    private static String printable(String text, PDFont font) {
        StringBuilder sb = new StringBuilder();
        // Tabs become spaces and each character the chosen font cannot encode becomes '?', so with
        // the Helvetica fallback most non-Latin text is lost.
        for (char c : text.replace('\t', ' ').replace("\r\n", "\n").replace('\r', '\n').toCharArray()) {
            if (c == '\n') {
                sb.append(c);
                continue;
            }
            try {
                font.encode(String.valueOf(c));
                sb.append(c);
            } catch (IllegalArgumentException | IOException e) {
                sb.append('?');
            }
        }
        return sb.toString();
    }

    private static List<String> wrap(String text, PDFont font, float width) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (char c : paragraph.toCharArray()) {
                if (font.getStringWidth(line.toString() + c) / 1000 * FONT_SIZE > width) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                line.append(c);
            }
            lines.add(line.toString());
        }
        return lines;
    }
}
