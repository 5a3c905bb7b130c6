/*
 * Handles a row click in one of two ways, chosen by the type code: 0 forwards the click to an
 * expandable adapter's item listener, and any other code toggles a favorite item's checked state.
 * The three slots hold different objects per branch and are cast back at click time.
 */
package welderex.hub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.module.collection.adapter.CollectionSubstanceEditItemAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    public ItemClickListener(Object first, Object second, int type, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    ExpandableItemAdapter expandableItemAdapter = (ExpandableItemAdapter) this.first;
                    RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.second;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(expandableItemAdapter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                    // The listener is optional; when set it gets the clicked view, the holder's
                    // absolute adapter position and the object in third, so rows inside a
                    // concatenated adapter report their overall position.
                    ExpandableItemAdapter.OnItemClickListener onItemClickListener = expandableItemAdapter.getItemClickListener();
                    if (onItemClickListener != null) {
                        int absoluteAdapterPosition = viewHolder.getAbsoluteAdapterPosition();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
                        onItemClickListener.onItemClick(view, absoluteAdapterPosition, this.third);
                    }
                    return;
                }
            default:
                {
                    FavoriteItem item = (FavoriteItem) this.first;
                    RecyclerView.Adapter adapter = (CollectionSubstanceEditItemAdapter) this.second;
                    RecyclerView.ViewHolder helper = (BaseViewHolder) this.third;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "$item");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(helper, "$helper");
                    // Flips checked through its accessors and rebinds just that row; no count or
                    // listener is updated in this branch.
                    item.setChecked(!item.getChecked());
                    adapter.notifyItemChanged(helper.getLayoutPosition());
                    return;
                }
        }
    }
}
