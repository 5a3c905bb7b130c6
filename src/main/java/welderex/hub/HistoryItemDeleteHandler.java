/*
 * Handles child clicks in the search history list and acts only on the single-delete icon: the
 * entry leaves the stored history and the list, and the clear-all group is hidden when one row
 * remains.
 */
package welderex.hub;

import android.view.View;
import android.widget.LinearLayout;

import cn.telleto.android.digitize.module.dict.adapter.SearchHistoryV5WordAdapter;
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishV5HistoryFragment;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The search history list's delete icon: deletes the entry and removes its row; the clear-all
 * row hides when only one row is left (the job of ItemChildClickHandler type 0).
 */
public final class HistoryItemDeleteHandler implements BaseQuickAdapter.OnItemChildClickListener {
    public final SearchEnglishV5HistoryFragment fragment;

    public HistoryItemDeleteHandler(SearchEnglishV5HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view != null && view.getId() == R.id.deleteSingleIV) {
            SearchHistoryV5WordAdapter baseQuickAdapter2 = fragment.getHistoryAdapter();
            // The word is read at position and deleted from the store before its row is removed;
            // removing first would shift the next entry into position and delete that one instead.
            SearchHistoryStore.delete(baseQuickAdapter2 != null ? (String) baseQuickAdapter2.getItem(position) : null);
            SearchHistoryV5WordAdapter baseQuickAdapter3 = fragment.getHistoryAdapter();
            if (baseQuickAdapter3 != null) {
                baseQuickAdapter3.remove(position);
            }
            SearchHistoryV5WordAdapter baseQuickAdapter4 = fragment.getHistoryAdapter();
            boolean oneRowLeft = false;
            // The adapter is fetched again for each step, and only a count of exactly 1 hides the
            // group; for example, two rows before the delete leave one, and the group is hidden.
            if (baseQuickAdapter4 != null && baseQuickAdapter4.getItemCount() == 1) {
                oneRowLeft = true;
            }
            if (oneRowLeft) {
                ((LinearLayout) fragment.findCachedView(R.id.clear_group)).setVisibility(View.GONE);
            }
        }
    }
}
