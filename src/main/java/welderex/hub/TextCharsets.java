package welderex.hub;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset AesCipherUtil turns keys and texts into bytes with.
 */
public final class TextCharsets {

    public static final Charset UTF8 = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
