/*
 * Drops one reference to a shared resource. When the count reaches zero, it releases the resource
 * and marks it inactive. On every run, whether or not other references remain, it then empties two
 * static caches and completes the subscription's task with a null result.
 */
package welderex.hub;

public final class CacheCleanupTask implements Runnable {
    public final RefCountedResource resource;
    public final Subscription subscription;

    public CacheCleanupTask(ModelResource resource, Subscription subscription) {
        this.resource = resource;
        this.subscription = subscription;
    }

    @Override
    public final void run() {
        RefCountedResource refCountedResource = this.resource;
        int remaining = refCountedResource.refCount.decrementAndGet();
        // The count must not drop below zero; a negative value means more decrements than
        // references.
        Checks.checkState(remaining >= 0);
        // Release once the last reference is gone
        if (remaining == 0) {
            refCountedResource.release();
            refCountedResource.active.set(false);
        }
        ModelCache.ENTRIES.clear();
        ResultCache.ENTRIES.clear();
        this.subscription.task.setResult(null);
    }
}
