/*
 * Helpers for org.json arrays: an emptiness test that counts null as empty, and a copy of the
 * elements into a list of strings.
 */
package welderex.hub;

import com.welderex.log.api.WelderexLogApi;

import java.util.ArrayList;

import org.json.JSONArray;

public abstract class JsonArrayKt {
    public static final boolean isEmpty(JSONArray jsonArray) {
        if (jsonArray != null) {
            return jsonArray.length() == 0;
        }
        return true;
    }

    /** Another name for {@link #isEmpty}. */
    public static final boolean isNullOrEmpty(JSONArray jsonArray) {
        return isEmpty(jsonArray);
    }

    public static final ArrayList<String> toStringList(JSONArray jsonArray) {
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                // optString converts non-string elements to their string form rather than failing.
                String optString = jsonArray.optString(i);
                NullChecks.checkNotNullExpressionValue(optString, "optString(i)");
                arrayList.add(optString);
            }
        } catch (Throwable th) {
            WelderexLogApi.INSTANCE.exception("JSONArray.toStringList()", th);
        }
        return arrayList;
    }
}
