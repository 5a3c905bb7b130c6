/*
 * Removes its lifecycle's entry from the owner's lifecycleMap when notified of destruction. The
 * map must be a HashMap for the cast to succeed. Start and stop notifications do nothing.
 */
package welderex.hub;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

/**
 * Drops the lifecycle's entry from the owner's map when that lifecycle is destroyed.
 */
public final class LifecycleRemovalObserver implements LifecycleListener {

    public final ChipsLayoutBuilder owner;

    public final Lifecycle lifecycle;

    public LifecycleRemovalObserver(ChipsLayoutBuilder owner, Lifecycle lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onDestroy() {
        ((HashMap) owner.lifecycleMap).remove(lifecycle);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

}
