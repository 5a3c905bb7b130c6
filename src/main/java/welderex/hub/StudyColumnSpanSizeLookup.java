/*
 * Sizes grid cells for a grid of two spans, reading the fragment's adapter again on every call
 * rather than keeping it.
 */
package welderex.hub;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.telleto.android.digitize.module.home.column.StudyColumnFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Span sizes for the study column grid: item types 0, 3 and 4 and positions past the data
 * take the full width of 2, the rest take 1.
 */
public final class StudyColumnSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final StudyColumnFragment fragment;

    public StudyColumnSpanSizeLookup(StudyColumnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        StudyColumnFragment fragment = this.fragment;
        int spanSize = 2;

        BaseQuickAdapter adapter = fragment.getAdapter();
        MultiItemEntity item = null;
        if (adapter != null)
            item = (MultiItemEntity) adapter.getItem(position);

        // When no item comes back, a position at or past the data size spans 2; for example,
        // position 5 with 5 items spans 2. A null adapter makes the size 0, so every position then
        // spans 2.
        if (item != null) {
            int itemType = item.getItemType();
            return (itemType == 0 || itemType == 3 || itemType == 4) ? spanSize : 1;
        } else {
            BaseQuickAdapter adapter2 = fragment.getAdapter();
            int size = 0;
            if (adapter2 != null) {
                List data = adapter2.getData();
                if (data != null)
                    size = data.size();
            }
            // A null item inside the data range takes one span.
            return (position >= size) ? spanSize : 1;
        }
    }
}
