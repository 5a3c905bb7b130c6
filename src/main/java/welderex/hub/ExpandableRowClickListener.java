/*
 * Routes a click on a row view to the adapter's item click listener, passing the clicked view, the
 * holder's position read at click time and the item captured when this listener was made. The
 * adapter, holder and item are fixed at construction. Nothing happens when the adapter has no
 * listener set.
 */
package welderex.hub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a child row of an ExpandableItemAdapter: hands the row's view, its current position
 * and its item to the adapter's item click listener.
 */
public final class ExpandableRowClickListener implements View.OnClickListener {
    public final ExpandableItemAdapter<?, ?, ?, ?> adapter;
    public final RecyclerView.ViewHolder holder;
    public final Object item;

    public ExpandableRowClickListener(ExpandableItemAdapter<?, ?, ?, ?> adapter, RecyclerView.ViewHolder holder, Object item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void onClick(View view) {
        ExpandableItemAdapter expandableItemAdapter = this.adapter;
        RecyclerView.ViewHolder viewHolder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expandableItemAdapter, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        ExpandableItemAdapter.OnItemClickListener onItemClickListener = expandableItemAdapter.getItemClickListener();
        if (onItemClickListener != null) {
            // The position is read on each click rather than stored, so a row that moved after
            // binding reports where it is now. It is RecyclerView.NO_POSITION (-1) when the holder
            // is no longer bound.
            int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            onItemClickListener.onItemClick(view, absoluteAdapterPosition, this.item);
        }
    }
}
