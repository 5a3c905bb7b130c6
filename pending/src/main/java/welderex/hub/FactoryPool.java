package welderex.hub;

import android.util.Log;

import androidx.core.util.Pools;

/**
 * Pool implementation that creates new instances via a {@link PoolFactory} when the
 * underlying pool is empty and hands released instances to a {@link PoolResetter}.
 */
public final class FactoryPool implements Pools.Pool {
  public final PoolResetter resetter;
  public final Pools.SynchronizedPool pool;
  public final PoolFactory factory;

  public FactoryPool(Pools.SynchronizedPool pool, PoolFactory factory, PoolResetter resetter) {
    this.pool = pool;
    this.factory = factory;
    this.resetter = resetter;
  }

  @Override
  public final Object acquire() {
    Object result = pool.acquire();
    // On an empty pool the factory creates a new instance; it is logged only when verbose logging
    // is enabled for the tag.
    if (result == null) {
      result = factory.create();
      if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
        Log.v("FactoryPools", "Created new " + result.getClass());
      }
    }
    // Poolable objects are marked not released before they are handed out.
    if (result instanceof Poolable) {
      ((Poolable) result).getStateVerifier().released = false;
    }
    return result;
  }

  @Override
  public final boolean release(Object instance) {
    // The flag is set even when the pool then rejects the instance.
    if (instance instanceof Poolable) {
      // Mark the object as being in the pool.
      ((Poolable) instance).getStateVerifier().released = true;
    }
    // Reset runs before the return; release gives false when the pool is full and throws
    // IllegalStateException for an instance already pooled.
    resetter.reset(instance);
    return pool.release(instance);
  }
}
