/*
 * Handles a tap on a word row of the history page. Mode 50 only hands the word's uwid to the
 * fragment's onWordSelected callback; any other mode sends a tracking event, opens the word's
 * detail page and then also calls that callback.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishHistoryFragment;
import cn.telleto.android.digitize.pojo.WordExtraInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** A tap on a history word: hands the word to onWordSelected in mode 50, else opens its detail page first. */
public final class HistoryWordClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SearchEnglishHistoryFragment fragment;

    public HistoryWordClickListener(SearchEnglishHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        SearchEnglishHistoryFragment searchEnglishHistoryFragment = this.fragment;
        // Throws if the fragment field is null.
        Intrinsics.checkNotNullParameter(searchEnglishHistoryFragment, "");
        BaseQuickAdapter historyAdapter = searchEnglishHistoryFragment.getHistoryAdapter();
        // With no history adapter the tap does nothing.
        if (historyAdapter != null) {
            List data = historyAdapter.getData();
            if (data == null) {
                return;
            }
            // The row's item is taken as a uwid string; a position outside the data list makes get
            // throw.
            String uwid = (String) data.get(position);
            // In mode 50 no detail page is opened, and without a callback the tap does nothing.
            if (searchEnglishHistoryFragment.getMode() == 50) {
                Function2 onWordSelected = searchEnglishHistoryFragment.getOnWordSelected();
                if (onWordSelected != null) {
                    Intrinsics.checkNotNullExpressionValue(uwid, "uwid");
                    onWordSelected.invoke(uwid, null);
                    return;
                }
                return;
            }
            EventTracker.INSTANCE.getClass();
            EventTracker.holder.getInstance().getClass();
            EventTracker.event("", "app_013");
            WordExtraInfo wordExtraInfo = new WordExtraInfo(uwid);
            // The gtype and page_from values travel with the uwid to the detail page.
            wordExtraInfo.setGtype("8207");
            wordExtraInfo.setPage_from("history");
            searchEnglishHistoryFragment.openWordDetail(wordExtraInfo);
            // The callback runs after the detail page has been asked to open, so it sees the same
            // uwid with a null second argument.
            Function2 onWordSelected = searchEnglishHistoryFragment.getOnWordSelected();
            if (onWordSelected != null) {
                Intrinsics.checkNotNullExpressionValue(uwid, "uwid");
                onWordSelected.invoke(uwid, null);
                return;
            }
            return;
        }
    }
}
