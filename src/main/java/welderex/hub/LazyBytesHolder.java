/*
 * Caches the result of computeBytes under a weak reference, so the bytes can be collected and are
 * rebuilt on the next getBytes call after that. The check and store run inside synchronized(this),
 * so concurrent callers never compute at the same time.
 */
package welderex.hub;

import java.lang.ref.WeakReference;

public abstract class LazyBytesHolder extends ByteArrayHolder {

    /**
     * Its get returns null, so the first getBytes call always computes.
     */
    public static final WeakReference EMPTY_REF = new WeakReference(null);

    public WeakReference cachedBytes = EMPTY_REF;

    public LazyBytesHolder(byte[] bArr) {
        super(bArr);
    }

    public abstract byte[] computeBytes();

    @Override
    public final byte[] getBytes() {
        byte[] bArr;
        synchronized (this) {
            bArr = (byte[]) cachedBytes.get();
            if (bArr == null) {
                // A null result is cached too, and the next call computes again.
                bArr = computeBytes();
                cachedBytes = new WeakReference(bArr);
            }
        }
        return bArr;
    }
}
