/*
 * RecyclerView scroll listener that rejects a null recycler view and otherwise defers to the base
 * handler.
 */
package welderex.hub;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        NullChecks.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
    }
}
