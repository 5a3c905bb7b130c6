/*
 * Static helpers that wrap several library collection types as Spliterators and forward null
 * checks to Objects.requireNonNull with a lazily built message.
 */
package welderex.hub;

import com.google.android.gms.internal.common.zzac;
import com.google.android.gms.internal.mlkit_common.zzab;
import com.google.android.gms.internal.mlkit_vision_barcode.zzcn;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbkt;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbf;

import java.util.Collection;
import java.util.Objects;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class CollectionUtils2 {
    public static Spliterator toSpliterator(zzac source) {
        // 1296 is IMMUTABLE (1024) plus NONNULL (256) plus ORDERED (16). Spliterators.spliterator
        // adds SIZED and SUBSIZED for a collection source, so the result reports its exact size.
        return Spliterators.spliterator(source, 1296);
    }

    public static Spliterator toSpliterator(zzab source) {
        return Spliterators.spliterator(source, 1296);
    }

    public static Spliterator toSpliterator(zzcn source) {
        return Spliterators.spliterator(source, 1296);
    }

    public static Spliterator toSpliterator(zbkt source) {
        return Spliterators.spliterator(source, 1296);
    }

    public static Spliterator toSpliterator(zzbf source) {
        return Spliterators.spliterator(source, 1296);
    }

    public static void requireNonNull(CharSequence source, MessageSupplier message) {
        // The message supplier is called only when source is null, so the message costs nothing on
        // the normal path.
        Objects.requireNonNull(source, message);
    }

    public static void requireNonNull(Object source, MessageSupplier message) {
        Objects.requireNonNull(source, message);
    }

    public static void requireNonNull(Collection source, MessageSupplier message) {
        Objects.requireNonNull(source, message);
    }
}
