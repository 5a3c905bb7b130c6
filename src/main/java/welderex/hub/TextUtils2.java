package welderex.hub;

/**
 * Tells whether a text is null or empty, as SecurityInfoBuilder checks its keys (missing from the
 * tree).
 */
public final class TextUtils2 {

    private TextUtils2() {
    }

    public static boolean isEmpty(CharSequence text) {
        return android.text.TextUtils.isEmpty(text);
    }
}
