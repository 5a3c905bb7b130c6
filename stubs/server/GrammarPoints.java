// Part of the stand-in for the app's own server (AppServer): the grammar-point analysis of agentify. grammarpoint.php.
package server;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The grammar points of the sentence sent (q): of the points the app's grammar config names (the keys of
 * {@link #points}, read per request), those whose key occurs in the sentence, in the order they first occur there.
 */
final class GrammarPoints {
    File points = new File("src/main/assets/json/grammatical_analysis_query.json");

    JSONObject answer(JSONObject req) throws Exception {
        String q = req.optString("q");
        JSONObject config = new JSONObject(new String(Files.readAllBytes(points.toPath()), StandardCharsets.UTF_8));
        List<String> found = new ArrayList<>(config.keySet());
        found.removeIf(key -> key.isEmpty() || !q.contains(key));
        found.sort((a, b) -> Integer.compare(q.indexOf(a), q.indexOf(b)));
        return AppServer.state(1, "").put("data", new JSONArray(found));
    }
}
