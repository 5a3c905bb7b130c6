// Stand-in for the app's own server, passport. userlabel.php: the profile label that the profile page sends
// (role, school stage, grade, majors), kept per signed-in account, or per client before the user signs in.
package server;

import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public final class UserLabels {
    /** Whether [auth] is the sign-in of account [uid]. */
    interface Auth {
        boolean ok(String uid, String auth) throws JSONException;
    }

    /** uid (or "cid:" + client id) -> the label last sent. */
    private final Map<String, JSONObject> held = new LinkedHashMap<>();

    /** Keeps the label the request carries; a uid must come with its sign-in. */
    synchronized JSONObject save(JSONObject req, Auth auth) throws JSONException {
        String uid = req.optString("uid", "0");
        boolean signedIn = !uid.isEmpty() && !uid.equals("0");
        if (signedIn && !auth.ok(uid, req.optString("auth"))) return answer(0, "not signed in");
        JSONObject label = req.optString("label").trim().startsWith("{") ? new JSONObject(req.getString("label")) : null;
        if (label == null || label.optString("role").isEmpty()) return answer(0, "label needed");
        held.put(signedIn ? uid : "cid:" + req.optString("cid"), label);
        return answer(1, "");
    }

    /** The label held for account [uid], or for client [cid] before sign-in ("cid:" + cid); null when none arrived. */
    public synchronized JSONObject of(String owner) throws JSONException {
        JSONObject label = held.get(owner);
        return label == null ? null : new JSONObject(label.toString());
    }

    private static JSONObject answer(int state, String msg) throws JSONException {
        return new JSONObject().put("state", state).put("msg", msg).put("servertime", String.valueOf(System.currentTimeMillis() / 1000));
    }
}
