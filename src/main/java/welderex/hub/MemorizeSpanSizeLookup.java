/*
 * Grid span sizes for the memorize list. Items of type 101 or 102 take the full row width given by
 * spanCount. Every other item, and any position where the adapter returns no item, takes one span.
 */
package welderex.hub;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.telleto.android.digitize.module.home.adapter.MemorizeColumnAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class MemorizeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final MemorizeColumnAdapter adapter;
    public final int spanCount;

    public MemorizeSpanSizeLookup(MemorizeColumnAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        MultiItemEntity item = (MultiItemEntity) this.adapter.getItem(position);
        int defaultValue = 1;
        if (item != null) {
            int itemType = item.getItemType();
            if (itemType == 101 || itemType == 102) {
                defaultValue = this.spanCount;
            }
        }

        return defaultValue;
    }
}
