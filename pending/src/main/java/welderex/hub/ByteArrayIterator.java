/*
 * Walks the bytes of a zzdf one at a time, from index zero up to the size read at construction,
 * returning one byte for each zza call.
 */
package welderex.hub;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

import java.util.NoSuchElementException;

public final class ByteArrayIterator extends ByteIteratorBase {
    public final zzdf data;
    public int index;
    public final int size;

    public ByteArrayIterator(zzdf zzdf) {
        this.data = zzdf;
        this.index = 0;
        // The size is read once here, so a later change to the source's size is not seen by this
        // iterator.
        this.size = zzdf.zzd();
    }

    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // welderex.hub.ByteIteratorBase
    public final byte zza() {
        int i = this.index;
        if (i < this.size) {
            this.index = i + 1;
            return this.data.zzb(i);
        }
        // Past the end it throws instead of returning a sentinel byte, so callers check hasNext
        // first.
        throw new NoSuchElementException();
    }
}
