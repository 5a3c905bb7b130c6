package welderex.hub;

import android.util.Base64;

/**
 * Decodes the Base64 text of an image into its bytes, as BitmapDrawableLoader reads it (missing
 * from the tree).
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static byte[] decode(String encoded) {
        return Base64.decode(encoded, Base64.DEFAULT);
    }
}
