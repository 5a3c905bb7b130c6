/*
 * Turns the "name" field of a JSON object into a list of action calls, and stores a tid pair from
 * a parsed call. The field holds semicolon separated entries. parseActions keeps each entry that
 * a_2.a maps to a type other than a_2.None and pulls out its quoted arguments. executeAction then
 * acts only on a call with three arguments whose first argument is "tid".
 */
package welderex.hub;

import android.text.TextUtils;

import com.alipay.sdk.m.u.a_2;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One parsed entry: the type its text mapped to and its argument strings. args is null when the
 * entry has no parenthesised part.
 */
public final class ActionCall {

    public a_2 actionType;

    public String[] args;

    /**
     * Returns an empty list, never null, when the object is null or "name" is missing or empty.
     * Calls keep the order of their entries.
     */
    public static ArrayList<ActionCall> parseActions(JSONObject jSONObject) {
        ArrayList<ActionCall> arrayList = new ArrayList<>();
        if (jSONObject != null) {
            String optString2 = jSONObject.optString("name", "");
            String[] names;
            if (!TextUtils.isEmpty(optString2)) {
                names = optString2.split(";");
            } else {
                names = null;
            }
            if (names != null) {
                for (int i6 = 0; i6 < names.length; i6++) {
                    // The whole entry, parentheses included, goes to a_2.a. Entries that give
                    // a_2.None are dropped silently.
                    a_2 actionType = a_2.a(names[i6]);
                    if (actionType != a_2.None) {
                        String next = names[i6];
                        ActionCall obj8 = new ActionCall();
                        obj8.actionType = actionType;
                        final ArrayList<String> action = new ArrayList<>();
                        final int dex = next.indexOf('(');
                        final int dex2 = next.lastIndexOf(')');
                        String[] args;
                        // Arguments are the quoted, comma separated values between the parentheses
                        if (dex != -1 && dex2 != -1 && dex2 > dex) {
                            String substring = next.substring(dex + 1, dex2);
                            // "('tid', 'k','v')" splits into "'tid", "k", "v'", which become tid,
                            // k, v once quotes are stripped. A limit of -1 keeps trailing empty
                            // pieces, so "()" yields one empty argument.
                            String[] arr = substring.split("' *, *'", -1);
                            for (int i5 = 0; i5 < arr.length; i5++) {
                                String r2 = arr[i5].trim().replaceAll("'", "").replaceAll("\"", "");
                                action.add(r2);
                            }
                            args = action.toArray(new String[0]);
                        } else {
                            args = null;
                        }
                        obj8.args = args;
                        arrayList.add(obj8);
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * args.length is read directly, so the call must have been parsed with parentheses. Any call
     * that does not have exactly three arguments with "tid" first is ignored.
     */
    public static void executeAction(ActionCall actionCall) {
        final String[] args = actionCall.args;
        if (args.length == 3 && TextUtils.equals("tid", args[0])) {
            final TidStore instance = TidStore.getInstance(SdkContextHolder.getInstance().appContext);
            // Both values must be non-empty before save is called, so arguments tid, "", v store
            // nothing.
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                instance.save(args[1], args[2]);
            }
        }
    }
}
