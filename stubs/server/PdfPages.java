// Part of the stand-in for the app's own server (AppServer): the grammar book's pages of the img. host, each a one-page
// PDF written here.
package server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A GET of img. image/8027/pdf/&lt;project&gt;/&lt;hash&gt;/&lt;page&gt;.pdf for a page 1 to {@link #PAGES}, its hash the
 * md5 characters 6 to 14 of the picture key and the page (this stand-in, like the host, holds no key: an empty one),
 * answers a one-page PDF: one solid rectangle, its colour made from the page, and the page number as text.
 */
final class PdfPages {
    static final int PAGES = 747;
    private static final Pattern PAGE = Pattern.compile("/image/8027/pdf/[A-Za-z0-9_]+/([0-9a-f]{9})/([1-9][0-9]{0,2})\\.pdf");

    /** Answers a page of the book; false for every other call. */
    boolean handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        Matcher m = PAGE.matcher(ex.getRequestURI().getPath());
        if (host == null || !host.startsWith("img.") || !m.matches()) return false;
        int page = Integer.parseInt(m.group(2));
        String hash;
        try {
            hash = AppServer.md5(m.group(2)).substring(6, 15);
        } catch (Exception e) {
            throw new IOException(e);
        }
        if (page > PAGES || !m.group(1).equals(hash)) return false;
        AppServer.send(ex, "application/pdf", pdf(page));
        return true;
    }

    /** A PDF of one 420 x 595 page: a filled rectangle and "Page [page]" in Helvetica, with its cross-reference table. */
    static byte[] pdf(int page) {
        int rgb = (page * 0x2F1B37) & 0x7F7F7F | 0x808080;
        String content = String.format(java.util.Locale.ROOT, "%.3f %.3f %.3f rg 40 200 340 300 re f 0 g BT /F1 36 Tf 130 100 Td (Page %d) Tj ET\n",
                (rgb >> 16 & 0xFF) / 255.0, (rgb >> 8 & 0xFF) / 255.0, (rgb & 0xFF) / 255.0, page);
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 595] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "endstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
