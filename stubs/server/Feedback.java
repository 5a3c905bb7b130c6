// Part of the stand-in for the app's own server (AppServer): the user feedback of datacenter. feedback.php.
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback messages per user (the uid, or the client id of a guest), each held as the app sends it: keyed by its
 * time in seconds, "c|text" for the user's own. A submit adds the messages sent; a submit and a get both answer
 * the user's messages later than the request's lastat, the newest the device holds.
 */
final class Feedback {
    /** user -> {time: "c|text"}. */
    final Map<String, JSONObject> messages = new LinkedHashMap<>();

    JSONObject answer(String user, JSONObject req) throws JSONException {
        JSONObject held = messages.computeIfAbsent(user, k -> new JSONObject());
        if ("submit".equals(req.optString("action"))) {
            JSONObject sent = req.optJSONObject("messages");
            if (sent == null || sent.length() == 0) return AppServer.state(0, "empty message");
            for (String ts : sent.keySet()) {
                if (!ts.matches("\\d+") || !sent.getString(ts).matches("(?s)c\\|.*\\S.*")) return AppServer.state(0, "empty message");
            }
            for (String ts : sent.keySet()) held.put(ts, sent.getString(ts));
        } else if (!"get".equals(req.optString("action"))) {
            return AppServer.state(0, "no such call");
        }
        JSONObject since = new JSONObject();
        for (String ts : held.keySet()) if (Long.parseLong(ts) > req.optLong("lastat")) since.put(ts, held.get(ts));
        return AppServer.state(1, "").put("messages", since);
    }
}
