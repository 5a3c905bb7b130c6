// Part of the stand-in for the app's own server (AppServer): recordings uploaded to asr. upload.php, played from audio.
package server;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import org.json.JSONException;

/**
 * A POST to asr. upload.php keeps its body, the recording as the app sends it, as a file of [dir] and answers the
 * address "record/&lt;name&gt;": the app plays its part from the first "/" on from the audio. host, where a GET of
 * audio/&lt;name&gt; serves the file.
 */
final class Uploads {
    private final File dir;

    Uploads(File dir) {
        this.dir = dir;
    }

    /** Answers an upload or a held recording; false for every other call. */
    boolean handle(HttpExchange ex) throws IOException, JSONException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String call = (host == null ? "" : host.substring(0, Math.max(0, host.indexOf('.')))) + ex.getRequestURI().getPath();
        File held = new File(dir, new File(call).getName());
        byte[] out;
        if (call.equals("asr/upload.php") && ex.getRequestMethod().equals("POST")) {
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
            }
            if (body.length == 0) {
                out = AppServer.state(0, "empty file").toString().getBytes(StandardCharsets.UTF_8);
            } else {
                String name = UUID.randomUUID().toString().replace("-", "") + ".mp3";
                dir.mkdirs();
                Files.write(new File(dir, name).toPath(), body);
                out = AppServer.state(1, "").put("url", "record/" + name).toString().getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else if (call.equals("audio/audio/" + held.getName()) && held.isFile()) {
            out = Files.readAllBytes(held.toPath());
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            return false;
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        return true;
    }
}
