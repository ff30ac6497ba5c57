/*
 * Covers repair-manual records, file uploads and the scheduled import of manual folders. Helpers
 * build small Word, PowerPoint and Excel files with POI, map the paths the API answers with to
 * files on disk, and read PDFs back with PDFBox. With them each test checks that an upload was
 * stored byte for byte or turned into a PDF holding the original text. The import test drops a
 * prepared folder into uploadPath/manuel, then polls the database and the folder until the
 * schedule has run.
 */
package com.valsarix.kg;

import static org.assertj.core.api.Assertions.assertThat;

import com.jayway.jsonpath.DocumentContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Repair manuals, uploads with PDF conversion, and the scheduled manual import.
 */
class ManualsAndImportTest extends ApiTestBase {
    @Value("${spring.fault.uploadPath}")
    private String uploadPath;
    /**
     * Folder the imported manual documents end up in, judged by the file_path the import stores.
     */
    @Value("${spring.fault.sourcePath}")
    private String sourcePath;
    @Autowired
    private JdbcTemplate jdbc;

    private static byte[] docx(String text) throws IOException {
        try (XWPFDocument doc = new XWPFDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            doc.createParagraph().createRun().setText(text);
            doc.write(out);
            return out.toByteArray();
        }
    }

    /**
     * One slide per argument, each with a single text box.
     */
    private static byte[] pptx(String... slides) throws IOException {
        try (XMLSlideShow show = new XMLSlideShow(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (String text : slides) {
                show.createSlide().createTextBox().setText(text);
            }
            show.write(out);
            return out.toByteArray();
        }
    }

    /**
     * Writes row i with a label in column A and columnB[i] in column B; the import takes its
     * values from column B in row order.
     */
    private static void xlsx(File file, String... columnB) throws IOException {
        try (XSSFWorkbook book = new XSSFWorkbook(); OutputStream out = new FileOutputStream(file)) {
            Sheet sheet = book.createSheet("sheet1");
            for (int i = 0; i < columnB.length; i++) {
                Row row = sheet.createRow(i);
                row.createCell(0).setCellValue("field " + i);
                row.createCell(1).setCellValue(columnB[i]);
            }
            book.write(out);
        }
    }

    /** The stored file of an answered path ("d:" is taken off the answer). */
    private static File stored(String answeredPath) {
        return new File("d:" + answeredPath);
    }

    /**
     * Loads the whole PDF and returns its text, closing the document afterwards.
     */
    private static String pdfText(File pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(doc);
        }
    }

    /**
     * browse maps a stored file path to the path of its PDF version, which is then resolved on
     * disk.
     */
    private File browse(String path) throws Exception {
        return stored(get("repairManual/browse", "filepath", path).read("$.data", String.class));
    }

    @Test
    void repairManuals() throws Exception {
        String aircraft = "ac" + run;
        post("repairManual/add", "{\"aircraft\":\"" + aircraft + "\",\"manual_name\":\"radar" + run + "\",\"major\":\"m\"}");
        post("repairManual/add", "{\"aircraft\":\"" + aircraft + "\",\"manual_name\":\"engine" + run + "\"}");
        // Both names contain run, so the name search finds exactly these two.
        List<Integer> ids = get("repairManual/getByName", "name", run).read("$.data[*].id");
        assertThat(ids).hasSize(2);
        assertThat(status(get("repairManual/getByName", "name", ""))).isNotZero();
        DocumentContext byAircraft = get("repairManual/listpageByAircraft", "aircraftName", aircraft, "page", "1", "size", "10");
        // listpageByAircraft puts the newest first, and so does listpage below.
        assertThat(byAircraft.read("$.data.list[*].manual_name", List.class)).containsExactly("engine" + run, "radar" + run);
        assertThat(get("repairManual/listpage", "page", "1", "size", "1").read("$.data.list[0].manual_name", String.class))
                .isEqualTo("engine" + run);

        assertThat(status(post("repairManual/edit", "{\"id\":" + ids.get(0) + ",\"repair_plan\":\"replace\"}"))).isZero();
        assertThat(get("repairManual/get", "id", "" + ids.get(0)).read("$.data.repair_plan", String.class)).isEqualTo("replace");
        assertThat(post("repairManual/edit", "{\"id\":-1}").read("$.msg", String.class)).isEqualTo("信息不存在!");
        // browse only swaps the extension for .pdf; the file does not have to exist.
        assertThat(get("repairManual/browse", "filepath", "/doc/pump.doc").read("$.data", String.class)).isEqualTo("/doc/pump.pdf");
        assertThat(status(post("repairManual/delete", "{\"ids\":[" + ids.get(1) + "]}"))).isZero();
        assertThat((Object) get("repairManual/get", "id", "" + ids.get(1)).read("$.data")).isNull();
    }

