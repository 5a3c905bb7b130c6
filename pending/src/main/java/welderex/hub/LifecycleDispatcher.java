/*
 * Relays lifecycle events to one of two static handlers chosen by kind, passing the stored
 * receiver and argument plus the event's source and event. Kind 0 goes to LifecycleController with
 * a Job; any other kind goes to MenuHostHelper with a MenuProvider.
 */
package welderex.hub;

import androidx.core.view.MenuHostHelper;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;

public final class LifecycleDispatcher implements LifecycleEventObserver {

    public final int kind;

    public final Object receiver;

    public final Object argument;

    /**
     * receiver and argument must match the types the chosen kind casts to, or every event throws
     * ClassCastException.
     */
    public LifecycleDispatcher(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                LifecycleController.a((LifecycleController) this.receiver, (Job) this.argument, source, event);
                return;
            default:
                MenuHostHelper.b((MenuHostHelper) this.receiver, (MenuProvider) this.argument, source, event);
                return;
        }
    }
}
