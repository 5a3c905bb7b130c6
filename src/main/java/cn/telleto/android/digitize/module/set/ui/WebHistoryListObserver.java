/*
 * Sets each list posted to the clipboard history view model on the fragment's history adapter,
 * then expands every group so that the entries show under their day headings. The adapter field is
 * read again for each step. While it is still null, that step is skipped and the list is dropped.
 */
package cn.telleto.android.digitize.module.set.ui;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** The browser history list of WebBrowserHistoryFragment (UiUpdateObserver kind 8): shows it, groups expanded. */
public final class WebHistoryListObserver implements Observer<List<MultiItemEntity>> {
    private final WebBrowserHistoryFragment fragment;

    public WebHistoryListObserver(WebBrowserHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(List<MultiItemEntity> hzcsData) {
        WebBrowserHistoryFragment fragment = this.fragment;
        BaseQuickAdapter historyAdapter = fragment.historyAdapter;
        if (historyAdapter != null) {
            historyAdapter.setNewData(hzcsData);
        }
        // expandAll runs after setNewData because it works on the rows just set.
        BaseQuickAdapter historyAdapter1 = fragment.historyAdapter;
        if (historyAdapter1 != null) {
            historyAdapter1.expandAll();
        }
    }
}
