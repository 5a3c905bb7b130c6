package welderex.hub;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.telleto.android.digitize.module.home.adapter.MemorizeColumnAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class MemorizeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final MemorizeColumnAdapter adapter;
    public final int spanCount;

    public MemorizeSpanSizeLookup(MemorizeColumnAdapter memorizeColumnAdapter, int i) {
        this.adapter = memorizeColumnAdapter;
        this.spanCount = i;
    }

    @Override
    public final int getSpanSize(int i) {
        MultiItemEntity item = (MultiItemEntity) this.adapter.getItem(i);
        int defaultValue = 1;
        if (item != null) {
            int itemType = item.getItemType();
            int i2 = this.spanCount;
            if (itemType == 101 || itemType == 102) {
                defaultValue = i2;
            }
        }

        return defaultValue;
    }
}
