/*
 * Handles taps and scrolling for a word-search history list held by the given fragment. A tap
 * reads the tapped string from the fragment's history adapter. It then either passes the string
 * straight to the fragment's history callback or, for other source types, logs an event, opens the
 * word's detail page and calls the same callback. Any vertical scroll hides the fragment's
 * historyConfig helper.
 */
package welderex.hub;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import cn.telleto.android.digitize.module.dict.ui.SearchEnglishHistoryFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welderex.framework.repo.io.api.EventLogger;

import java.util.List;

public final class HistoryListener implements BaseQuickAdapter.OnItemClickListener, NestedScrollView.OnScrollChangeListener {

    public final SearchEnglishHistoryFragment fragment;

    public HistoryListener(SearchEnglishHistoryFragment searchEnglishHistoryFragment) {
        this.fragment = searchEnglishHistoryFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
        SearchEnglishHistoryFragment searchEnglishHistoryFragment = this.fragment;
        BaseQuickAdapter baseQuickAdapter = searchEnglishHistoryFragment.historyAdapter;
        // Nothing happens while the fragment has no adapter or the adapter has no data list; pos
        // must be a valid index into that list.
        if (baseQuickAdapter != null) {
            List data = baseQuickAdapter.getData();
            if (data != null) {
                String str = (String) data.get(pos);
                // When fromType is 50, the tap only forwards the word with a null second argument;
                // the detail page is not opened and no event is logged.
                if (searchEnglishHistoryFragment.fromType == 50) {
                    Function2 function2 = searchEnglishHistoryFragment.historyListener;
                    if (function2 != null) {
                        NullChecks.d(str);
                        function2.invoke(str, null);
                        return;
                    }
                } else {
                    EventLogger.INSTANCE.getClass();
                    RepoLocator.getEventRepo().getClass();
                    EventLogger.logEvent("_历史记录", "app_013");
                    // The view model builds the detail request from the word plus fixed history
                    // labels, and the page opens before the callback runs.
                    searchEnglishHistoryFragment.openWordDetail(searchEnglishHistoryFragment.getViewModel().buildHistoryWordExtraInfo(str, "history", "8207"));
                    Function2 function22 = searchEnglishHistoryFragment.historyListener;
                    if (function22 != null) {
                        NullChecks.d(str);
                        function22.invoke(str, null);
                    }
                }
            }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        SearchEnglishHistoryFragment historyFragment = this.fragment;
        NullChecks.g(historyFragment, "this$0");
        NullChecks.g(nestedScrollView, "v");
        // A horizontal-only change leaves scrollY equal to oldScrollY and does not hide the
        // helper.
        if (scrollY != oldScrollY) {
            ScrollHelper scrollHelper = historyFragment.historyConfig;
            if (scrollHelper != null) {
                scrollHelper.setVisible(false);
            }
        }
    }
}
