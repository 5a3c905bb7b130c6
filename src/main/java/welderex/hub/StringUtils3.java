/*
 * String helpers for blank checks, path existence, reading a JSON array of strings into a list,
 * and joining a prefix, number and suffix.
 */
package welderex.hub;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;

public final class StringUtils3 {
    public static boolean isValid(String str) {
        // Whitespace-only input counts as invalid, e.g. "  " returns false.
        return str != null && !str.trim().isEmpty();
    }

    public static boolean isValidPath(String path) {
        // isValid runs first, so no File is made for null or blank paths.
        return isValid(path) && new File(path).exists();
    }

    /** Reads a stored JSON array of strings (such as "user_lesson") into a list. */
    public static List<String> splitToList(String json) {
        ArrayList<String> list = new ArrayList<>();
        // Null or blank input returns an empty list rather than null.
        if (!isValid(json)) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (JSONException e) {
            android.util.Log.w("StringUtils3", "splitToList: not a JSON array", e);
        }
        return list;
    }

    /**
     * Example: concatWithNumber("a", 5, ".mp3") returns "a5.mp3".
     */
    public static String concatWithNumber(String prefix, int number, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }
}
