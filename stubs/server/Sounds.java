// Part of the stand-in for the app's own server (AppServer): the sounds of the audio. and saudio. hosts, as plain placeholders, and the speech of a text (audio. tts.php).
package server;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A GET of audio/[&lt;lang&gt;/]&lt;name&gt; for a sound the app's word data ({@link #folder}, read per request) names
 * answers a WAV of one short tone, its pitch made from the name. Named are a word's uwid (what the app asks for when
 * a pronunciation has no name of its own), each pronunciation's name and each example sentence's wordAudio; and
 * audio/tts/&lt;text&gt;, the sound tts.php names for a text, made from the text alike.
 */
final class Sounds {
    File folder = new File("src/main/assets/ciku");

    /** Answers a named sound; false for every other call. */
    boolean handle(HttpExchange ex) throws IOException, JSONException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String path = ex.getRequestURI().getPath();
        if (host == null || !(host.startsWith("audio.") || host.startsWith("saudio.")) || !path.startsWith("/audio/")) return false;
        String name = path.substring(7);
        if (!name.startsWith("tts/")) {
            Set<String> names = names();
            if (!names.contains(name) && !names.contains(name.substring(name.indexOf('/') + 1))) return false;
        }
        AppServer.send(ex, "audio/wav", wav(220 + (name.hashCode() & 0x1FF), 500));
        return true;
    }

    /** tts.php: the state and the address on the audio host [base] of the sound of the text sent (q). */
    static JSONObject tts(JSONObject req, String base) throws JSONException {
        return AppServer.state(1, "").put("audioTtsPath", base + "audio/tts/" + URLEncoder.encode(req.optString("q"), StandardCharsets.UTF_8).replace("+", "%20"));
    }

    private Set<String> names() throws IOException, JSONException {
        Set<String> names = new HashSet<>();
        File[] files = folder.listFiles((dir, n) -> n.endsWith(".dict.adgz") || n.endsWith(".example.adgz"));
        if (files == null) return names;
        for (File f : files) {
            for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split("\t", 3);
                if (line.startsWith("#") || parts.length < 3 || !parts[2].startsWith("{")) continue;
                JSONObject entry = new JSONObject(parts[2]);
                names.add(parts[0]);
                if (!entry.optString("wordAudio").isEmpty()) names.add(entry.getString("wordAudio").replaceFirst("^/+", ""));
                JSONArray prons = entry.optJSONArray("pron");
                for (int i = 0; prons != null && i < prons.length(); i++) {
                    String pron = prons.getJSONObject(i).optString("name");
                    if (!pron.isEmpty()) names.add(pron);
                }
            }
        }
        return names;
    }

    /** A mono 16-bit 16 kHz WAV of a sine tone of [hertz], [millis] long. */
    static byte[] wav(int hertz, int millis) {
        int rate = 16000, samples = rate * millis / 1000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + samples * 2, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate * 2, 4);
        le(out, 2, 2);
        le(out, 16, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, samples * 2, 4);
        for (int i = 0; i < samples; i++) le(out, (int) (8000 * Math.sin(2 * Math.PI * hertz * i / rate)), 2);
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write(value >> (8 * i));
    }
}
