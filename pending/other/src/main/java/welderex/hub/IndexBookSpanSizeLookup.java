/*
 * Tells a GridLayoutManager how many columns each position of the index book dialog's list spans.
 * It reads the items from the dialog's view model on every call, so it follows list changes.
 */
package welderex.hub;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.telleto.android.digitize.widgets.dialog.DialogIndexBookSelect;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;

public class IndexBookSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final DialogIndexBookSelect dialog;

    public IndexBookSpanSizeLookup(DialogIndexBookSelect dialog) {
        this.dialog = dialog;
    }

    /**
     * 返回指定位置的项所占的Span格子数，类型为101或102的项占3格，其余占1格
     */
    @Override
    public int getSpanSize(int position) {
        ArrayList<MultiItemEntity> dataList = dialog.getViewModel().items;
        // A null list counts as size 0, so any position at or past the end falls through to 1,
        // such as 7 in a five-item list. A null item does the same.
        if (position < (dataList != null ? dataList.size() : 0)) {
            ArrayList<MultiItemEntity> currentList = dialog.getViewModel().items;
            MultiItemEntity item = currentList != null ? currentList.get(position) : null;
            if (item != null) {
                int type = item.getItemType();
                if (type == 101 || type == 102) {
                    return 3;
                }
            }
        }
        return 1;
    }
}
