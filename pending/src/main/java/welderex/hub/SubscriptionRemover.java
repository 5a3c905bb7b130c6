/*
 * Holds a registry and one subscription; any event passed to onEvent removes that subscription
 * from the registry's collection, whichever lifecycle owner sent it.
 */
package welderex.hub;

import androidx.annotation.NonNull;

/**
 * Removes its subscription from the registry when notified.
 */
public final class SubscriptionRemover implements EventListener {
    public final SubscriptionRegistry owner;
    public final Subscription subscription;

    public SubscriptionRemover(SubscriptionRegistry subscriptionRegistry, Subscription subscription) {
        this.owner = subscriptionRegistry;
        this.subscription = subscription;
    }

    @Override
    public final void onEvent(@NonNull LifecycleOwner2 lifecycleOwner2) {
        owner.subscriptions.remove(this.subscription);
    }
}
