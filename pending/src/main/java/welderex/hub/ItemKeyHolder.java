/*
 * Pairs an optional item reference with a task to run and exposes the item's current count.
 */
package welderex.hub;

import androidx.annotation.Nullable;

public final class ItemKeyHolder {
    @Nullable
    public final ItemRef holder;
    public final Runnable task;

    public ItemKeyHolder(ItemRefImpl itemRefImpl, Runnable runnable) {
        this.holder = itemRefImpl;
        this.task = runnable;
    }

    @Nullable
    public final Integer getCount() {
        // With no reference the count is null rather than zero.
        if (this.holder != null) {
            return Integer.valueOf(((ItemRefImpl) this.holder).state.count);
        }
        return null;
    }
}
