/*
 * Runnable that hands one ValueProvider to a LazyValueSet while holding the set's monitor. It
 * either queues the provider or adds the provider's value.
 */
package welderex.hub;

public final class PendingItemDispatcher implements Runnable {
    public final LazyValueSet set;
    public final ValueProvider provider;

    public PendingItemDispatcher(LazyValueSet lazyValueSet, ValueProvider provider) {
        this.set = lazyValueSet;
        this.provider = provider;
    }

    @Override
    public final void run() {
        LazyValueSet dispatcher = this.set;
        ValueProvider dispatchable = this.provider;
        // Locking on the set makes the null check and the add one atomic step against other code
        // that synchronizes on the same set.
        synchronized (dispatcher) {
            // Until the values exist, the provider is queued instead of resolved.
            if (dispatcher.values == null) {
                dispatcher.pendingProviders.add(dispatchable);
            } else {
                dispatcher.values.add(dispatchable.get());
            }
        }
    }
}
