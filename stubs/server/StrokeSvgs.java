// Part of the stand-in for the app's own server (AppServer): a character's stroke order, cms. getsvg.php.
package server;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A call of cms. getsvg.php names a character (key, or word as the word page sends it) and the md5 of the stroke SVG the
 * app holds of it. The answer comes from the stroke data the app ships ({@link #data}, read per request: one
 * {@code uwid<TAB>character<TAB>entry JSON} a line, its svgText the SVG): state 1 with the SVG and its md5 (the md5
 * alone when the app's is the same), state 0 for a character the data holds no strokes of.
 */
final class StrokeSvgs {
    File data = new File("src/main/assets/ciku/wys_lwddgjyycd_8221.svg.adgz");

    /** Answers a stroke order call; false for every other call. */
    boolean handle(HttpExchange ex) throws IOException, JSONException {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || !host.startsWith("cms.") || !ex.getRequestURI().getPath().equals("/getsvg.php")) return false;
        byte[] body = ex.getRequestBody().readAllBytes();
        if ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
        }
        String text = new String(body, StandardCharsets.UTF_8);
        JSONObject req = text.trim().startsWith("{") ? new JSONObject(text) : new JSONObject();
        String key = req.optString("key", req.optString("word"));
        String svg = "";
        for (String line : Files.readAllLines(data.toPath(), StandardCharsets.UTF_8)) {
            String[] fields = line.split("\t", 3);
            if (fields.length == 3 && fields[1].equals(key)) svg = new JSONObject(fields[2]).optString("svgText");
        }
        JSONObject answer = AppServer.state(svg.isEmpty() ? 0 : 1, svg.isEmpty() ? "no stroke order of " + key : "");
        if (!svg.isEmpty()) {
            String md5;
            try {
                md5 = AppServer.md5(svg);
            } catch (Exception e) {
                throw new IOException(e);
            }
            answer.put("md5", md5);
            if (!md5.equals(req.optString("md5"))) answer.put("svg", svg);
        }
        AppServer.send(ex, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }
}
