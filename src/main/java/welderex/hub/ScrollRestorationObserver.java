/*
 * A RecyclerView adapter observer that holds anchor and visible-range state. On a removal it sets
 * itemsRemoved and snapshots the current first and last positions.
 */
package welderex.hub;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollRestorationObserver extends RecyclerView.AdapterDataObserver {
    public int anchorOffset;
    public int anchorPosition;
    public boolean anchorValid;
    public Integer savedFirst;
    public Integer savedLast;
    public int firstPosition;
    public int lastPosition;
    public boolean itemsRemoved;
    public RecyclerView.LayoutManager layoutManager;

    @CallSuper
    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        this.itemsRemoved = true;
        // The saved values copy firstPosition and lastPosition as they stand at removal time, so
        // later changes to those fields leave the snapshot intact.
        this.savedFirst = Integer.valueOf(this.firstPosition);
        this.savedLast = Integer.valueOf(this.lastPosition);
    }
}
