/*
 * Forwards events from one Android Lifecycle to a set of LifecycleListener objects. The
 * constructor registers this object as an observer, so the three annotated methods receive start,
 * stop and destroy events and pass each one to the listeners then in the set. onAttached adds a
 * listener and replays the current state to it at once, so a listener added late is brought into
 * line. onDestroy also unregisters the observer.
 */
package welderex.hub;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleListenerSet implements EntryListener, LifecycleObserver {
    /**
     * Raw HashSet, so attaching the same listener twice stores it once but replays the state to it
     * each time.
     */
    public final HashSet listeners = new HashSet();
    public final Lifecycle lifecycle;

    public LifecycleListenerSet(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override
    public final void onAttached(LifecycleListener lifecycleListener) {
        this.listeners.add(lifecycleListener);
        Lifecycle lifecycle = this.lifecycle;
        // DESTROYED is checked first; STARTED or RESUMED gives onStart, and INITIALIZED or CREATED
        // gives onStop.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            lifecycleListener.onDestroy();
        } else if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleListener.onStart();
        } else {
            lifecycleListener.onStop();
        }
    }

    @Override
    public final void onDetached(LifecycleListener lifecycleListener) {
        this.listeners.remove(lifecycleListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(@NonNull LifecycleOwner source) {
        // Walks the ArrayList from getSnapshot rather than the HashSet itself, so a listener that
        // detaches during its callback does not change the collection being iterated.
        Iterator it = ((ArrayList) CollectionCopier.getSnapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
        source.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(@NonNull LifecycleOwner source) {
        Iterator it = ((ArrayList) CollectionCopier.getSnapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStart();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop(@NonNull LifecycleOwner source) {
        Iterator it = ((ArrayList) CollectionCopier.getSnapshot(this.listeners)).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStop();
        }
    }
}
