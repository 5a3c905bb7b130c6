// Stand-in for the app's own server (the datacenter., cms., passport., uc., grant., pay., log., ... hosts):
// a small working replacement on this machine, JDK only, serving the *.php calls the app makes.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves https on the loopback address with the key in {@code <keys>/server.p12} (for
 * {@code *.service-host.example}; {@code --keys} makes it and the trust store {@code trust.p12} the host
 * trusts). Requests are JSON (gzip when so marked); every answer is computed from what the server holds
 * and what the request carries. The app finds the server through its DNS table, which {@link #dnsConfig}
 * fills: {@code uc. dnsconfig.php} answers the same.
 *
 * <pre>mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt
 * java -cp target/classes:$(cat target/cp.txt) server.AppServer target/server 8443 [version notes]</pre>
 * ({@code --keys <dir>} only makes the keys, as the build does before the tests.) Run so, it keeps what it holds in
 * {@code <keys>/store.json}; the tests' servers keep it in memory.
 */
public final class AppServer {
    public static final String DOMAIN = "service-host.example";
    public static final String PASSWORD = "localserver";
    static final String[] APIS = {"svideo", "about", "audio", "grant", "pkgdl", "passport", "suimg", "dl", "uc", "asr",
            "cdn", "cms", "img", "log", "pay", "ccms", "hduc", "link", "mall", "simg", "coupon", "devices", "datacenter",
            "saudio", "agentify"};
    /** The hosts with calls here (and the dictionary calls of cms. and ccms., {@link DictApi}); speech, AI, video and the rest answer as an unavailable service. */
    static final List<String> SERVED = List.of("uc", "datacenter", "passport", "log", "pay", "coupon", "grant", "devices", "svideo");

    private final HttpsServer http;
    /** The download mirror: plain http on the loopback address, serving the files of [packages]. */
    private final com.sun.net.httpserver.HttpServer files;
    /** The offline packages pkgdl.php offers: a file named {@code <pkg>.<extension>} in this folder is package pkg. */
    public File packages;
    private final DictApi dict = new DictApi();
    private final GrammarPoints grammar = new GrammarPoints();
    private final SpeechScores speech = new SpeechScores();
    private final Object lock = new Object();
    private boolean stopped;
    private final File store;
    /** Released versions, oldest first: version, notes, lowest version still allowed. */
    private final List<JSONObject> versions = new ArrayList<>();
    private final Map<String, String> cids = new LinkedHashMap<>();
    /** phone -> {uid, pwd, auth}. */
    private final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** uid -> tag -> {key: value, _ver}: the user data sync (user.php) and the collections sync (folder.php). */
    private final Map<String, JSONObject> synced = new LinkedHashMap<>();
    /** Shared collection links -> {uid, fid, type, end}. */
    private final Map<String, JSONObject> shared = new LinkedHashMap<>();
    /** The app's switches as this server sets them (sent with every update answer); all off here. */
    public final Map<String, Object> features = new LinkedHashMap<>(Map.of("jycs", false, "jyctz", false, "bsdhtz", false,
            "ccjgyzc", false, "xxtg", false, "aimall", false, "aipoem", false, "maxAuthts", 0L, "homepage_update_ttl", 1800L));
    /**
     * The lesson videos vod.php authorises: video id -> {title, duration (seconds), free (playable without a grant)};
     * at the start those the shipped lesson data names ({@link #lessonVideos}).
     */
    public final Map<String, JSONObject> videos = new LinkedHashMap<>();
    private final Feedback feedback = new Feedback();
    private final Uploads uploads;
    private final ScenePictures pictures = new ScenePictures();
    private final PdfPages pdfPages = new PdfPages();
    private final Mall mall = new Mall();
    private final Sounds sounds = new Sounds();
    /** The profile labels the app sends (passport. userlabel.php). */
    public final UserLabels labels = new UserLabels();
    public final List<String> logs = new ArrayList<>();
    /** The level test's questions, word -> meaning: the page at an assessment's enter url asks them. */
    public static final Map<String, String> QUESTIONS = Map.of("apple", "苹果", "book", "书", "cat", "猫");
    /** examId -> {examId, atype, uid, grade}, with level and created once its page's answers arrived. */
    private final Map<String, JSONObject> exams = new LinkedHashMap<>();
    /** Phone or mail -> the code last sent to it (no message leaves this machine: it is read here). */
    public final Map<String, String> codes = new LinkedHashMap<>();

    public AppServer(File keys, int port) throws Exception {
        this(keys, port, null);
    }

    /** With a [store] file, what the server holds is read from it at start and written to it after each call. */
    public AppServer(File keys, int port, File store) throws Exception {
        this.store = store;
        uploads = new Uploads(new File(keys, "uploads"));
        File[] lessons = new File("src/main/assets/ciku").listFiles((dir, name) -> name.endsWith(".lesson.adgz"));
        for (File f : lessons == null ? new File[0] : lessons) {
            for (String line : java.nio.file.Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                String[] parts = line.split("\t", 3);
                if (parts.length == 3 && parts[2].startsWith("{")) lessonVideos(new JSONObject(parts[2]), videos);
            }
        }
        if (store != null && store.exists()) load(new JSONObject(new String(java.nio.file.Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8)));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(keys, "server.p12"))) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
        packages = new File(keys, "packages");
        files = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/", ex -> {
            File f = new File(packages, new File(ex.getRequestURI().getPath()).getName());
            byte[] out = f.isFile() ? java.nio.file.Files.readAllBytes(f.toPath()) : new byte[0];
            ex.sendResponseHeaders(f.isFile() ? 200 : 404, out.length == 0 ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        files.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        if (stopped) return;
        stopped = true;
        http.stop(0);
        files.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Releases [version]; update.php answers the newest one held. */
    public void release(String version, String notes, String lowestAllowed) throws JSONException {
        synchronized (lock) {
            versions.removeIf(v -> version.equals(v.optString("version")));
            versions.add(new JSONObject().put("version", version).put("notes", notes).put("vlimit", lowestAllowed));
        }
    }

    /** What this server holds for [uid] under the sync tag [tag] (empty when nothing arrived). */
    public JSONObject synced(String uid, String tag) throws JSONException {
        synchronized (lock) {
            JSONObject user = synced.get(uid);
            JSONObject data = user == null ? null : user.optJSONObject(tag);
            return data == null ? new JSONObject() : new JSONObject(data.toString());
        }
    }

    private JSONObject save() throws JSONException {
        return new JSONObject().put("versions", new JSONArray(versions)).put("cids", new JSONObject(cids))
                .put("users", new JSONObject(users)).put("synced", new JSONObject(synced)).put("shared", new JSONObject(shared))
                .put("feedback", new JSONObject(feedback.messages)).put("logs", new JSONArray(logs)).put("exams", new JSONObject(exams))
                .put("videos", new JSONObject(videos));
    }

    private void load(JSONObject all) throws JSONException {
        for (int i = 0; i < all.getJSONArray("versions").length(); i++) versions.add(all.getJSONArray("versions").getJSONObject(i));
        for (int i = 0; i < all.getJSONArray("logs").length(); i++) logs.add(all.getJSONArray("logs").getString(i));
        for (String k : all.getJSONObject("cids").keySet()) cids.put(k, all.getJSONObject("cids").getString(k));
        for (String k : all.getJSONObject("users").keySet()) users.put(k, all.getJSONObject("users").getJSONObject(k));
        for (String k : all.getJSONObject("synced").keySet()) synced.put(k, all.getJSONObject("synced").getJSONObject(k));
        for (String k : all.getJSONObject("shared").keySet()) shared.put(k, all.getJSONObject("shared").getJSONObject(k));
        JSONObject held = all.optJSONObject("exams");
        if (held != null) for (String k : held.keySet()) exams.put(k, held.getJSONObject(k));
        JSONObject heldFeedback = all.optJSONObject("feedback");
        if (heldFeedback != null) for (String k : heldFeedback.keySet()) feedback.messages.put(k, heldFeedback.getJSONObject(k));
        JSONObject heldVideos = all.optJSONObject("videos");
        if (heldVideos != null) for (String k : heldVideos.keySet()) videos.put(k, heldVideos.getJSONObject(k));
    }

    /** The app's DNS table answer: every api on this machine's loopback address, reached through this port. */
    public JSONObject dnsConfig() throws JSONException {
        JSONObject list = new JSONObject();
        for (String api : APIS) {
            list.put(api, new JSONObject().put("v4", new JSONArray().put(InetAddress.getLoopbackAddress().getHostAddress())));
        }
        return new JSONObject().put("state", 1).put("data", new JSONObject().put("ver", String.valueOf(port()))
                .put("host", DOMAIN + ":" + port()).put("push", DOMAIN).put("list", list));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String query = ex.getRequestURI().getRawQuery();
            if (query != null && query.startsWith("examId=")) assessmentPage(ex);
            else if (!uploads.handle(ex) && !pictures.handle(ex) && !pdfPages.handle(ex) && !speech.handle(ex) && !mall.handle(ex) && !sounds.handle(ex)) respond(ex);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private void respond(HttpExchange ex) throws IOException, JSONException {
        int code = 200;
        JSONObject answer;
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            String api = host == null ? "" : host.substring(0, Math.max(0, host.indexOf('.')));
            String path = ex.getRequestURI().getPath().substring(1);
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("gzip".equals(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
            }
            String text = new String(body, StandardCharsets.UTF_8);
            JSONObject req = text.trim().startsWith("{") ? new JSONObject(text) : new JSONObject();
            synchronized (lock) {
                answer = answer(api, path, req, text);
                if (store != null) java.nio.file.Files.write(store.toPath(), save().toString().getBytes(StandardCharsets.UTF_8));
            }
            if (answer == null) {
                code = 503;
                answer = state(0, "service not available");
            }
        } catch (Exception e) {
            code = 400;
            answer = state(0, String.valueOf(e.getMessage()));
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    static JSONObject state(int state, String msg) throws JSONException {
        return new JSONObject().put("state", state).put("msg", msg).put("servertime", String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** The answer to one call; null for a service that is not available here. */
    private JSONObject answer(String api, String path, JSONObject req, String text) throws Exception {
        if ((api.equals("cms") || api.equals("ccms")) && !path.equals("pkgdl.php")) return dict.answer(path, req, cids.containsKey(req.optString("cid")), "https://cms." + DOMAIN + ":" + port() + "/");
        if ((api + "/" + path).equals("agentify/grammarpoint.php")) return cids.containsKey(req.optString("cid")) ? grammar.answer(req) : state(0, "unknown client");
        if ((api + "/" + path).equals("audio/tts.php")) return cids.containsKey(req.optString("cid")) ? Sounds.tts(req, "https://audio." + DOMAIN + ":" + port() + "/") : state(0, "unknown client");
        if (!SERVED.contains(api) && !(api + "/" + path).equals("cms/pkgdl.php")) return null;
        if (!api.equals("uc") && !api.equals("log") && !cids.containsKey(req.optString("cid"))) return state(0, "unknown client");
        switch (api + "/" + path) {
            case "uc/getcid.php": {
                // The app signs "n" + type + channel + "dct"; a channel it has not got is left out of the request and signed as "null".
                String token = md5("n" + req.optString("dtype") + (req.has("chn") ? req.getString("chn") : "null") + "dct");
                if (!token.equals(req.optString("token"))) return state(0, "bad token");
                String newCid = UUID.randomUUID().toString().replace("-", "");
                cids.put(newCid, req.optString("ADID"));
                return state(1, "").put("cid", newCid);
            }
            case "uc/dnsconfig.php":
                return String.valueOf(port()).equals(req.optString("dnsver"))
                        ? state(1, "").put("data", new JSONObject().put("ver", req.optString("dnsver")).put("list", new JSONObject()))
                        : dnsConfig();
            case "datacenter/update.php":
                return update(req);
            case "datacenter/user.php":
                return sync(req);
            case "datacenter/folder.php":
                return folders(req);
            case "datacenter/collectmanage.php":
                return share(req);
            case "datacenter/feedback.php":
                if (req.has("uid") && !authOk(req.getString("uid"), req.optString("auth"))) return state(0, "not signed in");
                return feedback.answer(req.optString("uid", req.optString("cid")), req);
            case "datacenter/gradingassessment.php":
                return grading(req);
            case "log/clientlog.php":
            case "log/statistic.php":
                logs.add(text);
                return state(1, "");
            case "cms/pkgdl.php":
                return pkgdl(req.optString("pkg"));
            case "svideo/vod.php":
                return vod(req);
            case "passport/userlabel.php":
                return labels.save(req, this::authOk);
            case "passport/register.php":
            case "passport/setpwd.php":
            case "passport/resetpwd.php":
            case "passport/update.php":
                return account(path, req);
            default:
                if (api.equals("pay") || api.equals("coupon")) return state(0, "unpaid").put("pay_status", 0);
                if (api.equals("grant") || api.equals("devices")) return state(0, "no grant for this user");
                return state(0, "no such call");
        }
    }

    private JSONObject update(JSONObject req) throws JSONException {
        if (versions.isEmpty()) return state(1, "").put("app", new JSONObject(features));
        JSONObject newest = versions.get(versions.size() - 1);
        JSONArray notes = new JSONArray();
        for (JSONObject v : versions) {
            if (v.getString("version").compareTo(req.optString("ver")) > 0) notes.put(v.getString("notes"));
        }
        JSONObject app = new JSONObject(features).put("version", newest.getString("version")).put("ac", notes)
                .put("vlimit", newest.optString("vlimit"))
                .put("durl", "https://dl." + DOMAIN + ":" + port() + "/" + newest.getString("version") + ".apk");
        return state(1, "").put("app", app);
    }

    /** Merges the tags the app sends into what is held for the user, bumps each tag's version, answers all. */
    private JSONObject sync(JSONObject req) throws JSONException {
        String uid = req.optString("uid", "");
        if (uid.isEmpty() || !authOk(uid, req.optString("auth"))) return state(0, "not signed in");
        JSONObject user = synced.computeIfAbsent(uid, k -> new JSONObject());
        JSONObject sent = req.optJSONObject("cdata");
        if (sent != null) {
            for (String tag : sent.keySet()) {
                JSONObject rows = sent.optJSONObject(tag);
                if (rows == null) continue;
                JSONObject held = user.optJSONObject(tag);
                if (held == null) user.put(tag, held = new JSONObject());
                for (String key : rows.keySet()) {
                    if (!key.equals("_ver")) held.put(key, rows.get(key));
                }
                String ver = held.optString("_ver", "0");
                held.put("_ver", System.currentTimeMillis() + "|" + (Integer.parseInt(ver.substring(ver.lastIndexOf('|') + 1)) + 1));
            }
        }
        return state(1, "").put("sdata", new JSONObject(user.toString()));
    }

    /**
     * The collections sync: each tag holds folders by fid (their name, state, weight and words, each "time|value").
     * A folder made on the device comes with a negative fid: it gets the next server fid, which the answer gives
     * back under the device's fid as "_fid"; every other folder sent is merged key by key into what is held, and
     * the answer holds every folder of the tags sent.
     */
    private JSONObject folders(JSONObject req) throws JSONException {
        String uid = req.optString("uid", "");
        if (uid.isEmpty() || !authOk(uid, req.optString("auth"))) return state(0, "not signed in");
        JSONObject user = synced.computeIfAbsent(uid, k -> new JSONObject());
        JSONObject sent = req.optJSONObject("cdata");
        JSONObject answer = new JSONObject();
        if (sent == null) return state(1, "").put("sdata", answer);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        for (String tag : sent.keySet()) {
            JSONObject rows = sent.optJSONObject(tag);
            if (rows == null) continue;
            JSONObject held = user.optJSONObject(tag);
            if (held == null) user.put(tag, held = new JSONObject());
            JSONObject renamed = new JSONObject();
            for (String key : rows.keySet()) {
                Object value = rows.get(key);
                if (!(value instanceof JSONObject)) {
                    held.put(key, value);
                    continue;
                }
                String fid = key;
                if (key.startsWith("-")) {
                    int next = 100000;
                    for (String k : user.keySet()) {
                        JSONObject t = user.optJSONObject(k);
                        if (t != null) for (String f : t.keySet()) if (f.matches("\\d+")) next = Math.max(next, Integer.parseInt(f));
                    }
                    fid = String.valueOf(next + 1);
                }
                JSONObject folder = held.optJSONObject(fid);
                if (folder == null) held.put(fid, folder = new JSONObject());
                for (String k : ((JSONObject) value).keySet()) folder.put(k, ((JSONObject) value).get(k));
                String ver = folder.optString("_ver", "0");
                String n = ver.substring(ver.lastIndexOf('|') + 1);
                folder.put("_ver", ts + "|" + ((n.matches("\\d+") ? Integer.parseInt(n) : 0) + 1));
                if (!fid.equals(key)) renamed.put(key, new JSONObject().put("_fid", ts + "|" + fid).put("_ver", folder.getString("_ver")));
            }
            JSONObject out = new JSONObject(held.toString());
            for (String key : renamed.keySet()) {
                out.remove(renamed.getJSONObject(key).getString("_fid").substring(ts.length() + 1));
                out.put(key, renamed.get(key));
            }
            answer.put(tag, out);
        }
        return state(1, "").put("sdata", answer);
    }

    /** A collection folder shared by its owner gets a link for a week; checking the link answers the folder and its words. */
    private JSONObject share(JSONObject req) throws JSONException {
        String uid = req.optString("uid", "");
        if (uid.isEmpty() || !authOk(uid, req.optString("auth"))) return state(0, "not signed in");
        if ("share".equals(req.optString("action"))) {
            String link = "https://link." + DOMAIN + "/s/" + UUID.randomUUID().toString().replace("-", "");
            long end = System.currentTimeMillis() + 7L * 24 * 3600 * 1000;
            shared.put(link, new JSONObject().put("uid", uid).put("fid", req.opt("fid")).put("type", req.optString("type")).put("end", end));
            return state(1, "").put("qrcode", link).put("endDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(end)));
        }
        JSONObject folder = shared.get(req.optString("url"));
        if (folder == null || folder.getLong("end") < System.currentTimeMillis()) return state(0, "link not valid");
        // The folder's words as its owner last synced them: uwid keys whose state is not deleted ("time|").
        JSONArray words = new JSONArray();
        JSONObject held = synced(folder.getString("uid"), folder.getString("type")).optJSONObject(folder.optString("fid"));
        if (held != null) for (String k : held.keySet()) if (k.matches("\\d+") && !held.optString(k).endsWith("|")) words.put(k);
        return state(1, "").put("type", folder.getString("type")).put("data", new JSONObject(folder.toString()).put("words", words));
    }

    /**
     * The download description (dsd) of package [pkg]: one slice, the whole file, on the mirror. Checks as the app
     * makes them: crc is the file folded by XOR into four bytes, md5 is over the file and the app's key.
     */
    private JSONObject pkgdl(String pkg) throws Exception {
        File[] held = packages.listFiles((dir, name) -> name.startsWith(pkg + "."));
        if (pkg.isEmpty() || held == null || held.length == 0) return state(0, "no such package");
        byte[] data = java.nio.file.Files.readAllBytes(held[0].toPath());
        byte[] crc = new byte[4];
        for (int i = 0; i < data.length; i++) crc[i % 4] ^= data[i];
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(data);
        String md5 = String.format("%032x", new BigInteger(1, md.digest("SALT_PLACEHOLDER".getBytes(StandardCharsets.UTF_8))));
        String crcHex = String.format("%08x", new BigInteger(1, crc));
        String mirror = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + files.getAddress().getPort() + "/";
        JSONObject slice = new JSONObject().put("name", held[0].getName()).put("crc", crcHex).put("md5", md5)
                .put("length", data.length).put("ppos", 0).put("pos", 0);
        JSONObject dsd = new JSONObject().put("length", data.length).put("filename", held[0].getName()).put("ver", "1")
                .put("url", mirror + held[0].getName()).put("crc", crcHex).put("md5", md5)
                .put("slices", new JSONObject().put("0", slice)).put("mirrors", new JSONObject().put("0", new JSONObject().put("url", mirror)));
        return state(1, "").put("dsd", dsd.toString());
    }

    /**
     * The play credential of a held video: free ones for every client, the others only with a grant, which no
     * user holds here (as grant.php answers). The credential is the video id signed for the asking client.
     */
    private JSONObject vod(JSONObject req) throws Exception {
        String id = req.optString("videoid");
        JSONObject video = videos.get(id);
        if (video == null) return state(0, "no such video");
        if (!video.optBoolean("free")) return state(0, "no grant for this user");
        JSONObject meta = new JSONObject().put("videoId", id).put("title", video.optString("title"))
                .put("duration", video.optDouble("duration", 0)).put("status", "Normal");
        return state(1, "").put("playauth", md5(id + req.optString("cid"))).put("region", "local").put("videometa", meta);
    }

    /**
     * The videos that [node] of the lesson data names (a lesson's videoid, or its data's videoId), each under its lesson's
     * title, free where the lesson is marked so (a microlesson's isFree 1, a lesson's free).
     */
    private static void lessonVideos(Object node, Map<String, JSONObject> videos) throws JSONException {
        for (int i = 0; node instanceof JSONArray && i < ((JSONArray) node).length(); i++) lessonVideos(((JSONArray) node).get(i), videos);
        if (!(node instanceof JSONObject)) return;
        JSONObject lesson = (JSONObject) node;
        JSONObject data = lesson.optJSONObject("data");
        String id = lesson.optString("videoid", data == null ? "" : data.optString("videoId"));
        if (!id.isEmpty()) videos.put(id, new JSONObject().put("title", lesson.optString("title")).put("free", "1".equals(lesson.optString("isFree")) || lesson.optBoolean("free")));
        for (String key : lesson.keySet()) lessonVideos(lesson.get(key), videos);
    }

    /** What the assessment page at [url] sends when its user finishes: each right meaning adds 100 to the level. */
    public void answerAssessment(String url, Map<String, String> answers) throws JSONException, IOException {
        synchronized (lock) {
            int right = 0;
            for (Map.Entry<String, String> q : QUESTIONS.entrySet()) if (q.getValue().equals(answers.get(q.getKey()))) right++;
            exams.get(url.substring(url.indexOf("examId=") + 7)).put("level", String.valueOf(right * 100))
                    .put("created", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            if (store != null) java.nio.file.Files.write(store.toPath(), save().toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The page at an enter url: its form asks the questions, and what it posts back is graded; a report url shows the level. */
    private void assessmentPage(HttpExchange ex) throws IOException, JSONException {
        String url = "https://datacenter." + DOMAIN + ":" + port() + "/gradingassessment.php?" + ex.getRequestURI().getRawQuery();
        StringBuilder html = new StringBuilder("<html><body>");
        JSONObject exam;
        synchronized (lock) {
            exam = exams.get(url.substring(url.indexOf("examId=") + 7).replace("&report=1", ""));
        }
        if (exam == null) {
            html.append("<p>No such assessment</p>");
        } else if (url.endsWith("&report=1")) {
            html.append("<p>Level ").append(exam.optString("level", "-")).append("</p>");
        } else if (ex.getRequestMethod().equals("POST")) {
            Map<String, String> answers = new LinkedHashMap<>();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) answers.put(java.net.URLDecoder.decode(kv[0], StandardCharsets.UTF_8), java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            answerAssessment(url, answers);
            html.append("<p>Done</p>");
        } else {
            html.append("<form method=\"post\">");
            for (String word : QUESTIONS.keySet()) html.append("<p>").append(word).append(" <input name=\"").append(word).append("\"></p>");
            html.append("<input type=\"submit\"></form>");
        }
        send(ex, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Answers [out] with status 200 as [type]. */
    static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The level test: an enter url per assessment, the user's finished ones newest first, the latest and a report url. */
    private JSONObject grading(JSONObject req) throws JSONException {
        String uid = req.optString("uid", "");
        if (uid.isEmpty() || !authOk(uid, req.optString("auth"))) return state(0, "not signed in");
        List<JSONObject> done = new ArrayList<>();
        for (JSONObject e : exams.values()) if (e.getString("uid").equals(uid) && e.has("level")) done.add(0, e);
        String page = "https://datacenter." + DOMAIN + ":" + port() + "/gradingassessment.php?examId=";
        switch (req.optString("action")) {
            case "generateEnterUrl": {
                String id = UUID.randomUUID().toString().replace("-", "");
                exams.put(id, new JSONObject().put("examId", id).put("atype", req.optInt("atype")).put("uid", uid).put("grade", req.opt("grade")));
                return state(1, "").put("data", new JSONObject().put("url", page + id));
            }
            case "getLatestReport": {
                JSONObject data = new JSONObject().put("can_assess", true).put("days_passed", 0).put("remaining_days", 0);
                return state(1, "").put("data", done.isEmpty() ? data : data.put("record", done.get(0)));
            }
            case "getReportList":
                return state(1, "").put("data", new JSONObject().put("list", new JSONArray(done)).put("page", req.optInt("page"))
                        .put("pageSize", req.optInt("pageSize")).put("total", done.size()));
            case "getReportUrl":
                return exams.containsKey(req.optString("examId")) ? state(1, "").put("data", new JSONObject().put("url", page + req.optString("examId") + "&report=1"))
                        : state(0, "no such report");
            default:
                return state(0, "no such call");
        }
    }

    /**
     * Accounts by phone or mail: register creates; a get-code action sends a code; resetpwd.php checks a code and
     * answers a reset token; a signed-in user may set or change the password (as the app hashes it), set a mail, verify
     * the code sent to the own phone before unbinding it, or cancel the account.
     */
    private JSONObject account(String path, JSONObject req) throws Exception {
        String phone = req.optString("mobile", req.optString("mob", req.optString("phone")));
        String pwd = req.optString("pwd", req.optString("password"));
        String action = req.optString("action");
        JSONObject user = users.get(phone);
        if (action.equals("getvcode") || action.equals("voiceverify") || action.equals("emailverify")) {
            String to = action.equals("emailverify") ? req.optString("email") : phone;
            if (to.isEmpty()) return state(0, "phone or mail needed");
            codes.put(to, String.format("%06d", new java.util.Random().nextInt(1000000)));
            return state(1, "");
        }
        if (action.equals("login")) return login(req);
        switch (path) {
            case "register.php":
                if (req.has("email")) {
                    // A mail account, its password as the app hashes it; answered as a sign-in.
                    String mail = req.getString("email");
                    if (!mail.contains("@") || req.optString("pwdcode").isEmpty()) return state(0, "mail and password needed");
                    for (JSONObject u : users.values()) if (mail.equals(u.optString("email"))) return state(0, "mail already registered");
                    user = new JSONObject().put("uid", newUid()).put("pwd", req.getString("pwdcode"))
                            .put("email", mail).put("auth", UUID.randomUUID().toString().replace("-", ""));
                    users.put(mail, user);
                    return state(1, "").put("user", new JSONObject().put("uid", user.getString("uid")).put("auth", user.getString("auth")).put("refresh", 0));
                }
                if (phone.isEmpty() || pwd.isEmpty()) return state(0, "phone and password needed");
                if (user != null) return state(0, "phone already registered");
                user = new JSONObject().put("uid", newUid()).put("pwd", md5(pwd + "PASSWORD_SALT").substring(11, 23))
                        .put("auth", UUID.randomUUID().toString().replace("-", ""));
                users.put(phone, user);
                return signedIn(phone, user);
            case "resetpwd.php": {
                String to = req.has("email") ? req.getString("email") : phone;
                if (!action.equals("verifycode")) return state(0, "no such call");
                if (!req.optString("vcode").equals(codes.get(to))) return state(0, "wrong code");
                codes.remove(to);
                return state(1, "").put("token", UUID.randomUUID().toString().replace("-", ""));
            }
            default:
                phone = null;
                for (Map.Entry<String, JSONObject> u : users.entrySet()) {
                    if (u.getValue().getString("uid").equals(req.optString("uid"))) phone = u.getKey();
                }
                user = users.get(phone);
                if (user == null || !authOk(user.getString("uid"), req.optString("auth"))) return state(0, "not signed in");
                if (path.equals("setpwd.php")) {
                    if (req.optString("pwdcode").isEmpty()) return state(0, "password needed");
                    user.put("pwd", req.getString("pwdcode"));
                } else if (action.equals("upemail")) {
                    if (!req.optString("email").contains("@")) return state(0, "mail needed");
                    user.put("email", req.getString("email"));
                } else if (action.equals("upname")) {
                    if (req.optString("name").trim().isEmpty()) return state(0, "name needed");
                    user.put("name", req.getString("name"));
                } else if (action.equals("verifyunbindmob")) {
                    if (!phone.equals(req.optString("mob")) || !req.optString("vcode").equals(codes.get(phone))) return state(0, "wrong code");
                    codes.remove(phone);
                } else if (action.equals("cancelaccount")) {
                    users.remove(phone);
                    return state(1, "");
                } else if (req.has("newpwdcode")) {
                    if (!user.getString("pwd").equals(req.optString("pwdcode"))) return state(0, "wrong password");
                    user.put("pwd", req.getString("newpwdcode"));
                } else {
                    return state(0, "no such call");
                }
                return signedIn(phone, user);
        }
    }

    /**
     * Signs in by phone and the code sent to it (type 5; a phone not yet known is signed up) or by phone, mail or
     * name and the password as the app hashes it (type 4); third-party sign-ins are not available here.
     */
    private JSONObject login(JSONObject req) throws Exception {
        String phone = req.optString("mob");
        if (req.optInt("type") == 5) {
            if (phone.isEmpty() || !req.optString("vcode").equals(codes.get(phone))) return state(0, "wrong code");
            codes.remove(phone);
            if (!users.containsKey(phone)) users.put(phone, new JSONObject().put("uid", newUid())
                    .put("pwd", "").put("auth", UUID.randomUUID().toString().replace("-", "")));
        } else if (req.optInt("type") == 4) {
            String key = req.has("email") ? "email" : req.has("username") ? "name" : null;
            if (key != null) phone = null;
            for (Map.Entry<String, JSONObject> u : users.entrySet()) {
                if (key != null && u.getValue().optString(key).equals(req.optString(key.equals("name") ? "username" : key))) phone = u.getKey();
            }
            JSONObject user = users.get(phone);
            if (user == null || user.optString("pwd").isEmpty() || !user.getString("pwd").equals(req.optString("pwdcode"))) {
                return state(0, "wrong account or password");
            }
        } else {
            return state(0, "sign-in of this kind not available");
        }
        JSONObject user = users.get(phone);
        return state(1, "").put("user", new JSONObject().put("uid", user.getString("uid")).put("auth", user.getString("auth")).put("refresh", 0));
    }

    /** A uid no account holds, also after a cancelled account left a gap in the numbers. */
    private String newUid() throws JSONException {
        int n = 100000 + users.size();
        for (JSONObject u : users.values()) n = Math.max(n, Integer.parseInt(u.getString("uid")) + 1);
        return String.valueOf(n);
    }

    private static JSONObject signedIn(String phone, JSONObject user) throws JSONException {
        return state(1, "").put("uid", user.getString("uid")).put("auth", user.getString("auth")).put("mobile", phone);
    }

    private boolean authOk(String uid, String auth) throws JSONException {
        for (JSONObject u : users.values()) {
            if (u.getString("uid").equals(uid)) return u.getString("auth").equals(auth);
        }
        return false;
    }

    /** Signs [phone] up as register.php would, keeping the password as the app hashes it; the user's {uid, auth}. */
    public JSONObject register(String phone, String pwd) throws Exception {
        synchronized (lock) {
            return account("register.php", new JSONObject().put("mobile", phone).put("pwd", pwd));
        }
    }

    static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    /** Makes {@code server.p12} (a key for *.service-host.example) and {@code trust.p12} (its certificate) in [dir]. */
    public static void makeKeys(File dir) throws Exception {
        if (new File(dir, "trust.p12").exists()) return;
        dir.mkdirs();
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        run(dir, keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=" + DOMAIN, "-ext", "SAN=dns:*." + DOMAIN + ",dns:" + DOMAIN,
                "-keystore", "server.p12", "-storetype", "PKCS12", "-storepass", PASSWORD);
        run(dir, keytool, "-exportcert", "-alias", "server", "-keystore", "server.p12", "-storepass", PASSWORD, "-file", "server.cer");
        run(dir, keytool, "-importcert", "-noprompt", "-alias", "server", "-file", "server.cer",
                "-keystore", "trust.p12", "-storetype", "PKCS12", "-storepass", PASSWORD);
    }

    private static void run(File dir, String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException(String.join(" ", cmd) + ": " + out);
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("--keys")) {
            makeKeys(new File(args[1]));
            return;
        }
        File keys = new File(args.length > 0 ? args[0] : "target/server");
        makeKeys(keys);
        AppServer server = new AppServer(keys, args.length > 1 ? Integer.parseInt(args[1]) : 8443, new File(keys, "store.json"));
        if (args.length > 3) server.release(args[2], args[3], "");
        System.out.println(server.dnsConfig());
    }
}
