/*
 * Feeds a nested Digestible key and then an int into a MessageDigest, and gives the pair
 * value-based equality and hashing over both fields.
 */
package welderex.hub;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * A [Digestible] that digests its [key] first and then its [Int] value.
 */
public final class KeyedInt implements Digestible {

    public final int value;

    public final Digestible key;

    public KeyedInt(int value, Digestible key) {
        this.value = value;
        this.key = key;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.key.updateDigest(messageDigest);
        // The key's bytes go in before the value's. The value is written as four big-endian bytes,
        // ByteBuffer's default order, so 1 adds 00 00 00 01.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.value).array());
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl;
        if (object instanceof KeyedInt) {
            KeyedInt object2 = (KeyedInt) object;
            // Equality needs the same int and equal keys; a null key would fail here and in
            // updateDigest.
            bl = this.value == object2.value && this.key.equals(object2.key);
        } else {
            bl = false;
        }

        return bl;
    }

    @Override
    public final int hashCode() {
        int n2 = this.value;
        // Glide's Util.hashCode mixes the key's hash with the int, so equal pairs hash alike.
        return com.bumptech.glide.util.Util.hashCode(this.key, n2);
    }
}
