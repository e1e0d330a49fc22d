package standin;

import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the documents the back ends serve: the terms and policy pages the app builds on the
 * back end's address ({@code user-service/terms-condition}...), the pages whose addresses the
 * loyalty sign-on's content answer hands out ({@code content/terms.html}, {@code content/privacy.pdf})
 * and the partner-brands page its config names ({@code partner-brands}).
 * Each is a small page made from {@code stubs/backend/data/pages.json} in the asked language (the
 * {@code language} query or header, English by default): HTML, or a one-page PDF where the path
 * ends in {@code .pdf}.
 */
public final class PagesApi {

    private PagesApi() {
    }

    static void register(StandInServer s) throws IOException {
        JsonObject pages = StandInServer.data("pages.json");
        for (Map.Entry<String, com.google.gson.JsonElement> page : pages.entrySet()) {
            JsonObject byLanguage = page.getValue().getAsJsonObject();
            s.route("GET", page.getKey(), r -> {
                String asked = r.query.containsKey("language") ? r.query.get("language") : r.header("language");
                String language = asked == null ? "" : asked.toLowerCase(Locale.ROOT);
                JsonObject doc = byLanguage.getAsJsonObject(byLanguage.has(language) ? language : "en");
                String title = doc.get("title").getAsString();
                String text = doc.get("text").getAsString();
                return page.getKey().endsWith(".pdf")
                        ? new StandInServer.Reply(200, pdf(title, text), "application/pdf")
                        : new StandInServer.Reply(200, html(language.equals("ar") ? "ar" : "en", title, text), "text/html; charset=utf-8");
            });
        }
    }

    private static byte[] html(String language, String title, String text) {
        String dir = language.equals("ar") ? "rtl" : "ltr";
        return ("<!DOCTYPE html><html lang=\"" + language + "\" dir=\"" + dir + "\"><head><meta charset=\"utf-8\"><title>"
                + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1><p>" + escape(text) + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** One A4 page with the title and the text, wrapped, in the app's own font (DejaVu Sans). */
    private static byte[] pdf(String title, String text) throws IOException {
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            PDType0Font font = PDType0Font.load(doc, new File(System.getProperty("user.dir"), "src/main/res/font/rubik_regular.ttf"));
            doc.getDocumentInformation().setTitle(title);
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                content.beginText();
                content.setFont(font, 18);
                content.newLineAtOffset(50, 720);
                content.showText(title);
                content.setFont(font, 11);
                StringBuilder line = new StringBuilder();
                for (String word : text.split(" ")) {
                    if (line.length() + word.length() > 80) {
                        content.newLineAtOffset(0, -16);
                        content.showText(line.toString().trim());
                        line.setLength(0);
                    }
                    line.append(word).append(' ');
                }
                content.newLineAtOffset(0, -16);
                content.showText(line.toString().trim());
                content.endText();
            }
            doc.save(out);
            return out.toByteArray();
        }
    }
}
