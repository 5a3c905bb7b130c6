/*
 * Two static helpers. loadTypeface fetches the DictResourceCache holder instance before delegating
 * to its companion. concatParts joins five strings in order, so "x","y","z","1","2" gives "xyz12".
 */
package welderex.hub;

import android.graphics.Typeface;

public final class Helpers {
    public static Typeface loadTypeface(String typeface) {
        DictResourceCache.InstanceHolder.getInstance();
        return DictResourceCache.Companion.loadTypeface(typeface);
    }

    public static String concatParts(String a, String b, String c, String d, String e) {
        StringBuilder x = new StringBuilder(a);
        x.append(b);
        x.append(c);
        x.append(d);
        x.append(e);
        return x.toString();
    }
}
