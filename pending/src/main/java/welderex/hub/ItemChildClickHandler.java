/*
 * Handles child-view clicks for two lists with one listener class. The constructor stores a target
 * and a type, and onItemChildClick casts the target to the fragment or activity that the type
 * implies. For type 0, a tap on the single-delete icon removes a history string from
 * SearchHistoryStore and from the adapter. For other types, a tap on the search icon builds a
 * WordExtraInfo from the item's getParentUwid value and passes it to searchWord.
 */
package welderex.hub;

import android.view.View;
import android.widget.LinearLayout;

import cn.telleto.android.digitize.module.base.BaseActivity;
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishV5HistoryFragment;
import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonActivity;
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo;
import cn.telleto.android.digitize.pojo.WordExtraInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Child click listener shared by the search history list (type 0) and the
 * video microlesson list (any other type).
 */
public final class ItemChildClickHandler implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Selects the branch and the target's expected class. A target of the wrong class fails with
     * ClassCastException at the cast.
     */
    public final int type;
    public final Object target;

    public ItemChildClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.type) {
            case 0: {
                SearchEnglishV5HistoryFragment fragment = (SearchEnglishV5HistoryFragment) this.target;
                int initToken = SearchEnglishV5HistoryFragment.INIT_TOKEN;
                NullChecks.checkNotNullExpressionValue(fragment, "");
                if (view != null && view.getId() == R.id.deleteSingleIV) {
                    // The entry string is read before remove(i), because removal shifts later
                    // items into position i. With no history adapter, delete receives null.
                    BaseQuickAdapter baseQuickAdapter2 = fragment.historyAdapter;
                    SearchHistoryStore.delete(baseQuickAdapter2 != null ? (String) baseQuickAdapter2.getItem(i) : null);
                    BaseQuickAdapter baseQuickAdapter3 = fragment.historyAdapter;
                    if (baseQuickAdapter3 != null) {
                        baseQuickAdapter3.remove(i);
                    }
                    BaseQuickAdapter baseQuickAdapter4 = fragment.historyAdapter;
                    boolean z = false;
                    // Once exactly one item is left after the removal, for example when two items
                    // drop to one, the clear group is hidden (8 is View.GONE).
                    if (baseQuickAdapter4 != null && baseQuickAdapter4.getItemCount() == 1) {
                        z = true;
                    }
                    if (z) {
                        ((LinearLayout) fragment._$_findCachedViewById(R.id.clear_group)).setVisibility(8);
                    }
                }
                return;
            }
            default: {
                BaseActivity activity = (VideoMicrolessonActivity) this.target;
                int initToken = VideoMicrolessonActivity.INIT_TOKEN;
                NullChecks.checkNotNullExpressionValue(activity, "");
                Object item;
                // A null adapter, an item that is not a VideoMicrolessonContentInfo, or a click on
                // any view other than iv_search ends this branch without action.
                if (baseQuickAdapter != null) {
                    item = baseQuickAdapter.getItem(i);
                } else {
                    item = null;
                }
                VideoMicrolessonContentInfo info;
                if (item instanceof VideoMicrolessonContentInfo) {
                    info = (VideoMicrolessonContentInfo) item;
                } else {
                    info = null;
                }
                Integer viewId = null;
                if (view != null) {
                    viewId = view.getId();
                }
                if (viewId != null && viewId.intValue() == R.id.iv_search && info != null) {
                    WordExtraInfo extraInfo = new WordExtraInfo(info.getParentUwid());
                    extraInfo.setGtype("8207");
                    activity.searchWord(extraInfo);
                }
                return;
            }
        }
    }
}
