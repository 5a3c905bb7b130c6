package welderex.hub;

import android.graphics.Typeface;

import kotlinx.coroutines.flow.FlowKt;

public final class Helpers {
    public static Typeface loadTypeface(String typeface) {
        ((DictResourceCache.Holder) null).get().getClass();
        return DictResourceCache.getTypeface(typeface);
    }

    public static ln2 createFlow() {
        FlowKt.noImpl();
        return new ln2();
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