    @Test
    void uploadedDocumentsAndPresentationsGetAPdfOtherFilesAreOnlyStored() throws Exception {
        // import answers with the stored path; for .docx and .pptx, browse then leads to a PDF
        // holding the text.
        String doc = upload("repairManual/import", "manual.docx", docx("Pump manual " + run)).read("$.data");
        assertThat(stored(doc)).exists();
        assertThat(pdfText(browse(doc))).contains("Pump manual " + run);

        String ppt = upload("repairManual/import", "slides.pptx", pptx("First " + run, "Second " + run)).read("$.data");
        String slides = pdfText(browse(ppt));
        assertThat(slides).contains("First " + run).contains("Second " + run);

        // A .txt upload is kept byte for byte and gets no PDF beside it.
        String txt = upload("repairManual/import", "notes.txt", "plain".getBytes()).read("$.data");
        assertThat(txt).endsWith(".txt");
        assertThat(new String(Files.readAllBytes(stored(txt).toPath()))).isEqualTo("plain");
        assertThat(stored(txt.replace(".txt", ".pdf"))).doesNotExist();
    }

    @Test
    void imagesOfOtherTypesAreRefused() throws Exception {
        // png is stored; gif is refused with an error status and message.
        String png = upload("repairManual/importImg", "photo.png", new byte[] {1, 2}).read("$.data");
        assertThat(png).endsWith(".png");
        assertThat(stored(png)).exists();
        DocumentContext gif = upload("repairManual/importImg", "photo.gif", new byte[] {1, 2});
        assertThat(gif.read("$.msg", String.class)).isEqualTo("图片格式错误");
        assertThat(status(gif)).isNotZero();
    }

    @Test
    void dataFilesAreStoredUnderANewNameWithTheirExtension() throws Exception {
        // The stored name is digits followed by the original extension, for example .../123.bin.
        String data = upload("algorithm/importData", "model.bin", new byte[] {7}).read("$.data");
        assertThat(data).matches(".*[/\\\\]\\d+\\.bin");
        assertThat(Files.readAllBytes(stored(data).toPath())).containsExactly(7);
        // Without an extension, the stored name is digits only.
        String noExtension = upload("flightData/importData", "record", new byte[] {8}).read("$.data");
        assertThat(noExtension).matches(".*[/\\\\]\\d+");
        assertThat(Files.readAllBytes(stored(noExtension).toPath())).containsExactly(8);
        // a browser that sends the whole client path: only the file's own name gives the extension
        assertThat(upload("flightData/importData", "C:\\flights.v2\\record", new byte[] {9}).read("$.data", String.class))
                .matches(".*[/\\\\]\\d+");
    }

    @Test
    void theScheduleImportsADroppedManualFolderAndEmptiesIt() throws Exception {
        String name = "manual" + run;
        String aircraft = "Y" + run;
        // The schedule takes manual folders from manuel and empties it afterwards.
        File manuel = new File(uploadPath, "manuel");
        // the folder is made beside the upload path and moved in whole, so the schedule never sees half of it
        File leaf = new File(new File(uploadPath).getParentFile(), "hydraulics" + run);
        // mkdirs fails if the leaf already exists, so the run suffix keeps it new; manuel may
        // already exist from an earlier run.
        assertThat(leaf.mkdirs() && (manuel.isDirectory() || manuel.mkdirs())).isTrue();
        Files.write(new File(leaf, name + ".docx").toPath(), docx("Seal replacement " + run));
        Files.write(new File(leaf, name + ".png").toPath(), new byte[] {1});
        // Row 0 of column B becomes aircraft, row 3 subsystem, row 9 gmp and row 12 repair_plan,
        // as asserted below.
        xlsx(new File(leaf, name + ".xlsx"), aircraft, "major", "system", "subsystem", "part", "no-1",
                "hmc", "mfl", "pfl", "gmp", "pressure drop", "worn seal", "replace seal");
        Files.move(leaf.toPath(), new File(manuel, leaf.getName()).toPath());

        List<Map<String, Object>> rows = null;
        // Polls every half second for up to 60 tries, about 30 seconds, until the manual's row
        // appears.
        for (int i = 0; i < 60 && (rows == null || rows.isEmpty()); i++) {
            Thread.sleep(500);
            rows = jdbc.queryForList("SELECT * FROM t_repair_manual WHERE manual_name = ?", name);
        }
        assertThat(rows).hasSize(1);
        Map<String, Object> row = rows.get(0);
        assertThat(row.get("aircraft")).isEqualTo(aircraft);
        assertThat(row.get("subsystem")).isEqualTo("subsystem");
        assertThat(row.get("gmp")).isEqualTo("gmp");
        assertThat(row.get("repair_plan")).isEqualTo("replace seal");
        assertThat((String) row.get("img_path")).endsWith(".png");
        String filePath = (String) row.get("file_path");
        // The document is moved into sourcePath, and its PDF sits beside it under the same name.
        assertThat(new File(filePath).getParentFile()).isEqualTo(new File(sourcePath));
        assertThat(pdfText(new File(filePath.replace(".docx", ".pdf")))).contains("Seal replacement " + run);
        // The import adds exactly one aircraft row for the type named in the sheet.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM t_aircraft WHERE aircraft_type = ?", Integer.class, aircraft)).isEqualTo(1);
        // Gives the schedule up to 20 more half-second waits, about 10 seconds, to clear the
        // folder once the row exists.
        for (int i = 0; i < 20 && manuel.list().length > 0; i++) {
            Thread.sleep(500);
        }
        assertThat(manuel.list()).isEmpty();
    }
}
