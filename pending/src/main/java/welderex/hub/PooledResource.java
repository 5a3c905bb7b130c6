/*
 * Wraps a ResourceHandle so that recycling it can wait while the wrapper is locked. recycle
 * records the request and, if the wrapper isn't locked, recycles the wrapped handle, drops it and
 * hands this wrapper back to the shared POOL. unlock clears the lock and completes any request
 * that arrived while it was held. Both run synchronized on the wrapper and check the release guard
 * first, and the other methods delegate to the wrapped handle.
 */
package welderex.hub;

@SuppressWarnings("rawtypes")
public final class PooledResource implements ResourceHandle, PoolableItem {

  public static final InstancePool POOL = InstancePools.create(20, new AppHolder(13));

  public ResourceHandle wrapped;
  public boolean locked;
  public boolean recycleRequested;

  public final ReleaseGuard lock = new ReleaseGuard();

  @Override
  public Class getResourceClass() {
    return wrapped.getResourceClass();
  }

  @Override
  public synchronized void recycle() {
    lock.checkNotReleased();
    recycleRequested = true;
    if (!locked) {
      wrapped.recycle();
      // wrapped is cleared before pooling, so a reused wrapper holds no old handle until it is set
      // again.
      wrapped = null;
      POOL.release(this);
    }
  }

  public final synchronized void unlock() {
    lock.checkNotReleased();
    // A second unlock without a lock in between throws, so each lock must be matched by one
    // unlock.
    if (!locked) {
      throw new IllegalStateException("Already unlocked");
    }
    locked = false;
    if (recycleRequested) {
      // A recycle requested while locked runs here, still inside this synchronized method.
      recycle();
    }
  }

  @Override
  public ReleaseGuard getVerifier() {
    return lock;
  }

  @Override
  public Object get() {
    return wrapped.get();
  }

  @Override
  public int getSize() {
    return wrapped.getSize();
  }
}
