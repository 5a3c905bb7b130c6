// Part of the stand-in for the app's own server (AppServer): a plain stand-in for the speech evaluator of asr. ise_en.php
// and ise_cn.php, which scores a recording of a text read aloud.
package server;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The evaluation request, as the host's stand-in for the app's native audio encoder packs it: a JSON line (asrmode, ts,
 * transcript: the text read) and after it the recording, 16 kHz mono 16-bit PCM. The score is how well the time spoken
 * fits the time the text takes to read: the 20 ms frames louder than a whisper against a quarter second per Chinese
 * character and 0.4 s per other word, 100 for a match, less the further apart they are, 0 for silence. The answer is
 * the result JSON (score, spoken and expected seconds), sent as the evaluator's data for the encoder's counterpart to read.
 */
final class SpeechScores {
    /** Answers an evaluation; false for every other call. */
    boolean handle(HttpExchange ex) throws IOException, JSONException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String path = ex.getRequestURI().getPath();
        if (host == null || !host.startsWith("asr.") || !(path.equals("/ise_en.php") || path.equals("/ise_cn.php"))) return false;
        byte[] body = ex.getRequestBody().readAllBytes();
        int end = 0;
        while (end < body.length && body[end] != '\n') end++;
        JSONObject sent = new JSONObject(new String(body, 0, end, StandardCharsets.UTF_8));
        byte[] pcm = Arrays.copyOfRange(body, Math.min(end + 1, body.length), body.length);
        int voiced = 0;
        for (int frame = 0; frame + 640 <= pcm.length; frame += 640) {
            double sum = 0;
            for (int i = frame; i < frame + 640; i += 2) {
                int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
                sum += (double) sample * sample;
            }
            if (Math.sqrt(sum / 320) >= 500) voiced++;
        }
        double spoken = voiced * 0.02;
        String text = sent.optString("transcript");
        long han = text.codePoints().filter(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN).count();
        long words = Arrays.stream(text.replaceAll("\\p{IsHan}", " ").split("[^\\p{L}\\p{N}']+")).filter(w -> !w.isEmpty()).count();
        double expected = Math.max(0.25, han * 0.25 + words * 0.4);
        long score = spoken == 0 ? 0 : Math.round(100 * Math.min(spoken, expected) / Math.max(spoken, expected));
        AppServer.send(ex, "application/octet-stream", new JSONObject().put("score", score).put("spoken", spoken).put("expected", expected)
                .put("text", text).toString().getBytes(StandardCharsets.UTF_8));
        return true;
    }
}
