// Stand-in for the dictionary calls of the app's server (cms. and ccms. hosts), part of the AppServer replacement:
// word pages (centerdict.php, each pronunciation with its play button, each example sentence with its follow-reading and grammar analysis buttons), a tapped word (getclickword.php), the words of a text (welderexNlp.php, clickLookupwords.php),
// key statistics (getchajustatistic.php), a character's stroke order (getsvg.php, from the shipped .svg data), the words holding a typed text (paywebsugg.php), and a plain stand-in for a translation engine (translateGeneral.php): a text's
// "translation" is only the meanings of the dictionary words found in it.
package server;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers from the word data held in {@link #folder}: the app's small dictionary, whose {@code *.dict.adgz} files hold
 * words and {@code *.example.adgz} files example sentences, one {@code uwid<TAB>key<TAB>entry JSON} a line. Every
 * answer is computed per request from them.
 */
final class DictApi {
    File folder = new File("src/main/assets/ciku");
    /** Translations made by translateGeneral.php, fetched once from the url it answered: id -> text. */
    private final Map<String, String> translations = new LinkedHashMap<>();

    /** The answer to a call on the cms./ccms. hosts from a known client or not; null for a call not served here. */
    JSONObject answer(String path, JSONObject req, boolean client, String base) throws Exception {
        if (path.startsWith("translated/")) {
            String text = translations.remove(path.substring(11));
            return text == null ? new JSONObject().put("Code", "404")
                    : new JSONObject().put("Code", "200").put("Data", new JSONObject().put("Translated", text));
        }
        if (!client) return state(0, "unknown client");
        switch (path) {
            case "centerdict.php":
                return wordPage(req.optString("q"), base.replace("//cms.", "//audio."));
            case "getclickword.php": {
                JSONArray uwids = new JSONArray();
                if (find(req.optString("uwid"), "dict") != null) uwids.put(req.getString("uwid"));
                else {
                    String prev = req.optString("prev"), next = req.optString("next");
                    int at = next.isEmpty() ? prev.length() - 1 : prev.length();
                    for (Object[] m : segment(prev + next)) {
                        int start = (int) m[0];
                        JSONObject w = (JSONObject) m[1];
                        if (start <= at && at < start + w.getString("key").length()) uwids.put(w.getString("uwid"));
                    }
                }
                return state(1, "").put("code", 0).put("message", "").put("data", new JSONObject().put("uwid", uwids));
            }
            case "welderexNlp.php": {
                JSONArray suggest = new JSONArray();
                for (Object[] m : segment(req.optString("q"))) {
                    JSONObject w = (JSONObject) m[1];
                    suggest.put(new JSONObject().put("word", w.optString("word")).put("uwid", w.optString("uwid")).put("pos", w.optString("pos")));
                }
                return state(1, "").put("suggest", suggest);
            }
            case "clickLookupwords.php": {
                // The word of the sentence that covers its character at index.
                int index = req.optInt("index", -1);
                for (Object[] m : segment(req.optString("sentence"))) {
                    JSONObject w = (JSONObject) m[1];
                    if ((int) m[0] <= index && index < (int) m[0] + w.getString("key").length()) {
                        return state(1, "").put("data", new JSONObject(w.toString()).put("sentence", req.optString("sentence")).put("index", index));
                    }
                }
                return state(0, "no word at this index");
            }
            case "getchajustatistic.php": {
                // For each key: how many held words and example sentences contain it.
                List<String> keys = new ArrayList<>();
                JSONArray qs = req.optJSONArray("qs");
                if (qs != null) for (int i = 0; i < qs.length(); i++) keys.add(qs.getString(i));
                if (keys.isEmpty()) keys.add(req.optString("q", req.optString("word")));
                JSONArray data = new JSONArray();
                for (String q : keys) {
                    int words = 0, sentences = 0;
                    for (JSONObject w : entries("dict")) if (!q.isEmpty() && w.optString("key").contains(q)) words++;
                    for (JSONObject e : entries("example")) if (!q.isEmpty() && e.optString("word").contains(q)) sentences++;
                    data.put(new JSONObject().put("q", q).put("words", words).put("sentences", sentences));
                }
                return state(1, "").put("type", req.optString("type")).put("data", data);
            }
            case "paywebsugg.php": {
                // The words whose key holds q, as one suggestion of their uwids.
                String q = req.optString("q");
                JSONArray content = new JSONArray();
                for (JSONObject w : entries("dict")) if (!q.isEmpty() && w.optString("key").contains(q)) content.put(w.optString("uwid"));
                return state(1, "").put("data", new JSONObject().put("sugg", new JSONArray().put(new JSONObject().put("key", q).put("content", content))));
            }
            case "getsvg.php": {
                // A character's stroke SVG from the shipped stroke data (key, or word as the word page sends it), with its
                // md5; the md5 alone when the app holds the same SVG; state 0 for a character the data holds no strokes of.
                String key = req.optString("key", req.optString("word")), svg = "";
                for (JSONObject e : entries("svg")) if (e.getString("key").equals(key)) svg = e.optString("svgText");
                if (svg.isEmpty()) return state(0, "no stroke order of " + key);
                String md5 = AppServer.md5(svg);
                JSONObject answer = state(1, "").put("md5", md5);
                return md5.equals(req.optString("md5")) ? answer : answer.put("svg", svg);
            }
            case "translateGeneral.php": {
                String q = req.optString("q");
                boolean zh = q.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN);
                List<String> meanings = new ArrayList<>();
                for (Object[] m : segment(q)) meanings.add(((JSONObject) m[1]).optString("def"));
                String id = UUID.randomUUID().toString().replace("-", "");
                translations.put(id, String.join("; ", meanings));
                return state(1, "").put("url", base + "translated/" + id).put("lang", zh ? "zh" : "en");
            }
            default:
                return null;
        }
    }

    /** The word page of uwid: its entry, with the page (htmlData, base64) and its example sentences' uwids; its sounds are at audioBase. */
    private JSONObject wordPage(String uwid, String audioBase) throws Exception {
        JSONObject w = find(uwid, "dict");
        if (w == null) return state(0, "no such word");
        JSONArray exampleUwid = new JSONArray();
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"></head><body>\n<h2>")
                .append(escape(w.optString("word"))).append("</h2>\n<p>").append(escape(w.optString("pinyin"))).append(" ")
                .append(escape(w.optString("pos"))).append("</p>\n<p>").append(escape(w.optString("def"))).append("</p>\n");
        if (!w.optString("chdef").isEmpty()) html.append("<p>").append(escape(w.optString("chdef"))).append("</p>\n");
        // Each pronunciation's play button asks the page's script interface for its sound (the url of its name, else of the
        // word's uwid); the page plays the file it is handed back.
        JSONArray prons = w.optJSONArray("pron");
        for (int i = 0; prons != null && i < prons.length(); i++) {
            JSONObject p = prons.getJSONObject(i);
            String name = audioBase + "audio/" + p.optString("lang") + "/" + p.optString("name", uwid);
            html.append("<p><button onclick='android.requestAudioUrl(this.value)' value='").append(new JSONObject().put("uwid", uwid).put("lang", p.optString("lang"))
                    .put("type", "word").put("name", name)).append("'>Pronunciation ").append(escape(p.optString("pinyin"))).append("</button></p>\n");
        }
        html.append("<script>function onRequestAudioUrlSuccess(r) { new Audio('file://' + r.url).play(); }</script>\n");
        for (JSONObject e : entries("example")) {
            if (!e.optString("word").contains(w.optString("key"))) continue;
            exampleUwid.put(e.optString("uwid"));
            html.append("<p>").append(escape(e.optString("word"))).append(" ").append(escape(e.optString("def"))).append("</p>\n");
            // Its follow-reading and grammar analysis buttons, each handing its call to the page's script interface.
            String call = "<button onclick='android.%s(this.value)' value='%s'>%s</button>";
            html.append("<p>").append(String.format(call, "beginEvaluating", new JSONObject().put("uwid", e.optString("uwid")).put("type", "example")
                    .put("successCallback", "evaluated"), "Follow reading")).append(" ").append(String.format(call, "tellNative",
                    new JSONObject().put("type", "grammarAnalysis").put("uwid", e.optString("uwid")), "Grammar analysis")).append("</p>\n");
        }
        html.append("</body></html>");
        JSONObject detail = new JSONObject(w.toString()).put("exampleUwid", exampleUwid)
                .put("htmlData", Base64.getEncoder().encodeToString(html.toString().getBytes(StandardCharsets.UTF_8)));
        return state(1, "").put("md5", AppServer.md5(detail.toString())).put("detail", detail);
    }

    /**
     * The dictionary words of text, longest first from left to right: each as {start, entry}. Keys match letters
     * without case, and a key of letters only as a whole word.
     */
    private List<Object[]> segment(String text) throws Exception {
        List<JSONObject> words = entries("dict");
        List<Object[]> found = new ArrayList<>();
        String lower = text.toLowerCase();
        int i = 0;
        while (i < text.length()) {
            JSONObject best = null;
            for (JSONObject w : words) {
                String key = w.optString("key").toLowerCase();
                if (key.isEmpty() || !lower.startsWith(key, i) || (best != null && best.getString("key").length() >= key.length())) continue;
                boolean letters = Character.isLetter(key.charAt(0)) && key.chars().allMatch(c -> c < 128);
                if (letters && ((i > 0 && Character.isLetter(text.charAt(i - 1)))
                        || (i + key.length() < text.length() && Character.isLetter(text.charAt(i + key.length()))))) continue;
                best = w;
            }
            if (best != null) {
                found.add(new Object[] {i, best});
                i += best.getString("key").length();
            } else if (text.charAt(i) < 128 && Character.isLetter(text.charAt(i))) {
                while (i < text.length() && text.charAt(i) < 128 && Character.isLetter(text.charAt(i))) i++;
            } else {
                i++;
            }
        }
        return found;
    }

    private JSONObject find(String uwid, String kind) throws Exception {
        for (JSONObject w : entries(kind)) if (w.optString("uwid").equals(uwid)) return w;
        return null;
    }

    /** The entries of every {@code *.<kind>.adgz} file held, each uwid once (the 8027 dictionary repeats the 8221 one's words). */
    private List<JSONObject> entries(String kind) throws Exception {
        List<JSONObject> all = new ArrayList<>();
        java.util.Set<String> uwids = new java.util.HashSet<>();
        File[] files = folder.listFiles((dir, name) -> name.endsWith("." + kind + ".adgz"));
        if (files == null) return all;
        for (File f : files) {
            for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split("\t", 3);
                if (line.startsWith("#") || parts.length < 3 || !parts[2].startsWith("{") || !uwids.add(parts[0])) continue;
                all.add(new JSONObject(parts[2]).put("key", parts[1]));
            }
        }
        return all;
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JSONObject state(int state, String msg) throws JSONException {
        return new JSONObject().put("state", state).put("msg", msg).put("servertime", String.valueOf(System.currentTimeMillis() / 1000));
    }
}
