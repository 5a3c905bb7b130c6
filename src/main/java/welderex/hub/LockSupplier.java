/*
 * Supplies a Lock view of one shared StampedLock: kind 0 yields its read view, any other kind its
 * write view, on every get call.
 */
package welderex.hub;

import java.util.concurrent.locks.StampedLock;
import java.util.function.Supplier;

public final class LockSupplier implements Supplier {

    public final int kind;

    public final StampedLock lock;

    public LockSupplier(StampedLock stampedLock, int i) {
        this.kind = i;
        this.lock = stampedLock;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.lock.asReadLock();
            default:
                return this.lock.asWriteLock();
        }
    }
}
